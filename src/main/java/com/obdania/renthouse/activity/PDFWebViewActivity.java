/*
 * Shows one of four bundled PDF documents, chosen by an int mode passed in the launching intent:
 * the user agreement, contract annex, household notice, or help and feedback. initPresenter maps
 * the mode to a toolbar title and an asset file name, then loads that file into the PDF view.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * 用户使用协议
 */
public class PDFWebViewActivity extends ToolbarBaseActivity implements OnPageChangeListener {
    /**
     * mode should be one of the MODE_ constants; it is stored under ModeKey and read back in
     * initPresenter.
     */
    public static void toPDFWebViewActivity(Context context, int mode) {
        Intent intent = new Intent(context, PDFWebViewActivity.class);
        intent.putExtra(ModeKey, mode);
        context.startActivity(intent);
    }

    public final static String ModeKey = "ModeKey";
    public final static int MODE_USER_AGREEMENT = 0;//用户协议
    public final static int MODE_CONTRACT_ANNEX = 1;//合同附件
    public final static int MODE_HELP = 2;//帮助与反馈
    public final static int MODE_HOUSEHOLD_NOTICE = 3;//住户须知
    /**
     * Used when the intent carries no mode extra.
     */
    private int mode = MODE_USER_AGREEMENT;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private int pageNumber = 1;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Asset file names, resolved from the app's assets folder by fromAsset.
     */
    private String user_agreement = "user_agreement.pdf";
    private String contract_agreement = "contract_agreement.pdf";
    private String help_and_feedback = "help_and_feedback.pdf";
    private String household_information = "household_information.pdf";
    /**
     * Holds the asset file name despite its name; it is not the toolbar text.
     */
    private String title;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.pdf_webview_activity;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null)
            mode = getIntent().getIntExtra(ModeKey, MODE_USER_AGREEMENT);
        // Any other mode goes to the final branch, which shows help and
        // feedback. That includes MODE_HELP and unknown values.
        if (mode == MODE_USER_AGREEMENT) {
            initToolBarAsHome("用户协议", toolbar, toolbarTitle);
            title = user_agreement;
        } else if (mode == MODE_CONTRACT_ANNEX) {
            initToolBarAsHome("租赁合同附件", toolbar, toolbarTitle);
            title = contract_agreement;
        } else if (mode == MODE_HOUSEHOLD_NOTICE) {
            initToolBarAsHome("住户须知", toolbar, toolbarTitle);
            title = household_information;
        } else {
            initToolBarAsHome("帮助与反馈", toolbar, toolbarTitle);
            title = help_and_feedback;
        }
        pdfView.useBestQuality(true);
        // Pages swipe horizontally starting at the first page, which is 0-based, with double tap
        // enabled; page changes go to onPageChanged, which does nothing.
        pdfView.fromAsset(title)
                .swipeHorizontal(true)
                .defaultPage(0)
                .enableSwipe(true)
                .enableDoubletap(true)
                .onPageChange(this)
                .load();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }
}

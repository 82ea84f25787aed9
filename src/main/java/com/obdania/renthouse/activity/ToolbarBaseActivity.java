/*
 * Provides shared helpers for the app's activities on top of BaseActivity. Every setContentView
 * overload binds the ButterKnife views and stores the activity in mActivity. onResume and onPause
 * report page start and end to JAnalytics under the class's canonical name. After setting the
 * layout, subclasses call initToolBar or initToolBarAsHome so the toolbar becomes the support
 * action bar with a separate title view, and its home item then goes back through
 * onOptionsItemSelected. Toasts, progress dialogs and action sheets all use mActivity as their
 * context, so they need setContentView to have run first. showEmpty switches an EmptyOrErrorView
 * and the content view between success, failure, loading and no-data states from a result code.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.baoyz.actionsheet.ActionSheet;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.presenter.BasePresenter;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.socks.library.KLog;

import java.text.DecimalFormat;

public abstract class ToolbarBaseActivity<T extends BasePresenter> extends BaseActivity<T> {
    /**
     * 当前Decimal格式
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * 加载动画
     */
    public ProgressDialog progressDialog;
    /**
     * showProgressBar only constructs this bar; the caller has to add it to a layout before it is
     * seen.
     */
    public ProgressBar progressBar;

    /**
     * Set to this by each setContentView overload and used as the Context by the toast, dialog and
     * action-sheet helpers. It is null until a layout has been set.
     */
    public Activity mActivity;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Binding has to follow super.setContentView because ButterKnife looks up the annotated
        // views in the layout that was just inflated.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);//使用ButterKnife
        mActivity = this;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);//使用ButterKnife
        mActivity = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);//使用ButterKnife
        mActivity = this;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计开始
        JAnalyticsInterface.onPageStart(getApplicationContext(), getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面统计结束
        JAnalyticsInterface.onPageEnd(getApplicationContext(), getClass().getCanonicalName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化Toolbar
     *
     * @param title   标题
     * @param toolbar ToolBg
     * @return 返回ToolBar
     */
    public Toolbar initToolBar(String title, Toolbar toolbar, TextView toolbaTitle) {
        // The toolbar's own title is blanked and the text goes into the separate toolbaTitle view,
        // so toolbaTitle must be non-null whenever toolbar is. With a null toolbar, any action bar
        // already installed is still configured below.
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbaTitle.setText(title);
        }
        /** 4.初始化ActionBar */
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar has been set, and the configuration
        // is then skipped.
        if (actionBar != null) {
            /** 不显示返回键 */
            actionBar.setDisplayHomeAsUpEnabled(false);
            /** 隐藏title */
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * Works like initToolBar but shows the up button with the toolbar_back drawable. Taps on it
     * arrive as android.R.id.home in onOptionsItemSelected.
     */
    public Toolbar initToolBarAsHome(String title, Toolbar toolbar, TextView toolbaTitle) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbaTitle.setText(title);
        }
        /** 4.初始化ActionBar */
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            /** 设置actionBar的datail为返回键 */
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.toolbar_back);
            /** 隐藏title */
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }


    //ToolBar  方法处理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is treated as back navigation and consumes the event.
            // super.onBackPressed is called directly, so an onBackPressed override in a subclass
            // is not run for toolbar up taps.
            case android.R.id.home:
                /** 设置返回键 */
                super.onBackPressed(); // default behavior
                KLog.d("dlh", "onOptionsItemSelected");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * toast
     * 显示的时间较短
     *
     * @param message toast内容
     */
    public void toastShow(int message) {
        // This int overload treats message as a string resource id, not as a number to print.
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Progress dialog
     */
    public ProgressDialog showProgressDialog() {
        // A new dialog with a fixed loading message is created on every call and overwrites the
        // field. Each call should pair with dismissProgressDialog, which only sees the newest
        // dialog.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }

    public ProgressBar showProgressBar() {
        progressBar = new ProgressBar(mActivity);
        return progressBar;
    }

    /**
     * 显示Progress dialog
     */
    public ProgressDialog showProgressDialog(CharSequence msg) {
        // Same as showProgressDialog() but with a message supplied by the caller.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(msg);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * 隐藏Progress dialog
     */
    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever shown or it is already closed, so callers can
        // dismiss without checking first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 去除字符串最后一个字符
     *
     * @param temp 字符串
     * @return 返回字符串
     */
    public String removeLastChar(String temp) {
        // Drops exactly one trailing character: "a,b," becomes "a,b". An empty string makes
        // substring(0, -1) throw StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        return temp.substring(0, temp.length() - 1);
    }

    /**
     * textView drawable
     *
     * @param res
     * @return
     */
    public Drawable getBaseDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // The bounds are set to the drawable's minimum size because TextView.setCompoundDrawables
        // draws each drawable using its existing bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * ActionSheet 封装
     *
     * @param Theme
     * @param items
     * @param actionSheetListener
     */
    public void showActionSheet(int Theme, String[] items, ActionSheet.ActionSheetListener actionSheetListener) {
        // The theme is applied to the activity before the sheet is built, so the sheet takes its
        // style from that theme. The cancel button uses the R.string.cance text, and a tap outside
        // dismisses the sheet.
        mActivity.setTheme(Theme);
        ActionSheet.createBuilder(mActivity, getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(items)
                .setCancelableOnTouchOutside(true)
                .setListener(actionSheetListener).show();
    }

    /**
     * The AppConfig result code chooses the state, and an unknown code changes nothing.
     * mContextView may be null and is then left alone. For example, RESULT_FAIL with an empty
     * errorHint hides mContextView, shows lvEmpty and sets the default network-failure text.
     */
    public void showEmpty(final EmptyOrErrorView lvEmpty, View mContextView, int ResultCode, String errorHint, String noDate, final EmptyOrErrorView.EmptyOrErrorViewListener orErrorViewListener) {
        switch (ResultCode) {
            case AppConfig.RESULT_SUCCESS://请求网络 成功
                lvEmpty.setVisibility(View.GONE);
                if (mContextView != null)
                    mContextView.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().hide();
                break;
            case AppConfig.RESULT_FAIL: //无网络
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null)
                    mContextView.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorHint)) {
                    lvEmpty.getEmptyorerrordes().setText(errorHint);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                // Tapping the description asks the listener to fetch the data again and hides the
                // error layout. In LODING_MODE it also shows the spinner right away.
                // orErrorViewListener must be non-null in this case.
                lvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();

                        if (lvEmpty.getMode() == EmptyOrErrorView.LODING_MODE) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }

                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;

            case AppConfig.RESULT_LODING: //加载中
                if (mContextView != null)
                    mContextView.setVisibility(View.GONE);
                // Only a LODING_MODE view shows the spinner in place of the content. In any other
                // mode, lvEmpty's own visibility is left as it was, and the indicator is set
                // visible but then hidden through hide().
                if (lvEmpty.getMode() == EmptyOrErrorView.LODING_MODE) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }

                break;
            case AppConfig.RESULT_SUCCESS_NOT_DATA: //无数据
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null)
                    mContextView.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                // An empty or null noDate falls back to the default no-data message.
                if (!TextUtils.isEmpty(noDate)) {
                    lvEmpty.getEmptyorerrordes().setText(noDate);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("暂时没有数据");
                }
                break;
            default:
                break;
        }
    }

    public void initActivityQuickQueryView(QuickQueryView quickQueryView, QuickQueryView.SelectListener listener) {
        // The view is put in display mode and its options picker is built before the listener is
        // attached, and setDate runs last, so the listener is already in place when it runs.
        quickQueryView.setMode(QuickQueryView.Mode_display);
        quickQueryView.initOptionsPickerView();
        quickQueryView.setSelectListener(listener);
        quickQueryView.setDate();
    }

}

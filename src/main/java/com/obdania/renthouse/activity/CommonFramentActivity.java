/*
 * Hosts one of three bill or move-out history fragments in a shared frame, chosen by the integer
 * passed under modeKey when started through toCommonFramentActivity. initPresenter reads the mode,
 * sets the matching toolbar title and adds the chosen fragment to context_frame in a single
 * transaction.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.fragment.ExitRoomPastFragment;
import com.obdania.renthouse.fragment.PaidBillFragment;
import com.obdania.renthouse.fragment.SendBillFragment;

public class CommonFramentActivity extends ToolbarBaseActivity {
    private Fragment fragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.context_frame)
    FrameLayout contextFrame;
    public final static String modeKey = "modeKey";
    /**
     * Static, so the mode read by the latest instance is shared by every instance in the process.
     * It is overwritten each time initPresenter runs with an intent.
     */
    public static int mode = 1;
    public static int ModeSendBillFragment = 1;//已发账单
    public static int ModePaidBillFragment = 2;//已收账单
    public static int ModeExitRoomPastFragment = 3;//往期退房

    /**
     * mode should be one of the three Mode constants, since only those select a fragment in
     * initPresenter.
     */
    public static void toCommonFramentActivity(Context context,int mode){
        Intent intent = new Intent(context, CommonFramentActivity.class);

        intent.putExtra(modeKey ,mode);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.common_frament_activity_layout;
    }



    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void initPresenter() {
        if(getIntent()!=null){
            // Without the extra, the sent-bills fragment is chosen, because ModeSendBillFragment
            // is the default.
            mode = getIntent().getIntExtra(modeKey,ModeSendBillFragment);
        }

        if (mode == ModePaidBillFragment){
            initToolBarAsHome("已收账单",toolbar,toolbarTitle);
            fragment = new PaidBillFragment();
        }else if (mode == ModeSendBillFragment){
            initToolBarAsHome("已发账单",toolbar,toolbarTitle);
            fragment = new SendBillFragment();
        }else if (mode == ModeExitRoomPastFragment){
            initToolBarAsHome(getResources().getString(R.string.wangqituifang), toolbar,toolbarTitle);
            fragment = new ExitRoomPastFragment();
        }

        FragmentManager fragmrentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmrentManager.beginTransaction();
        // Uses add, not replace, so the fragment is placed into the frame on top of whatever it
        // already holds.
        beginTransaction.add(R.id.context_frame,fragment);
        beginTransaction.commit();
    }

}

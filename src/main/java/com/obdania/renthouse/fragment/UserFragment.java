/*
 * Shows the signed-in user's avatar, name and phone, three message rows with unread badges, and
 * six navigation entries. The rows are set up by index from parallel arrays of types, labels and
 * view ids. The same index ties a click, or an unread count from the presenter, back to its row.
 * onResume asks the presenter for fresh user info and for each message type's unread count. The
 * presenter answers through setUserInfo and setUnreadMessage, and those updates are dropped while
 * the views are absent.
 */
package com.obdania.renthouse.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.activity.AboutActivity;
import com.obdania.renthouse.activity.CommunityInfoActivity;
import com.obdania.renthouse.activity.DisposeActivity;
import com.obdania.renthouse.activity.MassNoticeActivity;
import com.obdania.renthouse.activity.PropertyManagementActivity;
import com.obdania.renthouse.activity.SettingAvtivity;
import com.obdania.renthouse.activity.UserInfoActivity;
import com.obdania.renthouse.activity.UserMessageActivity;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserFragmentView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.presenter.UserFragmentPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.MessageCenterItemView;
import com.obdania.renthouse.widget.UserLableItemView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的: the user with the avatar, the three message rows with unread badges (121 管理信息,
 * 122 账单消息, 123 系统消息) and the entries to the user's screens.
 */
public class UserFragment extends BaseFragment<UserFragmentPresenter> implements IUserFragmentView, View.OnClickListener {
    /**
     * Index-aligned with MESSAGE_LABLES and messageIds: position i of each describes the same row,
     * so reordering one array means reordering all three.
     */
    private static final int[] MESSAGE_TYPES = {AppConfig.Message_Manage, AppConfig.Message_Bill, AppConfig.Message_System};
    private static final String[] MESSAGE_LABLES = {"管理信息", "账单消息", "系统消息"};
    private final int[] messageIds = {R.id.user_fragment_msg_manage, R.id.user_fragment_msg_bill, R.id.user_fragment_msg_system};
    /**
     * Index-aligned with ENTRY_LABLES, six entries each; a new entry needs an id, a label and a
     * branch in onClick.
     */
    private final int[] entryIds = {R.id.user_fragment_property, R.id.user_fragment_community, R.id.user_fragment_mass_notice,
            R.id.user_fragment_dispose, R.id.user_fragment_setting, R.id.user_fragment_about};
    private static final String[] ENTRY_LABLES = {"物业管理", "社区信息", "群发通知", "投诉报修", "设置", "关于"};
    private ImageView userPhoto;
    private TextView userName;
    private TextView userPhone;
    private UserBean userBean;

    public static UserFragment newInstance(String args1) {
        UserFragment userFragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", args1);
        userFragment.setArguments(args);
        return userFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The fragment passes itself as the view, so the presenter's results come back through the
        // IUserFragmentView methods below.
        presenter = new UserFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        View view = getView();
        // Views are found through getView by id rather than bound fields, so initView needs the
        // fragment's view to exist.
        userPhoto = (ImageView) view.findViewById(R.id.user_fragment_photo);
        userName = (TextView) view.findViewById(R.id.user_fragment_name);
        userPhone = (TextView) view.findViewById(R.id.user_fragment_phone);
        view.findViewById(R.id.user_fragment_head).setOnClickListener(this);
        for (int i = 0; i < messageIds.length; i++) {
            MessageCenterItemView item = (MessageCenterItemView) view.findViewById(messageIds[i]);
            item.getLabletv().setText(MESSAGE_LABLES[i]);
            item.setOnClickListener(this);
        }
        for (int i = 0; i < entryIds.length; i++) {
            UserLableItemView item = (UserLableItemView) view.findViewById(entryIds[i]);
            item.getLefttv().setText(ENTRY_LABLES[i]);
            item.setOnClickListener(this);
        }
        // Fills the header from the user held by the application before the server's answer
        // arrives.
        setUserInfo(RentHouseApplication.getInstance().getUserBean());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the header and badges refresh each time the user comes
        // back to this tab.
        presenter.getUserInfo();
        for (int type : MESSAGE_TYPES) {
            presenter.getUnreadMessage(type, 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are distinct, so at most one row matches. A message id then matches none of the
        // branches below.
        for (int i = 0; i < messageIds.length; i++) {
            if (id == messageIds[i]) {
                UserMessageActivity.toUserMessageActivity(getContext(), MESSAGE_TYPES[i]);
            }
        }
        if (id == R.id.user_fragment_head) {
            // Tapping the header does nothing until setUserInfo has stored a user.
            if (userBean != null) {
                UserInfoActivity.toUserInfoActivity(getContext(), userBean);
            }
        } else if (id == R.id.user_fragment_property) {
            PropertyManagementActivity.toPropertyManagementActivity(getContext());
        } else if (id == R.id.user_fragment_community) {
            CommunityInfoActivity.toCommunityInfoActivity(getContext());
        } else if (id == R.id.user_fragment_mass_notice) {
            MassNoticeActivity.toMassNoticeActivity(getContext());
        } else if (id == R.id.user_fragment_dispose) {
            DisposeActivity.toDisposeActivity(getContext());
        } else if (id == R.id.user_fragment_setting) {
            SettingAvtivity.toSettingAvtivity(getContext());
        } else if (id == R.id.user_fragment_about) {
            AboutActivity.toAboutActivity(getContext());
        }
    }

    @Override
    public void setUserInfo(UserBean userData) {
        // A null userName means initView has not run yet; such a call is dropped and does not
        // update the application's user.
        if (userData == null || userName == null) {
            return;
        }
        userBean = userData;
        // the app's user, which 个人信息 and the rest of the app read
        RentHouseApplication.getInstance().setUserBean(userData);
        userName.setText(userData.getNickname());
        userPhone.setText(userData.getMobile());
        // The portrait file key becomes a URL through ApiConfig.getFile. The default drawable
        // shows while the image loads and on failure, and the image is cropped to a circle.
        Glide.with(this).load(ApiConfig.getFile(userData.getPortraitFile())).placeholder(R.drawable.user_photo_default)
                .error(R.drawable.user_photo_default).bitmapTransform(new CropCircleTransformation(getContext())).into(userPhoto);
    }

    @Override
    public void setError(String err) {
        toastShow(err);
    }

    @Override
    public void setReLogin() {
        AppRentUtils.restartLogin(getActivity());
    }

    @Override
    public void uploadHeadPhoto(int errorCode, String msg, String serverFileName) {
        toastShow(msg);
    }

    /**
     * Both progress callbacks are empty, so nothing shows during a photo upload from this screen.
     */
    @Override
    public void showHeadProgress() {
    }

    @Override
    public void dimessHeadProgress() {
    }

    @Override
    public void setUnreadMessage(int type, int count) {
        for (int i = 0; i < MESSAGE_TYPES.length; i++) {
            // The type selects the row. For example, setUnreadMessage(AppConfig.Message_Bill, 3)
            // matches i = 1 and shows "3", while a count of 0 hides the badge. Without a view, the
            // call is ignored.
            if (MESSAGE_TYPES[i] == type && getView() != null) {
                TextView redDot = ((MessageCenterItemView) getView().findViewById(messageIds[i])).getReddot();
                redDot.setText(String.valueOf(count));
                redDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}

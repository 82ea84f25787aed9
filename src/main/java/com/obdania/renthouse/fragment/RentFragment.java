/*
 * Shows the rent dashboard: four tiles for vacant, rented, exit-room and renewal rooms, each with
 * a count badge, plus a quick-query picker, an operation entry and a customer-service call button.
 * RentFragment_ViewBinding fills the view fields, and initPresenter then sets up the toolbar and
 * creates the RentFagmentPresenter with this fragment as its view. Each time the fragment resumes,
 * becomes visible to the user or is unhidden, loadingDate re-arms the quick-query view. Picking a
 * community and unit there sends both ids to the presenter. updateCommunityStatus and
 * updateItemState then turn a UserRentStateBean into badge text.
 */
package com.obdania.renthouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.ExitRoomActivity;
import com.obdania.renthouse.activity.OperationActivity;
import com.obdania.renthouse.activity.RenewActicity;
import com.obdania.renthouse.activity.RentAlreadyActivity;
import com.obdania.renthouse.activity.RentNotActivity;
import com.obdania.renthouse.iview.IRentFragmentView;
import com.obdania.renthouse.mode.Beans.UserRentStateBean;
import com.obdania.renthouse.presenter.RentFagmentPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.QuickQueryView;
import com.obdania.renthouse.widget.RentalFragmentItemView;
import com.socks.library.KLog;

public class RentFragment extends BaseFragment<RentFagmentPresenter> implements IRentFragmentView {

    /**
     * The bound fields are not private because RentFragment_ViewBinding assigns them directly and
     * nulls them again in unbind.
     */
    @BindView(R.id.not_rental_item)
    RentalFragmentItemView notRentalItem;//未出租
    @BindView(R.id.rental_item)
    RentalFragmentItemView rentalItem;//已出租
    @BindView(R.id.exit_room)
    RentalFragmentItemView exitRoom;//退房
    @BindView(R.id.manage_item)
    RentalFragmentItemView manageItem;//管理
    @BindView(R.id.kefu_phone)
    TextView kefuPhone;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.operation_layout)
    RelativeLayout operationLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rentfragment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.quick_query_view)
    QuickQueryView quickQueryView;
    /**
     * Used only as a log prefix in initPresenter.
     */
    private String Tag = RentFragment.class.getSimpleName();

    /**
     * Stores the value under the key "agrs1", and initPresenter reads that same key back, so both
     * spellings must stay identical.
     */
    public static RentFragment newInstance(String args1) {
        RentFragment rentFragment = new RentFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", args1);
        rentFragment.setArguments(args);
        return rentFragment;
    }

    /**
     * No arguments bundle is set, so getArguments() returns null and initPresenter skips its
     * argument log.
     */
    public static RentFragment newInstance() {
        RentFragment rentFragment = new RentFragment();
        return rentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.i("dlh", "RentFragment--->onResume----->");
        // Reloads on every resume, including the return from the activities the tiles open.
        loadingDate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view is bound, for example inside a pager; loadingDate's
        // null check on quickQueryView makes that call a no-op.
        if (isVisibleToUser) {
            KLog.i("dlh", "RentFragment--->setUserVisibleHint----->" + isVisibleToUser);
            loadingDate();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        KLog.i("dlh", "RentFragment--->onHiddenChanged----->" + hidden);
        // Reloads only when the fragment becomes shown, not when it is hidden.
        if (!hidden) {
            loadingDate();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        KLog.i("dlh", "RentFragment--->onViewStateRestored----->");
    }

    /**
     * Does nothing while quickQueryView is null, which happens before binding and after unbind.
     * Otherwise it sets display mode, builds the picker and registers a new listener object, all
     * before setDate is called.
     */
    protected void loadingDate() {
        if (quickQueryView != null) {
            quickQueryView.setMode(QuickQueryView.Mode_display);
            quickQueryView.initOptionsPickerView();
            quickQueryView.setSelectListener(new QuickQueryView.SelectListener() {
                @Override
                public void selectClick(int communityId, int unitId) {
                    KLog.d("dlh", "RentFragment--->loadingDate----->selectClick" + "--------communityId--->" + communityId + "---unitId--->" + unitId);
                    // Both requests use the same selected ids. The listener reads the presenter
                    // field, so presenter must already be assigned when a selection is made.
                    presenter.getCommunityStatus(communityId, unitId);
                    presenter.getUpdateItemState(communityId, unitId);
                }
            });
            quickQueryView.setDate();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.rent_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // Arguments exist only when the fragment was created through newInstance(String); their
        // value is only logged.
        if (getArguments() != null) {
            String agrs1 = getArguments().getString("agrs1");
            KLog.d("dlh", Tag + "----->" + agrs1);
        }
        // initToolBar uses the bound toolbar views, so it needs binding to have finished. The
        // presenter is created afterwards and used by the quick-query listener.
        initToolBar();
        presenter = new RentFagmentPresenter(getContext(), this);
        presenter.init();
    }

    private void initToolBar() {
        // An empty Toolbar title leaves only the text in toolbarTitle visible.
        toolbar.setTitle("");
        toolbarTitle.setText(getString(R.string.rent_title));
    }

    /**
     * Fills in each tile's title, hints and image, and gives all four tiles one shared click
     * listener. Only notRentalItem and rentalItem get a badge background here.
     */
    @Override
    public void initView() {
        notRentalItem.setTitle(R.string.not_rental_item_title);
        notRentalItem.setHintOne(R.string.not_rental_item_hint_one);
        notRentalItem.setHintTwo(R.string.not_rental_item_hint_two);
        notRentalItem.setImageDotBg(R.drawable.not_rental_item_dot);

        rentalItem.setTitle(R.string.rental_item_title);
        rentalItem.setHintOne(R.string.rental_item_hin_one);
        rentalItem.setHintTwo(R.string.rental_item_hin_two);
        rentalItem.setImageDotBg(R.drawable.rental_item_dot);

        exitRoom.setTitle(R.string.exit_room_title);
        exitRoom.setHintOne(R.string.exit_room_hint_one);
        exitRoom.setHintTwo(R.string.exit_room_hint_two);

        manageItem.setTitle(R.string.relet_item_title);
        manageItem.setHintOne(R.string.relet_item_hint_one);
        manageItem.setHintTwo(R.string.relet_item_hint_two);

        notRentalItem.setImage(R.drawable.not_rental_item);
        rentalItem.setImage(R.drawable.rental_item);
        exitRoom.setImage(R.drawable.exit_room);
        manageItem.setImage(R.drawable.relet_item);

        // All four tiles use onClickListener, which tells them apart by view id.
        notRentalItem.setOnClickListener(onClickListener);
        rentalItem.setOnClickListener(onClickListener);
        exitRoom.setOnClickListener(onClickListener);
        manageItem.setOnClickListener(onClickListener);
    }

    /**
     * Assigned by a field initializer during construction, so it is already non-null when initView
     * attaches it. getActivity() is read at click time.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any other id falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.rental_item://已出租
                    RentAlreadyActivity.toRentAlreadyActivity(getActivity());
                    break;
                case R.id.not_rental_item://未出租
                    RentNotActivity.toRentNotActivity(getActivity());
                    break;
                case R.id.manage_item://续租
                    RenewActicity.toRenewActicity(getActivity());
                    break;
                case R.id.exit_room://退房
                    ExitRoomActivity.toExitRoomActivity(getActivity());
                    break;
            }
        }
    };

    /**
     * 更新续租、退房 item 的角标
     *
     * @param userRentStateBean
     */
    @Override
    public void updateItemState(UserRentStateBean userRentStateBean) {
        // Badge rule: a count of zero or less clears the badge with "", 1 to 98 shows the number,
        // and 99 or more shows "99+". For example, 5 gives "5", 98 gives "98" and 120 gives "99+".
        // The bean must be non-null, since its getters are called directly.
        if (userRentStateBean.getRenewingCount() > 0) {
            if (userRentStateBean.getRenewingCount() >= 99) {
                manageItem.setDotNum("99+");
            } else if (userRentStateBean.getRenewingCount() >= 999) {
                manageItem.setDotNum("999+");
            } else {
                manageItem.setDotNum(String.valueOf(userRentStateBean.getRenewingCount()));
            }
        } else {
            manageItem.setDotNum("");
        }
        // Applies the same badge rule to the throwing count on the exit-room tile.
        if (userRentStateBean.getThrowingCount() > 0) {
            if (userRentStateBean.getThrowingCount() >= 99) {
                exitRoom.setDotNum("99+");
            } else if (userRentStateBean.getThrowingCount() >= 999) {
                exitRoom.setDotNum("999+");
            } else {
                exitRoom.setDotNum(String.valueOf(userRentStateBean.getThrowingCount()));
            }
        } else {
            exitRoom.setDotNum("");
        }
    }

    /**
     * 更新未出租、已出租 item 的角标
     *
     * @param userRentStateBean
     */
    @Override
    public void updateCommunityStatus(UserRentStateBean userRentStateBean) {
        // Applies the same badge rule to the vacant count on the not-rented tile; the bean must be
        // non-null.
        if (userRentStateBean.getVacantCount() > 0) {
            if (userRentStateBean.getVacantCount() >= 99) {
                notRentalItem.setDotNum("99+");
            } else if (userRentStateBean.getVacantCount() >= 999) {
                notRentalItem.setDotNum("999+");
            } else {
                notRentalItem.setDotNum(String.valueOf(userRentStateBean.getVacantCount()));
            }
        } else {
            notRentalItem.setDotNum("");
        }
        // Applies the same badge rule to the rental count on the rented tile.
        if (userRentStateBean.getRentalCount() > 0) {
            if (userRentStateBean.getRentalCount() >= 99) {
                rentalItem.setDotNum("99+");
            } else if (userRentStateBean.getRentalCount() >= 999) {
                rentalItem.setDotNum("999+");
            } else {
                rentalItem.setDotNum(String.valueOf(userRentStateBean.getRentalCount()));
            }
        } else {
            rentalItem.setDotNum("");
        }
    }


    /**
     * These two views get their click listeners from RentFragment_ViewBinding, which debounces
     * clicks, not from initView.
     */
    @OnClick({R.id.operation_layout, R.id.call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.operation_layout:
                OperationActivity.toOperationActivity(getActivity());
                break;
            case R.id.call_phone://客服电话
                // Dials whatever text kefuPhone shows at the moment of the click.
                AppRentUtils.callPhone(getActivity(), kefuPhone.getText().toString());
                break;
        }
    }

    /**
     * Only logs; returned results are not handled here, and the badges are refreshed through
     * onResume instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.i("dlh", "RentFragment--->onActivityResult-----");

    }
}

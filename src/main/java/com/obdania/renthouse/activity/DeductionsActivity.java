/*
 * Shows a room's deduction items so the user can enter or view an amount and a note for each one,
 * and keeps a running total of deductions and of the refund left from the contract deposit. A
 * caller starts it for a result through toDeductionsActivity with a RoomBean and a mode.
 * initPresenter reads those extras, sets up the toolbar and the save label, then builds one
 * DeductionsItemView per DeductionItemBean. Text watchers write edits straight into those same
 * beans and call sum() to refresh both totals. Saving needs check() to pass, then returns a new
 * RoomBean that carries the edited list and total.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.widget.DeductionsItemView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.DeductionItemBean;
import com.obdania.renthouse.mode.Beans.RoomBean;
import com.socks.library.KLog;

import java.util.List;

public class DeductionsActivity extends ToolbarBaseActivity {
    @BindView(R.id.deductions_toolbar)
    Toolbar deductionsToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.total_deductions)
    TextView totalDeductions;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.nestedscroll_view)
    NestedScrollView nestedscrollView;
    @BindView(R.id.deductions_view)
    LinearLayout deductionsView;
    @BindView(R.id.right_lable)
    TextView rightLable;
    /**
     * Read from the launching intent; a null bean leaves the list null and the deposit 0, so no
     * rows are built.
     */
    public RoomBean mRoomBean;
    /**
     * The RoomBean's own deduction list: the watchers change its elements in place, and save hands
     * this same list back.
     */
    public List<DeductionItemBean> deductionItemBeanArrayList;
    /**
     * Contract deposit that sum() subtracts from; it stays 0 when no RoomBean was passed.
     */
    private float amountMoney = 0;
    /**
     * Rebuilt from zero on every sum() call as the total of the positive item costs.
     */
    private float deductionsMoney = 0;
    /**
     * Used both as the request code when launching and as the result code on save.
     */
    public static final int RequetCode = 22201;
    public static final String roomBeanKey = "roomBeanKey";
    public static final String MODE_KEY = "MODE_KEY";
    /**
     * Falls back to EDIT_MODE when the intent carries no mode; any value other than EDIT_MODE is
     * treated as display-only.
     */
    private int mode = EDIT_MODE;
    public static int DISPAY_MODE = 0x001;
    public static int EDIT_MODE = 0x000;

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * The context is cast to Activity so that startActivityForResult can be called; any other
     * Context throws ClassCastException.
     */
    public static void toDeductionsActivity(Context context, RoomBean roomBean, int editMode) {
        Intent intent = new Intent(context, DeductionsActivity.class);
        intent.putExtra(roomBeanKey, roomBean);
        intent.putExtra(MODE_KEY, editMode);
        ((Activity) context).startActivityForResult(intent, RequetCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.deductions_activity_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            mRoomBean = (RoomBean) getIntent().getSerializableExtra(roomBeanKey);
            mode = getIntent().getIntExtra(MODE_KEY, EDIT_MODE);
            if (mRoomBean != null) {
                deductionItemBeanArrayList = mRoomBean.getDeductionDetail();
                // Assumes every passed RoomBean has a contract; a null contract throws here.
                amountMoney = mRoomBean.getContract().getDeposit();
            }
        }
        initToolBarAsHome(getString(R.string.deductions_title), deductionsToolbar, toolbarTitle);
        rightLable.setText("保存");
        // The save label shows only in edit mode; INVISIBLE still keeps its space in the toolbar.
        if (mode == EDIT_MODE) {
            rightLable.setVisibility(View.VISIBLE);
        } else {
            rightLable.setVisibility(View.INVISIBLE);

        }
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() returns false for a missing list; sum() walks the list directly.
                if (check()) {
                    // A fresh bean carries back only the deduction list and its total; every other
                    // field keeps its default.
                    RoomBean roomBean = new RoomBean();
                    roomBean.setDeductionDetail(deductionItemBeanArrayList);
                    roomBean.setDeduction(deductionsMoney);
                    Intent intent = new Intent();
                    intent.putExtra(roomBeanKey, roomBean);
                    // The result code is RequetCode rather than RESULT_OK, so the caller has to
                    // compare the result code against RequetCode.
                    setResult(RequetCode, intent);
                    finish();
                } else {
                    // Shown when no item has a cost above 0, including when the list is empty.
                    toastShow("金额必须填写一项才能保存且不能全为0");
                }
            }
        });
        // Initial values before any rows exist; float concatenation gives text such as "0.0".
        totalDeductions.setText(deductionsMoney + "");
        refund.setText(amountMoney + "");
        initView();
    }

    private void initView() {
        initListView();
    }

    private void initListView() {
        // A null or empty list builds no rows and never calls sum(), so the initial totals stay on
        // screen.
        if (deductionItemBeanArrayList != null && deductionItemBeanArrayList.size() > 0) {
            for (int i = 0; i < deductionItemBeanArrayList.size(); i++) {
                DeductionItemBean deductionItemBean = deductionItemBeanArrayList.get(i);
                DeductionsItemView deductionsItemView = new DeductionsItemView(mActivity);
                // Rows are numbered from 1: index 0 with name "wall" reads "1、wall".
                deductionsItemView.getObjectDamageHint().setText((i + 1) + "、" + deductionItemBean.getName());
                deductionsItemView.getObjectDamageEdit().setHint("请输入金额");
                // A cost of 0 or less leaves the field empty so the hint shows instead of "0.0".
                if (deductionItemBean.getCost() > 0) {
                    deductionsItemView.getObjectDamageEdit().setText(deductionItemBean.getCost() + "");
                } else {
                    deductionsItemView.getObjectDamageEdit().setText("");
                }
                deductionsItemView.getNote().setText("备注：");
                deductionsItemView.getObjectDamageNote().setHint("请输入备注");
                deductionsItemView.getObjectDamageNote().setText(deductionItemBean.getDescription());
                // The view id is the item's index in the list.
                deductionsItemView.setId(i);
                // Display mode disables both inputs but still fills them with the saved values.
                if (mode == EDIT_MODE) {
                    deductionsItemView.getObjectDamageEdit().setEnabled(true);
                    deductionsItemView.getObjectDamageNote().setEnabled(true);
                } else {
                    deductionsItemView.getObjectDamageEdit().setEnabled(false);
                    deductionsItemView.getObjectDamageNote().setEnabled(false);
                }
                // The watcher is added after the initial setText, so filling the field does not
                // fire it or rewrite the bean.
                deductionsItemView.getObjectDamageEdit().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        float value = 0;
                        // Cleared text counts as a cost of 0; "12.5" parses to 12.5.
                        if (s.length() > 0) {
                            try {
                                value = Float.parseFloat(s.toString());
                            } catch (NumberFormatException e) {
                                // incomplete input such as "." counts as 0
                                value = 0;
                            }
                        }
                        KLog.d("dlh","--->"+value+"--->time---->"+System.currentTimeMillis());
                        // Writes into the bean captured for this row, which is also the element of
                        // the shared list.
                        deductionItemBean.setCost(value);
                        // Every keystroke recomputes the whole total rather than adjusting it by a
                        // difference.
                        sum();
                    }
                });
                deductionsItemView.getObjectDamageNote().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A cleared note is stored as an empty string, not null.
                        String value = "";
                        if (s.length() > 0) {
                            value = s.toString();
                        }
                        deductionItemBean.setDescription(value);
                    }
                });
                // Called once per row while building; each call scans the full list, so the totals
                // are correct after the first row.
                sum();
                deductionsView.addView(deductionsItemView);
            }
        }
    }

    /**
     * Adds only costs above 0 and subtracts the sum from the deposit; the refund can go negative.
     * Example: deposit 1000 and costs 200, 0 and 50.5 give 250.5 and a refund of 749.5.
     */
    private void sum() {
        float amountMoneyTemp = amountMoney;
        deductionsMoney = 0;
        // Needs a non-null list; it is only reached from initListView and its watchers, which run
        // only for a non-empty list.
        for (int i = deductionItemBeanArrayList.size() - 1; i >= 0; i--) {
            DeductionItemBean deductionItemBean = deductionItemBeanArrayList.get(i);
            if (deductionItemBean.getCost() > 0) {
                deductionsMoney += deductionItemBean.getCost();
            }
        }
        totalDeductions.setText(deductionsMoney + "");
        // The subtraction is done before the string concatenation, because the expression is
        // evaluated left to right.
        refund.setText(amountMoneyTemp - deductionsMoney + "");
    }

    /**
     * Returns true as soon as one item has a cost above 0; a null list, an empty list or all-zero
     * costs give false.
     */
    protected boolean check() {
        boolean b = false;
        if (deductionItemBeanArrayList == null) {
            return b;
        }
        for (int i = deductionItemBeanArrayList.size() - 1; i >= 0; i--) {
            DeductionItemBean deductionItemBean = deductionItemBeanArrayList.get(i);
            if (deductionItemBean.getCost() > 0) {
                b = true;
                break;
            }
        }
        return b;
    }
}

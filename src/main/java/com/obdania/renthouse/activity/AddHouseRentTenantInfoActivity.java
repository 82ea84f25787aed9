/*
 * Edits one tenant record (a TenantInfoBean holding a ContractUser) and hands it back to the
 * launching screen through setResult. The static starter passes the bean and a request code.
 * initPresenter reads them and sets up the toolbar and the delete label. initView builds the two
 * pickers and calls setViewValues to fill the form from the bean. Photo slots go through an action
 * sheet, then takePhoto, then takeSuccess, then presenter upload, and finally uploadImage, routed
 * by select_onclick. checked() validates and writes the form into the shared bean before any of
 * the three exits: OK (result code = request code), save-and-add (9090) or delete (8080).
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.LeftRightLable;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.iview.IAddHouseRentTenantInfoView;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.DoorInfoBean;
import com.obdania.renthouse.mode.Beans.TenantInfoBean;
import com.obdania.renthouse.presenter.AddHouseRentTenantInfoPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.AddHouseInfoDetailsHintView;
import com.obdania.renthouse.widget.ImageUploadView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @描述: 租客信息添加、修改、删除、保存再添加一个人
 */
public class AddHouseRentTenantInfoActivity extends BaseTakePhotoActivity<AddHouseRentTenantInfoPresenter> implements IAddHouseRentTenantInfoView {

    /**
     * Result code sent when the delete label is tapped; the bean goes back unchanged under
     * "TenantInfoBean_key" and no validation runs.
     */
    public final static int DELETE_RESULTCODE = 8080;
    /**
     * Result code for "save and add another person"; it is sent only after checked() passes, so
     * the bean already carries the form values.
     */
    public final static int SAVE_ADD_RESULTCODE = 9090;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_house_rent_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.left_lable)
    TextView leftLable;
    @BindView(R.id.tenantname_hint)
    TextView tenantnameHint;
    @BindView(R.id.tenantname_edit)
    EditText tenantnameEdit;
    @BindView(R.id.tenant_phone_tv)
    TextView tenantPhoneTv;
    @BindView(R.id.tenant_phone_edit)
    EditText tenantPhoneEdit;
    @BindView(R.id.tenant_phone_view)
    RelativeLayout tenantPhoneView;
    @BindView(R.id.tenant_idcard_number_tv)
    TextView tenantIdcardNumberTv;
    @BindView(R.id.tenant_idcard_number_edit)
    EditText tenantIdcardNumberEdit;
    @BindView(R.id.tenant_idcard_number_view)
    RelativeLayout tenantIdcardNumberView;
    @BindView(R.id.card_url_just)
    ImageUploadView cardUrlJust;
    @BindView(R.id.card_url_back)
    ImageUploadView cardUrlBack;
    @BindView(R.id.tenant_num)
    TextView tenantNum;
    @BindView(R.id.tenant_num_edit)
    TextView tenantNumEdit;
    @BindView(R.id.tenant_num_layout)
    RelativeLayout tenantNumLayout;
    @BindView(R.id.upload_contract_tv)
    TextView uploadContractTv;
    /**
     * Despite its name this is a TextView: it shows the contract image count as "N张", or an empty
     * text with the hint "未上传".
     */
    @BindView(R.id.upload_contract_iv)
    TextView uploadContractIv;
    @BindView(R.id.upload_contract_layout)
    RelativeLayout uploadContractLayout;
    @BindView(R.id.upload_deposit_tv)
    TextView uploadDepositTv;
    @BindView(R.id.upload_deposit_iv)
    ImageView uploadDepositIv;
    @BindView(R.id.upload_deposit_arrows_right)
    ImageView uploadDepositArrowsRight;
    @BindView(R.id.upload_deposit_layout)
    RelativeLayout uploadDepositLayout;
    @BindView(R.id.door_info_tv)
    TextView doorInfoTv;
    @BindView(R.id.arrows_right)
    ImageView arrowsRight;
    @BindView(R.id.door_info)
    TextView doorInfo;
    /**
     * Shown only for a non-owner request code; tapping it validates and returns
     * SAVE_ADD_RESULTCODE.
     */
    @BindView(R.id.save_add_view)
    AddHouseInfoDetailsHintView saveAddView;
    /**
     * Adult/child selector; hidden when editing the owner, who is always stored as an adult.
     */
    @BindView(R.id.tenant_type)
    LeftRightLable tenantType;

    /**
     * Contract image paths. They are replaced by the list returned under result code 991, and an
     * empty returned list is turned into null.
     */
    private ArrayList<String> paperFiles;//合同图片
    /**
     * Filled from R.array.peoples_array; the count picker index selects an entry of this list.
     */
    private ArrayList<String> peopleslist = new ArrayList<>();//总人数列表
    private OptionsPickerView optionsPickerView;
    /**
     * Bean read from the intent; checked() writes into it in place and the same object is returned
     * in every result intent.
     */
    private TenantInfoBean mTenantInfoBean;
    /**
     * Taken from mTenantInfoBean, so writes to it (name, phone, isChild, card number) change the
     * returned bean directly.
     */
    private ContractUser mContractUser;
    /**
     * Non-null only after setViewValues found a card number or the door-info screen returned one;
     * it is also passed to that screen as its starting value.
     */
    private DoorInfoBean doorInfoBean;
    private int id;
    /**
     * Defaults to 2 when the extra is missing; compared with AppConfig request codes to choose
     * owner or guest mode, and echoed as the result code on OK.
     */
    private int requestCode;//接收传过来的值是删除入住人信息还是添加入住人信息
    /**
     * Used as an option index for the count picker in setViewValues.
     */
    private int tenantCount;//总人数
    private String mDepositUrl;//保证金路径
    private String mCardUrlJust;//身份证正面路径
    private String mCardUrlBack;//身份证反面路径

    private OptionsPickerView tenantTypeOPV;
    /**
     * Equals the index chosen in the tenant type picker; 0 shows and requires phone, ID number and
     * ID photos, any other value hides and skips them.
     */
    private int isChild = 0;//1:儿童，0：成人

    /**
     * 去租客信息页面
     *
     * @param fromActivity
     * @param mTenantInfoBean
     * @param requestCode
     */
    public static void toAddHouseRentTenantInfoActivity(Activity fromActivity, TenantInfoBean mTenantInfoBean, int requestCode) {
        // The bean must be Serializable because initPresenter reads it with getSerializableExtra.
        // The request code goes both into the extras and into startActivityForResult, so the
        // screen can echo it back as its result code on OK.
        Intent intent = new Intent(fromActivity, AddHouseRentTenantInfoActivity.class);
        intent.putExtra("TenantInfoBean_key", mTenantInfoBean);
        intent.putExtra("requestCode_key", requestCode);
        fromActivity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.add_house_rent_tenant_info_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // Applies the style the ActionSheet library draws with when showActionSheet opens the
        // camera/gallery sheet.
        setTheme(R.style.ActionSheetStyleiOS7);
        if (getIntent() != null) {
            //获取数据
            requestCode = getIntent().getIntExtra("requestCode_key", 2);
            mTenantInfoBean = (TenantInfoBean) getIntent().getSerializableExtra("TenantInfoBean_key");

            id = mTenantInfoBean.getId();
            mContractUser = mTenantInfoBean.getContractUser();
            paperFiles = (ArrayList<String>) mTenantInfoBean.getPaperFiles();
            tenantCount = mTenantInfoBean.getTenantCount();
            mDepositUrl = mTenantInfoBean.getDepositFile();
            //非新增房屋删除租客信息
            if (requestCode == AppConfig.notHaveContractRequestCode) {

                // A negative getAddDelete() marks a record that cannot be deleted: the delete
                // label is hidden and the home-style toolbar is used. Otherwise the label reads
                // "删除".
                if (mTenantInfoBean.getAddDelete() < 0) {
                    initToolBarAsHome(getString(R.string.houes_info_lease), toolbar, toolbarTitle);
                    leftLable.setVisibility(View.INVISIBLE);
                } else {
                    initToolBar(getString(R.string.houes_info_lease), toolbar, toolbarTitle);
                    leftLable.setVisibility(View.VISIBLE);
                    leftLable.setText("删除");
                }
                leftLable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion returns the bean as received, skipping checked(), so edits made
                        // on this screen are not included.
                        Intent intent = new Intent();
                        intent.putExtra("TenantInfoBean_key", mTenantInfoBean);
                        setResult(DELETE_RESULTCODE,intent);
                        finish();
                    }
                });
            } else {
                leftLable.setVisibility(View.INVISIBLE);
                initToolBarAsHome(getString(R.string.houes_info_lease), toolbar, toolbarTitle);
            }

        }
        // Created after the intent fields are read.
        presenter = new AddHouseRentTenantInfoPresenter(this, this);
        presenter.init();

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    // The result is sent only when checked() succeeds. A failure leaves the screen
                    // open with an error already shown on the offending field.
                    case R.id.toolbar_ok://完成
                        if (checked()) {
                            intent = new Intent();
                            intent.putExtra("TenantInfoBean_key", mTenantInfoBean);
                            setResult(requestCode, intent);
                            finish();
                        }
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void initView() {
        //入住人数
        peopleslist.addAll(Arrays.asList(getResources().getStringArray(R.array.peoples_array)));
        if (peopleslist != null) {
            optionsPickerView = new OptionsPickerView<String>(mActivity);
            optionsPickerView.setPicker(peopleslist);
            // Index 1 is only a starting choice; setViewValues later replaces it with tenantCount.
            optionsPickerView.setSelectOptions(1);
            optionsPickerView.setTitle("选择入住人数");
            optionsPickerView.setCyclic(false);
            optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // checked() later parses this text with Integer.parseInt, so peoples_array
                    // entries must be plain integers.
                    tenantNumEdit.setText(peopleslist.get(options1));
                }
            });
        }
        //添加租客类型
        tenantTypeOPV = new OptionsPickerView<>(mActivity);
        // Tenant type picker built from R.array.tenant_types. Index 0 is labelled adult and any
        // other index child, and that index is stored straight into isChild.
        AppRentUtils.initOptionsPickerViewNotListener(tenantTypeOPV, Arrays.asList(getResources().getStringArray(R.array.tenant_types)),"","",
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tenantType.getRightLable().setText(options1 == 0 ? "成人" : "儿童");//1，儿童，0成人
                        isChild = options1;
                        // Writes the type into the user at once, before checked(), and then shows
                        // or hides the adult-only fields.
                        mContractUser.setIsChild(isChild);
                        setIsChildVisibilityView();

                    }
                });
        tenantType.setOnLeftRightListener(new LeftRightLable.onLeftRightListener() {
            @Override
            public void onLeftListener() {

            }

            @Override
            public void onRightListener() {
                // Closes the soft keyboard first so it does not cover the picker.
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(tenantTypeOPV);
            }
        });


        saveAddView.getAddhouestitle().setText("保存再添加一个人");
        saveAddView.getAddhouesinfohint().setText(R.string.add_other_tenant_info_hint);
        cardUrlJust.getImageview().setImageResource(R.drawable.upload_icon);
        cardUrlJust.getIvtvhint().setText(R.string.card_url_just);
        cardUrlBack.getImageview().setImageResource(R.drawable.upload_icon);
        cardUrlBack.getIvtvhint().setText(R.string.card_url_back);

        // Runs after both pickers exist, so its setSelectOptions call has a picker to act on.
        setViewValues();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }


    /**
     * 操作view可见和不可见
     */
    public void setVisibilityView() {
        // Owner mode shows count, contract and deposit rows and hides the type picker and
        // save-and-add. It forces the user to adult; setViewValues then re-reads isChild from the
        // user, so the field also ends at 0.
        if (requestCode == AppConfig.isHaveContractRequestCode) {//修改主人时
            title.setText(R.string.tenant_title);
            tenantNumLayout.setVisibility(View.VISIBLE);
            uploadContractLayout.setVisibility(View.VISIBLE);
            uploadDepositLayout.setVisibility(View.VISIBLE);
            tenantType.setVisibility(View.GONE);
            //设置主人信息是成人
            if (mContractUser != null) {
                mContractUser.setIsChild(0);
            }
            saveAddView.setVisibility(View.GONE);
        } else {//添加房客
            title.setText(R.string.other_tenant_info);
            tenantType.setVisibility(View.VISIBLE);
            saveAddView.setVisibility(View.VISIBLE);
            tenantNumLayout.setVisibility(View.GONE);
            uploadContractLayout.setVisibility(View.GONE);
            uploadDepositLayout.setVisibility(View.GONE);
            setIsChildVisibilityView();
        }
    }

    /**
     * For a child, phone, ID number and both ID photo slots are hidden, matching checked(), which
     * validates phone and ID only when isChild is 0.
     */
    private void setIsChildVisibilityView() {
        if (isChild == 0){
            tenantPhoneView.setVisibility(View.VISIBLE);
            tenantIdcardNumberView.setVisibility(View.VISIBLE);
            cardUrlBack.setVisibility(View.VISIBLE);
            cardUrlJust.setVisibility(View.VISIBLE);
        }else{
            tenantPhoneView.setVisibility(View.GONE);
            tenantIdcardNumberView.setVisibility(View.GONE);
            cardUrlBack.setVisibility(View.GONE);
            cardUrlJust.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化值，view显示
     */
    protected void setViewValues() {
        // With a null bean nothing is filled; only the final visibility sync below runs.
        if (mTenantInfoBean != null) {
             mContractUser = mTenantInfoBean.getContractUser();
            if (mContractUser != null){
                isChild = mContractUser.getIsChild();
            }
            // The label must be set before setVisibilityView, which may force the owner back to
            // adult.
            tenantType.getRightLable().setText(isChild == 0?"成人":"儿童");
            setVisibilityView();//设置显示界面

            //合同路径
            paperFiles = (ArrayList<String>) mTenantInfoBean.getPaperFiles();
            if (paperFiles != null && paperFiles.size() > 0) {
                uploadContractIv.setText(paperFiles.size() + "张");
            } else {
                uploadContractIv.setText("");
                uploadContractIv.setHint("未上传");
            }
            //租客总数
            tenantCount = mTenantInfoBean.getTenantCount();
            if (optionsPickerView != null)
            optionsPickerView.setSelectOptions(tenantCount);
            //保证金
            mDepositUrl = mTenantInfoBean.getDepositFile();

            // The count is shown only when positive. An empty field makes checked() reject the
            // form in owner mode until a count is picked.
            if (mTenantInfoBean.getTenantCount() > 0) {
                tenantNumEdit.setText("" + mTenantInfoBean.getTenantCount());
            }

            // The deposit thumbnail is loaded at 60x60 with the application context. Nothing is
            // loaded when no path is stored.
            if (!TextUtils.isEmpty(mDepositUrl)) {
                Glide.with(RentHouseApplication.getInstance())
                        .load(ApiConfig.getFile(mDepositUrl))
                        .centerCrop()
                        .override(60, 60)
                        .placeholder(R.drawable.upload_add)
                        .error(R.drawable.upload_add)
                        .into(uploadDepositIv);
            }

            //门禁卡信息
            if (mContractUser != null) {
                // Re-read because setVisibilityView may have just forced the owner to adult.
                isChild = mContractUser.getIsChild();
                // Creating doorInfoBean here keeps an existing card number when the user never
                // opens the door-info screen, and lets that screen start from it.
                if (!TextUtils.isEmpty(mContractUser.getCardNumber())) {
                    doorInfoBean = new DoorInfoBean();
                    doorInfoBean.setDoorNumer(mContractUser.getCardNumber());
                    doorInfo.setText(getString(R.string.already_fill));
                } else {
                    doorInfo.setText("");
                    doorInfo.setHint("未绑定");
                }
                //姓名
                tenantnameEdit.setText(mContractUser.getFullname());
                tenantPhoneEdit.setText(mContractUser.getMobile());
                tenantIdcardNumberEdit.setText(mContractUser.getIdNumber());

                //身份证正面路径
                mCardUrlJust = mContractUser.getIdFaceFile();
                if (!TextUtils.isEmpty(mCardUrlJust)) {
                    Glide.with(mActivity).load(ApiConfig.getFile(mCardUrlJust)).centerCrop()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .into(cardUrlJust.getImageview());
                    cardUrlJust.getIvtvhint().setVisibility(View.GONE);
                }
                //身份证反面路径
                mCardUrlBack = mContractUser.getIdBackFile();
                if (!TextUtils.isEmpty(mCardUrlBack)) {
                    Glide.with(mActivity).load(ApiConfig.getFile(mCardUrlBack)).centerCrop()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .into(cardUrlBack.getImageview());
                    cardUrlBack.getIvtvhint().setVisibility(View.GONE);
                }
            }
        }
        // Final sync so the identity fields match isChild even when the bean or its user was null.
        setIsChildVisibilityView();

    }

    /**
     * 检查数据正确性，校验手机号，身份证号信息正确性
     *
     * @return
     */
    public boolean checked() {
        // Stops at the first failing field, sets an error on it and shows a toast. Values that
        // passed earlier were already written into mContractUser, so a phone failure still leaves
        // the new name stored.
        boolean flag = false;
        //姓名
        String tnt_name = tenantnameEdit.getText().toString();
        if (TextUtils.isEmpty(tnt_name)) {
            tenantnameEdit.setError(getString(R.string.tenantname_hint));
            toastShow(R.string.tenantname_hint);
            return flag;
        } else {
            mContractUser.setFullname(tnt_name.trim());
        }
        //手机号
        if (isChild == 0) {//成人
            String tnt_phone = tenantPhoneEdit.getText().toString();
            // The mobile number and ID number are validated as typed and stored trimmed.
            if (!VerificationUtils.checkMobile(tnt_phone) || TextUtils.isEmpty(tnt_phone)) {
                tenantPhoneEdit.setError(getString(R.string.mobile_error));
                toastShow(R.string.mobile_error);
                return flag;
            }
            mContractUser.setMobile(tnt_phone.trim());
        }
        //身份证号
        if (isChild == 0) {
            String tnt_dcard_num = tenantIdcardNumberEdit.getText().toString();
            if (!VerificationUtils.checkIdCard(tnt_dcard_num) || TextUtils.isEmpty(tnt_dcard_num)) {
                tenantIdcardNumberEdit.setError(getString(R.string.idcard_error));
                toastShow(R.string.idcard_error);
                return flag;
            }
            mContractUser.setIdNumber(tnt_dcard_num.trim());
        }
        //总人数和合同和保证金只有添加主人信息时存在
        if (requestCode == AppConfig.isHaveContractRequestCode) {
            String tnt_all_num = tenantNumEdit.getText().toString();
            // An empty count marks the field with an error and fails validation.
            if (!TextUtils.isEmpty(tnt_all_num)) {
                mTenantInfoBean.setTenantCount(Integer.parseInt(tnt_all_num));
            }else{
                tenantNumEdit.setError(getString(R.string.please_select));
                toastShow(R.string.please_select);
                return flag;
            }
            //合同

            if (paperFiles != null && paperFiles.size() > 0) {
                mTenantInfoBean.setPaperFiles(paperFiles);
            } else {
                mTenantInfoBean.setPaperFiles(paperFiles);
            }
        }

        //合同图片张数
        if ((requestCode == AppConfig.isHaveContractRequestCode && isChild == 0)) {

            if (paperFiles != null && paperFiles.size() > 0) {
                uploadContractIv.setText(paperFiles.size() + "张");
            } else {
                uploadContractIv.setText("");
                uploadContractIv.setHint("未上传");
            }
        }
        //保证金
        if ((requestCode == AppConfig.isHaveContractRequestCode && isChild == 0) && !TextUtils.isEmpty(mDepositUrl)) {
            mTenantInfoBean.setDepositFile(mDepositUrl);
        }
        //身份证正面路径
        if (!TextUtils.isEmpty(mCardUrlJust) || isChild != 0) {
            mContractUser.setIdFaceFile(mCardUrlJust);
        }
        //身份证反面路径
        if (!TextUtils.isEmpty(mCardUrlBack) || isChild != 0) {
            mContractUser.setIdBackFile(mCardUrlBack);
        }
        //门禁信息
        if (doorInfoBean != null && !TextUtils.isEmpty(doorInfoBean.getDoorNumer())) {
            if (!TextUtils.isEmpty(doorInfoBean.getDoorNumer())) {
                mContractUser.setCardNumber(doorInfoBean.getDoorNumer());
            } else {
                mContractUser.setCardNumber(doorInfoBean.getDoorNumer());
            }
        }

        flag = true;
        return flag;
    }

    @Override
    protected void setNotStatusBar() {

    }


    /**
     * The door label and door text open the same screen with the current doorInfoBean. Its answer
     * returns through onActivityResult under result code AppConfig.requestCode_DoorInfoBean.
     */
    @OnClick({R.id.tenant_num_edit, R.id.upload_contract_iv, R.id.upload_deposit_iv,
            R.id.card_url_just, R.id.card_url_back, R.id.save_add_view,R.id.door_info_tv,R.id.door_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.door_info_tv:
            case R.id.door_info://门禁卡信息
                AddDoorinfoActivity.toAddDoorinfoActivity(this, doorInfoBean, AppConfig.requestCode_DoorInfoBean);
                break;
            case R.id.tenant_num_edit://入住总人数
                SystemUtils.closeSoftInput(mActivity);
                if (optionsPickerView != null)
                optionsPickerView.show();
                break;
            case R.id.upload_contract_iv://租赁合同
                KLog.d("dlh", "进入---getTakePhoto（）");
                // Opens the contract screen with the current list; the edited list comes back in
                // onActivityResult under result code 991 with the key "ArrayListKeys".
                AddContractDepositAcitivity.toAddContractDepositAcitivity(mActivity, paperFiles);
                break;
            case R.id.upload_deposit_iv://押金条
                // Each photo slot records its view id through showActionSheet so the later upload
                // result knows where to go.
                showActionSheet(R.id.upload_deposit_iv);
                break;
            case R.id.card_url_just://身份证正面
                showActionSheet(R.id.card_url_just);//上传身份证正面照
                break;
            case R.id.card_url_back://身份证反面
                showActionSheet(R.id.card_url_back);//上传身份证反面照
                break;
            case R.id.save_add_view://保存再添加一个人
                // Same validation as OK, but returns SAVE_ADD_RESULTCODE so the caller can tell it
                // to open a fresh form.
                if (checked()) {
                    Intent intent = new Intent();
                    intent.putExtra("TenantInfoBean_key", mTenantInfoBean);
                    setResult(SAVE_ADD_RESULTCODE, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * Holds the last photo slot opened. showImageProgress and uploadImage read it when they run,
     * so a result is routed to whichever slot it names at that moment.
     */
    private int select_onclick;//点击的图片是哪一个
    public void showActionSheet(int viewID) {
        select_onclick = viewID;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cance))
                .setOtherButtonTitles("拍照", "从相册选")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        KLog.d("dlh", "onOtherButtonClick---" +index);
                        // Button 0 captures with the camera into a URI under "/contract/", and
                        // button 1 picks from the gallery. Compression is configured before
                        // either, and the chosen image arrives in takeSuccess.
                        switch (index) {
                            case 0:
                                AppRentUtils.configCompress(takePhoto);
                                takePhoto.onPickFromCapture(AppRentUtils.getImageUri("/contract/"));
                                break;
                            case 1:
                                AppRentUtils.configCompress(takePhoto);
                                takePhoto.onPickFromGallery();
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).show();
    }


    @Override
    public void takeSuccess(TResult result) {
        // Only the single image from the result is used; its local path goes to the presenter for
        // upload.
        TImage tImage = result.getImage();
        presenter.uploadFile(tImage.getPath());
    }

    @Override
    public void uploadImage(int code, String msg, String urlName) {
        // Code 100 counts as success and stores urlName, the server-side name later resolved by
        // ApiConfig.getFile. Any other code only shows a failure toast and leaves the stored paths
        // untouched.
        if (code == 100) {
            toastShow("上传成功");
            switch (select_onclick) {
                case R.id.upload_deposit_iv: //保证金
                    mDepositUrl = urlName;//保存路径
                    Glide.with(RentHouseApplication.getInstance())
                            .load(ApiConfig.getFile(mDepositUrl))
                            .centerCrop()
                            .override(60, 60)
                            .placeholder(R.drawable.upload_add)
                            .error(R.drawable.upload_add)
                            .into(uploadDepositIv);
                    break;
                case R.id.card_url_just://身份证正面
                    mCardUrlJust = urlName;

                    Glide.with(mActivity).load(ApiConfig.getFile(urlName)).centerCrop()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .into(cardUrlJust.getImageview());
                    cardUrlJust.getIvtvhint().setVisibility(View.GONE);

                    break;
                case R.id.card_url_back://身份证反面
                    mCardUrlBack = urlName;

                    Glide.with(mActivity).load(ApiConfig.getFile(urlName)).centerCrop()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .into(cardUrlBack.getImageview());
                    cardUrlBack.getIvtvhint().setVisibility(View.GONE);
                    break;
            }
        } else {
            toastShow("上传失败");
        }
    }

    @Override
    public void showImageProgress() {
        // The progress text depends on the pending slot; any other select_onclick value shows no
        // dialog.
        switch (select_onclick) {
            case R.id.upload_deposit_iv:
                showProgressDialog("押金条上传中···");
                break;
            case R.id.card_url_just:
                showProgressDialog("证件正面上传中···");
                break;
            case R.id.card_url_back:
                showProgressDialog("证件反面上传中···");
                break;
        }
    }

    @Override
    public void dimessImageProgress() {
        dismissProgressDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("dlh","onActivityResult--->"+resultCode+"----->data---"+data);
        // Switches on resultCode, not requestCode: the child screens report by result code, 991
        // for the contract list and AppConfig.requestCode_DoorInfoBean for door info. Other codes
        // are left to the superclass call above.
        switch (resultCode) {
            case 991://合同
                if (data != null) {
                    // An empty returned list is set to null, so later checks treat "no images" the
                    // same way as a missing list.
                    paperFiles = data.getStringArrayListExtra("ArrayListKeys");
                    if (paperFiles != null && paperFiles.size() > 0) {
                        uploadContractIv.setText(paperFiles.size() + "张");
                    } else {
                        uploadContractIv.setText("");
                        uploadContractIv.setHint("未上传");
                        paperFiles = null;
                    }
                }
                break;
            case AppConfig.requestCode_DoorInfoBean://门禁卡
                if (data != null) {
                    // A non-empty number is written to the user at once. A null bean or empty
                    // number clears the user's card number to "" and shows the fill-in prompt. A
                    // null intent changes nothing.
                    doorInfoBean = (DoorInfoBean) data.getSerializableExtra("DoorInfoBean_key");
                    if (doorInfoBean != null && !TextUtils.isEmpty(doorInfoBean.getDoorNumer())) {
                        doorInfo.setText(getString(R.string.already_fill));
                        mContractUser.setCardNumber(doorInfoBean.getDoorNumer());
                    } else {
                        mContractUser.setCardNumber("");
                        doorInfo.setText(getString(R.string.please_fill_in, "门禁信息"));
                    }
                }

                break;
        }
    }


}

/*
 * Screen for adding, editing or deleting one receivable account whose type is "unionpay", "alipay"
 * or "wechat", opened for a result through either static starter. initView takes the type from the
 * "payTypeKey" extra or, failing that, from the ReceivAccount passed in. It then titles the
 * toolbar and relabels the shared AlipayOrWeixinEdit form for that type, filling it from the
 * account or creating an empty one. Saving runs check(), which copies the form into
 * mReceivAccount, then asks the presenter to update when the account id is positive and to add
 * otherwise. Deletion goes through a confirm dialog. For the non-bank types, a QR image picked
 * from the gallery is decoded and its text is kept as the account's link.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IUserRentAccountAcivityView;
import com.obdania.renthouse.mode.Beans.ReceivAccount;
import com.obdania.renthouse.presenter.UserRentAccountAcivityPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.AlipayOrWeixinEdit;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * Description：账户编辑-个人-收款设置-付款方式-银行账号 支付宝账号 微信账号编辑
 */
public class UserEditReceivableAccountActivity extends BaseTakePhotoActivity<UserRentAccountAcivityPresenter>
implements IUserRentAccountAcivityView {
    @BindView(R.id.user_rent_account_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.alipay_edit)
    AlipayOrWeixinEdit alipayEdit;

    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.save_btn)
    Button saveBtn;


    /**
     * Compared against the literals "unionpay", "alipay" and "wechat". In check(), any value other
     * than "unionpay" follows the QR-code branch.
     */
    private String type;//银行  支付宝   微信 3种
    /**
     * Filled from the form by check() and from the QR callback, then returned to the caller in the
     * result Intent under the "ReceivAccount" key.
     */
    private ReceivAccount mReceivAccount;

    /**
     * Both constants are passed to setResult as result codes: requestCode after a successful add,
     * deleteCode from saveAccountResult. Callers compare resultCode in onActivityResult against
     * them.
     */
    public static final int requestCode=1901;
    public static final int deleteCode=1902;

    /**
     * mContext must be an Activity, because it is cast to call startActivityForResult. mResultCode
     * becomes the request code the caller sees in onActivityResult. This overload opens an empty
     * form for the given type.
     */
    public static void toUserEditReceivableAccountActivity(Context mContext, String payType, int mResultCode) {
        Intent mIntent = new Intent(mContext, UserEditReceivableAccountActivity.class);
        mIntent.putExtra("payTypeKey", payType);
        ((Activity) mContext).startActivityForResult(mIntent, mResultCode);
    }

    /**
     * Opens the form for an existing account, passed as a Serializable extra. The delete button is
     * shown in this case.
     */
    public static void toUserEditReceivableAccountActivity(Context mContext, ReceivAccount mReceivAccount, int mResultCode) {
        Intent mIntent = new Intent(mContext, UserEditReceivableAccountActivity.class);
        mIntent.putExtra("ReceivAccount", mReceivAccount);
        ((Activity) mContext).startActivityForResult(mIntent,mResultCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_edit_receivable_account_layout;
    }



    @Override
    protected void initPresenter() {
        presenter = new UserRentAccountAcivityPresenter(this, this);
        presenter.init();
    }


    @Override
    public void initView() {

        // The payTypeKey extra takes priority; the account's own type is used only when that extra
        // is empty. The delete button shows only when an account was passed in.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("payTypeKey");
            mReceivAccount = (ReceivAccount) getIntent().getSerializableExtra("ReceivAccount");
            if (TextUtils.isEmpty(type) && mReceivAccount != null) {
                type = mReceivAccount.getAccountType();
            }
            if (mReceivAccount != null) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.INVISIBLE);
            }


        }
        // type must be set by this point. A value outside the three literals leaves the toolbar
        // and form unconfigured.
        if (type.equals("unionpay")) {
            initToolBarAsHome("银行帐号", toolbar, toolbarTitle);
            initBankPayView();
        } else if (type.equals("alipay")) {
            initToolBarAsHome("支付宝帐号", toolbar, toolbarTitle);
            initAlipayPayView();
        } else if (type.equals("wechat")) {
            initToolBarAsHome("微信帐号", toolbar, toolbarTitle);
            initWeixinPayView();
        }
    }

    /**
     * The bank form passes false to setRightImageView, while the other two types pass true. Only
     * the bank form labels and fills the card-number row.
     */
    private void initBankPayView() {
        alipayEdit.getTitleTv().setText(R.string.bank_card_title);
        alipayEdit.getTitleTv().setVisibility(View.GONE);
        alipayEdit.setRightImageView(false);
        alipayEdit.getLeftNameTv().setText(R.string.bank_name);
        alipayEdit.getRightNameEdit().setHint(R.string.bank_name_hint);

        alipayEdit.getLeftAccountsTv().setText(R.string.bank_account);
        alipayEdit.getRightAccountsEdit().setHint(R.string.bank_account_hint);//银行开户名

        alipayEdit.getLeftCardNumberTv().setText(R.string.bank_number);
        alipayEdit.getRightCardNumberEdit().setHint(R.string.bank_number_hint);//具体到支行

        setAlipayEditValuse();
    }

    private void initAlipayPayView() {
        alipayEdit.getTitleTv().setText(R.string.alipay_title);
        alipayEdit.getTitleTv().setVisibility(View.GONE);
        alipayEdit.getLeftNameTv().setText(R.string.bank_name);
        alipayEdit.getRightNameEdit().setHint(R.string.bank_name_hint);
        alipayEdit.getLeftAccountsTv().setText(R.string.alipay_name);
        alipayEdit.getRightAccountsEdit().setHint(R.string.alipay_name_hint);
        alipayEdit.getLeftQrcodeTv().setText(R.string.receivables_qe_code);
        alipayEdit.getQrcodeIv().setHint(R.string.upload_hint);
        alipayEdit.setRightImageView(true);
        // A tap on the QR row sets up compression, then picks a gallery image with cropping. The
        // result comes back through takeSuccess.
        alipayEdit.getQrcodeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRentUtils.configCompress(getTakePhoto());
                getTakePhoto().onPickFromGalleryWithCrop(AppRentUtils.getImageUri("/contract/"), AppRentUtils.getCropOptions());
            }
        });
        setAlipayEditValuse();

    }

    /**
     * Wired the same way as initAlipayPayView, apart from the weixin_title text. It reuses the
     * same labels, hints and picker.
     */
    private void initWeixinPayView() {
        alipayEdit.setRightImageView(true);
        alipayEdit.getTitleTv().setText(R.string.weixin_title);
        alipayEdit.getTitleTv().setVisibility(View.GONE);
        alipayEdit.getLeftNameTv().setText(R.string.bank_name);
        alipayEdit.getRightNameEdit().setHint(R.string.bank_name_hint);
        alipayEdit.getLeftAccountsTv().setText(R.string.alipay_name);
        alipayEdit.getRightAccountsEdit().setHint(R.string.alipay_name_hint);
        alipayEdit.getLeftQrcodeTv().setText(R.string.receivables_qe_code);
        alipayEdit.getQrcodeIv().setHint(R.string.upload_hint);
        alipayEdit.getQrcodeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRentUtils.configCompress(getTakePhoto());
                getTakePhoto().onPickFromGalleryWithCrop(AppRentUtils.getImageUri("/contract/"), AppRentUtils.getCropOptions());
            }
        });
        setAlipayEditValuse();

    }

    /**
     * For bank accounts, name, deposit party and account value go into the three rows. For the
     * other types, the account value goes into the second row, and "已上传" (uploaded) is shown only
     * when a link exists. Empty values are skipped so the hints stay visible. Without an account,
     * a fresh ReceivAccount is created for check() to fill.
     */
    private void setAlipayEditValuse() {
        if (mReceivAccount != null) {
            if (mReceivAccount.getAccountType().equals("unionpay")) {//银行账户
                if (!TextUtils.isEmpty(mReceivAccount.getAccountName())) {
                    alipayEdit.getRightNameEdit().setText(mReceivAccount.getAccountName());
                }
                if (!TextUtils.isEmpty(mReceivAccount.getDepositParty())) {
                    alipayEdit.getRightAccountsEdit().setText(mReceivAccount.getDepositParty());
                }
                if (!TextUtils.isEmpty(mReceivAccount.getAccountValue())) {
                    alipayEdit.getRightCardNumberEdit().setText(mReceivAccount.getAccountValue());
                }
            } else {
                if (!TextUtils.isEmpty(mReceivAccount.getAccountName())) {
                    alipayEdit.getRightNameEdit().setText(mReceivAccount.getAccountName());
                }
                if (!TextUtils.isEmpty(mReceivAccount.getAccountValue())) {
                    alipayEdit.getRightAccountsEdit().setText(mReceivAccount.getAccountValue());
                }

                if (!TextUtils.isEmpty(mReceivAccount.getLink())) {
                    alipayEdit.getQrcodeIv().setText("已上传");
                }

            }
        } else {
            mReceivAccount = new ReceivAccount();
        }
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void setRemtAccountDates(List<ReceivAccount> dateList) {

    }

    @Override
    public void lodingRemtAccountResult(int ResultCode, String Result) {
    }

    @Override
    public void saveAccountResult(int code, String msg) {
        // Only code 100 counts as success; other codes leave the screen open and show nothing
        // here.
        if(code==100){
            if(!TextUtils.isEmpty(msg)){
                toastShow(msg);
            }
            Intent data=new Intent();
            // Returns the account under the same "ReceivAccount" key used to start the screen,
            // with deleteCode as the result code.
            data.putExtra("ReceivAccount",mReceivAccount);
            setResult(deleteCode,data);
            finish();
        }
    }
    @Override
    public void showSave() {
        showProgressDialog("正在保存,请稍等···");
    }

    @Override
    public void addReult(int code, String resultMsg, int accountId) {

        if (code == 100) {
            if(!TextUtils.isEmpty(resultMsg)){
                toastShow(resultMsg);
            }
            KLog.d("dlh", "---accountId--->" + accountId);
            // A positive accountId is stored so the caller receives the new account's id. A value
            // of 0 or less keeps the id the account already had.
            if (accountId>0){
                mReceivAccount.setAccountId(accountId);
            }
            Intent data=new Intent();
            data.putExtra("ReceivAccount",mReceivAccount);
            setResult(requestCode,data);
            finish();
        }

    }

    @Override
    public void dismissSave() {
        dismissProgressDialog();
    }

    @OnClick({R.id.save_btn, R.id.delete_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                if (check()) {
                    // A positive id marks an account that was passed in or already added, so it is
                    // updated; any other id leads to an add.
                    if (mReceivAccount.getAccountId()>0) {//更新
                        presenter.updateReceivAccount(mReceivAccount);
                    } else {
                        presenter.addReceivAccount(mReceivAccount);//添加
                    }
                }
                break;
            case R.id.delete_btn:
                // The user has to confirm before anything is deleted. The delete button is visible
                // only when an account was passed in, so the id sent is that account's.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("你确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteReceivAccount(mReceivAccount.getAccountId());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are checked in order and the first empty one gets an error and stops the check.
     * Values before that point are already copied into mReceivAccount. Example: a bank form with
     * the name filled and the deposit party empty sets the type and name, marks the deposit-party
     * field and returns false.
     */
    private boolean check() {

        if (type.equals("unionpay")) {
            if (TextUtils.isEmpty(alipayEdit.getRightNameEdit().getText().toString())) {
                alipayEdit.getRightNameEdit().setError("不能为空");
                return false;
            } else {
                mReceivAccount.setAccountType(type);
                mReceivAccount.setAccountName(alipayEdit.getRightNameEdit().getText().toString());
            }

            if (TextUtils.isEmpty(alipayEdit.getRightAccountsEdit().getText().toString())) {
                alipayEdit.getRightAccountsEdit().setError("不能为空");
                return false;
            } else {
                mReceivAccount.setDepositParty(alipayEdit.getRightAccountsEdit().getText().toString());
            }
            if (TextUtils.isEmpty(alipayEdit.getRightCardNumberEdit().getText().toString())) {
                alipayEdit.getRightCardNumberEdit().setError("不能为空");
                return false;
            } else {
                mReceivAccount.setAccountValue(alipayEdit.getRightCardNumberEdit().getText().toString());
            }

        } else {
            if (TextUtils.isEmpty(alipayEdit.getRightNameEdit().getText().toString())) {
                alipayEdit.getRightNameEdit().setError("不能为空");
                return false;
            } else {
                mReceivAccount.setAccountType(type);
                mReceivAccount.setAccountName(alipayEdit.getRightNameEdit().getText().toString());
            }

            if (TextUtils.isEmpty(alipayEdit.getRightAccountsEdit().getText().toString())) {
                alipayEdit.getRightAccountsEdit().setError("不能为空");
                return false;
            } else {
               mReceivAccount.setAccountValue(alipayEdit.getRightAccountsEdit().getText().toString());
            }
            // The QR types also need a link, which only takeSuccess or a loaded account can
            // supply; typing into the form cannot satisfy this check.
            if (TextUtils.isEmpty(mReceivAccount.getLink())) {
                alipayEdit.getQrcodeIv().setError("不能为空");
                return false;
            }
        }
        return  true;
    }


    /**
     * 获取从相册选取的二维码图片并解析其内容
     */
    @Override
    public void takeSuccess(TResult result) {
        // The single cropped image from the gallery pick started on the QR row.
        final TImage tImage = result.getImage();
        KLog.d("dlh", "------tImage.getPath()--->" + tImage.getPath());
        /**
         * 解析截取到的二维码图片
         */
        try {
            // The decoded QR text, not the image path, becomes the link, and the type is set as
            // well, so a change to the QR alone still carries the type. If decoding fails, the
            // link stays unchanged and a long toast reports it. Exceptions from analyzeBitmap are
            // only printed.
            CodeUtils.analyzeBitmap(tImage.getPath(),new CodeUtils.AnalyzeCallback(){
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    Log.i("dlh","result-->"+ result);
                    mReceivAccount.setAccountType(type);
                    mReceivAccount.setLink(result);
                    alipayEdit.getQrcodeIv().setText("已上传");
                }
                @Override
                public void onAnalyzeFailed() {
                    Toast.makeText(mActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }

}

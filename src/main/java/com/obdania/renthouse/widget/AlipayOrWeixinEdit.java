/*
 * Compound form view for payment details. It inflates a layout with a title, a name row, an
 * account row and two alternative rows, a card-number row and a QR code row, and keeps a reference
 * to each part. One boolean decides which alternative row is visible: true shows the QR row and
 * hides the card-number row, and false does the opposite. The flag is read from the first
 * attribute of AlipayOrWeixinEdit_attrs or set later in code. The constructors read the attribute
 * before inflating, so the visibility applied at the end of initView already reflects the XML
 * value; the one-argument constructor has no attributes and starts with the card-number row.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class AlipayOrWeixinEdit extends LinearLayout {

    private Context                        mContext;
    /**
     * Holds the view returned by inflate, which is this layout itself, since inflate attaches to
     * this.
     */
    protected View                        contentView;    //主组件
    private View lineV12;
    private ImageView titleIconIv;
    private TextView titleTv;
    private TextView               leftNameTv;
    private EditText                rightNameEdit;
    private TextView                  leftAccountsTv;
    private EditText                   rightAccountsEdit;
    private LinearLayout                nameLayout;
    private LinearLayout                accountsLayout;
    private LinearLayout                 cardNumberLayout;
    private TextView                    leftCardNumberTv;
    private EditText                    rightCardNumberEdit;
    private TextView                    qrcodeIv;
    private TextView                    leftQrcodeTv;
    private LinearLayout                qrcodeLayout;
    private LinearLayout rightQrcodeLayout;

    //自定义属性
    private boolean isRightImageView   = false;

    public boolean isRightImageView() {
        return isRightImageView;
    }

    /**
     * Stores the flag and reapplies the row visibility at once, with the same effect as
     * setMode(boolean).
     */
    public void setRightImageView(boolean rightImageView) {
        isRightImageView = rightImageView;
        setMode();
    }

    public TextView getQrcodeIv() {
        return qrcodeIv;
    }

    /**
     * Like every setter here, this only swaps the stored reference; the layout keeps showing the
     * inflated view.
     */
    public void setQrcodeIv(TextView qrcodeIv) {
        this.qrcodeIv = qrcodeIv;
    }

    public AlipayOrWeixinEdit(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AlipayOrWeixinEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttributeSet(attrs);
        initView();
    }

    public AlipayOrWeixinEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initAttributeSet(attrs);
        initView();
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public View getLineV12() {
        return lineV12;
    }

    public void setLineV12(View lineV12) {
        this.lineV12 = lineV12;
    }

    public ImageView getTitleIconIv() {
        return titleIconIv;
    }

    public void setTitleIconIv(ImageView titleIconIv) {
        this.titleIconIv = titleIconIv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }

    public TextView getLeftNameTv() {
        return leftNameTv;
    }

    public void setLeftNameTv(TextView leftNameTv) {
        this.leftNameTv = leftNameTv;
    }

    public EditText getRightNameEdit() {
        return rightNameEdit;
    }

    public void setRightNameEdit(EditText rightNameEdit) {
        this.rightNameEdit = rightNameEdit;
    }

    public TextView getLeftAccountsTv() {
        return leftAccountsTv;
    }

    public void setLeftAccountsTv(TextView leftAccountsTv) {
        this.leftAccountsTv = leftAccountsTv;
    }

    public EditText getRightAccountsEdit() {
        return rightAccountsEdit;
    }

    public void setRightAccountsEdit(EditText rightAccountsEdit) {
        this.rightAccountsEdit = rightAccountsEdit;
    }

    public TextView getLeftQrcodeTv() {
        return leftQrcodeTv;
    }

    public void setLeftQrcodeTv(TextView leftQrcodeTv) {
        this.leftQrcodeTv = leftQrcodeTv;
    }


    public LinearLayout getRightQrcodeLayout() {
        return rightQrcodeLayout;
    }

    public void setRightQrcodeLayout(LinearLayout rightQrcodeLayout) {
        this.rightQrcodeLayout = rightQrcodeLayout;
    }

    public LinearLayout getNameLayout() {
        return nameLayout;
    }

    public void setNameLayout(LinearLayout nameLayout) {
        this.nameLayout = nameLayout;
    }

    public LinearLayout getAccountsLayout() {
        return accountsLayout;
    }

    public void setAccountsLayout(LinearLayout accountsLayout) {
        this.accountsLayout = accountsLayout;
    }

    public LinearLayout getCardNumberLayout() {
        return cardNumberLayout;
    }

    public void setCardNumberLayout(LinearLayout cardNumberLayout) {
        this.cardNumberLayout = cardNumberLayout;
    }

    public TextView getLeftCardNumberTv() {
        return leftCardNumberTv;
    }

    public void setLeftCardNumberTv(TextView leftCardNumberTv) {
        this.leftCardNumberTv = leftCardNumberTv;
    }

    public EditText getRightCardNumberEdit() {
        return rightCardNumberEdit;
    }

    public void setRightCardNumberEdit(EditText rightCardNumberEdit) {
        this.rightCardNumberEdit = rightCardNumberEdit;
    }

    public LinearLayout getQrcodeLayout() {
        return qrcodeLayout;
    }

    public void setQrcodeLayout(LinearLayout qrcodeLayout) {
        this.qrcodeLayout = qrcodeLayout;
    }

    private void initAttributeSet(AttributeSet attrs) {
        // Index 0 is the first attribute declared in the AlipayOrWeixinEdit_attrs styleable, and
        // it defaults to false when absent. recycle hands the TypedArray back, so it must not be
        // read afterwards.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.AlipayOrWeixinEdit_attrs);
        this.isRightImageView = ta.getBoolean(0, false);
        ta.recycle();
    }

    private void initView() {
        // Inflating with this as root adds the children directly to this LinearLayout, so the
        // findViewById calls below search them.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.alipay_or_weixin_edit_layout, this);
        lineV12 = findViewById(R.id.line_v12);
        titleIconIv = (ImageView) findViewById(R.id.title_icon_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        leftNameTv = (TextView) findViewById(R.id.left_name_tv);
        rightNameEdit = (EditText) findViewById(R.id.right_name_edit);
        leftAccountsTv = (TextView) findViewById(R.id.left_accounts_tv);
        rightAccountsEdit = (EditText) findViewById(R.id.right_accounts_edit);
        leftQrcodeTv = (TextView) findViewById(R.id.left_qrcode_tv);
        rightQrcodeLayout = (LinearLayout) findViewById(R.id.right_qrcode_layout);
        qrcodeIv = (TextView) findViewById(R.id.qrcode_iv);
        nameLayout = (LinearLayout) findViewById(R.id.name_layout);
        accountsLayout = (LinearLayout) findViewById(R.id.accounts_layout);
        cardNumberLayout = (LinearLayout) findViewById(R.id.card_number_layout);
        leftCardNumberTv = (TextView) findViewById(R.id.left_card_number_tv);
        rightCardNumberEdit = (EditText) findViewById(R.id.right_card_number_edit);
        qrcodeLayout = (LinearLayout) findViewById(R.id.qrcode_layout);
        // This runs last so that the row views exist when visibility is applied.
        setMode();
    }

    private void setMode() {
        // Skips the visibility change while the row views are still null; the stored flag is
        // applied once initView runs.
        if (cardNumberLayout != null && rightQrcodeLayout != null) {
            if (isRightImageView) {
                cardNumberLayout.setVisibility(GONE);
                qrcodeLayout.setVisibility(VISIBLE);
            } else {
                cardNumberLayout.setVisibility(VISIBLE);
                qrcodeLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Public form of the mode switch: it stores mode and applies the same visibility rules as
     * setMode().
     */
    public void setMode(boolean mode) {
        isRightImageView = mode;
        if (cardNumberLayout != null && rightQrcodeLayout != null) {
            if (isRightImageView) {
                cardNumberLayout.setVisibility(GONE);
                qrcodeLayout.setVisibility(VISIBLE);
            } else {
                cardNumberLayout.setVisibility(VISIBLE);
                qrcodeLayout.setVisibility(GONE);
            }
        }
    }
}

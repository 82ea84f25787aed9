/*
 * Compound view that inflates add_house_info_details_view into itself and exposes its title and
 * hint TextViews so a screen can fill them.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

/**
 * 发表房源信息详情提示View
 */

public class AddHouseInfoDetailsHintView extends LinearLayout {

    private TextView addhouesinfohint;
    private TextView addhouestitle;
    private Context mContext;

    public TextView getAddhouestitle() {
        return addhouestitle;
    }

    /**
     * These setters only replace the stored reference; the view shown in the layout does not
     * change.
     */
    public void setAddhouestitle(TextView addhouestitle) {
        this.addhouestitle = addhouestitle;
    }

    public TextView getAddhouesinfohint() {
        return addhouesinfohint;
    }

    public void setAddhouesinfohint(TextView addhouesinfohint) {
        this.addhouesinfohint = addhouesinfohint;
    }

    public AddHouseInfoDetailsHintView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AddHouseInfoDetailsHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AddHouseInfoDetailsHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    protected void initView() {
        // Passing this as root attaches the layout's children to this LinearLayout. The returned
        // view is this layout, so the lookups search its own children; every constructor calls
        // this, so both fields are set once construction ends.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.add_house_info_details_view, this);
        this.addhouesinfohint = (TextView) contentView.findViewById(R.id.add_houes_info_hint);
        this.addhouestitle = (TextView) contentView.findViewById(R.id.add_houes_title);
    }
}

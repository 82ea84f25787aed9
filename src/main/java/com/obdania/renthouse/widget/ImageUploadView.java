/*
 * A small compound widget that inflates an image-plus-hint layout into itself and caches its
 * ImageView and TextView so callers can fill them in. Each constructor saves the context and then
 * calls initView, and the setters only replace the cached references.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class ImageUploadView extends LinearLayout {
    private ImageView imageview;
    private TextView ivtvhint;
    public ImageView getImageview() {
        return imageview;
    }

    /**
     * Swaps only the cached field; the new ImageView is not placed in the layout.
     */
    public void setImageview(ImageView imageview) {
        this.imageview = imageview;
    }

    public TextView getIvtvhint() {
        return ivtvhint;
    }

    public void setIvtvhint(TextView ivtvhint) {
        this.ivtvhint = ivtvhint;
    }

    private Context mContext;

    public ImageUploadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ImageUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    protected void initView(){
        // Inflating with this as root attaches the content to this view, so the lookups search
        // only its children; a missing id leaves the field null.
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_upload_view_layout, this);
        imageview = (ImageView)view.findViewById(R.id.imageview);
        ivtvhint = (TextView)view.findViewById(R.id.iv_tv_hint);
    }
}

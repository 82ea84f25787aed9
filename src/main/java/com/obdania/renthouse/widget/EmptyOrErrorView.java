/*
 * A placeholder panel that shows either a loading indicator or an empty/error block made up of an
 * icon, a description and a button. setMode is the only method that switches between the two, so
 * the first display follows the layout until it is called. The getters let callers set the icon,
 * the text and the button's click handling.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EmptyOrErrorView extends RelativeLayout {
    /** 正在加载模式**/
    public static final int LODING_MODE=1;
    /** 显示无数据或者无网络等错误 **/
    public static final int DISPLAY_MODE=2;
    /**
     * Defaults to loading, but the visibility matches this only after setMode runs.
     */
    private  int mode=LODING_MODE;
    private Context mContext;
    private LinearLayout emptyErrorLayout;
    private AVLoadingIndicatorView indicatorView;
    private TextView emptyorerrordes;
    private ImageView emptyorerroricon;
    private Button button;
    public interface EmptyOrErrorViewListener{
        void getDate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Any value other than DISPLAY_MODE, such as 0 or 3, falls into the else branch and shows
        // the indicator.
        if(mode==DISPLAY_MODE){
            indicatorView.setVisibility(GONE);
            emptyErrorLayout.setVisibility(VISIBLE);
        }else {
            indicatorView.setVisibility(VISIBLE);
            emptyErrorLayout.setVisibility(GONE);
        }
    }

    public Button getButton() {
        return button;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; it does nothing if the
     * layout has no button.
     */
    public void setButtonVisibility(int visibility) {
        if(button!=null) {
            button.setVisibility(visibility);
        }
    }

    public LinearLayout getEmptyErrorLayout() {
        return emptyErrorLayout;
    }

    /**
     * This swaps only the reference; a later setMode toggles the new view, not the inflated one.
     */
    public void setEmptyErrorLayout(LinearLayout emptyErrorLayout) {
        this.emptyErrorLayout = emptyErrorLayout;
    }

    public AVLoadingIndicatorView getIndicatorView() {
        return indicatorView;
    }

    public void setIndicatorView(AVLoadingIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public TextView getEmptyorerrordes() {
        return emptyorerrordes;
    }

    public void setEmptyorerrordes(TextView emptyorerrordes) {
        this.emptyorerrordes = emptyorerrordes;
    }

    public ImageView getEmptyorerroricon() {
        return emptyorerroricon;
    }

    public void setEmptyorerroricon(ImageView emptyorerroricon) {
        this.emptyorerroricon = emptyorerroricon;
    }

    public EmptyOrErrorView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public EmptyOrErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public EmptyOrErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    /**
     * Constructors call this method, so a subclass override runs before that subclass's own field
     * initializers.
     */
    protected void initView(){
        View view=LayoutInflater.from(mContext)
                .inflate(R.layout.empty_or_error_layout,this);
        emptyorerrordes= (TextView) view.findViewById(R.id.empty_or_error_des);
        emptyorerroricon= (ImageView) view.findViewById(R.id.empty_or_error_icon);
        indicatorView= (AVLoadingIndicatorView) view.findViewById(R.id.indicatorview);
        emptyErrorLayout= (LinearLayout) view.findViewById(R.id.empty_error_layout);
        button= (Button) view.findViewById(R.id.button);
    }


}

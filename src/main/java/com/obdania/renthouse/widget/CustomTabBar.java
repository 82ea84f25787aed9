/*
 * A two-option tab bar that inflates a radio group, binds its buttons and the group to fields via
 * ButterKnife, and listens for changes in the checked button. On each change the checked button
 * gets pressedTextColor, the other gets normalTextColor, and the optional listener hears which
 * side was picked. The fragment and visibility helpers work only on their arguments and do not
 * touch the bar's own fields.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renthouse.R;

/**
 * des:左右两个选项的TabBar
 */

public class CustomTabBar extends LinearLayout {
    @BindView(R.id.right_radiobtn)
    RadioButton rightRadiobtn;
    @BindView(R.id.left_radiobtn)
    RadioButton leftRadiobtn;
    @BindView(R.id.tabbar_radiogroup)
    RadioGroup tabbarRadiogroup;

    /**
     * Both colors are read from resources in initView; changing them through the setters affects
     * only later selection changes, not the colors already on the buttons.
     */
    private int pressedTextColor;
    private int normalTextColor;
    private CustomTabBarListener customTabBarListener;

    public RadioButton getRightRadiobtn() {
        return rightRadiobtn;
    }

    public void setRightRadiobtn(RadioButton rightRadiobtn) {
        this.rightRadiobtn = rightRadiobtn;
    }

    public RadioButton getLeftRadiobtn() {
        return leftRadiobtn;
    }

    public void setLeftRadiobtn(RadioButton leftRadiobtn) {
        this.leftRadiobtn = leftRadiobtn;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setCustomTabBarListener(CustomTabBarListener customTabBarListener) {
        this.customTabBarListener = customTabBarListener;
    }

    public CustomTabBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The unselected color comes from the color_fc6923 resource and the selected color is
        // white.
        normalTextColor = context.getResources().getColor(R.color.color_fc6923);
        pressedTextColor = context.getResources().getColor(R.color.white);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tabbar_layout, this);

        // Since inflate returned this, the bar itself is bound; this must run before the next
        // line, because tabbarRadiogroup is null until binding fills it.
        ButterKnife.bind(view);
        // No color is applied here, so both buttons keep their layout colors until the first check
        // change.
        tabbarRadiogroup.setOnCheckedChangeListener(tabbarRadiogroupListener);


    }

    /**
     * set checked this view ，and other gone
     *
     * @param visible
     * @param gone
     */
    public void setCheckedView(View visible, View gone) {

        // If the same view is passed as both arguments, the second call wins and it ends up GONE.
        visible.setVisibility(VISIBLE);
        gone.setVisibility(GONE);

    }

    /**
     * 将一个fragment添加到Activity中
     *
     * @param activity
     * @param layoutid
     * @param fragment
     */
    public void loadFragment(AppCompatActivity activity, int layoutid, Fragment fragment) {
        // add puts the fragment into the container with id layoutid without removing existing
        // ones, so two calls stack two fragments there; commit only schedules the transaction.
        FragmentManager fragmrentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmrentManager.beginTransaction();
        beginTransaction.add(layoutid, fragment);
        beginTransaction.commit();
    }

    /**
     * 用一个fragment替换Activity中的fragment
     *
     * @param activity
     * @param layoutid
     * @param fragment
     */
    public void replaceFragment(AppCompatActivity activity, int layoutid, Fragment fragment) {
        FragmentManager fragmrentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmrentManager.beginTransaction();
        // replace removes the fragments already added to that container and then adds this one.
        beginTransaction.replace(layoutid, fragment);
        beginTransaction.commit();


    }

    private RadioGroup.OnCheckedChangeListener tabbarRadiogroupListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // For example, tapping the right button gives checkedId right_radiobtn, which turns
            // the right text white, sets the left to color_fc6923, and calls setrightTab.
            switch (checkedId) {
                case R.id.left_radiobtn:

                    leftRadiobtn.setTextColor(pressedTextColor);
                    rightRadiobtn.setTextColor(normalTextColor);
                   if(customTabBarListener!=null)
                       customTabBarListener.setLeftTab();

                    break;

                case R.id.right_radiobtn:
                    rightRadiobtn.setTextColor(pressedTextColor);
                    leftRadiobtn.setTextColor(normalTextColor);
                    if(customTabBarListener!=null)
                        customTabBarListener.setrightTab();
                    break;
            }

        }
    };

    /**
     * Exactly one of these methods is called on each check change, and only when a listener has
     * been set.
     */
    public interface CustomTabBarListener{
        void setLeftTab ();
        void setrightTab();

    }
}

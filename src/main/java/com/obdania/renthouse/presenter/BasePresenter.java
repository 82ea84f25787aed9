package com.obdania.renthouse.presenter;

import android.content.Context;

import com.obdania.renthouse.iview.IBaseView;

/**
 * Base of every presenter: keeps the context and the view it drives. Screens call init() right
 * after creating the presenter, which lets the view set up its controls.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected Context context;
    protected V iView;

    public BasePresenter(Context context, V iView) {
        this.context = context;
        this.iView = iView;
    }

    /**
     * 初始化view
     */
    public void init() {
        if (iView != null) {
            iView.initView();
        }
    }

    /**
     * 释放资源
     */
    public abstract void release();
}

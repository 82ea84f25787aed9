package com.obdania.renthouse.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.presenter.BasePresenter;

/**
 * Root of all screens. The layout is set before initPresenter(), so views are bound by then;
 * screens without a presenter leave it null.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RentHouseApplication application = RentHouseApplication.getInstance();
        if (application != null) {
            application.addActivity(this);
        }
        setNotStatusBar();
        setContentView(getLayoutResId());
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化presenter
     */
    protected abstract void initPresenter();

    /**
     * 状态栏设置
     */
    protected abstract void setNotStatusBar();
}

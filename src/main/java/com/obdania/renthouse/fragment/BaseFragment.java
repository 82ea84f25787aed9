/*
 * Runs the shared view and presenter lifecycle for fragments. onCreateView inflates the subclass's
 * layout and binds its views. onViewCreated releases any earlier presenter and then asks the
 * subclass to create a new one. onDestroyView unbinds the views, and onDestroy releases the
 * presenter. Subclasses supply the layout id and must assign presenter in initPresenter. The class
 * also adds context-guarded toasts and a display-mode setup for QuickQueryView.
 */
package com.obdania.renthouse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdania.renthouse.presenter.BasePresenter;
import com.obdania.renthouse.widget.QuickQueryView;

import java.text.DecimalFormat;

/**
 * Base of the tab and page fragments. The layout is inflated and bound in onCreateView, and
 * initPresenter() runs in onViewCreated, so the bound views are there by then.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    /**
     * 当前Decimal格式
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Assigned by the subclass in initPresenter. It may still be null if a subclass leaves it
     * unset.
     */
    protected T presenter;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated while the fragment survives, the old presenter is released
        // first so two presenters never serve the same fragment.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is nulled after use because a second unbind on the same binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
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
     * toast
     *
     * @param message toast内容
     */
    public void toastShow(String message) {
        Context context = getContext();
        // getContext is null once the fragment is detached; the toast is then skipped instead of
        // failing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastShow(int message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the view in display mode, builds its picker and installs the listener before setDate,
     * so the listener is already in place when the date is set.
     */
    public void initFragmentQuickQueryView(QuickQueryView quickQueryView, QuickQueryView.SelectListener listener) {
        quickQueryView.setMode(QuickQueryView.Mode_display);
        quickQueryView.initOptionsPickerView();
        quickQueryView.setSelectListener(listener);
        quickQueryView.setDate();
    }
}

/*
 * Connects EditUserPassActivity's annotated fields to views in its layout and routes save button
 * clicks to its onClick. unbind undoes both, after which the activity no longer holds these views;
 * it may run only once after construction.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.renthouse.R;

public class EditUserPassActivity_ViewBinding<T extends EditUserPassActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View editUserPassSaveView;

    @UiThread
    public EditUserPassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another type, so a
        // layout missing any of these views fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.edit_pass_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.oldPassTv = Utils.findRequiredViewAsType(source, R.id.old_pass_tv, "field 'oldPassTv'", LoginPasswordEditText.class);
        target.newPassTv = Utils.findRequiredViewAsType(source, R.id.new_pass_tv, "field 'newPassTv'", LoginPasswordEditText.class);
        target.newPass2Tv = Utils.findRequiredViewAsType(source, R.id.new_pass2_tv, "field 'newPass2Tv'", LoginPasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_user_pass_save, "field 'editUserPassSave' and method 'onClick'");
        target.editUserPassSave = Utils.castView(view, R.id.edit_user_pass_save, "field 'editUserPassSave'", Button.class);
        editUserPassSaveView = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a fast double
        // tap does not submit the change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.toolbarTitle = null;
        target.oldPassTv = null;
        target.newPassTv = null;
        target.newPass2Tv = null;
        target.editUserPassSave = null;

        editUserPassSaveView.setOnClickListener(null);
        editUserPassSaveView = null;

        this.target = null;
    }
}

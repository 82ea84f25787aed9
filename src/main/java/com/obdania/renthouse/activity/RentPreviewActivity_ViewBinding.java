/*
 * Assigns the five views that RentPreviewActivity marks with @BindView by looking each one up by
 * id in the given root view, and sets them back to null on unbind. Each lookup requires a view
 * with that id and type to exist. The quoted field name is used in the error message when a lookup
 * fails.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.QuickQueryView;

public class RentPreviewActivity_ViewBinding<T extends RentPreviewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RentPreviewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.renpreviwToolbar = Utils.findRequiredViewAsType(source, R.id.renpreviw_toolbar, "field 'renpreviwToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
        target.renpreviwLv = Utils.findRequiredViewAsType(source, R.id.renpreviw_lv, "field 'renpreviwLv'", ListView.class);
        target.quickQueryView = Utils.findRequiredViewAsType(source, R.id.quick_query_view, "field 'quickQueryView'", QuickQueryView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the end of the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.renpreviwToolbar = null;
        target.toolbarTitle = null;
        target.rightLable = null;
        target.renpreviwLv = null;
        target.quickQueryView = null;

        this.target = null;
    }
}

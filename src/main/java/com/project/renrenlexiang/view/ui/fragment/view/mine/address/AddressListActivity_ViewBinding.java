/*
 * Butter Knife binder that looks up the activity's five annotated views by id, assigns them to its
 * fields, and nulls them again on unbind. It must be constructed after the layout is set, or the
 * required lookups fail.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and names the
        // field in the message.
        target.dataRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'dataRecy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.goodFoodEmpty = Utils.findRequiredViewAsType(source, R.id.good_food_empty, "field 'goodFoodEmpty'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.dataRecy = null;
        target.refreshLayout = null;
        target.titleBar = null;
        target.goodFoodEmpty = null;
        target.tvAdd = null;
    }
}

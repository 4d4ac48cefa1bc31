/*
 * Connects MyComplaintActivity's five view fields to the views in a layout, and disconnects them
 * again. The constructors look each view up by id under a root view, which defaults to the
 * window's decor view. unbind nulls the same fields and clears target, so a second call to unbind
 * throws IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyComplaintActivity_ViewBinding implements Unbinder {
    private MyComplaintActivity target;

    @UiThread
    public MyComplaintActivity_ViewBinding(MyComplaintActivity target) {
        // Uses the window's whole view tree as the lookup root, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyComplaintActivity_ViewBinding(MyComplaintActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        // The description string names the field in that error.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
        target.recyclerComplaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recyclerComplaint'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
        target.loading_text = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loading_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyComplaintActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.recyclerComplaint = null;
        target.smartRefresh = null;
        target.nestedScrollView = null;
        target.loading_text = null;
    }
}

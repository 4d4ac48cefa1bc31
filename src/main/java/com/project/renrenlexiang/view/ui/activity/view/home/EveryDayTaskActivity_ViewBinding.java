/*
 * Binds EveryDayTaskActivity's four annotated view fields to views in a layout and clears them
 * again. The one-argument constructor searches the window decor view, while the other accepts any
 * root view. unbind may run once, because it drops the target first and a repeat call throws
 * IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EveryDayTaskActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private EveryDayTaskActivity target;

    @UiThread
    public EveryDayTaskActivity_ViewBinding(EveryDayTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryDayTaskActivity_ViewBinding(EveryDayTaskActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes ButterKnife throw, naming the field.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
        target.recyclerEveryDayTask = Utils.findRequiredViewAsType(source, R.id.recycler_every_day_task, "field 'recyclerEveryDayTask'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbinding.
        target.titleLayout = null;
        target.recyclerEveryDayTask = null;
        target.nestedScrollView = null;
        target.smartRefresh = null;
    }
}

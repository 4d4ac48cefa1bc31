/*
 * Binds EveryDaySignActivity's eight annotated view fields to views in a layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root view. unbind drops the target reference before nulling the
 * fields, so it works once and a second call throws IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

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

public class EveryDaySignActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a cleared binding is recognised.
     */
    private EveryDaySignActivity target;

    @UiThread
    public EveryDaySignActivity_ViewBinding(EveryDaySignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryDaySignActivity_ViewBinding(EveryDaySignActivity target, View source) {
        this.target = target;

        // Each lookup needs a view under the id with the given type, otherwise ButterKnife throws
        // with the field name in the message.
        target.chatTitleLayout = Utils.findRequiredViewAsType(source, R.id.chat_title_layout, "field 'chatTitleLayout'", CommonTitleBar.class);
        target.tv_sign_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tv_sign_title'", TextView.class);
        target.tvTodayIntegral = Utils.findRequiredViewAsType(source, R.id.tv_today_integral, "field 'tvTodayIntegral'", TextView.class);
        target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
        target.recyclerSignDay = Utils.findRequiredViewAsType(source, R.id.recycler_sign_day, "field 'recyclerSignDay'", RecyclerView.class);
        target.recyclerShareData = Utils.findRequiredViewAsType(source, R.id.recycler_share_data, "field 'recyclerShareData'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDaySignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbinding.
        target.chatTitleLayout = null;
        target.tv_sign_title = null;
        target.tvTodayIntegral = null;
        target.tvAllIntegral = null;
        target.recyclerSignDay = null;
        target.recyclerShareData = null;
        target.nestedScrollView = null;
        target.smartRefresh = null;
    }
}

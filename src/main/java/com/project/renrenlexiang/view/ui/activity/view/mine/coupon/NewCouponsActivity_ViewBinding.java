/*
 * Connects the coupon list activity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any given root and fails if a required id is missing or the view has the
 * wrong type. unbind nulls every field and the stored target; a second call throws
 * IllegalStateException, so it runs at most once per binding.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCouponsActivity_ViewBinding implements Unbinder {
    private NewCouponsActivity target;
    
    @UiThread
    public NewCouponsActivity_ViewBinding(NewCouponsActivity target) {
        // Searches the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public NewCouponsActivity_ViewBinding(NewCouponsActivity target, View source) {
        this.target = target;
        
        // Each lookup throws if the id is absent or the view is not the named type; the quoted
        // text names the field in that error.
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.advertiser_title_layout, "field 'title_layout'", CommonTitleBar.class);
        target.radiogroup_swit_coupons = Utils.findRequiredViewAsType(source, R.id.radiogroup_swit_coupons, "field 'radiogroup_swit_coupons'", RadioGroup.class);
        target.radioCoupons = Utils.findRequiredViewAsType(source, R.id.radio_coupons, "field 'radioCoupons'", RadioButton.class);
        target.radioCardPackage = Utils.findRequiredViewAsType(source, R.id.radio_card_package, "field 'radioCardPackage'", RadioButton.class);
        target.recyclerCouponse = Utils.findRequiredViewAsType(source, R.id.recycler_couponse, "field 'recyclerCouponse'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        NewCouponsActivity target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.title_layout = null;
        target.radiogroup_swit_coupons = null;
        target.radioCoupons = null;
        target.radioCardPackage = null;
        target.recyclerCouponse = null;
        target.nestedScrollView = null;
        target.smartRefresh = null;
    }
}

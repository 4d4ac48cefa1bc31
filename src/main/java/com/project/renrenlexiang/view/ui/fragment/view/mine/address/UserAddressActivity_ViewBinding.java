/*
 * Binds UserAddressActivity's view fields by finding each id under a root view and storing it in
 * the matching field. The constructor does all the lookups at once. unbind nulls the same fields
 * and can run only once per binding.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class UserAddressActivity_ViewBinding implements Unbinder {
    private UserAddressActivity target;

    @UiThread
    public UserAddressActivity_ViewBinding(UserAddressActivity target) {
        // With no root given, it searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAddressActivity_ViewBinding(UserAddressActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is missing or the view has another type.
        // The quoted name only labels that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", AppCompatEditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", AppCompatEditText.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", AppCompatEditText.class);
        target.lyBindShow = Utils.findRequiredViewAsType(source, R.id.lyBindShow, "field 'lyBindShow'", LinearLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        // lyCity is declared as a plain View, so no type is checked.
        target.lyCity = Utils.findRequiredView(source, R.id.lyCity, "field 'lyCity'");
        target.ckbSetDefault = Utils.findRequiredViewAsType(source, R.id.ckbSetDefault, "field 'ckbSetDefault'", AppCompatCheckBox.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAddressActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.titleBar = null;
        target.edtName = null;
        target.edtMobile = null;
        target.tvCity = null;
        target.edtAddress = null;
        target.lyBindShow = null;
        target.tvSubmit = null;
        target.lyCity = null;
        target.ckbSetDefault = null;
        target.tvDelete = null;
    }
}

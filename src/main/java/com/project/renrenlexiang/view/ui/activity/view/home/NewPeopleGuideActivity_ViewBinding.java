/*
 * Binds NewPeopleGuideActivity's image_guide field to its view, and on unbind clears the field and
 * this binding's target.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;

public class NewPeopleGuideActivity_ViewBinding implements Unbinder {
    private NewPeopleGuideActivity target;

    @UiThread
    public NewPeopleGuideActivity_ViewBinding(NewPeopleGuideActivity target) {
        // Uses the window's decor view as the root, so the view is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPeopleGuideActivity_ViewBinding(NewPeopleGuideActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with R.id.image_guide exists under source, or
        // if that view is not an ImageView.
        target.image_guide = Utils.findRequiredViewAsType(source, R.id.image_guide, "field 'image_guide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPeopleGuideActivity target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_guide = null;
    }
}

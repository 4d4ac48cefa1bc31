/*
 * Butter Knife binding for FeedbackActivity. Each of its eight annotated views is looked up by id
 * in the source view, which is the decor view when only the activity is given, and assigned to the
 * matching field. unbind reverses this by nulling all eight fields and the target.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Binding against the decor view needs the content view to be set already, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type raises an exception naming the field given in the
        // description string.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", AppCompatEditText.class);
        target.lyImg = Utils.findRequiredViewAsType(source, R.id.lyImg, "field 'lyImg'", LinearLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tvImgNum, "field 'tvImgNum'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.tvMineList = Utils.findRequiredViewAsType(source, R.id.tvMineList, "field 'tvMineList'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Guards against a double unbind; the target is detached before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtFeedback = null;
        target.lyImg = null;
        target.tvSubmit = null;
        target.tvNum = null;
        target.tvImgNum = null;
        target.ivAdd = null;
        target.tvMineList = null;
    }
}

/*
 * Butter Knife binding for FeedDetailActivity. The constructor looks up each annotated id in the
 * source view, by default the window's decor view, casts it and assigns it to the activity's
 * field. unbind clears those fields so the views can be released.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class FeedDetailActivity_ViewBinding implements Unbinder {

    private FeedDetailActivity target;

    @UiThread
    public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedDetailActivity_ViewBinding(FeedDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or its view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lyImgList = Utils.findRequiredViewAsType(source, R.id.lyImgList, "field 'lyImgList'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tvResultContent, "field 'tvResultContent'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedDetailActivity target = this.target;
        // A second unbind is rejected, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lyImgList = null;
        target.tvTime = null;
        target.tvResultContent = null;
        target.titleBar = null;
    }
}

// Stand-in for BasePopup (razerdp.basepopup, not served): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup on the platform PopupWindow. The content view is made (onCreateContentView) while the
 * popup is constructed; showPopupWindow() shows it in the middle of the window, showPopupWindow(anchor)
 * below the anchor's end edge. Touching outside dismisses it. Behind the content there is a dimmed
 * background until setBackground changes it (0: none).
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout container;
    private final PopupWindow popup;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(0x99000000);
        popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        View content = onCreateContentView();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        container.addView(content, new FrameLayout.LayoutParams(lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height, Gravity.CENTER));
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    /** Inflates a layout for the content, keeping its root layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** The background behind the content: a drawable resource, or 0 for none. */
    public void setBackground(int drawableRes) {
        container.setBackground(drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes));
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        ScaleAnimation a = new ScaleAnimation(in ? 0f : 1f, in ? 1f : 0f, in ? 0f : 1f, in ? 1f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(300);
        return a;
    }

    public void showPopupWindow() {
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Taps that the content does not consume fall through to this container and dismiss the
        // popup in this stub; the library dismisses only on touches outside the content.
        container.setOnClickListener(v -> dismiss());
        popup.showAtLocation(activity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        animateIn();
    }

    public void showPopupWindow(View anchor) {
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor, 0, 0, Gravity.END);
        animateIn();
    }

    private void animateIn() {
        dismissing = false;
        Animation a = onCreateShowAnimation();
        if (a != null) {
            container.getChildAt(0).startAnimation(a);
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        Animation a = onCreateDismissAnimation();
        if (a == null || !popup.isShowing()) {
            popup.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) { }
            public void onAnimationRepeat(Animation animation) { }
            public void onAnimationEnd(Animation animation) {
                popup.dismiss();
            }
        });
        container.getChildAt(0).startAnimation(a);
    }

    private Activity activity() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}

// Stand-in for BGABadgeView (not served): only the members this app calls.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatRadioButton;

/** 可在右上角显示角标的 RadioButton */
public class BGABadgeRadioButton extends AppCompatRadioButton implements BGABadgeable {
    private final BGABadgeViewHelper mBadge = new BGABadgeViewHelper(this);

    public BGABadgeRadioButton(Context context) {
        this(context, null);
    }

    public BGABadgeRadioButton(Context context, AttributeSet attrs) {
        // Badge XML attributes are ignored here; BGABadgeView styles the badge from them.
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mBadge.draw(canvas);
    }

    @Override
    public void showTextBadge(String badgeText) {
        mBadge.show(badgeText);
    }

    @Override
    public void hiddenBadge() {
        mBadge.hide();
    }
}

// Stand-in for BottomNavigationViewEx (not served): only the members this app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * BottomNavigationView 加上：关掉位移模式与选中放大、统一图标和文字大小、与 ViewPager 联动
 * （点菜单项切页，翻页选中对应菜单项，原有的选中监听照常回调）。
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener mListener;
    private ViewPager mViewPager;
    private boolean mFromMenu;

    public BottomNavigationViewEx(Context context) {
        this(context, null);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub switches the page before calling the app listener, so a false return cannot
        // stop the switch. It also calls the listener when the same item is chosen again. The
        // library returns early on reselection and switches pages only after the listener returns
        // true.
        super.setOnNavigationItemSelectedListener(item -> {
            if (mViewPager != null) {
                int index = indexOf(item);
                if (index >= 0 && mViewPager.getCurrentItem() != index) {
                    mFromMenu = true;
                    mViewPager.setCurrentItem(index, false);
                    mFromMenu = false;
                }
            }
            return mListener == null || mListener.onNavigationItemSelected(item);
        });
    }

    @Override
    public void setOnNavigationItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    private int indexOf(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each call adds one more page listener in this stub. The library removes the listener it
     * added for the previous ViewPager.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mFromMenu && position < getMenu().size() && getSelectedItemId() != getMenu().getItem(position).getItemId()) {
                    setSelectedItemId(getMenu().getItem(position).getItemId());
                }
            }
        });
    }

    /** false：不选中的项也显示文字 */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** false：选中项不左右挪动 */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** false：选中时文字不放大（选中与未选中文字同大） */
    public void enableAnimation(boolean enable) {
        // Passing true does nothing here. The library restores the label sizes and shift amounts
        // it saved when animation was turned off.
        if (!enable) {
            for (View item : itemViews()) {
                float size = -1;
                for (TextView label : labels(item)) {
                    size = size < 0 ? label.getTextSize() : Math.min(size, label.getTextSize());
                }
                for (TextView label : labels(item)) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
    }

    /** 文字大小（sp） */
    public void setTextSize(float sp) {
        for (View item : itemViews()) {
            for (TextView label : labels(item)) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
        }
    }

    /** 图标宽高（dp） */
    public void setIconSize(float width, float height) {
        float density = getResources().getDisplayMetrics().density;
        for (View item : itemViews()) {
            ImageView icon = find(item, ImageView.class);
            if (icon != null) {
                ViewGroup.LayoutParams lp = icon.getLayoutParams();
                lp.width = (int) (width * density);
                lp.height = (int) (height * density);
                icon.setLayoutParams(lp);
            }
        }
    }

    private View[] itemViews() {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        View[] items = new View[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = menuView.getChildAt(i);
        }
        return items;
    }

    private static List<TextView> labels(View view) {
        List<TextView> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

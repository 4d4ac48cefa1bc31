/*
 * Builds each tag view in code as a TextView. Its text color and rounded background switch on the
 * checked state through a ColorStateList and a StateListDrawable that both use STATE_CHECKED.
 */
package com.project.renrenlexiang.view.adapter.ftagment.duty;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.base.entity.TagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 任务标签（可多选）：未选中灰底深色字，选中红框红字
 */
public class MoreTaskTagAdapter extends TagAdapter<TagBean> {

    /**
     * One state set shared by the color list and the drawable, so both react to the same checked
     * state.
     */
    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    private final Context mContext;

    public MoreTaskTagAdapter(Context context, List<TagBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagBean tagBean) {
        // The sizes below are dp values multiplied by density; at density 2, the 12 dp side
        // padding becomes 24 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(mContext);
        tag.setText(tagBean.getName());
        tag.setTextSize(13);
        tag.setGravity(Gravity.CENTER);
        tag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        // State lists are matched in order and the empty set matches any state, so the checked
        // entry must come first or it would never apply.
        tag.setTextColor(new ColorStateList(new int[][]{STATE_CHECKED, {}},
                new int[]{Color.parseColor("#FF5964"), Color.parseColor("#666666")}));
        // The same ordering rule applies here; the unchecked background uses one color for both
        // fill and stroke, so no border shows.
        StateListDrawable background = new StateListDrawable();
        background.addState(STATE_CHECKED, createBackground(density, "#FFF0F1", "#FF5964"));
        background.addState(new int[]{}, createBackground(density, "#F2F2F2", "#F2F2F2"));
        tag.setBackground(background);
        return tag;
    }

    private GradientDrawable createBackground(float density, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        // The stroke never drops below 1 px: at density 0.75 the cast gives 0, which is raised to
        // 1. The corner radius is 14 dp.
        drawable.setStroke(Math.max(1, (int) density), Color.parseColor(strokeColor));
        drawable.setCornerRadius(14 * density);
        return drawable;
    }
}

/*
 * Builds a vertical grouped list. A Section collects a title, a description and item views with
 * optional click listeners, and addTo appends them to a QMUIGroupListView as plain children in
 * this order: title tip, items with dividers between them, description tip. Sizes come from the
 * section's Context display density, so tips and dividers scale with the screen. Sections keep no
 * reference to the list, so several sections can be added one after another to the same view.
 */
package com.project.renrenlexiang.view.widget.layout.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：由若干 Section 组成，每组可有标题和说明，组内各行之间有分隔线
 */
public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation is what stacks the tips, items and dividers that addTo appends.
        setOrientation(VERTICAL);
    }

    /**
     * The item is created on this view's Context but added nowhere until it is passed to
     * Section.addItemView and the section is added.
     */
    public QMUICommonListItemView createItemView(CharSequence title) {
        QMUICommonListItemView itemView = new QMUICommonListItemView(getContext());
        itemView.setText(title);
        return itemView;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public static class Section {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mDescription;
        private final List<QMUICommonListItemView> mItems = new ArrayList<>();

        public Section(Context context) {
            mContext = context;
        }

        public Section setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Section setDescription(CharSequence description) {
            mDescription = description;
            return this;
        }

        /**
         * A null listener leaves any listener the item already has in place.
         */
        public Section addItemView(QMUICommonListItemView itemView, View.OnClickListener listener) {
            if (listener != null) itemView.setOnClickListener(listener);
            mItems.add(itemView);
            return this;
        }

        /**
         * Call this once per section: the item views are added as they are, and Android refuses to
         * add a view that already has a parent.
         */
        public void addTo(QMUIGroupListView groupListView) {
            float density = mContext.getResources().getDisplayMetrics().density;
            if (!TextUtils.isEmpty(mTitle)) groupListView.addView(createTip(mTitle, density));
            for (int i = 0; i < mItems.size(); i++) {
                if (i > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    // The divider height is half a dip but at least one pixel: density 1.5 gives
                    // (int) 0.75 = 0, raised to 1, and density 4 gives 2.
                    groupListView.addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
                }
                groupListView.addView(mItems.get(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(mDescription)) groupListView.addView(createTip(mDescription, density));
        }

        private TextView createTip(CharSequence text, float density) {
            TextView tip = new TextView(mContext);
            tip.setText(text);
            tip.setTextSize(13);
            tip.setTextColor(Color.parseColor("#999999"));
            int padding = (int) (15 * density);
            tip.setPadding(padding, padding / 2, padding, padding / 2);
            return tip;
        }
    }
}

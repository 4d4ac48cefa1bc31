/*
 * BannerViewPager subclass that only passes both constructors through to its parent and adds no
 * behavior of its own.
 */
package com.project.renrenlexiang.view.widget.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.view.BannerViewPager;

public class CustomViewPager extends BannerViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

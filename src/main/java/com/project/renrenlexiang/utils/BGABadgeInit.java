package com.project.renrenlexiang.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

/**
 * 作用：角标初始化代理类
 */
@BGABadge({View.class, ImageView.class, TextView.class, LinearLayout.class, FrameLayout.class, RelativeLayout.class, RadioButton.class})
public class BGABadgeInit {
}

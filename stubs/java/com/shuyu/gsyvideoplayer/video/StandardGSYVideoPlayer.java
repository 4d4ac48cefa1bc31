// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A video frame showing its cover, a back button and a title; it keeps the URL and plays nothing. */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumb;
    private final ImageView back;
    private final TextView title;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int d = (int) (44 * getResources().getDisplayMetrics().density);
        thumb = new FrameLayout(context);
        addView(thumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        Path arrow = new Path();
        arrow.moveTo(15, 4);
        arrow.lineTo(7, 12);
        arrow.lineTo(15, 20);
        ShapeDrawable arrowDrawable = new ShapeDrawable(new PathShape(arrow, 24, 24));
        arrowDrawable.getPaint().setStyle(Paint.Style.STROKE);
        arrowDrawable.getPaint().setStrokeWidth(2);
        arrowDrawable.getPaint().setColor(Color.WHITE);
        back = new ImageView(context);
        back.setImageDrawable(arrowDrawable);
        back.setPadding(d / 4, d / 4, d / 4, d / 4);
        top.addView(back, d, d);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        top.addView(title);
        addView(top, LayoutParams.MATCH_PARENT, d);
    }

    /** The cover shown in place of the video. */
    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * In this stub, cacheWithPlay is ignored and true is always returned; GSYVideoPlayer uses the
     * flag to cache the video while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public String getUrl() {
        return url;
    }

    /** Pauses playback; the stand-in plays nothing. */
    public void onVideoPause() {
    }

    /** Goes on with playback paused by onVideoPause; the stand-in plays nothing. */
    public void onVideoResume() {
    }

    public ImageView getBackButton() {
        return back;
    }

    public TextView getTitleTextView() {
        return title;
    }
}

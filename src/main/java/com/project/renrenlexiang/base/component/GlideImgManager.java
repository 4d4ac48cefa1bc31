/*
 * Wraps Glide loading into an ImageView with placeholder and error drawables, plus an optional
 * circle or rounded-corner transform chosen by an int type. The overloads chain together: the
 * plain form loads the image as is, the six-argument form adds circleCrop, and the seven-argument
 * form handles rounded corners and falls back to the six-argument form for any other type.
 */
package com.project.renrenlexiang.base.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载网络图片；placeholder 在加载中显示，error 在地址为空或加载失败时显示。
 */
public class GlideImgManager {

    /** type：圆形裁剪 */
    private static final int TYPE_CIRCLE = 0;
    /** type：圆角，半径由 radiusDp 指定 */
    private static final int TYPE_ROUND = 1;

    /**
     * 原样加载，不做变换。
     */
    public static void glideLoaders(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    /**
     * Delegates to glideLoaders with the same arguments.
     */
    public static void glideLoader(Context context, String url, int placeholder, int error, ImageView imageView) {
        glideLoaders(context, url, placeholder, error, imageView);
    }

    /**
     * type 为 TYPE_CIRCLE 时裁成圆形（头像），其他值原样加载。
     */
    public static void glideLoader(Context context, String url, int placeholder, int error, ImageView imageView, int type) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        // Any type other than 0, including TYPE_ROUND, loads untransformed here.
        if (type == TYPE_CIRCLE) {
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * type 为 TYPE_ROUND 时居中裁剪并加 radiusDp 的圆角，否则同 glideLoader(..., type)。
     */
    public static void glideLoader(Context context, String url, int placeholder, int error, ImageView imageView, int type, int radiusDp) {
        if (type != TYPE_ROUND) {
            glideLoader(context, url, placeholder, error, imageView, type);
            return;
        }
        // Converts dp to pixels with the screen density, because RoundedCorners takes pixels; for
        // example, 8 dp at density 3.0 gives 24 px.
        int radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error)
                .transforms(new CenterCrop(), new RoundedCorners(radiusPx));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

/*
 * Lets the Banner library load each page's image through Glide; Glide.with(context) ties every
 * request to that context's lifecycle.
 */
package com.project.renrenlexiang.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 每页的图片用 Glide 加载（path 为图片地址、Uri、File 或资源 id）。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

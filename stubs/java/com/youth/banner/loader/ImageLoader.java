// Stand-in for Banner by youth5201314 (not served): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** 把一张图（地址或资源）显示到 Banner 的一页上，由使用方实现 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

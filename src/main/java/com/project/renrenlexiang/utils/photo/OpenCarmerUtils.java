/*
 * Opens the picture picker under a fixed request code. The code is public so onActivityResult can
 * match it.
 */
package com.project.renrenlexiang.utils.photo;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打开相册（带拍照），结果在 onActivityResult 的 CHOOSE_REQUEST(188) 中返回
 */
public class OpenCarmerUtils {
    public static final int CHOOSE_REQUEST = 188;

    /**
     * @param maxNum     最多选择张数
     * @param selectList 已选图片，可为 null
     */
    public static void openAlum(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // The picking itself is left to PictureSelectorUtils, which gets the request code, limit
        // and preselection.
        PictureSelectorUtils.selectPicture(activity, CHOOSE_REQUEST, maxNum, selectList);
    }
}

package com.project.renrenlexiang.utils.photo;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;

import java.io.File;
import java.util.List;

/**
 * Static helpers that open the picture selector from a Fragment or an Activity. Every public
 * overload funnels into the private selectPicture with fixed defaults. The picked media come back
 * in onActivityResult under the given requestCode.
 */
public class PictureSelectorUtils {
    //图片压缩大小
    private static final  int NORMAL_COMPROSS_SIZE = 200;
    //录制视频的时长(s)
    private static final  int NORMAL_RECOR_VIDEO_LENG = 15;
    //判断选择器的类型
    public static final int TYPE_ALL   = PictureMimeType.ofAll();
    public static final int TYPE_IMAGE = PictureMimeType.ofImage();
    public static final int TYPE_VIDEO = PictureMimeType.ofVideo();
    public static final int TYPE_AUDIO = PictureMimeType.ofAudio();

    /**
     * This is the shared builder. The selector is created from activity only when fragment is
     * null, so one of the two must be non-null. The public overloads always pass the other one as
     * null. x and y are the crop ratio parts and w and h the crop output size; 0 in any of them
     * selects a default further down.
     */
    private static void selectPicture(Fragment fragment, Activity activity, int selectorType, int requestCode, boolean isCrop, boolean isCircle,
                                      int maxSelectorNumber, int x, int y, String compressSavePath, int minimumCompportSize, int recordVideoSecond, int w, int h, List<LocalMedia> localMedia) {
        PictureSelector parentSelector;
        if (fragment == null) {
            parentSelector = PictureSelector.create(activity);
        } else {
            parentSelector = PictureSelector.create(fragment);
        }
        // The TYPE_ constants are the library's own values, so any of them can be passed as
        // selectorType unchanged.
        parentSelector.openGallery(selectorType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式
                .maxSelectNum(maxSelectorNumber)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(isCrop)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(isCircle)// 是否圆形裁剪 true or false
                .showCropFrame(!isCircle)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(!isCircle)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .withAspectRatio(x == 0 ? 1 : x, y == 0 ? 1 : y)//裁剪框比例，为0时按1处理 int
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true) //同步true或异步false 压缩
                .compressSavePath(compressSavePath)//压缩图片保存地址
                .selectionMedia(localMedia)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(minimumCompportSize)// 小于该大小(kb)的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(300)//视频最长时长 单位：秒 int
                .videoMinSecond(10)//视频最短时长 单位：秒 int
                .recordVideoSecond(recordVideoSecond) //视频允许录制的秒数 int
                .isDragFrame(true)//是否可拖动裁剪框(固定) true or false
                .glideOverride(160, 160)//预览缩略图大小 int , int
                .cropWH(w==0?500000:w,h==0?500000:h)// 裁剪宽高，为0时按500000处理 int, int
                .forResult(requestCode);//结果回调onActivityResult requestCode
    }

    /**
     * 相片选择器(多选)默认参数值 不会裁剪
     */
    public static void selectPicture(Fragment fragment,int requestCode, int maxSelectorNumber, List<LocalMedia> localMedia) {
        // No crop here: the ratio and crop size are passed as 0 so the defaults apply. Images
        // under NORMAL_COMPROSS_SIZE kb skip compression.
        selectPicture(fragment,null,TYPE_IMAGE, requestCode,false, false, maxSelectorNumber, 0,0,getPath(),NORMAL_COMPROSS_SIZE,0,0,0,localMedia);
    }

    /**
     *相片选择器(多选)默认参数值 会裁剪
     * @param x  宽度比例
     * @param y 高度比例
     * @param w 输出宽度
     * @param h 输出高度
     */
    public static void selectPicture(Fragment fragment,int requestCode, int maxSelectorNumber, int x, int y,int w,int h,List<LocalMedia> localMedia) {
        selectPicture(fragment,null,TYPE_IMAGE, requestCode,true, false, maxSelectorNumber, x,y,getPath(),NORMAL_COMPROSS_SIZE,0,w, h,localMedia);
    }

    /**
     *相片选择器(多选)默认参数值 圆形裁剪
     * @param w 输出宽度 单位 px
     * @param h 输出高度 单位 px
     */
    public static void selectCirclePicture(Fragment fragment, int requestCode, int maxSelectorNumber, int w, int h, List<LocalMedia> localMedia) {
        // The circle variant pins the ratio at 1:1 whatever w and h are. isCircle also turns off
        // the crop frame and grid.
        selectPicture(fragment,null,TYPE_IMAGE, requestCode,true, true, maxSelectorNumber, 1,1,getPath(),NORMAL_COMPROSS_SIZE,0,w, h,localMedia);
    }

    /**
     *视屏选择器(多选)默认参数值
     * @param videoRecordSecond 视频录制最大秒数
     */
    public static void selectVideo(Fragment fragment,int requestCode, int maxSelectorNumber, int videoRecordSecond, List<LocalMedia> localMedia) {
        // This differs from the plain picture call only in the video type and the recording limit.
        // The compression path and size are still passed.
        selectPicture(fragment,null,TYPE_VIDEO, requestCode,false, false, maxSelectorNumber, 0,0,getPath(),NORMAL_COMPROSS_SIZE,videoRecordSecond,0, 0,localMedia);
    }

    /**
     * 相片选择器(多选)默认参数值 不会裁剪
     */
    public static void selectPicture(Activity activity,int requestCode, int maxSelectorNumber, List<LocalMedia> localMedia) {
        // Same defaults as the Fragment overload; only the host differs.
        selectPicture(null,activity,TYPE_IMAGE, requestCode,false, false, maxSelectorNumber, 0,0,getPath(),NORMAL_COMPROSS_SIZE,0,0,0,localMedia);
    }

    /**
     *相片选择器(多选)默认参数值 会裁剪
     *@param x 宽度比例
     *@param y 高度比例
     *@param w 输出宽度 单位 px
     *@param h 输出高度 单位 px
     */
    public static void selectPicture(Activity activity,int requestCode, int maxSelectorNumber, int x, int y,int w,int h,List<LocalMedia> localMedia) {
        selectPicture(null,activity,TYPE_IMAGE, requestCode,true, false, maxSelectorNumber, x,y,getPath(),NORMAL_COMPROSS_SIZE,0,w, h,localMedia);
    }

    /**
     *相片选择器(多选)默认参数值 圆形裁剪
     * @param w 输出宽度 单位 px
     * @param h 输出高度 单位 px
     */
    public static void selectCirclePicture(Activity activity,int requestCode, int maxSelectorNumber, int w, int h, List<LocalMedia> localMedia) {
        selectPicture(null,activity,TYPE_IMAGE, requestCode,true, true, maxSelectorNumber, 1,1,getPath(),NORMAL_COMPROSS_SIZE,0,w, h,localMedia);
    }

    /**
     *视屏选择器(多选)默认参数值
     * @param videoRecordSecond 视频录制最大秒数
     */
    public static void selectVideo(Activity activity,int requestCode, int maxSelectorNumber, int videoRecordSecond, List<LocalMedia> localMedia) {
        selectPicture(null,activity,TYPE_VIDEO, requestCode,false, false, maxSelectorNumber, 0,0,getPath(),NORMAL_COMPROSS_SIZE,videoRecordSecond,0, 0,localMedia);
    }

    /**
     * 得到压缩图片存储路径
     */
    public static String getPath() {
        // The mkdirs result is ignored, so the path is returned even when the folder could not be
        // made. The trailing slash lets callers append a file name directly.
        File f = new File(Environment.getExternalStorageDirectory() + "/zjcm/image/");
        f.mkdirs();
        return Environment.getExternalStorageDirectory() + "/zjcm/image/";
    }
}

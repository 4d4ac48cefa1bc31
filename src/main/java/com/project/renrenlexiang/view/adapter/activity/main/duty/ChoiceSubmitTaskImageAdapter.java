/*
 * Binds a grid whose items are either an add placeholder (null), a locally picked LocalMedia, or
 * an uploaded image key as a String. The three-argument setNewData sets the editable flag and
 * image prefix before refreshing. convert shows the matching views and re-attaches listeners, and
 * getImageUrl turns either kind of image into a loadable path for both Glide and the preview
 * screen. Add and delete clicks only go to the OnAddPictureListenner set by the host, which owns
 * changing the list.
 */
package com.project.renrenlexiang.view.adapter.activity.main.duty;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.view.ui.activity.view.preview.PreviewImgeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交截图的图片网格。条目为 null 时是“添加”格；LocalMedia 是本地选的图，String 是已上传图片的 key
 * （拼上素材来源地址显示）。可编辑时图片右上角可删除，点击图片预览大图
 */
public class ChoiceSubmitTaskImageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Read on every bind to decide whether the delete corner shows; only the three-argument
     * setNewData changes it.
     */
    private boolean isEditable;
    /**
     * Prefix placed before image keys that do not start with http; null leaves keys unchanged.
     */
    private String mImageFrom;
    private OnAddPictureListenner mListenner;

    public ChoiceSubmitTaskImageAdapter(@Nullable List<Object> data) {
        super(R.layout.ad_choice_submit_image, data);
    }

    /**
     * The fields are set before the refresh because the refresh rebinds rows, and those rows read
     * the fields.
     */
    public void setNewData(List<Object> data, boolean editable, String imageFrom) {
        isEditable = editable;
        mImageFrom = imageFrom;
        setNewData(data);
    }

    public void setListenner(OnAddPictureListenner listenner) {
        mListenner = listenner;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        boolean isAdd = item == null;
        helper.getView(R.id.choice_add).setVisibility(isAdd ? View.VISIBLE : View.GONE);
        helper.getView(R.id.choice_image).setVisibility(isAdd ? View.GONE : View.VISIBLE);
        helper.getView(R.id.choice_delete).setVisibility(!isAdd && isEditable ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because holders are recycled across different
        // items.
        helper.getView(R.id.choice_add).setOnClickListener(v -> {
            if (mListenner != null) mListenner.onClickAddBtn();
        });
        helper.getView(R.id.choice_delete).setOnClickListener(v -> {
            // The position is read when the click happens and ignored when negative, which is the
            // case once the holder no longer belongs to an item.
            if (mListenner != null && helper.getAdapterPosition() >= 0) mListenner.onDeleteImage(helper.getAdapterPosition());
        });
        // The add cell stops here, so it gets no image click and no Glide load.
        if (isAdd) return;
        helper.getView(R.id.choice_image).setOnClickListener(v -> {
            ArrayList<String> urls = new ArrayList<>();
            // Builds the preview list from the current data and skips the null add cell; if two
            // items give the same URL, indexOf picks the first one.
            for (Object image : getData()) if (image != null) urls.add(getImageUrl(image));
            PreviewImgeActivity.openPreviewImgeActivity(mContext, urls.indexOf(getImageUrl(item)), urls);
        });
        GlideImgManager.glideLoaders(mContext, getImageUrl(item), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, helper.getView(R.id.choice_image));
    }

    /**
     * For LocalMedia, the compressed path is used only when the item is compressed and that path
     * is not null; otherwise the original path is used.
     */
    private String getImageUrl(Object item) {
        if (item instanceof LocalMedia) {
            LocalMedia media = (LocalMedia) item;
            return media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        }
        String key = String.valueOf(item);
        // For example, key a.jpg with mImageFrom X/ gives X/a.jpg, while a key starting with http,
        // or any key when the prefix is null, is returned as is.
        return key.startsWith("http") || mImageFrom == null ? key : mImageFrom + key;
    }

    public interface OnAddPictureListenner {
        void onClickAddBtn();

        void onDeleteImage(int position);
    }
}

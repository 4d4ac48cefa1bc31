/*
 * Manages a grid of picked media for upload: each picked item is shown as a thumbnail with a
 * delete control, followed by a trailing "+" tile while fewer than selectMax items are held. Item
 * count and view type both come from the size of pathList, so the tile always sits at index size
 * and disappears once the list is full. Tapping the tile calls the add-picture listener, tapping
 * delete removes the item in place, and tapping a thumbnail reports its current position to the
 * item listener. setList and getList share one list object with the caller.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.set;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.utils.view.ViewFindUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description：上传图片
 */
public class DisplayAdapter extends RecyclerView.Adapter<DisplayAdapter.DisPlayHolder> {
    //type
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Shared with the caller through setList and getList, so removals made here are visible to
     * whoever supplied the list.
     */
    private List<LocalMedia> pathList = new ArrayList<>();
    //最多可选择几张图片
    private int selectMax = 9;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;

    public DisplayAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object itself, not a copy, and sends no notification; call
        // changData after replacing it.
        this.pathList = list;
    }


    @Override
    public int getItemCount() {
        // A null list still shows the "+" tile so the user can start adding.
        if (pathList == null) return 1;
        // With selectMax 9, three items give four rows (index 3 is the tile), while nine items
        // give nine rows and no tile.
        if (pathList.size() < selectMax) {
            return pathList.size() + 1;
        } else {
            return pathList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            // 添加图片的 +号 图标
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public DisPlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder decides how the tile and the
        // thumbnails differ.
        View view = mInflater.inflate(R.layout.ad_display, parent, false);

        return new DisPlayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DisPlayHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            //点击加号，选择图片
            holder.displayImge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            //加号项隐藏删除的红叉
            holder.displayLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.displayLayout.setVisibility(View.VISIBLE);
            holder.displayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, because earlier removals may have shifted
                    // this row since it was bound.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        pathList.remove(index);
                        notifyItemRemoved(index);
                        // A full list showed no "+" slot; it comes back at the end.
                        if (pathList.size() + 1 == selectMax) {
                            notifyItemInserted(pathList.size());
                        }
                        // Rebinds rows from the removed index onward so their click handlers and
                        // images follow the shifted positions.
                        notifyItemRangeChanged(index, pathList.size());
                    }
                }
            });

            LocalMedia media = pathList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Integer division gives whole kilobytes, for example 2560 bytes logs as "2k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            // Audio entries get a fixed placeholder instead of being loaded through Glide.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.displayImge.setImageResource(R.drawable.audio_placeholder);
            } else {
                GlideImgManager.glideLoader(mContext, path, R.drawable.banner_empty, R.drawable.banner_empty, holder.displayImge, 1, 6);
            }
            //给相册中的没有添加按钮的方块添加监听
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the live adapter position, so the value still matches the list
                        // after deletions.
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }

    }

    /**
     * 是否添加了图片，改变图片样式
     */
    private boolean isShowAddItem(int position) {
        int size = pathList == null ? 0 : pathList.size();
        // True only at index size, one past the last item; a full list never has that index, so no
        // tile is shown.
        return position == size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 返回当前的图片列表
     */
    public List<LocalMedia> getList() {
        return pathList;

    }

    public void changData() {
        // Full refresh; needed after setList or setSelectMax, which do not notify on their own.
        notifyDataSetChanged();
    }

    class DisPlayHolder extends RecyclerView.ViewHolder {

        public ImageView displayImge;
        public ImageView displayDelete;
        public AutoLinearLayout displayLayout;

        public DisPlayHolder(View view) {
            super(view);
            displayImge = ViewFindUtils.find(view, R.id.display_imge);
            displayDelete = ViewFindUtils.find(view, R.id.display_delete);
            displayLayout = ViewFindUtils.find(view, R.id.display_layout);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * description：相册图片的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}

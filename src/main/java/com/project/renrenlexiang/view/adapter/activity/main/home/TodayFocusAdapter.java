/*
 * Binds today's focus news items into rows that show a summary, a date, a title with an optional
 * tag icon and a thumbnail, and opens the detail screen when a row is tapped. All binding runs
 * inside one try block, so an item that throws prints its stack trace and leaves its row partly
 * filled.
 */
package com.project.renrenlexiang.view.adapter.activity.main.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.app.Constant;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.main.home.TodayFocusBean;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class TodayFocusAdapter extends BaseQuickAdapter<TodayFocusBean, BaseViewHolder> {

    /**
     * Holds the context passed to the constructor; inside this class it hides the base adapter's
     * own mContext field.
     */
    private Context mContext;
    /**
     * Reassigned on every bind before use, so it carries nothing from one row to the next.
     */
    private Drawable tagDrawable;

    public TodayFocusAdapter(Context context, @Nullable List<TodayFocusBean> data) {
        super(R.layout.ad_today_focus, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayFocusBean item) {

        try {
            helper.setText(R.id.today_focus_content, item.summary)
                    .setText(R.id.today_focus_time, DateUtils.getFormatDate(item.time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

            TextView textView = helper.getView(R.id.today_focus_title);

            ImageView imageView = helper.getView(R.id.today_focus_imge);

            AutoLinearLayout layout = helper.getView(R.id.item_today_focus_layout);

            // n_type 23 and 24 pick two tag icons, and any other type gets none. Bounds must be
            // set because setCompoundDrawables draws with the drawable's own bounds.
            if (item.n_type == 23) {
                tagDrawable = UIUtils.getDrawable(R.mipmap.ic_today_tag);
                tagDrawable.setBounds(0, 0, tagDrawable.getMinimumWidth(), tagDrawable.getMinimumHeight()); //设置边界
            } else if (item.n_type == 24) {
                tagDrawable = UIUtils.getDrawable(R.mipmap.ic_today_tag2);
                tagDrawable.setBounds(0, 0, tagDrawable.getMinimumWidth(), tagDrawable.getMinimumHeight()); //设置边界
            } else {
                tagDrawable = null;
            }
            textView.setText(item.title);

            // The tag goes at the right end of the title, and null clears a tag left from a
            // recycled row.
            textView.setCompoundDrawables(null, null, tagDrawable, null);

            Log.e("bimromatic", item.news_img + "");

            // The thumbnail URL is the image field with Constant.THUMB_IMGE appended, and
            // banner_empty serves as both the placeholder and the error image.
            GlideImgManager.glideLoader(mContext, item.news_img + Constant.THUMB_IMGE, R.drawable.banner_empty, R.drawable.banner_empty, imageView, 1, 6);

            layout.setOnClickListener(v -> {
                TodayFocusDeatilsActivity.openTodayFocusDeatilsActivity(mContext, item.id + "", 2);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

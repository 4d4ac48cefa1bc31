/*
 * Binds news items to list rows, showing a title, a category label, the formatted creation time
 * and a picture, and opens the detail screen for the tapped item. The constructor registers the
 * click listener itself, so callers only supply the data list.
 */
package com.project.renrenlexiang.view.adapter.ftagment.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.HomeNewsBean;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsBean, BaseViewHolder> {
    public HomeNewsAdapter(@Nullable List<HomeNewsBean> data) {
        super(R.layout.item_recycler_home_news, data);
        setOnItemClickListener(new ItemClickListenner());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean item) {
        TextView tvNewsTitle = helper.getView(R.id.tv_news_title);
        TextView tvNewsFlag = helper.getView(R.id.tv_news_flag);
        TextView tvNewsTime = helper.getView(R.id.tv_news_time);
        ImageView imageNews = helper.getView(R.id.image_news);
        tvNewsTitle.setText(item.getTitle());
        // Only n_type 23 gets the first label; every other value, including unknown ones, falls to
        // the second.
        tvNewsFlag.setText(item.getN_type() == 23 ? "公司动态" : "宣传资料");
        tvNewsTime.setText(DateConvertUtile.longTime2StringDate10(item.getCreate_time(), "yyyy.MM.dd HH:mm"));
        GlideImgManager.glideLoaders(mContext, item.getNews_img(), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf,
                imageNews);
    }

    /**
     * Reads the bean at the clicked position from the adapter's current data and passes its
     * numeric id as a string, along with the constant 2, to the detail screen.
     */
    class ItemClickListenner implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int id = getData().get(position).getId();
            TodayFocusDeatilsActivity.openTodayFocusDeatilsActivity(mContext, id + "", 2);
        }
    }
}

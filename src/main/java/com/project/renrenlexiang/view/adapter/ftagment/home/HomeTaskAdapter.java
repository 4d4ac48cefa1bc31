/*
 * Binds task beans to list rows and opens the task detail screen when a row or its button is
 * tapped. One mode value, mFrom, set through the two-argument setNewData, controls three things:
 * whether rows show per-state button labels or a sold-out overlay, whether tags are capped at
 * three, and whether tid or id is sent to the detail screen. convert rebuilds the tag and grade
 * containers and resets the button and overlay on every bind, because rows are recycled and would
 * otherwise keep another task's state.
 */
package com.project.renrenlexiang.view.adapter.ftagment.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bimromatic.titlebar.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.HomeTaskBean;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：任务的adapter
 */

public class HomeTaskAdapter extends BaseQuickAdapter<HomeTaskBean, BaseViewHolder> {
    /**
     * Defaults to 0. Only the value 1 enables the state labels and the tid lookup, and only 0
     * enables the three-tag cap.
     */
    private int mFrom = 0;

    public HomeTaskAdapter(@Nullable List<HomeTaskBean> data) {
        super(R.layout.item_recycler_home_task, data);
        setOnItemClickListener(new ItemClickListenner());
    }


    /**
     * Stores the mode before replacing the data, so rows bound afterwards read the new mode. The
     * one-argument setNewData inherited from the base class leaves mFrom unchanged.
     */
    public void setNewData(@Nullable List<HomeTaskBean> data, int from) {
        this.mFrom = from;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean item) {
        TextView tvRecomment = helper.getView(R.id.tv_recomment);
        RelativeLayout relativeFinishLayout = helper.getView(R.id.relative_finish_layout);
        TextView tvNoPass = helper.getView(R.id.tv_no_pass);
        TextView tvTaskFlag = helper.getView(R.id.tv_task_flag);
        TextView tvTaskMoney = helper.getView(R.id.tv_task_money);
        TextView tvTaskTitle = helper.getView(R.id.tv_task_title);
        AutoLinearLayout linearTag = helper.getView(R.id.linear_tag);
        TextView tvGetOrder = helper.getView(R.id.tv_get_order);
        TextView tvTaskContent = helper.getView(R.id.tv_task_content);
        AutoLinearLayout linearLevel = helper.getView(R.id.linear_level);
        TextView tvTaskTime = helper.getView(R.id.tv_task_time);
        TextView tvLastTaskNum = helper.getView(R.id.tv_last_task_num);
        tvTaskFlag.setText(item.getLabel());
        // The price text is built by changTVsize from the price and two pixel sizes converted from
        // 29dp and 13dp for the current screen.
        tvTaskMoney.setText(StringUtils.changTVsize(item.getTask_price(), ScreenUtils.dp2PxInt(mContext, 29),
                ScreenUtils.dp2PxInt(mContext, 13)));
        tvTaskTitle.setText(item.getTask_title());
        tvTaskContent.setText(item.getContent());
        tvTaskTime.setText(DateUtils.timestampToDate(item.getExpiration_time(), "yyyy.MM.dd"));
        tvLastTaskNum.setText("剩余" + item.getRemain_num() + "份");
        // The badge shows only when is_recommend equals the string "1"; null or any other value
        // hides it.
        tvRecomment.setVisibility("1".equals(item.getIs_recommend()) ? View.VISIBLE : View.GONE);
        //设置标签的UI
        linearTag.removeAllViews();
        // For this type the content line is cleared and then, if steps exist, replaced by the
        // first step's title. With no steps it stays empty rather than showing the content set
        // above.
        if (item.getTask_type() == 1215) {//多单任务
            setMoreTaskTagAdapter(item, linearTag);
            helper.setText(R.id.tv_task_content, "");
            List<HomeTaskBean.TaskStepsBean> taskSteps = item.getTask_steps();
            if (taskSteps != null && taskSteps.size() > 0) {
                tvTaskContent.setText(taskSteps.get(0).getTitle());
            }
        }
        //设置等级UI
        setGradleUI(item, linearLevel);
        // Restores the default look before the branches below, since a recycled row may still
        // carry a hidden button, a visible overlay or the transparent background from another
        // task.
        relativeFinishLayout.setVisibility(View.GONE);
        tvGetOrder.setVisibility(View.VISIBLE);
        tvGetOrder.setBackgroundResource(R.drawable.shape_home_get_order);//默认恢复为正常状态
        if (mFrom == 1) {
            // Each listed state either relabels the button or, for 1119, 2293 and 2296, hides the
            // button and shows the overlay with a status text. States not listed change nothing
            // here.
            switch (item.getTask_state()) {
                case 1116:
                    tvGetOrder.setText("去完成");
                    break;
                case 1117:
                    tvGetOrder.setText("放弃审核");
                    break;
                case 1118:
                    tvGetOrder.setText("申诉");
                    break;
                case 1119:
                    relativeFinishLayout.setVisibility(View.VISIBLE);
                    tvGetOrder.setVisibility(View.GONE);
                    tvNoPass.setText("已完成");
                    break;
                case 1023:
                    tvGetOrder.setText("重新提交");
                    break;
                case 2293:
                    relativeFinishLayout.setVisibility(View.VISIBLE);
                    tvGetOrder.setVisibility(View.GONE);
                    tvNoPass.setText("任务逾期");
                    break;
                case 2294:
                    tvGetOrder.setText("申诉中");
                    tvGetOrder.setBackgroundResource(R.color.transparent);
                    break;
                case 2296:
                    relativeFinishLayout.setVisibility(View.VISIBLE);
                    tvGetOrder.setVisibility(View.GONE);
                    tvNoPass.setText("未通过");
                    break;
                case 2297:
                    tvGetOrder.setText("待审核");
                    break;
                default:
                    break;
            }
        } else {
            // Outside mode 1 only the remaining count matters: at zero the button is hidden behind
            // a sold-out overlay, otherwise it stays visible.
            if (item.getRemain_num() == 0) {
                relativeFinishLayout.setVisibility(View.VISIBLE);
                tvGetOrder.setVisibility(View.GONE);
                tvNoPass.setText("已抢完");
            }
        }
        // The listener is replaced on each bind so that it captures the current item. It uses the
        // same id rule as the row click below.
        tvGetOrder.setOnClickListener(v -> {
            String id = mFrom == 1 ? item.getTid() + "" : item.getId() + "";
            // True only when the chosen id is exactly "1" or "2". For example, tid 2 in mode 1
            // gives true, while id 12 gives false.
            boolean isDuanDian = "2".equals(id) || "1".equals(id);
            TaskDetailActivity.openTaskDetailActivity(mContext, id, isDuanDian);
        });
    }

    /**
     * Inflates one tag view per string into the tag row. In mode 0 a list longer than three is cut
     * to its first three (five tags show the first three); other modes show them all. size() is
     * called on the tag list directly, so it must not be null.
     */
    private void setMoreTaskTagAdapter(HomeTaskBean item, AutoLinearLayout linearTag) {
        linearTag.removeAllViews();
        ArrayList<String> tags = new ArrayList<>();
        if (mFrom == 0) {
            if (item.getTag_text().size() > 3) {
                tags.add(item.getTag_text().get(0));
                tags.add(item.getTag_text().get(1));
                tags.add(item.getTag_text().get(2));
            } else {
                tags.addAll(item.getTag_text());
            }
        } else {
            tags.addAll(item.getTag_text());
        }
        for (String tag : tags) {
            View view = mLayoutInflater.inflate(R.layout.item_task_tag, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setText(tag);
            linearTag.addView(view);
        }
    }

    /**
     * Adds one inflated view per grade; getGrade() is iterated without a null check. Each view
     * starts with both the icon and the no-limit block hidden before the switch reveals one of
     * them, so an unknown grade still adds an empty view. The container is cleared before the null
     * check, so a null item leaves it empty.
     */
    private void setGradleUI(HomeTaskBean item, AutoLinearLayout linearLevel) {
        linearLevel.removeAllViews();
        if (item == null) return;
        List<Integer> grades = item.getGrade();
        for (int grade : grades) {
            View view = mLayoutInflater.inflate(R.layout.item_task_gradle, null);
            ImageView imageGradle = view.findViewById(R.id.image_gradle);
            AutoLinearLayout linearNoLImiteGradle = view.findViewById(R.id.linear_no_limit_gradle);
            linearNoLImiteGradle.setVisibility(View.GONE);
            imageGradle.setVisibility(View.GONE);
            switch (grade) {
                case 0:
                    imageGradle.setVisibility(View.VISIBLE);
                    imageGradle.setImageResource(R.mipmap.ic_home_youke);
                    break;
                case 1:
                    imageGradle.setVisibility(View.VISIBLE);
                    imageGradle.setImageResource(R.mipmap.ic_home_baiyin);
                    break;
                case 2://0，1，2，1006，2008 分别表示为 游客，白银，黄金，钻石，铜牌会员
                    imageGradle.setVisibility(View.VISIBLE);
                    imageGradle.setImageResource(R.mipmap.ic_home_huangjin);
                    break;
                case 1006:
                    imageGradle.setVisibility(View.VISIBLE);
                    imageGradle.setImageResource(R.mipmap.ic_home_zhuanshi);
                    break;
                case 2008:
                    imageGradle.setVisibility(View.VISIBLE);
                    imageGradle.setImageResource(R.mipmap.ic_home_qingtong);
                    break;
                case -1:
                    linearNoLImiteGradle.setVisibility(View.VISIBLE);
                    imageGradle.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            linearLevel.addView(view);
        }
    }

    class ItemClickListenner implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Mode 1 sends tid and any other mode sends id, each turned into a string.
            String id = mFrom == 1 ? getData().get(position).getTid() + "" : getData().get(position).getId() + "";
            boolean isDuanDian = "2".equals(id) || "1".equals(id);
            TaskDetailActivity.openTaskDetailActivity(mContext, id, isDuanDian);
        }
    }
}

/*
 * Builds a three-level task list. Each outer row is a task group with a title and a nested list.
 * Each nested row is either a single task, with a collapsible description and a go-to button, or a
 * sub-group that holds its own points list, and the innermost rows are points tasks. The outer
 * adapter's mIsHaveNewTask flag is set only through setNewData, and the nested adapters read it
 * because they are inner classes, so set the flag together with the data before rows bind. Outer
 * row 0 is the new-task group only while the flag is true, which moves the sub-group row from
 * position 1 to position 2. Buttons route to other screens by task id, and done tasks get no click
 * handler.
 */
package com.project.renrenlexiang.view.adapter.activity.main.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EveryDayTaskBean;
import com.project.renrenlexiang.base.entity.IntegralTaskBean;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.EveryDaySignActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.NewPeopleGuideActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.QuestionActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.capital.NewMoneyDetailActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.AuthorMethorChoiceActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.PaymentBindActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.upgarde.NewMemberUpgradePayActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.SetActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.InviteActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class EveryDayTaskListAdapter extends BaseQuickAdapter<EveryDayTaskBean, BaseViewHolder> {

    /**
     * True when the data begins with a new-task group. Only setNewData changes it, and this
     * adapter and both nested adapters read it each time a row binds.
     */
    private boolean mIsHaveNewTask;

    public EveryDayTaskListAdapter(@Nullable List<EveryDayTaskBean> data) {
        super(R.layout.item_every_day_task_first_frame, data);
    }

    /**
     * The flag is stored before the base setNewData refreshes the rows, because every bind reads
     * it.
     */
    public void setNewData(@Nullable List<EveryDayTaskBean> data, boolean isHaveNewTask) {
        mIsHaveNewTask = isHaveNewTask;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EveryDayTaskBean item) {

        TextView tvAllMoney = helper.getView(R.id.tv_all_money);

        TextView tvTaskTitle = helper.getView(R.id.tv_task_title);

        RecyclerView recyclerTaskSecondFrame = helper.getView(R.id.recycler_task_second_frame);

        // A new layout manager is set on every bind and replaces the one from the item this view
        // showed before.
        recyclerTaskSecondFrame.setLayoutManager(new LinearLayoutManager(mContext));

        // A reused row keeps the divider it got when first bound.
        if (recyclerTaskSecondFrame.getItemDecorationCount() == 0) {
            // The divider is 0.5 dp converted to pixels and truncated to int, drawn in the
            // color_F2F2F2 resource.
            recyclerTaskSecondFrame.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext).thickness((int) ScreenUtils.dp2Px(mContext, 0.5F)).color(mContext.getResources().getColor(R.color.color_F2F2F2)).create());
        }

        tvTaskTitle.setText(item.getCate());

        // Hidden first so that a recycled view that last showed outer row 0 does not keep showing
        // the amount.
        tvAllMoney.setVisibility(View.GONE);

        // Only the first group shows the total, and only when it is the new-task group; for
        // example, getAll_money() of 30 gives "30元免费领".
        if (helper.getLayoutPosition() == 0 && mIsHaveNewTask) {
            tvAllMoney.setVisibility(View.VISIBLE);
            tvAllMoney.setText(item.getAll_money() + "元免费领");
        }

        // The sub-group row gets getChild(), and every other row gets getMission(). With the flag
        // true, row 2 takes the children; otherwise row 1 does. For example, with the flag false
        // and five groups, the rows take missions, children, missions, missions, missions. The
        // row's position is passed on so that the nested list can recognise the new-task group.
        recyclerTaskSecondFrame.setAdapter(helper.getLayoutPosition() == (mIsHaveNewTask ? 2 : 1) ? new EveryDayTaskSecondAdapter<>(item.getChild(), helper.getLayoutPosition()) : new EveryDayTaskSecondAdapter<>(item.getMission(), helper.getLayoutPosition()));

    }


    /**
     * Binds one group's entries, which are either EveryDayTaskBean.MissionBean tasks or, for the
     * sub-group row, IntegralTaskBean groups. As an inner class it reads the outer mIsHaveNewTask
     * directly.
     */
    class EveryDayTaskSecondAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        /**
         * Position of the outer row this list belongs to, fixed when the adapter is created. A
         * value of 0 together with the flag marks the new-task group.
         */
        private int mFirstPosition;

        public EveryDayTaskSecondAdapter(@Nullable List<T> second, int firstPosition) {
            super(R.layout.item_recycler_every_day_task_second_frame, second);
            mFirstPosition = firstPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {

            ImageView imageIcon = helper.getView(R.id.image_icon);

            TextView tvTaskName = helper.getView(R.id.tv_task_name);

            TextView tvTaskMoney = helper.getView(R.id.tv_task_money);

            ImageView imageExpan = helper.getView(R.id.image_expan);

            AutoRelativeLayout autoRelativeHiddenLayout = helper.getView(R.id.relative_hidden_layout);

            RecyclerView recyclerTaskThreeFrame = helper.getView(R.id.recycler_task_three_frame);

            // Any item that is not a MissionBean is treated as an IntegralTaskBean and cast in the
            // else branch.
            if (item instanceof EveryDayTaskBean.MissionBean) {

                // Single tasks have no third-level list, so that recycler is hidden and the amount
                // is shown.
                recyclerTaskThreeFrame.setVisibility(View.GONE);

                tvTaskMoney.setVisibility(View.VISIBLE);

                TextView tvTaskDescribe = helper.getView(R.id.tv_task_describe);

                TextView tvEducation = helper.getView(R.id.tv_education);

                TextView tvGoFinish = helper.getView(R.id.tv_go_finish);

                // Kept in a final local so that the click lambdas below can capture it.
                final EveryDayTaskBean.MissionBean missionBean = (EveryDayTaskBean.MissionBean) item;

                setImageIcon(imageIcon, missionBean.getId());

                tvTaskName.setText(missionBean.getName());

                tvEducation.setVisibility(View.GONE);

                // Rows under the new-task group, outer row 0 while it is there, show money, such
                // as "+5元". All others show points, such as "20积分".
                if (mFirstPosition == 0 && mIsHaveNewTask) {
                    tvTaskMoney.setText("+" + missionBean.getMoney() + "元");
                } else {
                    tvTaskMoney.setText(missionBean.getIntegral() + "积分");
                }

                // isdo 0 marks an open task; the hidden panel, the description and the button are
                // enabled only for that value.
                autoRelativeHiddenLayout.setEnabled(missionBean.getIsdo() == 0);


                tvTaskDescribe.setEnabled(missionBean.getIsdo() == 0);

                tvGoFinish.setEnabled(missionBean.getIsdo() == 0);

                tvTaskDescribe.setText(missionBean.getExplain());

                // The label reads 已完成 only for isdo 1; any other value shows 去完成.
                tvGoFinish.setText(missionBean.getIsdo() == 1 ? "已完成" : "去完成");

                // Tasks 3 and 4 get a second button, hidden once the task is done, that opens the
                // guide screen with mode 1 for task 3 and mode 2 for task 4. The go-to button
                // below passes 3 and 4 instead.
                if (missionBean.getId() == 3 || missionBean.getId() == 4) {

                    tvEducation.setVisibility(missionBean.getIsdo() == 1 ? View.GONE : View.VISIBLE);
                    tvEducation.setOnClickListener(v -> {
                        NewPeopleGuideActivity.openNewPeopleGuideActivity(mContext, missionBean.getId() == 3 ? 1 : 2, missionBean.getId());
                    });
                }

                // Done tasks get a null listener, so the button does nothing. Open tasks switch on
                // id, and ids with no case, such as 5, also do nothing. Task 9 passes its id as
                // the text "9"; task 11 passes an empty string.
                tvGoFinish.setOnClickListener(missionBean.getIsdo() == 1 ? null : v -> {
                    switch (missionBean.getId()) {
                        case 1:
                            NewPeopleGuideActivity.openNewPeopleGuideActivity(mContext, 0, missionBean.getId());
                            break;
                        case 2:
                            QuestionActivity.openQuestionActivity(mContext);
                            break;
                        case 3:
                            NewPeopleGuideActivity.openNewPeopleGuideActivity(mContext, 3, missionBean.getId());
                            break;
                        case 4:
                            NewPeopleGuideActivity.openNewPeopleGuideActivity(mContext, 4, missionBean.getId());
                            break;
                        case 6:
                            AuthorMethorChoiceActivity.openAuthorMethorChoiceActivity(mContext, false);
                            break;
                        case 7:
                            NewMoneyDetailActivity.openNewMoneyDetailActivity(mContext);
                            break;
                        case 8:
                            EveryDaySignActivity.openEveryDaySignActivity(mContext);
                            break;
                        case 9:
                            InviteActivity.openInviteActivity(mContext, missionBean.getId() + "");
                            break;
                        case 10:
                            MainActivity.openMainActivity(mContext, 1, true, 2);
                            break;
                        case 11:
                            InviteActivity.openInviteActivity(mContext, "");
                            break;
                        default:
                            break;
                    }
                });
            } else {

                // A sub-group row has no description panel and no amount; its points tasks go into
                // the third-level list.
                autoRelativeHiddenLayout.setVisibility(View.GONE);

                tvTaskMoney.setVisibility(View.GONE);

                IntegralTaskBean item1 = (IntegralTaskBean) item;
                tvTaskName.setText(item1.getCate());

                final List<IntegralTaskBean.MissionBean> mission = (ArrayList<IntegralTaskBean.MissionBean>) item1.getMission();
                recyclerTaskThreeFrame.setLayoutManager(new LinearLayoutManager(mContext));
                // Each bind creates a fresh points adapter over this group's mission list.
                recyclerTaskThreeFrame.setAdapter(new EveryDayTaskIntergralAdapter(mission));

                // The icon is chosen by this row's position inside the nested list, not by id.
                // Positions 0, 1 and 2 get their own icons, and any later row gets 0, which clears
                // the image.
                switch (helper.getLayoutPosition()) {
                    case 0:
                        imageIcon.setImageResource(R.mipmap.ic_task_circle_task);
                        break;
                    case 1:
                        imageIcon.setImageResource(R.mipmap.ic_task_base_task);
                        break;
                    case 2:
                        imageIcon.setImageResource(R.mipmap.ic_task_leiji_task);
                        break;
                    default:
                        imageIcon.setImageResource(0);
                        break;
                }
            }

            // Expansion state lives in the bean's is_expan flag, so the handler reads the flag,
            // shows the opposite state and then flips it. For example, is_expan false shows the up
            // arrow, reveals the content and stores true. Task rows toggle the description panel,
            // and sub-group rows toggle the points list.
            imageExpan.setOnClickListener(v -> {

                if (item instanceof EveryDayTaskBean.MissionBean) {
                    final EveryDayTaskBean.MissionBean missionBean = (EveryDayTaskBean.MissionBean) item;
                    if (missionBean.isIs_expan()) {
                        imageExpan.setImageResource(R.mipmap.ic_task_down);
                        autoRelativeHiddenLayout.setVisibility(View.GONE);
                    } else {
                        imageExpan.setImageResource(R.mipmap.ic_task_up);
                        autoRelativeHiddenLayout.setVisibility(View.VISIBLE);
                    }
                    missionBean.setIs_expan(!missionBean.isIs_expan());
                } else {
                    IntegralTaskBean item1 = (IntegralTaskBean) item;
                    if (item1.isIs_expan()) {
                        imageExpan.setImageResource(R.mipmap.ic_task_down);
                        recyclerTaskThreeFrame.setVisibility(View.GONE);
                    } else {
                        imageExpan.setImageResource(R.mipmap.ic_task_up);
                        recyclerTaskThreeFrame.setVisibility(View.VISIBLE);
                    }
                    item1.setIs_expan(!item1.isIs_expan());
                }
            });
        }

        /**
         * Maps a task id to its icon. Ids with no case, including 5, get 0, which clears the image
         * so a recycled row drops its old icon. Ids 4 and 10 share one icon.
         */
        private void setImageIcon(ImageView imageView, int id) {

            int imgIconDrawable = 0;

            switch (id) {
                case 1:
                    imgIconDrawable = R.mipmap.ic_task_news_guide;
                    break;
                case 2:
                    imgIconDrawable = R.mipmap.ic_task_news_dati;
                    break;
                case 3:
                    imgIconDrawable = R.mipmap.ic_task_first_share;
                    break;
                case 4:
                    imgIconDrawable = R.mipmap.ic_task_first_more_task;
                    break;
                case 6:
                    imgIconDrawable = R.mipmap.ic_task_author;
                    break;
                case 7:
                    imgIconDrawable = R.mipmap.ic_task_first_withdraw;
                    break;
                case 8:
                    imgIconDrawable = R.mipmap.ic_task_every_day_sign;
                    break;
                case 9:
                    imgIconDrawable = R.mipmap.ic_task_invite;
                    break;
                case 10:
                    imgIconDrawable = R.mipmap.ic_task_first_more_task;
                    break;
                case 11:
                    imgIconDrawable = R.mipmap.ic_task_success_invite;
                    break;
                default:
                    imgIconDrawable = 0;
                    break;
            }
            imageView.setImageResource(imgIconDrawable);
        }
    }


    /**
     * Binds the innermost points tasks. Each row shows a name, the points as text such as "20积分",
     * and a go-to button.
     */
    class EveryDayTaskIntergralAdapter extends BaseQuickAdapter<IntegralTaskBean.MissionBean, BaseViewHolder> {

        public EveryDayTaskIntergralAdapter(@Nullable List<IntegralTaskBean.MissionBean> data) {
            super(R.layout.item_every_day_task_integral_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralTaskBean.MissionBean item) {

            TextView tvIntergralTaskName = helper.getView(R.id.tv_integral_task_name);

            TextView tvIntergralNum = helper.getView(R.id.tv_integral_num);

            TextView tvGoFinish = helper.getView(R.id.tv_go_finish);

            tvIntergralTaskName.setText(item.getName());

            tvIntergralNum.setText(item.getIntegral() + "积分");

            // As in single-task rows, the button is enabled only for isdo 0 and labelled done only
            // for isdo 1.
            tvGoFinish.setEnabled(item.getIsdo() == 0);

            tvGoFinish.setText(item.getIsdo() == 1 ? "已完成" : "去完成");

            // Done tasks get no listener. Open tasks route by id from 12 to 31: several ids open
            // the main screen with one argument and others with extra arguments, some start
            // InviteActivity or SetActivity through a plain Intent, and ids 18 to 21 each open the
            // upgrade pay screen with a fixed code. Ids with no case do nothing.
            tvGoFinish.setOnClickListener(item.getIsdo() == 1 ? null : v -> {
                switch (item.getId()) {
                    case 12:
                        MainActivity.openMainActivity(mContext, 1, true, 1);
                        break;
                    case 13:
                        MainActivity.openMainActivity(mContext, 1, true, 2);
                        break;
                    case 14:
                        Intent intent4 = new Intent(mContext, InviteActivity.class);
                        mContext.startActivity(intent4);
                        break;
                    case 15:
                        Intent intent5 = new Intent(mContext, SetActivity.class);
                        mContext.startActivity(intent5);
                        break;
                    case 16:
                        PaymentBindActivity.openPaymentBindActivity(mContext);
                        break;
                    case 17:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 18:
                        NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "2008", "", "");
                        break;
                    case 19:
                        NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "1", "", "");
                        break;
                    case 20:
                        NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "2", "", "");
                        break;
                    case 21:
                        NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "1006", "", "");
                        break;
                    case 22:
                        Intent intent = new Intent(mContext, InviteActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 23:
                        Intent intent1 = new Intent(mContext, InviteActivity.class);
                        mContext.startActivity(intent1);
                        break;
                    case 24:
                        Intent intent2 = new Intent(mContext, InviteActivity.class);
                        mContext.startActivity(intent2);
                        break;
                    case 25:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 26:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 27:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 28:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 29:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 30:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    case 31:
                        MainActivity.openMainActivity(mContext, 1);
                        break;
                    default:
                        break;
                }
            });
        }
    }
}

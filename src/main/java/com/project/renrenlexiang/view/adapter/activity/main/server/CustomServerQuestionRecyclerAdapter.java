/*
 * Lists common customer-service questions, each row showing the question text. A tap on any row
 * opens OnlineChatActivity with that question's id and text, using the context held by the base
 * adapter.
 */
package com.project.renrenlexiang.view.adapter.activity.main.server;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.ServerAutoQuestionBean;
import com.project.renrenlexiang.view.dialog.ServerCopyDialog;
import com.project.renrenlexiang.view.ui.activity.view.home.OnlineChatActivity;

import java.util.List;

/**
 * description：客服常见的问题
 */
public class CustomServerQuestionRecyclerAdapter extends BaseQuickAdapter<ServerAutoQuestionBean,BaseViewHolder> {

    ServerCopyDialog serverCopyDialog=new ServerCopyDialog();

    public CustomServerQuestionRecyclerAdapter(int layoutResId, @Nullable List<ServerAutoQuestionBean> data) {
        super(layoutResId, data);
        // Registered in the constructor, so every instance handles taps without setup by the
        // caller.
        setOnItemClickListener(new OnItemClickListenner());
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerAutoQuestionBean item) {
        TextView tv_question=helper.getView(R.id.tv_question_name);
        tv_question.setText(item.getQuestion());
    }

    class OnItemClickListenner implements OnItemClickListener{

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position given by the base adapter indexes its own data, so the bean is the
            // tapped row.
            ServerAutoQuestionBean bean=(ServerAutoQuestionBean) adapter.getItem(position);
            OnlineChatActivity.openOnlineChatActivity(mContext,bean.getId(),bean.getQuestion());
        }
    }
}

/*
 * Renders an online customer-service chat, where each MsgBean's item type picks a layout: -1 and 1
 * use the left layout with the service avatar, and 0 uses the right layout with the user avatar. A
 * service message that carries a guess-ask list shows a card with a nested list of suggested
 * questions instead of its text. Tapping a suggestion writes the question id and text into the
 * owning OnlineChatActivity and asks it to send, so the chat adapter and the activity share that
 * state. releaseSourse drops the context and activity references.
 */
package com.project.renrenlexiang.view.adapter.activity.main.server;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.GuessAskBean;
import com.project.renrenlexiang.base.entity.MsgBean;
import com.project.renrenlexiang.view.ui.activity.view.home.OnlineChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * description：客户对话的界面
 */
public class CustomServerChatRecyclerAdapter extends BaseMultiItemQuickAdapter<MsgBean,BaseViewHolder> {

    Context mContext;
    OnlineChatActivity mActivity;

    public CustomServerChatRecyclerAdapter(List<MsgBean> msgBeanList, Context context,OnlineChatActivity activity) {
        super(msgBeanList);
        mContext=context;
        mActivity=activity;
        // Types -1 and 1 share one layout; convert also handles them in a single branch.
        addItemType(-1,R.layout.item_chat_recycler_left);
        addItemType(0,R.layout.item_chat_recycler_right);
        addItemType(1,R.layout.item_chat_recycler_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        CardView cardView = null;
        CircleImageView imageView = null;
        TextView content = null;
        RecyclerView recycler=null;
        switch (item.getItemType()) {
            // Falls through to case 1 on purpose, so both service types bind the same way.
            case -1:

            case 1:
                cardView = helper.getView(R.id.cardView);
                imageView = helper.getView(R.id.image_server);
                content = helper.getView(R.id.tv_chat_left_content);
                recycler=helper.getView(R.id.recyclerQuestion);
                List<GuessAskBean> list_data=item.getGuessAskList();
                // The card and the text view are mutually exclusive: a non-null list shows only
                // the card, a null list shows only the text.
                cardView.setVisibility(list_data==null?View.GONE :View.VISIBLE);
                content.setVisibility(list_data==null?View.VISIBLE :View.GONE);
                content.setText(item.getContent());
                imageView.setImageResource(R.drawable.ic_avater);
//                创建客服的自动回答的列表
                if(list_data!=null){
                    // Built anew on each bind, so a recycled row always shows the current
                    // message's questions.
                    ItemQuestionAdapter adapter=new ItemQuestionAdapter(R.layout.item_recycler_server_question,list_data);
                    recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnitemQuestionListenner());
                }

                break;
            case 0:
                imageView = helper.getView(R.id.image_user);
                content = helper.getView(R.id.tv_chat_right_content);
                content.setText(item.getContent());
                imageView.setImageResource(R.mipmap.mine_avater_deaulf);
                break;
            default:
                break;
        }
    }


    /**
     * description：问题的列表
     */
    class ItemQuestionAdapter extends BaseQuickAdapter<GuessAskBean,BaseViewHolder>{
        List<GuessAskBean> list_question;

        public ItemQuestionAdapter(int layoutResId, @Nullable List<GuessAskBean> list) {
            super(layoutResId, list);
            list_question=list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GuessAskBean item) {
            View viewLine=helper.getView(R.id.viewLine);
            TextView textView=helper.getView(R.id.tv_question_name);
            textView.setText(item.getQuestion());
            // Hides the divider under the last row only, for example with three questions row 2
            // has no line.
            viewLine.setVisibility(helper.getAdapterPosition()==list_question.size()-1? View.GONE:View.VISIBLE);
        }
    }

    /*
     * 列表点击事件
     */
    class OnitemQuestionListenner implements BaseQuickAdapter.OnItemClickListener{

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            GuessAskBean guessAskBean=(GuessAskBean)adapter.getItem(position);
            // These fields must be set before sendMsg, which is called right after.
            mActivity.mQuestionId=guessAskBean.getId();
            mActivity.mQuestionName=guessAskBean.getQuestion();
            mActivity.sendMsg();
        }
    }

    public void releaseSourse(){
        // After this the question click handler has no activity to write to, so call it only when
        // the chat list no longer takes clicks.
        mContext=null;
        mActivity=null;
    }

}

/*
 * Runs a customer-service chat page that loads past messages, sends questions and polls for new
 * replies through one CurrencyPresenter. doBusiness requests the history, and onSuccess tells the
 * three replies apart by request code. The history reply either shows the list or, when the page
 * was opened with a question id, sends that question first, and in both cases it starts polling.
 * Every message lives in list_chat_data, which is handed to the adapter again after each change.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.ChatMsgBean;
import com.project.renrenlexiang.base.entity.GuessAskBean;
import com.project.renrenlexiang.base.entity.MsgBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.countdowm.CountdownUtiles;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.server.CustomServerChatRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class OnlineChatActivity extends BaseActivity implements ICurrrencyView, CountdownUtiles.OnCountDownFinishListenner, View.OnClickListener {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.recyclerChat)
    RecyclerView mRecyclerChat;

    @BindView(R.id.edit_input_content)
    EditText edit_input_content;

    @BindView(R.id.btnSend)
    Button btnSend;


    /**
     * Every message in display order; the history reply replaces its contents, while send and poll
     * replies append to it.
     */
    private ArrayList<MsgBean> list_chat_data = new ArrayList<>();

    private CustomServerChatRecyclerAdapter mChatRecyclerAdapter;

    private CountdownUtiles mCountdownUtiles;

    @PresenterVariable
    CurrencyPresenter mOnlineChatPresenter;

    private Map<String, String> mHashMap = new HashMap<>();

    /**
     * Text of the question being sent; sendMsg uses it as the word when mQuestionId is 0, and the
     * send reply adds it to the list ahead of the answers.
     */
    public String mQuestionName;

    /**
     * A non-zero value makes sendMsg send this id as question_id instead of the text; it is reset
     * to 0 once a send is answered.
     */
    public int mQuestionId;

    /**
     * True while a poll is on its way, so that a failed poll restarts the countdown as a reply
     * does.
     */
    private boolean mPolling;

    /**
     * 打开在线聊天页面
     *
     * @param context
     */
    public static void openOnlineChatActivity(Context context, int qusetion_id, String question_name) {
        // The id and name travel as extras and are read back in initWindows.
        Intent mIntent = new Intent(context, OnlineChatActivity.class);
        mIntent.putExtra("que_id", qusetion_id);
        mIntent.putExtra("que_name", question_name);
        context.startActivity(mIntent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_chat;
    }

    @Override
    protected void initWindows() {
        // The countdown (5 with step 1) drives polling; its finish triggers a poll, and each poll
        // reply or failure restarts it.
        mCountdownUtiles = new CountdownUtiles(5L, 1L, null);
        mCountdownUtiles.setFinishListenner(this);
        // A missing que_id gives 0, which makes the history reply just show the list instead of
        // sending a question.
        mQuestionId = getIntent().getIntExtra("que_id", 0);
        mQuestionName = getIntent().getStringExtra("que_name");

        mRecyclerChat.setLayoutManager(new LinearLayoutManager(this));
        mChatRecyclerAdapter = new CustomServerChatRecyclerAdapter(list_chat_data, this, this);
        mRecyclerChat.setAdapter(mChatRecyclerAdapter);
        btnSend.setOnClickListener(this);
        // Any title bar action, not only the left button, closes the page.
        titleBar.setListener((v, action, extra) -> finish());
    }

    @Override
    public void doBusiness() {
        // The dialog is dismissed in onSuccess or in onFailure, whichever request answers.
        showPleaseDialog();
        // The history request gets mHashMap while it is still empty, before any send has filled
        // it.
        mOnlineChatPresenter.setCurrencyParms(
                true,
                false,
                "https://service.app.example/userv2/Clienter/historyChatList",
                mHashMap,
                ProtocolHttp.SERVER_HISTORY_CHAT_MSG_CODE, false, true);

    }

    @Override
    public void onSuccess(Object result, Object extra, int count, int requestCode) {
        dismissDialog();
        //获取历史记录
        if (requestCode == ProtocolHttp.SERVER_HISTORY_CHAT_MSG_CODE) {
            // The reply object is turned to JSON and parsed again as ChatMsgBean; its data list
            // replaces whatever was held before.
            ChatMsgBean chatBean = JSONUtils.fromJson(JSONUtils.toJson(result), ChatMsgBean.class);
            list_chat_data.clear();
            list_chat_data.addAll(chatBean.getData());
            // With a question id, the list is shown only after the send reply, which adds the
            // question and its answers first.
            if (mQuestionId != 0) {
                sendMsg();
            } else {
                mChatRecyclerAdapter.setNewData(list_chat_data);
                mRecyclerChat.scrollToPosition(list_chat_data.size() - 1);
            }
            // Polling starts after the history reply in both branches; a failed history request
            // never starts it.
            refreshChatMsg();
        }
        // 发送消息
        if (requestCode == ProtocolHttp.SERVER_SEND_MSG_CODE) {
            edit_input_content.setText("");
            // The question just sent is added with admin_id 0, ahead of the server's answers.
            MsgBean questionBean = new MsgBean();
            questionBean.setAdmin_id(0);
            questionBean.setContent(mQuestionName);
            list_chat_data.add(questionBean);

            mQuestionId = 0;
            mQuestionName = "";
                ChatMsgBean replyBean = JSONUtils.fromJson(JSONUtils.toJson(result), ChatMsgBean.class);
                List<MsgBean> q_content = replyBean.getQ_content();
                List<GuessAskBean> guess_list = replyBean.getGuess_list();
                list_chat_data.addAll(q_content);
                // A non-empty guess list adds one admin_id -1 entry carrying all guesses; the
                // fixed tip entry is added only when there are no guesses and no answers. Example:
                // 2 answers and 0 guesses add just the 2 answers.
                if (guess_list.size() != 0) {
                    MsgBean guessBean = new MsgBean();
                    guessBean.setAdmin_id(-1);
                    guessBean.setContent("");
                    guessBean.setGuessAskList(guess_list);
                    list_chat_data.add(guessBean);
                }else if(q_content.size()==0){
                    MsgBean tipBean = new MsgBean();
                    tipBean.setAdmin_id(-1);
                    tipBean.setContent("您的问题,目前我还无法回答!(客服人员会尽快给您回复)");
                    list_chat_data.add(tipBean);
                }

            mChatRecyclerAdapter.setNewData(list_chat_data);
            mRecyclerChat.scrollToPosition(list_chat_data.size() - 1);
        }
        if (requestCode == ProtocolHttp.SERVER_NEWS_CHAT_MSG_CODE) {
            // The countdown is restarted only when a poll has answered or failed, so the next poll
            // waits for this one.
            mPolling = false;
            mCountdownUtiles.start();
            // New messages are appended to what is already held rather than replacing it.
            ChatMsgBean chatBean = JSONUtils.fromJson(JSONUtils.toJson(result), ChatMsgBean.class);
            list_chat_data.addAll(chatBean.getData());
            mChatRecyclerAdapter.setNewData(list_chat_data);
            // Scrolls only when the poll brought messages, so an empty poll leaves the scroll
            // position alone.
            if (chatBean.getData().size() != 0) {
                mRecyclerChat.scrollToPosition(list_chat_data.size() - 1);
            }
        }
    }
    private void refreshChatMsg() {
        // Set before the request so that onFailure can tell a failed poll from a failed history or
        // send request.
        mPolling = true;
        mOnlineChatPresenter.setCurrencyParms(
                true,
                false,
                "https://service.app.example/userv2/Clienter/newChatList",
                mHashMap,
                ProtocolHttp.SERVER_NEWS_CHAT_MSG_CODE, false, true);
    }
    public void sendMsg() {
        // Clearing first drops the previous send's fields, so the map holds platform plus either
        // word or question_id, never both.
        mHashMap.clear();
        mHashMap.put("platform", "0");
        // Example: a page opened with question id 12 sends question_id=12, while a button send has
        // id 0 and sends the typed text as word.
        if (mQuestionId == 0) {
            mHashMap.put("word", mQuestionName);
        } else {
            mHashMap.put("question_id", mQuestionId + "");
        }
        mOnlineChatPresenter.setCurrencyParms(
                true,
                false,
                "https://service.app.example/userv2/Clienter/sendMsg",
                mHashMap,
                ProtocolHttp.SERVER_SEND_MSG_CODE, false, true);
    }

    @Override
    public void onFailure(String message) {
        dismissDialog();
        ToastUtils.show(mActivity, message);
        // A failed send or history request does not restart the countdown; only a failed poll
        // does.
        if (mPolling) {
            mPolling = false;
            mCountdownUtiles.start();
        }
    }

    @Override
    public void countDownFinish() {
        refreshChatMsg();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // The id is reset so that sendMsg sends the typed text as word rather than an id
                // left over from the launch.
                mQuestionId = 0;
                mQuestionName = "";
                String content = edit_input_content.getText().toString();
                // Empty text stops here before the dialog is shown, leaving mQuestionName empty.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(OnlineChatActivity.this, "内容不能为空!");
                    return;
                }
                mQuestionName = content;
                showPleaseDialog();
                sendMsg();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChatRecyclerAdapter.releaseSourse();
        // Cancelling keeps a pending countdown from starting another poll after the page is gone.
        mCountdownUtiles.cancel();
    }
}

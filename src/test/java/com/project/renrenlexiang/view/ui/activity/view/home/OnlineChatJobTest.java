/*
 * Tests the online chat screen against the Clienter endpoints. Opening it loads history, sends the
 * intent's question, and fills one RecyclerView with history rows, the question bubble, the reply
 * bubble and a row of suggested questions. A newChatList poll then appends admin messages. A
 * tapped suggestion is sent with its question_id, while typed text goes out as "word" with no
 * question_id. sent(n) parses the JSON body of the n-th sendMsg post, and row(list, pos) brings a
 * row into view before it is read.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J15: online chat: history, the question sent, reply bubbles with suggested questions, polling. */
public class OnlineChatJobTest extends StandInTest {

    /**
     * The body is cloned before readUtf8 consumes it, so the same recorded request can be read
     * again by a later call.
     */
    private JSONObject sent(int n) throws Exception {
        return new JSONObject(request("userv2/Clienter/sendMsg", n).getBody().clone().readUtf8());
    }

    /**
     * Scrolling and then idling the main looper lets the list lay the row out; without it
     * findViewHolderForAdapterPosition can return null and itemView would throw.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void questionRepliesSuggestionsAndPolling() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OnlineChatActivity.class)
                .putExtra("que_id", 12).putExtra("que_name", "提现多久到账？");
        OnlineChatActivity chat = start(OnlineChatActivity.class, open);
        request("userv2/Clienter/historyChatList");
        assertEquals("12", sent(1).getString("question_id"));
        RecyclerView list = chat.findViewById(R.id.recyclerChat);
        // Five rows after opening: the question at position 2, the reply at 3 and the suggestion
        // list at 4.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("提现多久到账？", ((TextView) row(list, 2).findViewById(R.id.tv_chat_right_content)).getText().toString());
        assertEquals("任务提交后，审核一般在24小时内完成。", ((TextView) row(list, 3).findViewById(R.id.tv_chat_left_content)).getText().toString());
        RecyclerView guesses = row(list, 4).findViewById(R.id.recyclerQuestion);
        assertEquals(2, guesses.getAdapter().getItemCount());

        // The first poll is awaited before the new answer is set, so the next poll brings exactly
        // one admin message and the count goes from 5 to 6.
        request("userv2/Clienter/newChatList");
        server.answer("userv2/Clienter/newChatList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"data\":[{\"admin_id\":3,\"content\":\"还有其他问题吗？\"}]}}");
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // The first suggestion goes out as question 13 in the second sendMsg, and its exchange
        // adds three rows (6 to 9).
        guesses.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("13", sent(2).getString("question_id"));
        waitFor(() -> list.getAdapter().getItemCount() == 9);

        ((EditText) chat.findViewById(R.id.edit_input_content)).setText("怎么修改绑定的手机号");
        chat.findViewById(R.id.btnSend).performClick();
        JSONObject typed = sent(3);
        assertEquals("怎么修改绑定的手机号", typed.getString("word"));
        assertFalse(typed.has("question_id"));
    }

    @Test
    public void emptyWordIsNotSentAndUnknownQuestionGetsTheNotice() {
        login();
        // Empty q_content and guess_list make the screen show its fixed cannot-answer notice as
        // the reply.
        server.answer("userv2/Clienter/sendMsg", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"q_content\":[],\"guess_list\":[]}}");
        OnlineChatActivity chat = start(OnlineChatActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerChat);
        // Without an intent question, the screen opens with two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // With an empty input the send button only shows a toast; no sendMsg request is recorded.
        chat.findViewById(R.id.btnSend).performClick();
        waitFor(() -> "内容不能为空!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.received("userv2/Clienter/sendMsg").size());
        ((EditText) chat.findViewById(R.id.edit_input_content)).setText("你好");
        chat.findViewById(R.id.btnSend).performClick();
        // The typed question and the notice take the count from 2 to 4, with the notice at
        // position 3.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("您的问题,目前我还无法回答!(客服人员会尽快给您回复)",
                ((TextView) row(list, 3).findViewById(R.id.tv_chat_left_content)).getText().toString());
    }

    @Test
    public void aRefusedPollIsFollowedByTheNext() {
        login();
        // This test has no assertion: it passes only if request finds a second newChatList call,
        // which shows that a refused poll does not stop the polling.
        server.answer("userv2/Clienter/newChatList", "{\"code\":1,\"msg\":\"客服忙\"}");
        start(OnlineChatActivity.class);
        request("userv2/Clienter/newChatList");
        request("userv2/Clienter/newChatList", 2);
    }
}

/*
 * Tests the customer service screen. On start it loads the contact accounts and the first page of
 * common questions, and it greets the user by nickname. Tapping a contact row copies its number to
 * the clipboard and shows ServerCopyDialog, and the refresh link pages through the questions. A
 * question starts OnlineChatActivity with its id and text, while the contact button starts it with
 * id 0. page(n) reads the "page" field from the n-th helpList post.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.ServerCopyDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the service screen: contacts to copy, common questions by page, nickname, online chat. */
public class ServerChatJobTest extends StandInTest {

    private String page(int n) throws Exception {
        return new JSONObject(request("userv2/Clienter/helpList", n).getBody().clone().readUtf8()).getString("page");
    }

    @Test
    public void contactsQuestionsAndChat() throws Exception {
        login();
        // Both contact and helpList are requested on start, so the wait below checks the question
        // count and the nickname together.
        ServerChatActivity service = start(ServerChatActivity.class);
        request("userv2/Clienter/contact");
        assertEquals("1", page(1));
        RecyclerView questions = service.findViewById(R.id.recyclerQuestion);
        waitFor(() -> questions.getAdapter().getItemCount() == 5
                && "HI,  乐享小王".equals(((TextView) service.findViewById(R.id.tv_nick_name)).getText().toString()));
        // These visibilities are tied to the default contact answer: two QQ rows and one WeChat
        // row show, and the rest stay gone.
        assertEquals(View.VISIBLE, service.findViewById(R.id.btnContactServer).getVisibility());
        assertEquals(View.VISIBLE, service.findViewById(R.id.linear_qq_server_two).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.linear_qq_server_three).getVisibility());
        assertEquals(View.VISIBLE, service.findViewById(R.id.linear_wx_server_one).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.linear_wx_server_two).getVisibility());

        service.findViewById(R.id.linear_qq_server_two).performClick();
        // Idling runs the work the click posted before the clipboard and the dialog are read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2851234568", clipboard.getText().toString());
        boolean shown = false;
        // ServerCopyDialog is a fragment, so it is found in the fragment manager; shown turns true
        // if any copy dialog is showing.
        for (Fragment f : service.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof ServerCopyDialog && ((ServerCopyDialog) f).getDialog().isShowing();
        }
        assertTrue(shown);

        service.findViewById(R.id.tv_quesion_refresh).performClick();
        // With these answers the questions span two pages: the first refresh asks for page 2 and
        // the second wraps back to page 1.
        assertEquals("2", page(2));
        service.findViewById(R.id.tv_quesion_refresh).performClick();
        assertEquals("1", page(3));

        // Waits until row 1 is laid out, since its view holder is null before then.
        waitFor(() -> questions.findViewHolderForAdapterPosition(1) != null);
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = nextStarted();
        assertEquals(OnlineChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(12, chat.getIntExtra("que_id", 0));
        assertEquals("提现多久到账？", chat.getStringExtra("que_name"));
        service.findViewById(R.id.btnContactServer).performClick();
        // The default of -1 tells an absent extra apart from the 0 the contact button must send.
        assertEquals(0, nextStarted().getIntExtra("que_id", -1));
    }

    @Test
    public void refusedAnswersCloseTheWaitAndShowTheirMessage() {
        login();
        // A refused contact answer still lets the questions load, and both the wait dialog and the
        // toast must be handled.
        server.answer("userv2/Clienter/contact", "{\"code\":1,\"msg\":\"客服繁忙\"}");
        ServerChatActivity service = start(ServerChatActivity.class);
        waitFor(() -> "客服繁忙".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView questions = service.findViewById(R.id.recyclerQuestion);
        waitFor(() -> questions.getAdapter().getItemCount() == 5); // the questions load all the same
        assertEquals(View.VISIBLE, service.findViewById(R.id.btnContactServer).getVisibility());
        // The latest dialog is the loading wait, which must be closed once the refused answer
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The chat screen must close its wait in the same way when its history is refused.
        server.answer("userv2/Clienter/historyChatList", "{\"code\":1,\"msg\":\"暂无记录\"}");
        start(OnlineChatActivity.class);
        waitFor(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCopyDialogStaysOnBackAndSaysWhenTheChatAppIsMissing() {
        login();
        ServerChatActivity service = start(ServerChatActivity.class);
        waitFor(() -> service.findViewById(R.id.linear_qq_server_two).getVisibility() == View.VISIBLE);
        service.findViewById(R.id.linear_qq_server_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog copy = ShadowDialog.getLatestDialog();
        // Back must not dismiss the copy dialog.
        copy.onBackPressed();
        assertTrue(copy.isShowing());
        // checkActivities(true) makes Robolectric refuse to start an intent that no installed
        // activity resolves, so the skip button cannot open the chat app and the screen shows its
        // missing-client toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        copy.findViewById(R.id.tv_skip).performClick();
        assertEquals("亲，您还没有安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(copy.isShowing());
    }
}

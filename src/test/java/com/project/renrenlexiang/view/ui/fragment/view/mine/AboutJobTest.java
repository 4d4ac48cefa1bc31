/*
 * Checks that the about screen shows the text and logo it loads after login, and that the msg of a
 * failed answer appears as a toast.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J37 about. */
public class AboutJobTest extends StandInTest {

    @Test
    public void showsTheAboutTextAndLogo() {
        login();
        AboutActivity about = start(AboutActivity.class);
        TextView content = about.findViewById(R.id.tv_content);
        // The content arrives asynchronously, so the test waits for non-empty text before it
        // checks the text.
        waitFor(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().startsWith("人人乐享是一个做任务赚奖励的平台"));
        assertTrue(content.getText().toString().contains("客服邮箱：service@example.com"));
        // hasController shows that an image request was attached to the logo view.
        assertTrue(((SimpleDraweeView) about.findViewById(R.id.img)).hasController());
    }

    @Test
    public void aFailedAnswerShowsItsMessage() {
        // the code asks for userv2//setting/about (doubled slash); the data file serves it through the file system
        server.answer("userv2//setting/about", "{\"code\":1,\"msg\":\"内容维护中\"}");
        // The answer is set before login and start, so the very first about request already gets
        // the failure.
        login();
        start(AboutActivity.class);
        waitFor(() -> "内容维护中".equals(ShadowToast.getTextOfLatestToast()));
    }
}

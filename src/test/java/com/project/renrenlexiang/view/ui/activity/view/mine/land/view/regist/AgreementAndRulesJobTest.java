/*
 * Opens UserAgreementActivity in the two ways it is used. With mFromType 0, from the register
 * screen's clause link, it shows the bundled company_clause text and a finish button. Types 1 to 3
 * load rule text from missionRule, which needs the token that login() stores.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist;

import android.content.Intent;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the agreement (local text, from the register screen) and the rules the server gives (types 1-3). */
public class AgreementAndRulesJobTest extends StandInTest {

    @Test
    public void agreementFromRegisterScreen() {
        start(RegistActivity.class).registClause.performClick();
        Intent intent = nextStarted();
        assertEquals(0, intent.getIntExtra("mFromType", -1));
        UserAgreementActivity screen = start(UserAgreementActivity.class, intent);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.company_clause), screen.tvContent.getText().toString());
        assertEquals(View.VISIBLE, screen.btnFinish.getVisibility());
        screen.btnFinish.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rulesFromServer() {
        login();
        String[] texts = {"1. 每日任务每天0点刷新", "1. 排行榜按本周累计收益排序", "1. 每天签到可获得积分"};
        // Each type gets its own screen, and its expected text sits at index type - 1; for
        // example, type 2 waits for the ranking rule at texts[1].
        for (int type = 1; type <= 3; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class).putExtra("mFromType", type);
            UserAgreementActivity screen = start(UserAgreementActivity.class, intent);
            String text = texts[type - 1];
            waitFor(() -> screen.tvContent.getText().toString().startsWith(text));
        }
        // The token sent with missionRule is the one login() set up.
        assertEquals("test-token", standin.BackendStandIn.form(request("userv2/Mission/missionRule")).get("token"));
    }
}

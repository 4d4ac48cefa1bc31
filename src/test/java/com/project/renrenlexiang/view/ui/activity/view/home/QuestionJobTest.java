/*
 * Tests the newcomer quiz. The screen loads its questions with getQuestion, shows progress as
 * "n/total", and its next button checks the chosen radio answer before moving on. On the last
 * question the button's label changes, and a correct answer claims mission 2 through robMission
 * and finishes the screen. quiz holds the screen under test so that text and choose can read and
 * tap its views.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.activity.view.mine.appeal.MineAppealDeatilsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J13: the newcomer quiz: answer each question, then finish and claim the mission. */
public class QuestionJobTest extends StandInTest {

    private QuestionActivity quiz;

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Taps the answer-th child of the radio group, so 0 is the first option.
     */
    private void choose(int answer) {
        ((RadioGroup) quiz.findViewById(R.id.radiogroup)).getChildAt(answer).performClick();
    }

    @Test
    public void answersEachQuestionThenClaims() throws Exception {
        login();
        // Its request is awaited before the quiz starts, so the getQuestion body read below
        // belongs to the quiz alone.
        start(MineAppealDeatilsActivity.class); // an earlier call on the same path, with its own fields
        request("member/index/complainDetail");
        quiz = start(QuestionActivity.class);
        JSONObject asked = new JSONObject(request("userv2/Mission/getQuestion").getBody().clone().readUtf8());
        assertEquals("test-token", asked.getString("token"));
        // The question request carries exactly one field, the token.
        assertEquals(1, asked.length());
        waitFor(() -> "1/2".equals(text(R.id.tv_quession_num)));
        assertEquals("提交任务截图后多久审核？", text(R.id.tv_quession_title));
        assertEquals("下一题", text(R.id.tv_next_quession));
        // Option 0 is right for question 1 and option 1 for question 2; the second test picks 1 on
        // question 1 and is refused.
        choose(0);
        quiz.findViewById(R.id.tv_next_quession).performClick();
        assertEquals("2/2", text(R.id.tv_quession_num));
        assertEquals("完成", text(R.id.tv_next_quession));
        choose(1);
        quiz.findViewById(R.id.tv_next_quession).performClick();
        JSONObject claim = new JSONObject(request("userv2/index/robMission").getBody().clone().readUtf8());
        assertEquals("2", claim.getString("id"));
        waitFor(quiz::isFinishing);
    }

    @Test
    public void unansweredOrWrongAnswerStays() {
        login();
        quiz = start(QuestionActivity.class);
        waitFor(() -> "1/2".equals(text(R.id.tv_quession_num)));
        // A tap with nothing chosen only shows a toast; a wrong choice shows another toast and
        // leaves the counter at 1/2.
        quiz.findViewById(R.id.tv_next_quession).performClick();
        waitFor(() -> "请作答".equals(ShadowToast.getTextOfLatestToast()));
        choose(1);
        quiz.findViewById(R.id.tv_next_quession).performClick();
        waitFor(() -> "答案错误，请选择正确答案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1/2", text(R.id.tv_quession_num));
    }
}

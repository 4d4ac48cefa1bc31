/*
 * Runs a multiple-choice quiz. doBusiness asks the presenter for the question set, and onSuccess
 * stores it and shows the first question. Each tap on the next button goes through doNext to
 * judgeTrueOrFalse, which checks the chosen answer and then either moves on or, on the last
 * question, sends the set id in a second request whose success closes the screen. The is_check
 * flags in list_answer_data decide which radio button is checked, and setRadioGroupUI rebuilds the
 * buttons from them after every change. Failures hide the wait dialog and toast the message.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.TaskQuestionBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class QuestionActivity extends BaseActivity implements ICurrrencyView ,View.OnClickListener {
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.tv_quession_title)
    TextView tvQuessionTitle;
    @BindView(R.id.tv_quession_num)
    TextView tvQuessionNum;
    @BindView(R.id.tv_next_quession)
    TextView tvNextQuession;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    @PresenterVariable
    CurrencyPresenter mQuessionPresenter;
    // Every question of the fetched set, in display order; mCurrentQuestionNum - 1 indexes the one
    // on screen.
    private ArrayList<TaskQuestionBean.QuestionBean> list_question_data = new ArrayList<>();
    // Answers of the question on screen; their is_check flags hold the user's choice between
    // rebuilds.
    private ArrayList<TaskQuestionBean.QuestionBean.AnswerBean> list_answer_data = new ArrayList<>();
    private TaskQuestionBean mTaskQuestionBean;
    private Map<String, String> mHashMap = new HashMap<>();

    // True when the question on screen is the last one; setQuestionUI sets it and doNext reads it.
    private boolean mIsFinish;
    // Id of the whole question set, sent as the id parameter when the quiz is finished.
    private int mQuestionAllId;
    private String mQuestionName;
    // One-based position of the question on screen; it stays 0 until the set loads.
    private int mCurrentQuestionNum = 0;

    public static void openQuestionActivity(Context context){
        context.startActivity(new Intent(context, QuestionActivity.class));
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_question;
    }

    @Override
    public void doBusiness() {
        // Requests the question set with no parameters; the reply reaches onSuccess under
        // TASK_QUESTION_CODE.
        mQuessionPresenter.setCurrencyParms(true, false, "http://api.example/userv2/Mission/getQuestion",null,ProtocolHttp.TASK_QUESTION_CODE,false,true);
    }

    @Override
    protected void initWindows() {
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        nestedScrollView.setRefreshView(smartRefresh);
        initListenner();


    }

    // Rebuilds every radio button from list_answer_data. Each button's checked state is set before
    // its listener is attached, so the rebuild fires no listener. A user tap clears all flags,
    // flags the tapped answer and rebuilds, which leaves exactly one answer flagged.
    private void setRadioGroupUI(){
        radiogroup.removeAllViews();
        for (int i = 0;i<list_answer_data.size();i++){
           RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.selector_question_choice);
            radioButton.setPadding(ScreenUtils.dp2PxInt(mActivity,15),ScreenUtils.dp2PxInt(mActivity,15),ScreenUtils.dp2PxInt(mActivity,15),ScreenUtils.dp2PxInt(mActivity,15));
            radioButton.setText(list_answer_data.get(i).getContent());
            radioButton.setChecked(list_answer_data.get(i).isIs_check());
            radiogroup.addView(radioButton);
            final int index = i;

            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (TaskQuestionBean.QuestionBean.AnswerBean answerBean: list_answer_data){
                    answerBean.setIs_check(false);
                }
                list_answer_data.get(index).setIs_check(true);
                setRadioGroupUI();
            });

        }

    }

    private void initListenner() {
        titleLayout.setListener((view, action, extra) -> finish());
        tvNextQuession.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object response, Object extra, int count, int requestCode) {
        // Round-trips the response through JSON into TaskQuestionBean and shows question 1. The
        // set must hold at least one question, because the first one is read with get(0).
        if (requestCode == ProtocolHttp.TASK_QUESTION_CODE) {//查询所有题目
            mTaskQuestionBean = JSONUtils.fromJson(JSONUtils.toJson(response),TaskQuestionBean.class);
            mQuestionAllId = mTaskQuestionBean.getId();
            List<TaskQuestionBean.QuestionBean> questions = mTaskQuestionBean.getQuestion();
            list_question_data.clear();
            list_question_data.addAll(questions);
            mQuestionName = list_question_data.get(0).getName();
            list_answer_data = (ArrayList<TaskQuestionBean.QuestionBean.AnswerBean>) list_question_data.get(0).getAnswer();
            mCurrentQuestionNum = 1;
            setRadioGroupUI();
            setQuestionUI();
        }
        // The finish request's success hides the wait dialog shown in judgeTrueOrFalse and closes
        // the screen.
        if (requestCode == ProtocolHttp.TASK_DO_CODE){//完成任务
            dismissDialog();
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        dismissDialog();
        ToastUtils.show(mActivity, message);
    }

    // Shows the position as current/total, for example 2/5, and sets the button label and
    // mIsFinish. With 5 questions, positions 1 to 4 keep the next label, and position 5 switches
    // to the finish label with mIsFinish true.
    private void setQuestionUI(){

        tvQuessionNum.setText(mCurrentQuestionNum+"/"+list_question_data.size());
        tvQuessionTitle.setText(mQuestionName);
        if (mCurrentQuestionNum<list_question_data.size()) {

            tvNextQuession.setText("下一题");
            mIsFinish = false;
        }else {
            tvNextQuession.setText("完成");
            mIsFinish = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_next_quession){

            doNext();
        }
    }

    // Passes 0 on the last question and 1 otherwise; judgeTrueOrFalse treats 0 as finish and any
    // other value as advance.
    private void doNext(){
        if (mIsFinish){
            judgeTrueOrFalse(0);
        }else {
            judgeTrueOrFalse(1);
        }
    }

    // Acts on the first checked answer. An answer whose is_true is 1 only shows an error toast and
    // keeps the user on this question; any other value passes. A pass with index 0 sends
    // mQuestionAllId as id under TASK_DO_CODE behind a wait dialog. Otherwise it advances one
    // question, loads that question's name and answers, and refreshes both the labels and the
    // buttons. If nothing is checked, it asks the user to answer.
    private void judgeTrueOrFalse(int index){
        boolean answered = false;
        for (TaskQuestionBean.QuestionBean.AnswerBean answerBean: list_answer_data){
            if (answerBean.isIs_check()){

                answered = true;

                if (answerBean.getIs_true()==1){
                    ToastUtils.show(mActivity,"答案错误，请选择正确答案");
                }else {
                    if (index==0){
                        ToastUtils.show(mActivity,"作答完成");
                        mHashMap.clear();
                        mHashMap.put("id",mQuestionAllId+"");
                        showPleaseDialog();
                        mQuessionPresenter.setCurrencyParms(true,false, "http://api.example/userv2/index/robMission",mHashMap,ProtocolHttp.TASK_DO_CODE,false,true);

                    }else {
                        mCurrentQuestionNum +=1;
                        list_answer_data.clear();

                        // The position is one-based, so after advancing to question 2 the bean
                        // comes from index 1.
                        TaskQuestionBean.QuestionBean questionBean = list_question_data.get(mCurrentQuestionNum-1);
                        mQuestionName = questionBean.getName();
                        list_answer_data.addAll(questionBean.getAnswer());
                        setQuestionUI();
                        setRadioGroupUI();
                    }

                }
                // Only one answer is handled per tap.
                break;
            }
        }
        if (!answered){
            ToastUtils.show(mActivity,"请作答");
        }
    }
}

/*
 * Shows a help screen with customer service contacts, a page of common questions and the user's
 * nickname. doBusiness starts the contact request through the presenter and a separate user info
 * request through HttpRequestUtils. The presenter replies in onSuccess or onFailure, and the
 * direct request replies in onSuccessResult or onFaildResult. Either outcome of the contact
 * request leads to initGuessYourLike, which fetches one page of questions into list_question for
 * the adapter. Both presenter requests share mHashMap. Taps copy a contact and show it in a
 * dialog, move to another page of questions, or open the online chat.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.ServerAutoQuestionBean;
import com.project.renrenlexiang.base.entity.ServerContactBean;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.copy.CopyUtils;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.server.CustomServerQuestionRecyclerAdapter;
import com.project.renrenlexiang.view.dialog.ServerCopyDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class ServerChatActivity extends BaseActivity implements ICurrrencyView , View.OnClickListener , CallBackListenner {
    @BindView(R.id.title_layout)
    CommonTitleBar title_layout;
    @BindView(R.id.tv_quesion_refresh)
    TextView tv_quesion_refresh;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.linear_wx_server_one)
    AutoLinearLayout linear_wx_server_one;
    @BindView(R.id.linear_wx_server_two)
    AutoLinearLayout linear_wx_server_two;
    @BindView(R.id.linear_wx_server_three)
    AutoLinearLayout linear_wx_server_three;
    @BindView(R.id.linear_qq_server_one)
    AutoLinearLayout linear_qq_server_one;
    @BindView(R.id.linear_qq_server_two)
    AutoLinearLayout linear_qq_server_two;
    @BindView(R.id.linear_qq_server_three)
    AutoLinearLayout linear_qq_server_three;
    @BindView(R.id.linear_wx)
    AutoLinearLayout linearWx;
    @BindView(R.id.linear_qq)
    AutoLinearLayout linearQq;
    @BindView(R.id.recyclerQuestion)
    RecyclerView recyclerQuestion;
    @BindView(R.id.btnContactServer)
    Button btnContactServer;
    private CustomServerQuestionRecyclerAdapter mQuestionRecyclerAdapter;
    private ServerCopyDialog mCopyDialog;
    // QQ and WeChat contact entries from the contact response. Each list's size decides how many
    // of its platform's three rows appear, and onClick reads the entry at the tapped row's
    // position.
    private ArrayList<String> mQQServer = new ArrayList<>();
    private ArrayList<String> mWxServer = new ArrayList<>();

    @PresenterVariable
    CurrencyPresenter mServerPresenter;

    // Number of question pages, recomputed from each page reply; while it is 1, the refresh tap
    // does nothing.
    private int mAllPage = 1;
    // One-based page number sent as the page parameter.
    private int mCurrentPage = 1;
    private static final int mEveryPageSize = 5;//每页查询五条
    // Cleared after the first question page arrives, which is also when the contact button is made
    // visible.
    private boolean isFirstInto = true;
    private ArrayList<ServerAutoQuestionBean> list_question = new ArrayList<>();
    // Parameters for both presenter requests: empty for the contact request, and page plus
    // platform for the question request.
    private Map<String, String> mHashMap = new HashMap<>();

    public static void openServerChatActivity(Context context) {
        context.startActivity(new Intent(context, ServerChatActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_server_chat;
    }

    @Override
    public void doBusiness() {

        // The contact request (10015) is sent first. Its success or failure handler requests the
        // first page of common questions, so questions always load after the contacts.
        showPleaseDialog();
        //联系客服

        mServerPresenter.setCurrencyParms(true,false, "http://api.example/userv2/Clienter/contact",mHashMap,ProtocolHttp.SERVER_CONTACT_CODE,false,true);
        // This request replies through the CallBackListenner methods at the end of the class, not
        // through onSuccess.
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/user/getuserInfo", null, 0, false, false, true,null, this);//获取userinfo

    }

    // Replaces everything in mHashMap with the current page and a platform of 0, then requests
    // that page. The reply arrives in onSuccess under SERVER_GUESS_YOUR_LIKE_CODE, and after this
    // call onFailure finds the page key.
    private void initGuessYourLike() {

        //常见问题
        mHashMap.clear();
        mHashMap.put("page", mCurrentPage + "");
        mHashMap.put("platform", "0");
        mServerPresenter.setCurrencyParms(true, false, "http://api.example/userv2/Clienter/helpList", mHashMap, ProtocolHttp.SERVER_GUESS_YOUR_LIKE_CODE, false, true);
    }

    @Override
    protected void initWindows() {
        // One copy dialog is created and reused; onClick sets its content before each show.
        mCopyDialog = new ServerCopyDialog();
        recyclerQuestion.setNestedScrollingEnabled(false);
        recyclerQuestion.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on list_question itself, which onSuccess refills and hands to
        // setNewData.
        mQuestionRecyclerAdapter = new CustomServerQuestionRecyclerAdapter(R.layout.item_recycler_server_question, list_question);
        recyclerQuestion.setAdapter(mQuestionRecyclerAdapter);

        initViewListenner();
    }

    private void initViewListenner() {


        linear_qq_server_one.setOnClickListener(this);
        linear_qq_server_two.setOnClickListener(this);
        linear_qq_server_three.setOnClickListener(this);
        linear_wx_server_one.setOnClickListener(this);
        linear_wx_server_two.setOnClickListener(this);
        linear_wx_server_three.setOnClickListener(this);

        tv_quesion_refresh.setOnClickListener(this);
        btnContactServer.setOnClickListener(this);

        title_layout.setListener((v, action, extra) -> finish());
    }

    @Override
    public void onSuccess(Object response, Object extra, int count, int requestCode) {
        String json ;
        // Replaces the shown questions with this page and recomputes the page count from count.
        if (requestCode == ProtocolHttp.SERVER_GUESS_YOUR_LIKE_CODE) {//常见问题
            dismissDialog();
            json = JSONUtils.toJson(response);

            List<ServerAutoQuestionBean> questions = JSONUtils.parseStringList(json, ServerAutoQuestionBean.class);
            list_question.clear();
            list_question.addAll(questions);
            // The count argument is used as the total number of questions. At 5 per page, 12
            // questions give 3 pages and 10 give 2.
            if (count % mEveryPageSize == 0) {
                mAllPage = count / mEveryPageSize;
            } else {
                mAllPage = (count / mEveryPageSize) + 1;
            }

            mQuestionRecyclerAdapter.setNewData(list_question);
            if (isFirstInto){
                btnContactServer.setVisibility(View.VISIBLE);
                isFirstInto = false;
            }
        }

        // Requests the first question page before parsing the contacts. It then hides a platform's
        // section when its list is empty and shows one row per entry.
        if (requestCode == ProtocolHttp.SERVER_CONTACT_CODE) {//联系客服
            initGuessYourLike();

            json = JSONUtils.toJson(response);
            ServerContactBean serverContactBean = JSONUtils.fromJson(json, ServerContactBean.class);
            mQQServer = (ArrayList<String>) serverContactBean.getQq();
            mWxServer = (ArrayList<String>) serverContactBean.getWechat();
            linearQq.setVisibility(mQQServer.size() == 0 ? View.GONE : View.VISIBLE);
            linearWx.setVisibility(mWxServer.size()==0?View.GONE:View.VISIBLE);

            setVisiable(mQQServer.size(), linear_qq_server_one, linear_qq_server_two, linear_qq_server_three);
            setVisiable(mWxServer.size(), linear_wx_server_one, linear_wx_server_two, linear_wx_server_three);
        }

    }

    // Hides all three rows, then shows the first count of them. For example, 2 shows rows one and
    // two, while 0 or any count above 3 leaves all three hidden.
    private void setVisiable(int count, View view1, View view2, View view3) {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        if (count == 1) {
            view1.setVisibility(View.VISIBLE);
        }
        if (count == 2) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }
        if (count == 3) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String message) {
        dismissDialog();
        ToastUtils.show(mActivity, message);
        // mHashMap holds no page until the questions are asked for, so this is the contact
        // request failing; the questions still load, as after its answer.
        if (!mHashMap.containsKey("page")) {
            initGuessYourLike();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // setVisiable shows a row only when the list has an entry at that position, so a
            // visible row's index fits mWxServer. The entry is copied to the clipboard and passed
            // to the dialog with 1 as the first argument.
            case R.id.linear_wx_server_one://点击复制
            case R.id.linear_wx_server_two:
            case R.id.linear_wx_server_three:
                if (v.getId() == R.id.linear_wx_server_one) {
                    CopyUtils.copyContent(mWxServer.get(0), this, "");
                    mCopyDialog.setContent(1, mWxServer.get(0));

                } else if (v.getId() == R.id.linear_wx_server_three) {
                    CopyUtils.copyContent(mWxServer.get(2), this, "");
                    mCopyDialog.setContent(1, mWxServer.get(2));

                } else if (v.getId() == R.id.linear_wx_server_two) {
                    CopyUtils.copyContent(mWxServer.get(1), this, "");
                    mCopyDialog.setContent(1, mWxServer.get(1));


                }

                mCopyDialog.show(getSupportFragmentManager(), null);
                break;
            // Works like the WeChat rows, but reads mQQServer and passes 0 as the first argument
            // to setContent.
            case R.id.linear_qq_server_one://点击复制
            case R.id.linear_qq_server_two:
            case R.id.linear_qq_server_three:
                if (v.getId() == R.id.linear_qq_server_one) {
                    CopyUtils.copyContent(mQQServer.get(0), this, "");
                    mCopyDialog.setContent(0, mQQServer.get(0));

                } else if (v.getId() == R.id.linear_qq_server_three) {
                    CopyUtils.copyContent(mQQServer.get(2), this, "");
                    mCopyDialog.setContent(0, mQQServer.get(2));

                } else if (v.getId() == R.id.linear_qq_server_two) {
                    CopyUtils.copyContent(mQQServer.get(1), this, "");
                    mCopyDialog.setContent(0, mQQServer.get(1));


                }

                mCopyDialog.show(getSupportFragmentManager(), null);
                break;
           // Moves to the next page and wraps after the last. With mAllPage 3, page 1 goes to 2, 2
           // goes to 3, and 3 becomes 4 % 4 = 0, which is replaced by 1. With a single page,
           // nothing is requested.
           case R.id.tv_quesion_refresh://换一组

               if (mAllPage == 1){
                   break;
               }
               mCurrentPage++;
               mCurrentPage = mCurrentPage % (mAllPage + 1);
               mCurrentPage = mCurrentPage != 0 ? mCurrentPage : 1;
               showPleaseDialog();
               initGuessYourLike();
                break;

            case R.id.btnContactServer://联系客服
                OnlineChatActivity.openOnlineChatActivity(this,0,"");
                break;
        }

    }

    // Left empty, so this screen takes no action on onReload.
    @Override
    public void onReload(String url) {

    }

    @Override
    public void onSuccessResult(Object response, int taskTag, String url) {
        // Parses the user info reply with Gson and shows the nickname after a greeting in
        // tv_nick_name.
        if (url== "http://api.example/userv2/user/getuserInfo") {
            UserInfoRsp userInfoRsp = GsonUtil.parseJSON(response.toString(), UserInfoRsp.class);
            UserInfoRsp.DataBean dataBean = userInfoRsp.getData();
            tv_nick_name.setText("HI,  "+dataBean.getNickname());
        }
    }

    @Override
    public void onFaildResult(String message, String url) {
        // A failed user info request only shows a toast, and the nickname view keeps its layout
        // text.
        showToast(message);
    }
}

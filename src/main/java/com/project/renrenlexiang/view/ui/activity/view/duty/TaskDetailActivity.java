/*
 * Shows one task's details and lets the user claim it, submit proof images for it, give it up or
 * appeal it. doBusiness loads the task by id through the presenter, and onSuccess parses the reply
 * into mTaskDetailBean. setTypeUI then fills the content sections by task type, and setOperateUI
 * shows the action views for the user's state on the task. Claim, give-up and submit replies also
 * come back through onSuccess, which posts EventBus events in some cases and usually reloads the
 * detail. Submitting fetches an upload token, uploads the picked images and sends the returned
 * keys, while one CountdownUtiles timer, whose meaning lives in mCountDownType, drives the submit
 * and cooldown texts.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.CountDownTimeBean;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.TaskDetailBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.interfaces.DownLoadFinishListenner;
import com.project.renrenlexiang.utils.arraylist.ArrayListUtils;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.copy.CopyUtils;
import com.project.renrenlexiang.utils.countdowm.CountdownUtiles;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.imageUpload.ImageUploadUtils;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.photo.PictureSelectorUtils;
import com.project.renrenlexiang.utils.photo.VideoUtils;
import com.project.renrenlexiang.utils.photo.news.ImgeUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.duty.ChoiceSubmitTaskImageAdapter;
import com.project.renrenlexiang.view.adapter.activity.main.duty.TaskDetailImageAdapter;
import com.project.renrenlexiang.view.adapter.activity.main.duty.TaskStepAdapter;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.activity.view.home.NewPeopleGuideActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;
import com.project.renrenlexiang.view.widget.RotateTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class TaskDetailActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener, TaskGiveUpAuditDialog.OnClickSureListenner, DownLoadFinishListenner, CountdownUtiles.OnCountDownSecondListenner, ImageUploadUtils.ImageUploadSuccessListenner,CallBackListenner {
    
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.linear_image_video_link)
    AutoLinearLayout linearImageVideoLink;
    @BindView(R.id.linear_part_sevent_task_step)
    AutoLinearLayout linearPartSeventTaskStep;
    @BindView(R.id.linear_part_two_task_image)
    AutoLinearLayout linearPartTwoTaskImage;
    @BindView(R.id.linear_part_two_task_link)
    AutoLinearLayout linearPartTwoTaskLink;
    @BindView(R.id.linear_part_two_task_video)
    AutoLinearLayout linearPartTwoTaskVideo;
    @BindView(R.id.linear_already_submit_image)
    AutoLinearLayout linear_already_submit_image;
    @BindView(R.id.linear_complaint_resubmit)
    AutoLinearLayout linear_complaint_resubmit;
    @BindView(R.id.linear_go_finish)
    AutoLinearLayout linear_go_finish;
    @BindView(R.id.linear_reason)
    AutoLinearLayout linear_reason;
    @BindView(R.id.linear_submit_image)
    AutoLinearLayout linear_submit_image;
    @BindView(R.id.linear_task_remark)
    AutoLinearLayout linear_task_remark;
    @BindView(R.id.recyclerAlreadySubmitImage)
    RecyclerView recyclerAlreadySubmitImage;
    @BindView(R.id.recyclerSubmitImage)
    RecyclerView recyclerSubmitImage;
    @BindView(R.id.recyclerTaskAuditImage)
    RecyclerView recyclerTaskAuditImage;
    @BindView(R.id.recyclerTaskImage)
    RecyclerView recyclerTaskImage;
    @BindView(R.id.recyclerTaskStep)
    RecyclerView recyclerTaskStep;
    @BindView(R.id.task_video)
    StandardGSYVideoPlayer taskVideo;
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_copy_comment)
    TextView tvCopyComment;
    @BindView(R.id.tv_copy_task_remark)
    TextView tvCopyTaskRemark;
    @BindView(R.id.tv_copy_task_require)
    TextView tvCopyTaskRequire;
    @BindView(R.id.tv_look_task_link)
    TextView tvLookTaskLink;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_more_task_advance_money_tishi)
    TextView tvMoreTaskAdvanceMoneyTishi;
    @BindView(R.id.tv_save_task_audit_image)
    TextView tvSaveTaskAuditImage;
    @BindView(R.id.tv_save_task_image)
    TextView tvSaveTaskImage;
    @BindView(R.id.tv_save_task_link)
    TextView tvSaveTaskLink;
    @BindView(R.id.tv_save_task_step_image)
    TextView tvSaveTaskStepImage;
    @BindView(R.id.tv_save_task_video)
    TextView tvSaveTaskVideo;
    @BindView(R.id.tv_task_flag)
    RotateTextView tvTaskFlag;
    @BindView(R.id.tv_task_link)
    TextView tvTaskLink;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.tv_task_remark)
    TextView tvTaskRemark;
    @BindView(R.id.tv_task_require)
    TextView tvTaskRequire;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_complaint)
    TextView tv_complaint;
    @BindView(R.id.tv_complaint2)
    TextView tv_complaint2;
    @BindView(R.id.tv_get_order)
    TextView tv_get_order;
    @BindView(R.id.tv_give_up_audit)
    TextView tv_give_up_audit;
    @BindView(R.id.tv_give_up_task)
    TextView tv_give_up_task;
    @BindView(R.id.tv_lengque_time)
    TextView tv_lengque_time;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_resubmit)
    TextView tv_resubmit;
    @BindView(R.id.tv_submit_task)
    TextView tv_submit_task;
    @BindView(R.id.tv_task_state_unenable)
    TextView tv_task_state_unenable;
    
    @PresenterVariable
    CurrencyPresenter mTaskDetailPresenter;
    
    /**
     * Null until the first detail reply arrives, and replaced by a freshly parsed object on every
     * reload. Most UI builders and click handlers read it directly.
     */
    private TaskDetailBean mTaskDetailBean;
    
    /**
     * 任务Id
     */
    private String mTaskId;
    
    /**
     * 任务审核图片适配器
     */
    private TaskDetailImageAdapter                mTaskAuditImageAdapter;
    /**
     * Starts as the list bound in initWindows; onSuccess later swaps in the bean's own list and
     * hands it to the adapter with setNewData.
     */
    private ArrayList<String>                     list_task_audit_image = new ArrayList<>();
    /**
     * 提交截图图片的适配器
     */
    private ChoiceSubmitTaskImageAdapter          mChoiceSubmitTaskImageAdapter;
    /**
     * 请求参数
     */
    private Map<String, String>                   mHashMap              = new HashMap<>();
    /**
     * Built only when the task state is 1023, each time setSubmitTaskImageData runs for that
     * state.
     */
    private ChoiceSubmitTaskImageAdapter          mAlreadyChoiceSubmitTaskImageAdapter;
    /**
     * Holds LocalMedia picks while the user is editing, or server image strings when the images
     * are shown read-only. A null entry is the add slot, which onClickAddBtn removes before
     * opening the picker.
     */
    private ArrayList<Object>                     list_submit_image     = new ArrayList<>();
    /**
     * Server images for state 1023, shown beside a fresh editable grid.
     */
    private ArrayList<Object>                     list_already_submit_image = new ArrayList<>();
    /**
     * The LocalMedia picked for upload. Their positions match the first entries of
     * list_submit_image, because onActivityResult copies them in first and puts the null slot
     * last. onActivityResult replaces this list, and every detail reply clears it.
     */
    private ArrayList<LocalMedia>                 list_submit_local_image   = new ArrayList<>();
    /**
     * Request code for the picker, matched again in onActivityResult.
     */
    private int                                   REQUEST_COMMON_IMAGE  = 100;
    /**
     * Used only by the new-people give-up request in sure(11); its urlParams are cleared before
     * each use.
     */
    private RequestParams                         mParams               = new RequestParams();
    
    /**
     * Saves the task or audit images. The wait dialog opened before it is called is closed in
     * downLoadFinish.
     */
    private ImgeUtils              mImageUtil;
    /**
     * Created on the first upload-token reply and reused for later uploads.
     */
    private ImageUploadUtils       mImageUploadUtils;
    /**
     * One dialog instance serves several confirmations. setFromType picks which one is shown
     * before show(), and the confirmed type comes back in sure(fromType).
     */
    private TaskGiveUpAuditDialog  mUpAuditDialog;
    
    /**
     * 是否直接提交已上传的图片
     */
    private boolean       mIsClickReSubmit;
    /**
     * Tag texts joined by getTag; read only by setTaskMoreMessage.
     */
    private String        mTagText;
    /**
     * Grade texts joined by getGradle; read by both message builders.
     */
    private String        mGradleText;
    /**
     * Prefix that the save-image click puts before each local_title_img entry.
     */
    public  String        mImageFrom;
    /**
     * The only countdown in use. Each place that starts a new one first cancels the old one, so a
     * single timer ticks into countDownSecond.
     */
    private CountdownUtiles mCountdownUtiles;
    /**
     * 0：提交前倒计时 1：审核倒计时 2：冷却倒计时
     */
    private int   mCountDownType;
    /**
     * 是否为新手任务
     */
    private boolean mIsNewPeopleTask;
    

    /**
     * The two extra keys must match the ones read in initWindows and onNewIntent. The new-people
     * flag picks the noob endpoints for load, claim, submit and give-up.
     */
    public static void openTaskDetailActivity(Context context,String taskId,boolean isNewPeopleTask) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("mIsNewPeopleTask", isNewPeopleTask);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent calls below read the new extras and not the ones
        // from the first launch.
        setIntent(intent);
        mTaskId = getIntent().getStringExtra("task_id");
        mIsNewPeopleTask = getIntent().getBooleanExtra("mIsNewPeopleTask", false);
        // A reused screen reloads fully for the new task id, and the load rebuilds all sections.
        doBusiness();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_task_detail;
    }
    
    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }
    
    @Override
    protected void initWindows() {
        // The image saver reports back to this activity, so the wait dialog it needs can be closed
        // when saving finishes.
        mImageUtil = new ImgeUtils();
        mImageUtil.setListenner(this);

        // The dialog is created here once; the click handlers create it again only if this field
        // is null.
        mUpAuditDialog = TaskGiveUpAuditDialog.getInstance();
        mUpAuditDialog.setListenner(this);

        // The same extras are read again in onNewIntent. doBusiness relies on mTaskId being set
        // before it runs.
        mTaskId = getIntent().getStringExtra("task_id");
        mIsNewPeopleTask = getIntent().getBooleanExtra("mIsNewPeopleTask", false);

        // Nested scrolling is turned off on these lists so they scroll with the page around them
        // instead of on their own.
        recyclerTaskImage.setNestedScrollingEnabled(false);
        recyclerTaskAuditImage.setNestedScrollingEnabled(false);
        recyclerTaskStep.setNestedScrollingEnabled(false);
        // The audit images sit in a three-column grid with 8dp vertical and 12dp horizontal gaps,
        // in a white decoration.
        recyclerTaskAuditImage.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerTaskAuditImage.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .gridVerticalSpacing(ScreenUtils.dp2PxInt(this, 8))
                .gridHorizontalSpacing(ScreenUtils.dp2PxInt(this, 12))
                .color(getResources().getColor(R.color.white))
                .create());
        // The adapter is made once here. Later replies only feed it new data through setNewData.
        mTaskAuditImageAdapter = new TaskDetailImageAdapter(list_task_audit_image);
        recyclerTaskAuditImage.setAdapter(mTaskAuditImageAdapter);
        
        // The submit-image adapter and its add and delete listener must exist before any reply,
        // because setSubmitTaskImageData and onActivityResult only push data into it.
        setSubmitTaskImageAdapter();
        
        initViewListenner();
    }
    
    
    private void initViewListenner() {
        // The left title button closes the screen; the right text opens the guide, which is
        // handled below.
        titleLayout.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            // This reads mTaskDetailBean, so it does nothing until request 10020 has answered.
            // Type 1215 passes 2 to the guide and every other type passes 1.
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT && mTaskDetailBean != null) {
                //跳转任务指引页
                NewPeopleGuideActivity.openNewPeopleGuideActivity(TaskDetailActivity.this, mTaskDetailBean.getTask_type() != 1215 ? 1 : 2, 0,mTaskDetailBean.getTask_type());
            }
        });
        
        // Each of these views is routed to onClick, which switches on the view id.
        tvSaveTaskImage.setOnClickListener(this);
        tvSaveTaskVideo.setOnClickListener(this);
        tvSaveTaskLink.setOnClickListener(this);
        tvLookTaskLink.setOnClickListener(this);
        tvCopyTaskRemark.setOnClickListener(this);
        tvCopyComment.setOnClickListener(this);
        tvCopyTaskRequire.setOnClickListener(this);
        tvSaveTaskAuditImage.setOnClickListener(this);
        tv_get_order.setOnClickListener(this);
        tv_resubmit.setOnClickListener(this);
        tv_complaint2.setOnClickListener(this);
        tv_complaint.setOnClickListener(this);
        tv_give_up_audit.setOnClickListener(this);
        tv_submit_task.setOnClickListener(this);
        tv_give_up_task.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

        // The wait dialog is closed in onSuccess or onFailure.
        showPleaseDialog();

        String token = SharedPreferencesUtil.getFromFile(mActivity, "token");

        // mHashMap is shared by every request in this class, so it is cleared before being filled
        // for this one.
        mHashMap.clear();
        mHashMap.put("id", mTaskId);
        // The new-people flag picks the noob detail endpoint. The last flag is true only when a
        // token is stored, so a guest can still load the detail.
        mTaskDetailPresenter.setCurrencyParms(true, false, mIsNewPeopleTask ? "http://api.example/userv2/task/noobDetail" : "http://api.example/userv2/tasklist/taskDetail", mHashMap, ProtocolHttp.TASK_DETAIL_CODE, false, !TextUtils.isEmpty(token));
    }
    
    @Override
    public void onSuccess(Object response, Object param, int count, int whichRequest) {
        // Each request code has its own if block below, and a reply matches only one of them.
        dismissDialog();
        if (whichRequest == ProtocolHttp.TASK_DETAIL_CODE) {
            // A reload after submitting or claiming starts with no picked local images.
            list_submit_local_image.clear();
            // The generic response is turned back into JSON and parsed, which yields a typed
            // TaskDetailBean.
            mTaskDetailBean = JSONUtils.fromJson(JSONUtils.toJson(response), TaskDetailBean.class);
            mImageFrom = mTaskDetailBean.getImgurl_from();
            // The cast assumes getTask_img hands back an ArrayList.
            list_task_audit_image = (ArrayList<String>) mTaskDetailBean.getTask_img();
            mTaskAuditImageAdapter.setNewData(list_task_audit_image);
            
            // 设置类型
            setTypeUI();
            //设置按钮显示状态
            setOperateUI();
        }
        
        
        // A claim posts event 40005 with the task id, and only for normal tasks, then reloads so
        // the state-based buttons change. Integer.valueOf needs mTaskId to be a decimal integer
        // here.
        if (whichRequest == ProtocolHttp.ROB_TASK_CODE) {
            dismissDialog();
            if (!mIsNewPeopleTask) {
                EventBus.getDefault().post(new EventBusBean<>(40005,Integer.valueOf(mTaskId)));
            }
            doBusiness();
        }
        
        // After giving up the appeal, event 40005 is posted with -1 instead of a task id, and the
        // detail is reloaded.
        if (whichRequest == ProtocolHttp.TASK_GIVE_UP_AUDIT_CODE) {
            EventBus.getDefault().post(new EventBusBean<>(40005,-1));
            doBusiness();
        }
        
        // A normal give-up has the same result as giving up the appeal: event 40005 with -1, then
        // a reload.
        if (whichRequest == ProtocolHttp.TASK_GIVE_UP_CODE) {
            EventBus.getDefault().post(new EventBusBean<>(40005,-1));
            doBusiness();
        }
        
        // 提交任务
        if (whichRequest == ProtocolHttp.TASK_SUBMIT_CODE) {
            // A finished new-people task closes the screen after a toast. A normal task posts the
            // event and reloads, which shows the state after submission.
            if (mIsNewPeopleTask) {
                ToastUtils.show(mActivity, "恭喜您完成任务");
                finish();
            } else {
                EventBus.getDefault().post(new EventBusBean<>(40005,-1));
                doBusiness();
            }
        }
        
        // 获取上传token成功
        if (whichRequest == ProtocolHttp.IUPLOAD_TOKEN_CODE) {
            // The dialog opened by the reply handler was just closed at the top of onSuccess, so
            // it is opened again to cover the upload.
            showPleaseDialog();

            if (mImageUploadUtils == null) {
                // This activity is passed both as context and as the upload listener, and the
                // uploaded keys come back in getImageKey.
                mImageUploadUtils = new ImageUploadUtils(this, this);

            }

            // The compressed path of each pick is uploaded, not its original path. The order
            // follows list_submit_local_image.
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia localMedia : list_submit_local_image) {
                paths.add(localMedia.getCompressPath());
            }
            // The reply to the token request is cast to String and used as the upload token for
            // this batch.
            mImageUploadUtils.setImageLocalPath(paths,(String)response);
            mImageUploadUtils.requestImageUpload();
        }
    }


    
    @Override
    public void onFailure(String err) {
        // Any failed presenter request just closes the dialog and shows the error text; no state
        // is rolled back.
        dismissDialog();
        ToastUtils.show(mActivity, err);
    }

    /**
     * The type sections are hidden first, so a screen reused for another task shows only this
     * type's. Types 66, 68 and 2266 share the short info text, while 1215 and any unknown type
     * share the step layout.
     */
    private void setTypeUI() {
        linearPartTwoTaskImage.setVisibility(View.GONE);
        linearPartTwoTaskVideo.setVisibility(View.GONE);
        linearPartTwoTaskLink.setVisibility(View.GONE);
        linearImageVideoLink.setVisibility(View.GONE);
        linearPartSeventTaskStep.setVisibility(View.GONE);
        tvMoreTaskAdvanceMoneyTishi.setVisibility(View.GONE);
        // The title, label and price are set before the type switch, so every type shows them. The
        // price text gets pixel sizes worked out from 35dp and 14dp.
        tvTaskTitle.setText(mTaskDetailBean.getTask_title());
        tvTaskFlag.setText(mTaskDetailBean.getLabel());
        tvTaskMoney.setText(StringUtils.changTVsize(mTaskDetailBean.getTask_price(), ScreenUtils.dp2PxInt(this, 35), ScreenUtils.dp2PxInt(this, 14)));
        switch (mTaskDetailBean.getTask_type()) {
            case 66:
                // Type 66 shows the task images with the short info text plus the remark, comment
                // and requirement texts.
                linearPartTwoTaskImage.setVisibility(View.VISIBLE);
                linearImageVideoLink.setVisibility(View.VISIBLE);
                setTaskMessage();
                setTaskImageAdapter();
                setRemarkCommentRequire();
                break;
            case 68:
                // Type 68 shows the task link in place of images.
                linearPartTwoTaskLink.setVisibility(View.VISIBLE);
                linearImageVideoLink.setVisibility(View.VISIBLE);
                setTaskMessage();
                tvTaskLink.setText(mTaskDetailBean.getTask_link());
                setRemarkCommentRequire();
                break;
            case 2266:
                // Type 2266 sets up the video player with its cover image.
                linearPartTwoTaskVideo.setVisibility(View.VISIBLE);
                linearImageVideoLink.setVisibility(View.VISIBLE);
                setTaskMessage();
                setVideoData();
                setRemarkCommentRequire();
                break;
            case 1215:
                // Type 1215 shows the link, the advance-money info text and the step list, but not
                // the remark, comment and requirement block.
                linearPartTwoTaskLink.setVisibility(View.VISIBLE);
                linearPartSeventTaskStep.setVisibility(View.VISIBLE);
                setTaskMoreMessage();
                tvTaskLink.setText(mTaskDetailBean.getTask_link());
                setTaskStepAdapter();
                break;
            default:
                linearPartTwoTaskLink.setVisibility(View.VISIBLE);
                linearPartSeventTaskStep.setVisibility(View.VISIBLE);
                setTaskMoreMessage();
                tvTaskLink.setText(mTaskDetailBean.getTask_link());
                setTaskStepAdapter();
                break;
        }
        
        // The reject and appeal box shows only if at least one of the three reasons is non-empty.
        // Then all three labelled lines are shown: with only the ad reason set, the box shows that
        // text plus two labels with nothing after them.
        TaskDetailBean.TalkBean talk = mTaskDetailBean.getTalk();
        if (talk == null) {
            linear_reason.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(talk.getAd()) && TextUtils.isEmpty(talk.getUser()) && TextUtils.isEmpty(talk.getReason())) {
                linear_reason.setVisibility(View.GONE);
            } else {
                linear_reason.setVisibility(View.VISIBLE);
                CharSequence spannableStringBuilder = SpannableBuilder.create(this)
                        .append("广告主驳回原因:" + (TextUtils.isEmpty(talk.getAd()) ? "" : talk.getAd()) + "\n", R.dimen.sp_13, R.color.color_666666)
                        .append("申诉原因:" + (TextUtils.isEmpty(talk.getUser()) ? "" : talk.getUser()) + "\n", R.dimen.sp_13, R.color.color_666666)
                        .append("平台审核原因:" + (TextUtils.isEmpty(talk.getReason()) ? "" : talk.getReason()), R.dimen.sp_13, R.color.color_666666)
                        .build();
                tv_reason.setText(spannableStringBuilder);
            }
        }
    }
    
    private void setOperateUI() {
        // 领取订单
        tv_get_order.setVisibility(View.GONE);
        // 申诉 重新提交 布局
        linear_complaint_resubmit.setVisibility(View.GONE);
        // 已提交 布局显示相关
        linear_already_submit_image.setVisibility(View.GONE);
        // 提交任务布局
        linear_go_finish.setVisibility(View.GONE);
        // 放弃申诉
        tv_give_up_audit.setVisibility(View.GONE);
        // 申诉
        tv_complaint.setVisibility(View.GONE);
        // 不可申诉按钮
        tv_task_state_unenable.setVisibility(View.GONE);
        // 冷却时间
        tv_lengque_time.setVisibility(View.GONE);
        
        // The submit-image area is shown by default. State 0 hides it, and setSubmitTaskImageData
        // hides it again when the server image list is empty.
        linear_submit_image.setVisibility(View.VISIBLE);
        
        switch (mTaskDetailBean.getTask_user_state()) {
            // 待领取
            case 0:
                linear_submit_image.setVisibility(View.GONE);
                // With no copies left, state 0 shows only the disabled-state label.
                if (mTaskDetailBean.getRemain_num() > 0) {
                    // Type 1215 shows the claim button at once, and so does a guest without a
                    // token; getOrderRequest then sends the guest to login. A logged-in user on
                    // any other type first has the cooldown queried.
                    if (mTaskDetailBean.getTask_type() == 1215) {
                        tv_get_order.setVisibility(View.VISIBLE);
                        tv_lengque_time.setVisibility(View.GONE);
                    } else {
                        String token = SharedPreferencesUtil.getFromFile(mContext, "token");
                        if (TextUtils.isEmpty(token)) {
                            tv_get_order.setVisibility(View.VISIBLE);
                            tv_lengque_time.setVisibility(View.GONE);
                        } else {
                            tv_lengque_time.setVisibility(View.VISIBLE);
                            initCountDownLeftTime();
                        }
                    }
                } else {
                    // 显示任务状态不可用，内容已抢完
                    tv_task_state_unenable.setVisibility(View.VISIBLE);
                    tv_task_state_unenable.setText("已抢完");
                }
                break;
            // 待完成状态
            case 1116:
                // State 1116 starts the submit or audit timer and opens an editable image grid.
                setCountDown();
                linear_go_finish.setVisibility(View.VISIBLE);
                setSubmitTaskImageData();
                break;
            // State 1117 offers only the give-up-appeal button, plus the submitted images.
            case 1117:
                // 显示放弃申诉按钮
                tv_give_up_audit.setVisibility(View.VISIBLE);
                setSubmitTaskImageData();
                break;
            case 1118:
                // State 1118 offers the appeal button unless is_complain is 1, in which case the
                // disabled label is shown instead.
                if (mTaskDetailBean.getIs_complain() == 1) {
                    // 显示任务状态不可用，内容申诉待审核
                    tv_task_state_unenable.setVisibility(View.VISIBLE);
                    tv_task_state_unenable.setText("申诉待审核");
                } else {
                    tv_complaint.setVisibility(View.VISIBLE);
                }
                
                setSubmitTaskImageData();
                break;
            case 1119:
                // 显示任务状态不可用，内容已完成
                tv_task_state_unenable.setVisibility(View.VISIBLE);
                tv_task_state_unenable.setText("已完成");
                setSubmitTaskImageData();
                break;
            // 申诉待审核
            case 2294:
                // 显示任务状态不可用，内容申诉待审核
                tv_task_state_unenable.setVisibility(View.VISIBLE);
                tv_task_state_unenable.setText("申诉待审核");
                setSubmitTaskImageData();
                break;
            case 2296:
                // 显示任务状态不可用，内容未通过
                tv_task_state_unenable.setVisibility(View.VISIBLE);
                tv_task_state_unenable.setText("未通过");
                setSubmitTaskImageData();
                break;
            // State 1023 shows both the appeal and resubmit row and the already-submitted images,
            // next to a fresh editable grid.
            case 1023:
                // 显示申诉 重新提交布局，显示已提交图片布局
                linear_complaint_resubmit.setVisibility(View.VISIBLE);
                linear_already_submit_image.setVisibility(View.VISIBLE);
                setSubmitTaskImageData();
                break;
            // 任务逾期
            case 2293:
                // 显示任务状态不可用，内容任务逾期
                tv_task_state_unenable.setVisibility(View.VISIBLE);
                tv_task_state_unenable.setText("任务逾期");
                setSubmitTaskImageData();
                break;
            // 待审核
            case 2297:
                // 显示任务状态不可用，内容待审核
                tv_task_state_unenable.setVisibility(View.VISIBLE);
                tv_task_state_unenable.setText("待审核");
                setSubmitTaskImageData();
                break;
            // An unknown state leaves every action view hidden, but the submit-image area stays
            // visible.
            default:
                break;
        }

    }


    /**
     * 查询领取任务的冷却时间
     */
    private void initCountDownLeftTime() {
        // This request goes through HttpRequestUtils with its own callback, so its reply does not
        // pass through onSuccess.
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/task/countDown", null, 0, false, false, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object response, int whichRequest, String url) {
                CountDownTimeBean countDownTimeBean = GsonUtil.parseJSON(response.toString(), CountDownTimeBean.class);
                // The data value is in seconds, as countDownSecond reads it. For example, 0 or
                // less shows the claim button at once, while 90 starts a 90-second timer of type
                // 2. Each tick then writes the cooldown text, and at zero the detail is reloaded
                // and the claim button is shown.
                int countDownTime = countDownTimeBean.getData();
                if (countDownTime <= 0) {
                    tv_get_order.setVisibility(View.VISIBLE);
                    tv_lengque_time.setVisibility(View.GONE);
                } else {
                    tv_get_order.setVisibility(View.GONE);
                    tv_lengque_time.setVisibility(View.VISIBLE);

                    mCountDownType = 2;
                    // Any running timer is cancelled first, so two timers never write into the
                    // same views.
                    if (mCountdownUtiles != null) {
                        mCountdownUtiles.cancel();
                        mCountdownUtiles = null;
                    }
                    mCountdownUtiles = new CountdownUtiles(countDownTime, 1, null);
                    mCountdownUtiles.setCountDownSecondListenner(TaskDetailActivity.this);
                    mCountdownUtiles.start();
                }
            }

            @Override
            public void onFaildResult(String err, String url) {
                showToast(err);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }



    /**
     * 设置提交显示图片
     */
    private void setSubmitTaskImageData() {
        int taskType = mTaskDetailBean.getTask_type();
        String isNeedText = mTaskDetailBean.getIs_additional_content();
        // The remark box shows only when is_additional_content is exactly "1"; any other value,
        // null included, hides it.
        linear_task_remark.setVisibility("1".equals(isNeedText) ? View.VISIBLE : View.GONE);
        list_submit_image.clear();
        
        // States 1116 and 1023 get an editable grid holding only the add slot. Every other state
        // shows the server's authen_img read-only.
        switch (mTaskDetailBean.getTask_user_state()) {
            case 1116:
            case 1023:
                list_submit_image.add(null);
                mChoiceSubmitTaskImageAdapter.setNewData(list_submit_image, true, mTaskDetailBean.getImgurl_from());
                // The remark field is enabled or disabled only for type 1215; other types keep
                // whatever enabled state it had.
                if (taskType == 1215) {
                    edit_remark.setEnabled(true);
                }
                break;
            default:
                list_submit_image.clear();
                // The cast assumes getAuthen_img hands back an ArrayList. When it is null, no data
                // is pushed to the adapter here.
                ArrayList<String> authenImages = (ArrayList<String>) mTaskDetailBean.getAuthen_img();
                if (authenImages != null) {
                    list_submit_image.addAll(authenImages);
                    // An empty server list hides the whole submit-image area.
                    linear_submit_image.setVisibility(list_submit_image.size() == 0 ? View.GONE : View.VISIBLE);
                    mChoiceSubmitTaskImageAdapter.setNewData(list_submit_image, false, mTaskDetailBean.getImgurl_from());
                }
                if (taskType == 1215) {
                    edit_remark.setEnabled(false);
                    edit_remark.setText(mTaskDetailBean.getAdditional_content());
                }
                break;
        }

        // 已提交的图片显示
        if (mTaskDetailBean.getTask_user_state() == 1023) {
            recyclerAlreadySubmitImage.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerAlreadySubmitImage.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                    .gridVerticalSpacing(ScreenUtils.dp2PxInt(this, 5))
                    .gridHorizontalSpacing(ScreenUtils.dp2PxInt(this, 4))
                    .color(getResources().getColor(R.color.white))
                    .create());
            mAlreadyChoiceSubmitTaskImageAdapter = new ChoiceSubmitTaskImageAdapter(list_already_submit_image);
            recyclerAlreadySubmitImage.setAdapter(mAlreadyChoiceSubmitTaskImageAdapter);
            list_already_submit_image.clear();
            ArrayList<String> authenImages = (ArrayList<String>) mTaskDetailBean.getAuthen_img();
            if (authenImages != null) {
                list_already_submit_image.addAll(authenImages);
                linear_already_submit_image.setVisibility(list_already_submit_image.size() == 0 ? View.GONE : View.VISIBLE);
                mAlreadyChoiceSubmitTaskImageAdapter.setNewData(list_already_submit_image, false, mTaskDetailBean.getImgurl_from());
            }
        }

    }

    /**
     * 提交截图图片ui
     */
    private void setSubmitTaskImageAdapter() {
        // The editable proof grid has three columns with 5dp and 4dp gaps. Its adapter is bound to
        // list_submit_image, which is changed in place by the handlers below.
        recyclerSubmitImage.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerSubmitImage.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .gridVerticalSpacing(ScreenUtils.dp2PxInt(this, 5))
                .gridHorizontalSpacing(ScreenUtils.dp2PxInt(this, 4))
                .color(getResources().getColor(R.color.white))
                .create());
        mChoiceSubmitTaskImageAdapter = new ChoiceSubmitTaskImageAdapter(list_submit_image);
        recyclerSubmitImage.setAdapter(mChoiceSubmitTaskImageAdapter);
        mChoiceSubmitTaskImageAdapter.setListenner(new ChoiceSubmitTaskImageAdapter.OnAddPictureListenner() {
            @Override
            public void onClickAddBtn() {
                // 删除加号
                if (list_submit_image.contains(null)) {
                    // The null add slot is removed before the picker opens. If the user cancels,
                    // onActivityResult adds it back.
                    list_submit_image.remove(null);
                }
                // At most 9 images can be picked. The current picks are passed in along with the
                // request code.
                PictureSelectorUtils.selectPicture(TaskDetailActivity.this, REQUEST_COMMON_IMAGE, 9, list_submit_local_image);
            }
            
            @Override
            public void onDeleteImage(int position) {
                
                // The same index is removed from both lists, which works because picks fill the
                // first entries of list_submit_image. For example, with local [a,b,c] and grid
                // [a,b,c,null], deleting index 1 leaves [a,c] and [a,c,null].
                list_submit_local_image.remove(position);
                list_submit_image.remove(position);
                
                // The add slot is put back only if missing, so a grid that was full at 9 regains
                // it after one delete.
                if (!list_submit_image.contains(null)) {
                    list_submit_image.add(null);
                }
                
                mChoiceSubmitTaskImageAdapter.setNewData(list_submit_image, true, mTaskDetailBean.getImgurl_from());
            }
        });
    }

    /**
     * 设置倒计时
     */
    private void setCountDown() {
        // 1.提交前倒计时
        int censorDown = mTaskDetailBean.getCount_down();
        // 2.审核倒计时
        int auditDown = mTaskDetailBean.getAudit_down();
        
        // The submit wait comes first. For example, count_down 30 disables submit and starts a
        // 30-second timer of type 0, and at zero countDownSecond starts the audit timer.
        // count_down 0 with audit_down 600 enables submit and starts a 600-second timer of type 1.
        if (censorDown > 0) {
            mCountDownType = 0;
            tv_submit_task.setEnabled(false);
            if (mCountdownUtiles != null) {
                mCountdownUtiles.cancel();
                mCountdownUtiles = null;
            }
            mCountdownUtiles = new CountdownUtiles(censorDown, 1, null);
            mCountdownUtiles.setCountDownSecondListenner(TaskDetailActivity.this);
            mCountdownUtiles.start();
        } else {
            tv_submit_task.setEnabled(true);
            // When both values are 0 or less, no new timer is started here.
            if (auditDown > 0) {
                mCountDownType = 1;
                if (mCountdownUtiles != null) {
                    mCountdownUtiles.cancel();
                    mCountdownUtiles = null;
                }
                mCountdownUtiles = new CountdownUtiles(auditDown, 1, null);
                mCountdownUtiles.setCountDownSecondListenner(TaskDetailActivity.this);
                mCountdownUtiles.start();
            }
        }
    }

    /**
     * 设置视频数据
     */
    private void setVideoData() {

        // A fresh ImageView is made for each call and handed to the player as its cover.
        ImageView imageView = new ImageView(this);

        //设置视频封面
        String url = mTaskDetailBean.getVideo_url() + "?vframe/jpg/offset/0";
        GlideImgManager.glideLoaders(mActivity,url,R.mipmap.mine_avater_deaulf,R.mipmap.mine_avater_deaulf, imageView);
        taskVideo.setThumbImageView(imageView);

        // The player's own title and back button are hidden, since the page's title bar handles
        // going back.
        taskVideo.getTitleTextView().setVisibility(View.GONE);
        taskVideo.getBackButton().setVisibility(View.GONE);

        // The true flag turns on the library's cache-while-playing mode, and the video title is
        // left empty.
        taskVideo.setUp(mTaskDetailBean.getVideo_url(), true, "");
    }

    /**
     * 步骤描述的ui
     */
    private void setTaskStepAdapter() {
        // A new adapter is set on every call from task_steps, with 0.5dp dividers between steps.
        recyclerTaskStep.setLayoutManager(new LinearLayoutManager(this));
        recyclerTaskStep.addItemDecoration(new RecyclerViewItemDecoration.Builder(this).thickness(ScreenUtils.dp2PxInt(this,0.5f)).color(getResources().getColor(R.color.color_E6E6E6)).create());
        recyclerTaskStep.setAdapter(new TaskStepAdapter(mTaskDetailBean.getTask_steps()));
    }

    /**
     * 设置备注说明与声明
     */
    private void setRemarkCommentRequire() {
        // The copy buttons later copy these text views' contents, not the bean fields.
        tvTaskRemark.setText(mTaskDetailBean.getContent());
        tvComment.setText(mTaskDetailBean.getComment());
        tvTaskRequire.setText(mTaskDetailBean.getTask_description());
    }

    /**
     * 设置图片数据
     */
    private void setTaskImageAdapter() {
        // The list holds the bean's local_title_img entries as they are; only the save action puts
        // mImageFrom in front of them.
        recyclerTaskImage.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerTaskImage.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .gridVerticalSpacing(ScreenUtils.dp2PxInt(this, 8))
                .gridHorizontalSpacing(ScreenUtils.dp2PxInt(this, 12))
                .color(getResources().getColor(R.color.white))
                .create());
        recyclerTaskImage.setAdapter(new TaskDetailImageAdapter(mTaskDetailBean.getLocal_title_img()));
    }

    /**
     * 无详情信息的文本详情设置
     *
     */
    private void setTaskMessage() {
        // getGradle must run first, because mGradleText is read in the text below.
        getGradle();
        // Long.valueOf needs expiration_time to be a whole-number string. The recommend line adds
        // two empty strings when is_recommend is false, so the text then ends after the grade
        // line.
        CharSequence spannableStringBuilder = SpannableBuilder.create(this)
                .append("商家编码: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getUser_num() + "\n", R.dimen.sp_13, R.color.color_333333)
                .append("分享时长: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getShare_length() + "小时\n" , R.dimen.sp_13, R.color.color_333333)
                .append("分享平台: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getShare_type_text() + "\n" , R.dimen.sp_13, R.color.color_333333)
                .append("剩余份数: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getRemain_num() + "份\n" , R.dimen.sp_13, R.color.color_333333)
                .append("截止时间: ", R.dimen.sp_13, R.color.color_333333)
                .append(DateConvertUtile.longTime2StringDate10(Long.valueOf(mTaskDetailBean.getExpiration_time()), "yyyy.MM.dd HH:mm:ss") + "\n" , R.dimen.sp_13, R.color.color_333333)
                .append("承接等级: ", R.dimen.sp_13, R.color.color_333333)
                .append(mGradleText, R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getIs_recommend() ? "\n需求条件:" : "", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getIs_recommend() ? "需为推荐会员" : "", R.dimen.sp_13, R.color.color_CC3333)
                .build();
        tvMessage.setText(spannableStringBuilder);
    }

    /**
     * 设置详细信息数据
     */
    private void setTaskMoreMessage() {
        // Both joins must run before the build, because mTagText and mGradleText are read in it.
        getGradle();
        getTag();
        CharSequence spannableStringBuilder = SpannableBuilder.create(this)
                .append("商家编码: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getUser_num() + "\n", R.dimen.sp_13, R.color.color_333333)
                .append("垫付金额: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getSpot_money()+"元\n" , R.dimen.sp_13, R.color.color_333333)
                .append("剩余份数: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getRemain_num() + "份\n" , R.dimen.sp_13, R.color.color_333333)
                .append("截止时间: ", R.dimen.sp_13, R.color.color_333333)
                .append(DateConvertUtile.longTime2StringDate10(Long.valueOf(mTaskDetailBean.getExpiration_time()), "yyyy.MM.dd HH:mm:ss") + "\n" , R.dimen.sp_13, R.color.color_333333)
                .append("任务标签: ", R.dimen.sp_13, R.color.color_333333)
                .append(mTagText + "\n" , R.dimen.sp_13, R.color.color_333333)
                .append("承接等级: ", R.dimen.sp_13, R.color.color_333333)
                .append(mGradleText, R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getIs_recommend() ? "\n需求条件:" : "", R.dimen.sp_13, R.color.color_333333)
                .append(mTaskDetailBean.getIs_recommend() ? "需为推荐会员" : "", R.dimen.sp_13, R.color.color_CC3333)
                .build();
        tvMessage.setText(spannableStringBuilder);
        // spot_money is parsed as a Double, and the advance-money hint shows only when it is above
        // zero: "12.5" shows it and "0" hides it.
        tvMoreTaskAdvanceMoneyTishi.setVisibility(Double.valueOf(mTaskDetailBean.getSpot_money()) > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 拿到等级
     */
    private void getGradle() {
        // The grade texts are joined with the 、 separator by list2String.
        mGradleText = ArrayListUtils.list2String((ArrayList<String>) mTaskDetailBean.getGrade_text(), "、");
    }

    /**
     * 拿到标签
     */
    private void getTag() {
        // The tag texts are joined with the same separator as the grades.
        mTagText = ArrayListUtils.list2String((ArrayList<String>) mTaskDetailBean.getTag_text(), "、");
    }

    @Override
    public void onClick(View view) {
        
        switch (view.getId()) {
            case R.id.tv_get_order:
                getOrderRequest();
                break;
            
            case R.id.tv_save_task_image:
                // Each local title image gets mImageFrom in front before saving. For example, a
                // prefix P and an entry x.jpg give Px.jpg.
                ArrayList<String> imageUrls = new ArrayList<>();
                for (String img : mTaskDetailBean.getLocal_title_img()) {
                    imageUrls.add(mImageFrom + img);
                }
                showPleaseDialog();
                mImageUtil.uploadeImge(imageUrls);
                break;
            case R.id.tv_save_task_audit_image:
                showPleaseDialog();
                // Audit images go to the saver as they are, with no prefix.
                mImageUtil.uploadeImge(mTaskDetailBean.getTask_img());
                break;
            case R.id.tv_save_task_video:
                showPleaseDialog();
                // A new VideoUtils is made on each click. Its completion also lands in
                // downLoadFinish, which closes the dialog.
                VideoUtils videoUtils = new VideoUtils();
                videoUtils.setListenner(this);
                videoUtils.setData(mActivity,mTaskDetailBean.getVideo_url());
                break;
            case R.id.tv_save_task_link:
                // The link text is copied first, then an ACTION_VIEW intent opens a fixed app
                // scheme, where the user can paste the link.
                CopyUtils.copyContent(tvTaskLink.getText().toString(), mActivity, "复制成功");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("weixin://"));
                startActivity(intent);
                break;
            case R.id.tv_look_task_link:
                // The link is opened in the in-app web view with an empty title.
                WebViewActivity.loadUrl(mContext, mTaskDetailBean.getTask_link(), "");
                break;
            case R.id.tv_copy_task_remark:
                CopyUtils.copyContent(tvTaskRemark.getText().toString(), mActivity, "复制成功");
                break;
            case R.id.tv_copy_comment:
                CopyUtils.copyContent(tvComment.getText().toString(), mActivity, "复制成功");
                break;
            case R.id.tv_copy_task_require:
                CopyUtils.copyContent(tvTaskRequire.getText().toString(), mActivity, "复制成功");
                break;
            case R.id.tv_resubmit:
                // 提交任务截图
                mIsClickReSubmit = false;
                submitTaskRequest();
                break;
            case R.id.tv_complaint:
            case R.id.tv_complaint2:
                // 申诉
                TaskComplaintActivity.openTaskComplaintActivity(mActivity, mTaskId);
                break;
            case R.id.tv_give_up_audit:
                if (mUpAuditDialog == null) {
                    mUpAuditDialog = TaskGiveUpAuditDialog.getInstance();
                    mUpAuditDialog.setListenner(this);
                }
                // fromType 0 makes sure() call the give-up-appeal request.
                mUpAuditDialog.setFromType(0);
                mUpAuditDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_submit_task:
                // 提交任务截图
                mIsClickReSubmit = false;
                submitTaskRequest();
                break;
            case R.id.tv_give_up_task:
                if (mUpAuditDialog == null) {
                    mUpAuditDialog = TaskGiveUpAuditDialog.getInstance();
                    mUpAuditDialog.setListenner(this);
                }
                // The new-people give-up uses fromType 11, which sure() sends through
                // HttpRequestUtils; other tasks use 1, which sure() sends through the presenter.
                if (mIsNewPeopleTask) {
                    // 新手任务放弃
                    mUpAuditDialog.setFromType(11);
                } else {
                    mUpAuditDialog.setFromType(1);
                }
                
                mUpAuditDialog.show(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * 领取任务
     */
    private void getOrderRequest() {
        
        // A guest is sent to login instead of claiming, which is why state 0 can show the claim
        // button without a token.
        String token = SharedPreferencesUtil.getFromFile(mActivity, "token");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(mActivity, "请先登录");
            LoginActivity.openLoginActivity(mActivity);
            return;
        }
        
        // 黑单用户
        if (mTaskDetailBean.getIs_black() == 1) {
            if (mUpAuditDialog == null) {
                mUpAuditDialog = TaskGiveUpAuditDialog.getInstance();
                mUpAuditDialog.setListenner(this);
            }
            mUpAuditDialog.setFromType(8);
            mUpAuditDialog.show(getSupportFragmentManager(), null);
            return;
        }
        showPleaseDialog();
        mHashMap.clear();
        mHashMap.put("id", mTaskId);
        // The reply comes back in onSuccess under ROB_TASK_CODE; the new-people flag picks the
        // noob claim endpoint.
        mTaskDetailPresenter.setCurrencyParms(true, false, mIsNewPeopleTask ? "http://api.example/userv2/task/robNoob" : "http://api.example/userv2/task/robTask", mHashMap, ProtocolHttp.ROB_TASK_CODE, false, true);
    }


    /**
     * 提交任务截图
     */
    private void submitTaskRequest() {
        // The upload path needs at least one pick. For type 1215 with is_additional_content "1",
        // it also needs a non-empty remark: type 1215 with an empty remark shows a toast, while
        // type 66 with an empty remark goes on.
        if (!mIsClickReSubmit) {
            if (list_submit_local_image.size() == 0) {
                ToastUtils.show(mActivity, "请上传图片");
            } else {
                int taskType = mTaskDetailBean.getTask_type();
                String isNeedText = mTaskDetailBean.getIs_additional_content();

                if (!(taskType == 1215 && "1".equals(isNeedText) && TextUtils.isEmpty(edit_remark.getText().toString()))) {
                    // Only the upload token is requested here. The upload and the final submit
                    // follow in onSuccess and then getImageKey.
                    mTaskDetailPresenter.setCurrencyParms(true, false, "http://api.example/index/index/uploadToken", null, ProtocolHttp.IUPLOAD_TOKEN_CODE, false, false);
                } else {
                    ToastUtils.show(mActivity, "请输入附加信息");
                }
            }
        } else {
            // This branch sends the server's existing authen_img keys straight to submit, with no
            // new upload.
            submitTask((ArrayList<String>) mTaskDetailBean.getAuthen_img());
        }

    }

    @Override
    public void sure(int fromType) {
        // fromType is whatever the last click set on the shared dialog before showing it.
        switch (fromType) {
            case 0:
                mHashMap.clear();
                mHashMap.put("id", mTaskId);
                mTaskDetailPresenter.setCurrencyParms(true, false, "http://api.example/userv2/task/noaudit", mHashMap, ProtocolHttp.TASK_GIVE_UP_AUDIT_CODE, false, true);
                break;
            case 1:
                mHashMap.clear();
                mHashMap.put("id", mTaskId);
                mTaskDetailPresenter.setCurrencyParms(true, false, "http://api.example/userv2/task/giveout", mHashMap, ProtocolHttp.TASK_GIVE_UP_CODE, false, true);
                break;
            // Types 7 and 10 just reload the detail.
            case 7:
            case 10:
                doBusiness();
                break;
            case 11:
                // mParams is shared, so its url params are cleared before the id is put in. The
                // reply reaches this activity's onSuccessResult, which closes the screen.
                mParams.urlParams.clear();
                mParams.put("id", mTaskId);
                HttpRequestUtils.httpRequest(mActivity, "http://api.example/userv2/task/giveUpNoob", mParams, 0, false, true, true, null, this);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void downLoadFinish(String savePath) {
        // Closes the dialog opened before an image or video save and shows where the file was
        // stored.
        dismissDialog();
        ToastUtils.show(mActivity, "成功保存在" + savePath);
    }

    @Override
    public void countDownSecond(long leftSecond) {
        // Called on each tick with the seconds left. At zero, type 0 hands over to a new audit
        // timer of type 1 built from audit_down. Types 1 and 2 reload the detail instead.
        if (leftSecond == 0) {
            if (mCountDownType == 0) {
                // 审核倒计时开始
                tv_submit_task.setEnabled(true);
                if (mCountdownUtiles != null) {
                    mCountdownUtiles.cancel();
                    mCountdownUtiles = null;
                }
                mCountdownUtiles = new CountdownUtiles(mTaskDetailBean.getAudit_down(), 1, null);
                mCountdownUtiles.setCountDownSecondListenner(TaskDetailActivity.this);
                // The type is set to 1 before the check below, so a finished submit wait never
                // runs the type-2 branch.
                mCountDownType = 1;
                mCountdownUtiles.start();

            } else {
                doBusiness();
            }

            // Only a finished cooldown brings the claim button back, in place of the cooldown
            // text.
            if (mCountDownType == 2) {
                tv_get_order.setVisibility(View.VISIBLE);
                tv_lengque_time.setVisibility(View.GONE);
            }
        } else {
            // Between ticks, type 0 writes the wait into the submit button, type 1 writes the time
            // left into the same button, and type 2 writes the cooldown label.
            if (mCountDownType == 0) {
                tv_submit_task.setText("(" + DateConvertUtile.getTimeStringFromSecond(leftSecond, new String[]{":", ":"}) +")"+ "之后才可提交");
            } else {
                if (mCountDownType == 1) {
                    tv_submit_task.setText("提交任务" + "(" + "剩余时间" + DateConvertUtile.getTimeStringFromSecond(leftSecond, new String[]{":", ":"}) +")");
                } else {
                    tv_lengque_time.setText("冷却中 " + DateConvertUtile.getTimeStringFromSecond(leftSecond, new String[]{":", ":"}));
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; a non-OK result for that request just puts back the add
        // slot.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_COMMON_IMAGE) {
                list_submit_image.clear();
                // The selector's result replaces the local list as a whole, since the current
                // picks were passed into the picker, and the grid list is rebuilt from it.
                list_submit_local_image = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                list_submit_image.addAll(list_submit_local_image);
                // The add slot is added only below 9 entries. For example, 4 picks give 5 entries,
                // while 9 picks give 9 and no slot.
                if (list_submit_image.size() < 9) {
                    list_submit_image.add(null);
                }
                mChoiceSubmitTaskImageAdapter.setNewData(list_submit_image);
            }
        } else if (requestCode == REQUEST_COMMON_IMAGE) {
            list_submit_image.add(null);
        }
    }

    // The task video pauses while the screen is away and goes on when it comes back.
    @Override
    protected void onPause() {
        super.onPause();
        taskVideo.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        taskVideo.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped so no tick reaches countDownSecond after the views are destroyed,
        // and the video's media are released.
        if (mCountdownUtiles != null) {
            mCountdownUtiles.cancel();
            mCountdownUtiles = null;
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 图片上传完成后提交任务
     *
     * @param imgKeys
     */
    @Override
    public void getImageKey(ArrayList<String> imgKeys) {
        // Called with the uploaded image keys once the upload finishes; they are submitted at
        // once.
        submitTask(imgKeys);
    }

    /**
     * 提交任务
     *
     * @param imgKeys
     */
    private void submitTask(ArrayList<String> imgKeys) {
        // The shared map is cleared first, so nothing from an earlier request is sent along.
        mHashMap.clear();
        mHashMap.put("id", mTaskId);
        // The keys are sent as one JSON array string, for example ["k1","k2"].
        mHashMap.put("authen_imgurl", new Gson().toJson(imgKeys));
        String remark = edit_remark.getText().toString();
        // additional_content is sent only when the remark field has text.
        if (!TextUtils.isEmpty(remark)) {
            mHashMap.put("additional_content", remark);
        }
        // The reply comes back in onSuccess under TASK_SUBMIT_CODE, which closes a new-people task
        // or reloads a normal one.
        mTaskDetailPresenter.setCurrencyParms(true, false, mIsNewPeopleTask ? "http://api.example/userv2/task/finishNoob" : "http://api.example/userv2/task/finishTask", mHashMap, ProtocolHttp.TASK_SUBMIT_CODE, false, true);
    }

    @Override
    public void onSuccessResult(Object response, int whichRequest, String url) {
        // This callback serves the new-people give-up request, matched here by its URL; replies
        // for any other URL are ignored.
        if ("http://api.example/userv2/task/giveUpNoob".equals(url)) {
            finish();
        }
    }

    @Override
    public void onFaildResult(String err, String url) {
        // Failures of requests sent with this activity as callback only show the error text.
        ToastUtils.show(mActivity,err);
    }

    @Override
    public void onReload(String url) {

    }
}

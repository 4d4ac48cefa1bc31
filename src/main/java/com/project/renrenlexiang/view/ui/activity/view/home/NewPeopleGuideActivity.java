/*
 * Shows a sequence of full-screen guide images chosen by the launch extras and steps through them
 * one tap at a time. initWindows reads the from-type, task id and task type from the intent,
 * builds the image list in initImageData and shows the first image. onClick advances
 * mCurrentClickPosition and, once it passes the last image, ends the guide according to the
 * from-type. From-type 0 then asks the server to take the task by id and closes only if the server
 * accepts; types 3 and 4 open the task detail page first, and the other types simply close.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.http.HttpRespondBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;

import java.util.ArrayList;

public class NewPeopleGuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_guide)
    ImageView image_guide;

    /**
     * Drawable ids of the guide steps, filled once by initImageData; its size decides when the
     * guide ends.
     */
    private ArrayList<Integer> list_image_id = new ArrayList<>();
    /**
     * Index of the image on screen; it keeps growing past the last index while taps continue.
     */
    private int mCurrentClickPosition = 0;
    private int mFromType = 0;
    private int mTaskId, mTaskType;
    /**
     * Reused for each take-task request; requestDoTask clears it first.
     */
    private RequestParams mParmas = new RequestParams();

    /**
     * 打开新手引导页
     *
     * @param context
     */
    public static void openNewPeopleGuideActivity(Context context, int from_type, int id) {
        // This form puts no task_type extra, so initWindows reads it as 0 and from-type 1 adds no
        // task-type image.
        Intent mIntent = new Intent(context, NewPeopleGuideActivity.class);
        mIntent.putExtra("mFromType", from_type);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    /**
     * Same as the form above, but it also carries the task type that picks the extra image for
     * from-type 1.
     */
    public static void openNewPeopleGuideActivity(Context context, int from_type, int id, int task_type) {
        Intent mIntent = new Intent(context, NewPeopleGuideActivity.class);
        mIntent.putExtra("mFromType", from_type);
        mIntent.putExtra("task_type", task_type);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_people_guide;
    }

    @Override
    protected void initWindows() {
        // Missing extras default to 0, so a launch without extras shows the from-type 0 guide with
        // task id 0.
        mFromType = getIntent().getIntExtra("mFromType", 0);
        mTaskId = getIntent().getIntExtra("id", 0);
        mTaskType = getIntent().getIntExtra("task_type", 0);
        image_guide.setOnClickListener(this);
        initImageData();
    }

    private void initImageData() {
        // The from-type must be 0 to 4; any other value leaves the list empty, and the get at the
        // end then throws IndexOutOfBoundsException.
        switch (mFromType) {

            case 0:
                list_image_id.add(R.mipmap.ic_guide_new_people_step_one);
                list_image_id.add(R.mipmap.ic_guide_new_people_step_two);
                list_image_id.add(R.mipmap.ic_guide_new_people_step_three);
                list_image_id.add(R.mipmap.ic_guide_new_people_step_four);
                break;

            case 1://全部分享任务

                list_image_id.add(R.mipmap.ic_guide_share_task_step_one);
                list_image_id.add(R.mipmap.ic_guide_share_task_step_two);

                list_image_id.add(R.mipmap.ic_guide_share_task_step_nine);
                list_image_id.add(R.mipmap.ic_guide_share_task_step_three);
                // Only task types 66, 68 and 2266 insert one extra image after step three; any
                // other type adds nothing, so from-type 1 shows 9 or 8 images.
                switch (mTaskType) {
                    case 66:
                        list_image_id.add(R.mipmap.ic_guide_share_task_step_four);
                        break;
                    case 68:
                        list_image_id.add(R.mipmap.ic_bg_link_guide);
                        break;
                    case 2266:
                        list_image_id.add(R.mipmap.ic_bg_video_guide);
                        break;
                }
                list_image_id.add(R.mipmap.ic_guide_share_task_step_five);
                list_image_id.add(R.mipmap.ic_guide_share_task_step_six);
                list_image_id.add(R.mipmap.ic_guide_share_task_step_seven);
                list_image_id.add(R.mipmap.ic_guide_share_task_step_eight);
                break;
            case 2://更多推广任务

                list_image_id.add(R.mipmap.ic_guide_share_task_step_one);
                list_image_id.add(R.mipmap.ic_guide_more_task_step_two);
                list_image_id.add(R.mipmap.ic_guide_more_task_step_three);
                list_image_id.add(R.mipmap.ic_guide_more_task_step_four);
                list_image_id.add(R.mipmap.ic_guide_more_task_step_five);
                list_image_id.add(R.mipmap.ic_guide_more_task_step_six);
                break;
            case 3://分享任务

                list_image_id.add(R.mipmap.ic_first_time_share_task);
                break;
            case 4://推荐任务

                list_image_id.add(R.mipmap.ic_first_time_more_task);
                break;
        }
        // Shows the image at index 0 right away.
        image_guide.setImageResource(list_image_id.get(mCurrentClickPosition));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_guide:
                // Example with the four images of from-type 0: taps one to three show indexes 1 to
                // 3, and the fourth tap makes the position 4, which is not below the size, so the
                // guide ends.
                mCurrentClickPosition = mCurrentClickPosition + 1;
                if (mCurrentClickPosition < list_image_id.size()) {
                    image_guide.setImageResource(list_image_id.get(mCurrentClickPosition));
                } else {
                    if (mFromType == 0) {
                        // The page stays open until the server accepts; since the position stays
                        // past the end, each further tap sends the request again.
                        requestDoTask();
                    } else {
                        // Types 3 and 4 open the task detail page with "1" or "2" and true before
                        // this page closes; types 1 and 2 only close.
                        if (mFromType == 3 || mFromType == 4) {
                            if (mFromType == 3) {
                                TaskDetailActivity.openTaskDetailActivity(mActivity, "1", true);
                            } else {
                                TaskDetailActivity.openTaskDetailActivity(mActivity, "2", true);
                            }
                        }
                        finish();
                    }
                }
                break;
        }
    }

    private void requestDoTask() {
        // Clearing first keeps earlier values out, so the request carries only the id.
        mParmas.urlParams.clear();
        mParmas.put("id", mTaskId + "");
        HttpRequestUtils.httpRequest(mActivity, "https://service.app.example/userv2/index/robMission", mParmas, 0, false, true, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object data, int code, String url) {
                HttpRespondBean mHttpRespondBean = GsonUtil.fromJson(data.toString(), HttpRespondBean.class);
                // Only code 0 shows the server message and closes the page; any other code leaves
                // the guide open with no message.
                if (mHttpRespondBean.getCode() == 0) {
                    ToastUtils.show(mActivity,mHttpRespondBean.getMsg());
                    finish();
                }
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {
                ToastUtils.show(mActivity,errorMsg);
            }

            @Override
            public void onReload(String url) {
                // A reload repeats the same request with the same task id.
                requestDoTask();
            }
        });
    }

    @Override
    public void doBusiness() {

    }
}

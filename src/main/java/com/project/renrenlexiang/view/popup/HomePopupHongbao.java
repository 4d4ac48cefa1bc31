/*
 * Popup that shows a list of guide tasks and a button that opens the daily task screen for a
 * logged-in user. onCreateContentView inflates the layout and wires a RecyclerView to an adapter
 * over list_guide_task. setTaskGuideData later refills that same list, so it can only run after
 * the content view, and with it the adapter, has been created. The login check reads the stored
 * "token" preference, and an empty value sends the user to the login screen instead.
 */
package com.project.renrenlexiang.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.app.App;
import com.project.renrenlexiang.base.entity.HomeGuideTaskBean;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskGuideAdapter;
import com.project.renrenlexiang.view.ui.activity.view.home.EveryDayTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class HomePopupHongbao extends BasePopupWindow implements View.OnClickListener{

    private RecyclerView recyclerTaskGuid;
    /**
     * Backing list owned by the popup and handed once to the adapter; it is refilled in place
     * rather than replaced.
     */
    private ArrayList<HomeGuideTaskBean> list_guide_task = new ArrayList<>();
    private HomeTaskGuideAdapter mHomeTaskGuideAdapter;
    private TextView tv_get;
    private Context mContext;

    public HomePopupHongbao(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateContentView() {
        View content = createPopupById(R.layout.layout_dialog_home_task);
        tv_get = content.findViewById(R.id.tv_get);
        recyclerTaskGuid = content.findViewById(R.id.recyclerTaskGuid);
        recyclerTaskGuid.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        mHomeTaskGuideAdapter = new HomeTaskGuideAdapter(list_guide_task);
        recyclerTaskGuid.setAdapter(mHomeTaskGuideAdapter);
        tv_get.setOnClickListener(this);
        setBackground(0);
        return content;
    }

    @Override
    protected Animation onCreateShowAnimation() {

        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }


    /**
     * Copies the caller's items into the popup's own list and sets it on the adapter again; a null
     * argument throws from addAll.
     */
    public void setTaskGuideData(ArrayList<HomeGuideTaskBean> taskGuideData){
        list_guide_task.clear();
        list_guide_task.addAll(taskGuideData);

        mHomeTaskGuideAdapter.setNewData(list_guide_task);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_get:
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                    EveryDayTaskActivity.openEveryDayTaskActivity(mContext);
                    // The popup is dismissed only on this branch; on the login branch it stays
                    // open.
                    dismiss();
                }else {
                    LoginActivity.openLoginActivity(mContext);
                }

                break;
            default:
                break;
        }
    }
}

/*
 * Shows a home-page list of guide tasks in a height-limited RecyclerView, with a single get
 * button. The host fills the list through setTaskGuideData. The adapter built in initView wraps
 * that same ArrayList. Tapping get notifies the OnclickGetListenner and then dismisses, and a tap
 * outside also closes the dialog.
 */
package com.project.renrenlexiang.view.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.app.App;
import com.project.renrenlexiang.base.entity.HomeGuideTaskBean;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskGuideAdapter;
import com.project.renrenlexiang.view.widget.MaxHeightRecyclerView;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;

/**
 * @is 首页 任务红包弹框
 */
public class HomeTaskHongbaoDialog extends BaseDialogFragment implements View.OnClickListener{

    private TextView tv_get;

    private OnclickGetListenner mListenner;
    /**
     * Created once and never replaced, so the adapter built in initView and later setTaskGuideData
     * calls share one list object.
     */
    private ArrayList<HomeGuideTaskBean> list_guide_task = new ArrayList<>();
    public void setListenner(OnclickGetListenner listenner){

        this.mListenner = listenner;

    }

    public static HomeTaskHongbaoDialog getInstance(){


        return new HomeTaskHongbaoDialog();
    }


    @Override
    protected int getLayoutView() {

        return R.layout.layout_dialog_home_task;

    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

        MaxHeightRecyclerView recyclerTaskGuid = view.findViewById(R.id.recyclerTaskGuid);

        tv_get = view.findViewById(R.id.tv_get);
        recyclerTaskGuid.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        // The adapter wraps the field itself, not a copy, so entries already copied in by
        // setTaskGuideData show up here.
        recyclerTaskGuid.setAdapter(new HomeTaskGuideAdapter(list_guide_task));

    }

    /**
     * Call this before the dialog is shown: it copies entries into the shared list and does not
     * notify the adapter. A null argument throws from addAll.
     */
    public void setTaskGuideData(ArrayList<HomeGuideTaskBean> list){

        list_guide_task.clear();
        list_guide_task.addAll(list);
    }

    @Override
    protected void initViewListenner() {
        tv_get.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.tv_get:

                // The listener is optional, and the dialog closes even when none is set.
                if (mListenner != null){
                    mListenner.clickGet();
                }

                dismiss();

                break;

        }

    }

    public interface OnclickGetListenner{

        void clickGet();
    }



}

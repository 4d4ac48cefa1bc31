/*
 * Shows four member ranking lists as swipeable pages under a tab indicator, with a title bar whose
 * left button closes the page. doBusiness attaches MemberRankAdapter to the ViewPager first and
 * then hands the pager and the four tab titles to the indicator.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.view.adapter.activity.main.home.MemberRankAdapter;
import com.project.renrenlexiang.view.widget.indicator.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.List;

public class MemberRankActvity extends BaseActivity {


    @BindView(R.id.chat_title_layout)
    CommonTitleBar chatTitleLayout;

    @BindView(R.id.tab_group)
    CaterpillarIndicator tabGroup;

    @BindView(R.id.pager)
    ViewPager pager;

    private MemberRankAdapter mAdapter;

    public static void openMemberRankActvity(Context context) {
        context.startActivity(new Intent(context, MemberRankActvity.class));
    }


    @Override
    protected int getContentView() {
        return R.layout.ac_member_rank;
    }

    @Override
    protected void initWindows() {


    }

    @Override
    public void doBusiness() {
        // The adapter is built on the support fragment manager and set on the pager before the
        // pager is passed to tabGroup.init below.
        mAdapter=new MemberRankAdapter(getSupportFragmentManager());
        pager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every other page loaded from any position; for
        // example, on page 0, pages 1 to 3 stay loaded.
        pager.setOffscreenPageLimit(3);

        // Tab titles in the order the four tabs are listed to the indicator.
        List<CaterpillarIndicator.TitleInfo>  list=new ArrayList<>();
        list.add(new CaterpillarIndicator.TitleInfo("任务榜"));
        list.add(new CaterpillarIndicator.TitleInfo("发单榜"));
        list.add(new CaterpillarIndicator.TitleInfo("邀请榜"));
        list.add(new CaterpillarIndicator.TitleInfo("积分榜"));


        tabGroup.init(0,list,pager);
        initLIstener();
    }

    private void initLIstener() {

        // action 2: left button of the title bar
        chatTitleLayout.setListener((v, action, extra) -> {
            if(action==CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }
        });

    }
}

/*
 * Supplies a pager with four member-rank pages, each a MemBerRankCommonFragment built when the
 * pager asks for it.
 */
package com.project.renrenlexiang.view.adapter.activity.main.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.project.renrenlexiang.view.ui.fragment.view.home.MemBerRankCommonFragment;

public class MemberRankAdapter extends FragmentStatePagerAdapter {

    public MemberRankAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Page numbers start at 1, so position 0 gives 1 and position 3 gives 4.
        return MemBerRankCommonFragment.getInstance(position + 1);
    }

    @Override
    public int getCount() {
        return 4;
    }
}

/*
 * Fragment for the points mall that only supplies its layout; init does no setup, so the screen is
 * just the inflated layout.
 */
package com.project.renrenlexiang.view.ui.fragment.view.msg;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment;

public class IntegralMallFragment extends BaseFragment {


    public static IntegralMallFragment newInstance() {
        return new IntegralMallFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_mall;
    }



    @Override
    protected void init() {

    }





}

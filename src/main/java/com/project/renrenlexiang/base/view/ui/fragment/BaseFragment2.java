/*
 * Alternative base Fragment in which the subclass returns its own presenter from initPresenter
 * instead of using the annotation. onViewCreated and setUserVisibleHint both call lazyLoad, which
 * uses mIsViewCreated and mIsLoaded to run onLazyLoadData once per view. The presenter attachment
 * and both flags are undone in onDestroyView.
 */
package com.project.renrenlexiang.base.view.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.IBaseView;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 与 BaseActivity2 对应的 Fragment：填充并绑定布局，依附 initPresenter() 的 Presenter，
 * 再依次 initView()、initViewListenner()、loadData()；第一次对用户可见时调用 onLazyLoadData()。
 */
public abstract class BaseFragment2<P extends IBasePresenter> extends Fragment implements IBaseView {

    public Context mContext;
    /**
     * May be null if initPresenter returns null; both the attach and the detach steps skip that
     * case.
     */
    protected P mPresenter;

    private Unbinder unBinder;
    private boolean mIsViewCreated;
    private boolean mIsLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        // Runs on every view creation and changes the host Activity's status bar, not only this
        // Fragment's area.
        initImmersionBar();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The presenter is attached before initView, so initView and loadData can already call
            // it.
            mPresenter.attachView(this);
        }
        initView();
        initViewListenner();
        // loadData runs on every view creation whether or not the Fragment is visible; work that
        // should wait for visibility belongs in onLazyLoadData.
        loadData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // All three conditions are needed: the view must exist, this view must not have loaded
        // yet, and the user must see it. For example, in a ViewPager the hint may turn true before
        // the view exists, and the later call from onViewCreated then does the load.
        if (mIsViewCreated && !mIsLoaded && getUserVisibleHint()) {
            mIsLoaded = true;
            onLazyLoadData();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initViewListenner();

    protected abstract void loadData();

    protected abstract void onLazyLoadData();

    protected void initImmersionBar() {
        QMUIStatusBarHelper.translucent(getActivity());
        // Light mode is always applied here; a subclass that needs otherwise overrides this
        // method.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    protected void showToast(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
        }
        unBinder = null;
        // The presenter is detached only after the views are unbound.
        if (mPresenter != null) {
            mPresenter.disAttachView();
        }
        mIsViewCreated = false;
        // Resetting both flags lets a recreated view load again when it becomes visible.
        mIsLoaded = false;
        super.onDestroyView();
    }
}

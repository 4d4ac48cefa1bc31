/*
 * Base Fragment that uses BaseActivity's presenter wiring and adds lazy loading. onViewCreated and
 * setUserVisibleHint both feed dispatchVisible, with mIsViewCreated and mIsLoaded as the shared
 * state that decides whether lazyLoadData runs. Presenters and the view binding live exactly as
 * long as the view, and onDestroyView resets both flags so a recreated view loads again.
 */
package com.project.renrenlexiang.base.view.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.IBaseView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;

import java.util.List;

/**
 * onCreateView 填充 getLayoutId()、ButterKnife 绑定、创建并注入 @CreatePresenter 的 Presenter、init()。
 * 每次对用户可见（ViewPager 的 setUserVisibleHint 或非 ViewPager 中视图创建后）调用 onVisible()，
 * 视图创建后的第一次可见之前先调用 lazyLoadData()。
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Set in onAttach. The dialog methods rely on it, so they must not run before the Fragment is
     * attached.
     */
    public FragmentActivity mActivity;
    public Context mContext;

    private View mRootView;
    private Unbinder mUnbinder;
    private List<IBasePresenter> mPresenters;
    private ProgressDialog mPleaseDialog;
    /**
     * True only between onViewCreated and onDestroyView; visibility changes outside that window
     * are ignored.
     */
    private boolean mIsViewCreated;
    /**
     * Guards lazyLoadData so it runs once per view lifetime.
     */
    private boolean mIsLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Presenters exist before init runs, so init can already use injected presenters, unlike
        // initWindows in BaseActivity.
        mPresenters = BaseActivity.createPresenters(this, this);
        init();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        // Outside a ViewPager the hint keeps its default of true, so the first load runs here.
        // Inside a ViewPager, a hint set before the view existed is picked up here.
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is ignored until the view exists, and a false hint never dispatches, so there
        // is no callback for becoming hidden.
        if (isVisibleToUser && mIsViewCreated) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        // The flag is set before the call, so a visibility change that happens during lazyLoadData
        // does not trigger a second load.
        if (!mIsLoaded) {
            mIsLoaded = true;
            lazyLoadData();
        }
        onVisible();
    }

    public abstract int getLayoutId();

    protected abstract void init();

    /**
     * 第一次可见时加载数据。
     */
    protected void lazyLoadData() {
    }

    /**
     * 每次变为可见时调用（第一次在 lazyLoadData 之后）。
     */
    protected void onVisible() {
    }

    /**
     * mRootView is set in onCreateView, so calling this earlier throws NullPointerException.
     */
    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void showPleaseDialog() {
        // The dialog is built on mActivity, so the Fragment must be attached. It is created once
        // and reused.
        if (mPleaseDialog == null) {
            mPleaseDialog = new ProgressDialog(mActivity);
            mPleaseDialog.setMessage("请稍候...");
            mPleaseDialog.setCanceledOnTouchOutside(false);
        }
        if (!mActivity.isFinishing() && !mPleaseDialog.isShowing()) {
            mPleaseDialog.show();
        }
    }

    public void dismissDialog() {
        if (mPleaseDialog != null && mPleaseDialog.isShowing()) {
            mPleaseDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        // Presenters attached in onCreateView are detached here, so they follow the view's
        // lifetime rather than the Fragment's.
        BaseActivity.detachPresenters(mPresenters);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        mIsViewCreated = false;
        // Because the flag is reset, a Fragment kept alive in a back stack or ViewPager runs
        // lazyLoadData again when its new view becomes visible.
        mIsLoaded = false;
        super.onDestroyView();
    }
}

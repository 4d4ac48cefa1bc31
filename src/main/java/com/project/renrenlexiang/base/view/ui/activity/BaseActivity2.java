/*
 * Base activity that sets up a shared screen structure before handing control to subclasses.
 * onCreate reads the saved token, then builds a FrameLayout that holds a vertical stack: the
 * status layout above the subclass's content layout. It then applies a translucent, light-mode
 * status bar, creates and attaches the presenter, and finally calls initUI and initViewListenner,
 * in that order. onDestroy unbinds ButterKnife and detaches the presenter before the superclass
 * teardown.
 */
package com.project.renrenlexiang.base.view.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.IBaseView;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.keyboard.KeyboardUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity2<P extends IBasePresenter>  extends SupportActivity implements IBaseView {

    public Context mContext;
    protected P mPresenter;

    private FrameLayout frameLayout;
    public String mToken;
    public String mLoadingFramelayout;
    public View mViewStatus;
    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The token is read once at creation, so a later change is not seen until the activity is
        // created again.
        mToken=SharedPreferencesUtil.getFromFile(mContext,"token");
        setContentLayout();
        initImmersionBar();
        mPresenter=initPresenter();
        if (mPresenter!=null){
            mPresenter.attachView(this);
        }
        initUI();
        initViewListenner();
    }

    private void setContentLayout() {
        if (frameLayout == null) {
            frameLayout = new FrameLayout(this);
        }
        // Clears any earlier children, so calling this again does not stack a second copy of the
        // layout.
        frameLayout.removeAllViews();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        mViewStatus=getLayoutInflater().inflate(R.layout.layout_status,null);
        // Inflating with a null parent drops the root's layout_* attributes; the LinearLayout's
        // default parameters apply instead.
        View view = getLayoutInflater().inflate(getContentViewId(), null);
        CommonTitleBar titleBar = view.findViewById(R.id.titleBar);
        // Only layouts that contain a view with id titleBar get the back behaviour; other layouts
        // work without it.
        if (titleBar != null) {
            titleBar.setListener((v, action, extra) -> {
                // 2: 左侧返回按钮
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    KeyboardUtils.hideSoftKeyboard(this);
                    finish();
                }
            });
        }

        layout.removeAllViews();
        layout.addView(mViewStatus);
        layout.addView(view);
        frameLayout.addView(layout);

        setContentView(frameLayout);
        // Binding must follow setContentView so ButterKnife can find the views, and it comes
        // before initUI so that bound fields are ready there.
        unBinder = ButterKnife.bind(this);

    }

    protected abstract int getContentViewId();
    protected abstract P initPresenter();
    protected abstract void initUI();
    protected abstract void initViewListenner();

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }


    protected void showToast(String msg) {
        ToastUtils.show(this, msg);
    }



    @Override
    protected void onDestroy() {
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        // Detaching before super.onDestroy stops the presenter from reaching a destroyed activity
        // through its view reference.
        if(mPresenter!=null){
            mPresenter.disAttachView();
        }
        super.onDestroy();
    }

}

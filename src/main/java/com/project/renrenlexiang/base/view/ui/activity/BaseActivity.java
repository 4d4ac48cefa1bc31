/*
 * Base Activity for screens that want a fixed setup sequence and annotation-driven presenters.
 * BaseFragment also calls the static createPresenters and detachPresenters, so both kinds of
 * screen wire presenters the same way. The class owns a reusable please-wait dialog, a main-thread
 * Handler and the ButterKnife binding, and onDestroy releases them in order before the Activity
 * goes away.
 */
package com.project.renrenlexiang.base.view.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.IBaseView;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate 依次：setContentView(getContentView())、ButterKnife 绑定、状态栏、initWindows()、
 * 创建 @CreatePresenter 的 Presenter 并注入 @PresenterVariable 字段、doBusiness()。onDestroy 解除依附并解绑。
 *
 * @param <P> 界面所用 Presenter 的类型（可省略）；Presenter 本身由 @CreatePresenter 创建
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    public AppCompatActivity mActivity;
    public Context mContext;
    /**
     * 主线程 Handler，onDestroy 时清空其中的消息。
     */
    protected Handler mHandler = new Handler();

    private Unbinder mUnbinder;
    /**
     * Holds every presenter from createPresenters so that onDestroy can detach each one.
     */
    private List<IBasePresenter> mPresenters;
    private ProgressDialog mPleaseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // ButterKnife needs the inflated layout, so setContentView must run before bind.
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        if (isUseDarkTvIcon()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // 界面在 initWindows 中读取 Intent 与已绑定的控件
        initWindows();
        // Presenters are created after initWindows, so injected presenter fields are still null
        // inside initWindows; use them from doBusiness onward.
        mPresenters = createPresenters(this, this);
        doBusiness();
    }

    protected abstract int getContentView();

    protected abstract void initWindows();

    public abstract void doBusiness();

    /**
     * 状态栏文字和图标是否用深色（浅色背景的界面）。
     */
    protected boolean isUseDarkTvIcon() {
        // When this returns true, onCreate switches the status bar to light mode; returning false
        // only skips that call.
        return true;
    }

    /**
     * 按 target 类上的 @CreatePresenter 逐个用无参构造创建 Presenter，依附到 view，
     * 并赋给 target 中标了 @PresenterVariable 且类型相符的字段（含父类字段）。没有注解时返回空列表。
     */
    @SuppressWarnings("unchecked")
    public static List<IBasePresenter> createPresenters(Object target, IBaseView view) {
        List<IBasePresenter> presenters = new ArrayList<>();
        // The annotation is looked up on the runtime class of target.
        CreatePresenter create = target.getClass().getAnnotation(CreatePresenter.class);
        if (create == null) {
            return presenters;
        }
        try {
            for (Class<? extends IBasePresenter> clazz : create.presenter()) {
                // Needs an accessible no-argument constructor. A missing or inaccessible one ends
                // in the IllegalStateException thrown by the catch below.
                IBasePresenter presenter = clazz.getDeclaredConstructor().newInstance();
                // The presenter is attached before injection, so an injected field never holds a
                // presenter without a view.
                presenter.attachView(view);
                presenters.add(presenter);
                // The loop walks up to Object, so fields declared in base classes are injected
                // too.
                for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // isInstance matches by assignability. With CreatePresenter({A.class,
                        // B.class}), a field of type A gets A and a field of type B gets B, but a
                        // field typed IBasePresenter is set twice and keeps B, the last one.
                        if (field.isAnnotationPresent(PresenterVariable.class) && field.getType().isInstance(presenter)) {
                            field.setAccessible(true);
                            field.set(target, presenter);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create presenter for " + target.getClass().getName(), e);
        }
        return presenters;
    }

    public static void detachPresenters(List<IBasePresenter> presenters) {
        // Null-safe. Clearing the list keeps a second call from detaching the same presenters
        // again.
        if (presenters != null) {
            for (IBasePresenter presenter : presenters) {
                presenter.disAttachView();
            }
            presenters.clear();
        }
    }

    /**
     * 显示“请稍候”加载框，与 dismissDialog() 成对使用。
     */
    public void showPleaseDialog() {
        // The dialog is built once and reused, so repeated calls show the same dialog.
        if (mPleaseDialog == null) {
            mPleaseDialog = new ProgressDialog(this);
            mPleaseDialog.setMessage("请稍候...");
            mPleaseDialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog on a finishing Activity can fail with a window token error, so that
        // case is skipped.
        if (!isFinishing() && !mPleaseDialog.isShowing()) {
            mPleaseDialog.show();
        }
    }

    public void dismissDialog() {
        if (mPleaseDialog != null && mPleaseDialog.isShowing()) {
            mPleaseDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that its window does not outlive the
        // Activity.
        dismissDialog();
        // mHandler is created with the Activity on the main thread and posts to the main Looper. A
        // null token removes every pending Runnable and message, so none runs against a destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        detachPresenters(mPresenters);
        // ButterKnife can return the Unbinder.EMPTY sentinel; only a real binding is unbound.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDestroy();
    }
}

/*
 * Uses a plain object as the screen to exercise BaseActivity.createPresenters and
 * detachPresenters, the injection BaseActivity and BaseFragment run on themselves. The class
 * annotation names the presenter type to build. createPresenters returns the built presenters and
 * assigns each one only to fields that both carry PresenterVariable and have a matching type. A
 * presenter result reaches the screen's view callbacks only until detachPresenters is called on
 * that same returned list.
 */
package com.project.renrenlexiang.base.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * BaseActivity / BaseFragment 在 onCreate / onCreateView 中对界面本身调用的注入方法，这里用一个普通对象作界面。
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterInjectionTest {

    /**
     * The annotation on the class, not on the fields, decides whether a presenter is created at
     * all; the second test shows that a view class without it gets an empty list.
     */
    @CreatePresenter(presenter = CurrencyPresenter.class)
    static class Screen implements ICurrrencyView {
        @PresenterVariable
        private CurrencyPresenter mPresenter;
        // 与 NewTaskHomeFragment 的标题栏一样：标了注解但类型不符，不应被赋值
        @PresenterVariable
        String notAPresenter;
        /**
         * Has the presenter's type but no marker, so it must stay null: a field is filled only
         * when it has both the annotation and the type.
         */
        CurrencyPresenter unmarked;

        /**
         * These three fields record what the presenter forwards, so the test can see whether a
         * call reached the screen or was dropped.
         */
        Object data;
        int requestCode;
        String error;

        @Override
        public void onSuccess(Object data, Object other, int count, int requestCode) {
            this.data = data;
            this.requestCode = requestCode;
        }

        @Override
        public void onFailure(String msg) {
            error = msg;
        }
    }

    @Test
    public void presenterIsCreatedInjectedAndAttachedUntilDetached() {
        Screen screen = new Screen();

        List<IBasePresenter> presenters = BaseActivity.createPresenters(screen, screen);

        assertEquals(1, presenters.size());
        assertSame(presenters.get(0), screen.mPresenter);
        assertNull(screen.notAPresenter);
        assertNull(screen.unmarked);

        // Any request code would do; the check is that the data and the code pass through the
        // presenter to onSuccess unchanged.
        screen.mPresenter.onSuccessResult("data", null, 0, 10020);
        assertEquals("data", screen.data);
        assertEquals(10020, screen.requestCode);

        BaseActivity.detachPresenters(presenters);
        // After detaching, a failure arriving late must not reach the screen, so error is expected
        // to stay null rather than hold this message.
        screen.mPresenter.onFaileResult("late answer");
        assertNull(screen.error);
    }

    @Test
    public void screenWithoutAnnotationGetsNoPresenter() {
        ICurrrencyView plain = new ICurrrencyView() {
            @Override
            public void onSuccess(Object data, Object other, int count, int requestCode) {
            }

            @Override
            public void onFailure(String msg) {
            }
        };

        assertTrue(BaseActivity.createPresenters(plain, plain).isEmpty());
    }
}

/*
 * Annotation allowed only on types and kept at runtime, so reflection can read the presenter()
 * class array while the annotated screen is running.
 */
package com.project.renrenlexiang.base.view.ui.mvp.presenter.anno;

import com.project.renrenlexiang.base.view.ui.IBasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在界面类上：BaseActivity / BaseFragment 用各类的无参构造创建这些 Presenter，并依附到该界面。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {

    Class<? extends IBasePresenter>[] presenter();
}

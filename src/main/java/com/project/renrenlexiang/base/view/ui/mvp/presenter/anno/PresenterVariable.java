package com.project.renrenlexiang.base.view.ui.mvp.presenter.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在界面的字段上：@CreatePresenter 创建的 Presenter 中，类型与字段相符的那个被赋给它。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PresenterVariable {
}

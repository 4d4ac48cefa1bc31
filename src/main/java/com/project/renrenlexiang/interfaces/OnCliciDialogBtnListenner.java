/*
 * Has two abstract methods, so it cannot be a lambda and implementers must supply both.
 */
package com.project.renrenlexiang.interfaces;

/**
 * 确认弹窗的两个按钮。
 */
public interface OnCliciDialogBtnListenner {

    void sure();

    void cancel();
}

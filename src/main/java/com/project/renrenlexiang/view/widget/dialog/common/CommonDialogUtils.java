package com.project.renrenlexiang.view.widget.dialog.common;

/**
 * 通用弹框工具
 */
public class CommonDialogUtils {

    /**
     * 页面销毁时释放弹框；目前没有调用方通过本类弹出对话框，故无可释放的内容
     */
    public static void onDestroy() {
    }
}

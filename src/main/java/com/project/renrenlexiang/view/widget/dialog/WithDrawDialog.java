/*
 * Builds its content from view_realname in onCreateView, with a width scale of 0.85 through
 * BaseDialog. Both the know_withdraw and cicle_close views simply dismiss, so the dialog reports
 * no choice to its caller.
 */
package com.project.renrenlexiang.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.view.ViewFindUtils;

/**
 * 提现提示dialog（RealNameDialog 以它为 BaseDialog 的类型参数）：“知道了”与关闭按钮都只关闭弹框
 */
public class WithDrawDialog extends BaseDialog<WithDrawDialog> {

    public WithDrawDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(getContext(), R.layout.view_realname, null);
        ViewFindUtils.find(view, R.id.know_withdraw).setOnClickListener(v -> dismiss());
        ViewFindUtils.find(view, R.id.cicle_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }
}

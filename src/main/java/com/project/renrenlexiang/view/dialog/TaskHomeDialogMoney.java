/*
 * Shows an amount waiting to be collected as large red text followed by a smaller unit, and closes
 * when the collect button is tapped. getInstance puts the amount in the fragment arguments, and
 * initView reads it from there when the view is built.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

public class TaskHomeDialogMoney extends BaseDialogFragment implements View.OnClickListener {

    private TextView tv_wait_get_money;
    private TextView tv_get;
    /**
     * Static, so it is shared by every instance and overwritten by each getInstance call.
     */
    private static Context mContext;

    public static TaskHomeDialogMoney getInstance(Context context, String money) {
        // Only the application context is kept, so the static field does not hold on to an
        // activity.
        mContext = context.getApplicationContext();
        TaskHomeDialogMoney taskHomeDialogMoney = new TaskHomeDialogMoney();
        Bundle bundle = new Bundle();
        bundle.putString("wait_get_money", money);
        taskHomeDialogMoney.setArguments(bundle);
        return taskHomeDialogMoney;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_dialog_task_home;
    }

    @Override
    protected void initView(View view) {
        // Read from the arguments rather than a field, so the amount is still there after a
        // rebuild. This requires creating the dialog through getInstance, because the arguments
        // are used without a null check.
        String money = getArguments().getString("wait_get_money");
        tv_wait_get_money = view.findViewById(R.id.tv_wait_get_money);
        tv_get = view.findViewById(R.id.tv_get);
        // The dialog's own activity: a dialog the system rebuilds never went through getInstance.
        tv_wait_get_money.setText(SpannableBuilder.create(getActivity())
                .append(money, R.dimen.sp_38, R.color.color_E41E26)
                .append("元", R.dimen.sp_17, R.color.color_E41E26)
                .build());
    }

    @Override
    protected void initViewListenner() {
        tv_get.setOnClickListener(this);
    }

    /**
     * Tapping collect only closes the dialog; no listener is notified.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }
}

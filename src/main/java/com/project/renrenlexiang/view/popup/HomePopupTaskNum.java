/*
 * Popup with three rows (waiting submit, waiting audit and not passed), each carrying a red
 * numeric badge and opening the task list when tapped. onCreateContentView looks up the three
 * RelativeLayout rows and registers this class as their click listener. setNum stores the counts
 * and draws the badges onto those rows, so it needs the content view to exist first. A tap without
 * a stored "token" goes to login instead and closes the popup.
 */
package com.project.renrenlexiang.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.duty.MyTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import q.rorbin.badgeview.QBadgeView;

import razerdp.basepopup.BasePopupWindow;

/**
 * <pre>
 *     desc   : 主页任务数量Popup
 * </pre>
 */
public class HomePopupTaskNum extends BasePopupWindow implements View.OnClickListener{

    private Context mContext;
    private RelativeLayout relative_wait_submit;
    private TextView tv_wait_submit;
    private RelativeLayout relative_wait_audit;
    private TextView tv_wait_audit;
    private RelativeLayout relative_no_pass;
    private TextView tv_no_pass;
    private int mWaitSubmit;
    private int mWaitAudit;
    private int mNoPass;

    public HomePopupTaskNum(Context context) {
        super(context);
        mContext = context;
    }

    public void setNum(int waitSubmit,int waitAudit,int noPass){
        mWaitSubmit = waitSubmit;
        mWaitAudit = waitAudit;
        mNoPass = noPass;

        setTaskNum(relative_wait_submit, mWaitSubmit);
        setTaskNum(relative_wait_audit, mWaitAudit);
        setTaskNum(relative_no_pass, mNoPass);
    }

    /**
     * Builds a fresh QBadgeView on each call, with white 10 text on red pinned to the row's
     * top-end corner, and binds it to the row before the number is set. Calling setNum again
     * creates new badge views rather than reusing the earlier ones.
     */
    private void setTaskNum(RelativeLayout relativeLayout,int num){
        QBadgeView qBadgeView = new QBadgeView(mContext);
        qBadgeView.setBadgeTextColor(Color.WHITE);
        qBadgeView.setBadgeBackgroundColor(Color.RED);
        qBadgeView.setBadgeTextSize(10, true);
        qBadgeView.setBadgeGravity(Gravity.TOP|Gravity.END);
        qBadgeView.bindTarget(relativeLayout);
        qBadgeView.setBadgeNumber(num);
    }

    @Override
    public View onCreateContentView() {
        View content = createPopupById(R.layout.layout_popupwindow_home);
        relative_wait_submit = content.findViewById(R.id.relative_wait_submit);
        tv_wait_submit = content.findViewById(R.id.tv_wait_submit);
        relative_wait_audit = content.findViewById(R.id.relative_wait_audit);
        tv_wait_audit = content.findViewById(R.id.tv_wait_audit);
        relative_no_pass = content.findViewById(R.id.relative_no_pass);
        tv_no_pass = content.findViewById(R.id.tv_no_pass);

        relative_wait_submit.setOnClickListener(this);
        relative_wait_audit.setOnClickListener(this);
        relative_no_pass.setOnClickListener(this);

        setBackground(0);
        return content;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public void onClick(View view) {
        // The login check comes before the switch, so without a token any row leads to the login
        // screen, a "please log in" toast and dismissal.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
            LoginActivity.openLoginActivity(mContext);
            ToastUtils.show(mContext,"请先登录");
            dismiss();
        }else {
            // Each row passes a fixed number to MyTaskActivity: 1 for waiting submit, 2 for
            // waiting audit and 4 for not passed. A click from any other view does nothing and
            // leaves the popup open.
            switch (view.getId()){
                case R.id.relative_wait_submit:
                    MyTaskActivity.openMyTaskActivity(mContext, 1);
                    dismiss();
                    break;
                case R.id.relative_wait_audit:
                    MyTaskActivity.openMyTaskActivity(mContext, 2);
                    dismiss();
                    break;
                case R.id.relative_no_pass:
                    MyTaskActivity.openMyTaskActivity(mContext, 4);
                    dismiss();
                    break;
                default:
                    break;
            }
        }

    }
}

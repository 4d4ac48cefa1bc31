/*
 * Real-name prompt built on the FlycoDialog BaseDialog. onCreateView sizes it to 85% of the screen
 * width, sets zoom-in and zoom-out animations, inflates the layout and sends clicks on the close
 * icon and the confirm text to onClick. The confirm path opens the authentication method choice
 * screen and then dismisses. The close path dismisses only while the host activity is not
 * finishing. Two static strings filled by setData are shared by every instance.
 */
package com.project.renrenlexiang.view.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.interfaces.ICallBackInfoLIstener;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.view.ViewFindUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.AuthorMethorChoiceActivity;

/**
 *  实名dialog
 */
public class RealNameDialog extends BaseDialog<WithDrawDialog> implements View.OnClickListener {

    public static String withdrawPriceStr ;
    public static String servicePriceStr ;
    private Context mContext;
    private TextView withdrawContent;
    private TextView knowWithdraw;
    private ImageView cicleClose;

    private ICallBackInfoLIstener mICallBackInfoLIstener;

    /**
     * This can be called before any dialog exists, since it only writes the static fields.
     */
    public static void setData(String withdraw,String service){
        RealNameDialog.withdrawPriceStr = withdraw;
        RealNameDialog.servicePriceStr = service;
    }

    /**
     * The context must be an AppCompatActivity, because onClick casts it to one when the close
     * icon is tapped.
     */
    public RealNameDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new ZoomInEnter());
        dismissAnim(new ZoomOutExit());
        View view = View.inflate(mContext, R.layout.view_realname, null);
        withdrawContent = ViewFindUtils.find(view, R.id.withdraw_content);
        knowWithdraw = ViewFindUtils.find(view, R.id.know_withdraw);
        cicleClose = ViewFindUtils.find(view, R.id.cicle_close);

        knowWithdraw.setOnClickListener(this);
        cicleClose.setOnClickListener(this);
       return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cicle_close:
                if (!((AppCompatActivity)mContext).isFinishing()){
                    dismiss();
                }
                break;
            case R.id.know_withdraw:
                // Unlike the close path, this path dismisses without checking whether the activity
                // is finishing.
                AppTools.startForwardActivity(mContext, AuthorMethorChoiceActivity.class,null, false);
                dismiss();
                break;
        }
    }

    /**
     * The listener is only stored in a field.
     */
    public void setOnCallBackListener(ICallBackInfoLIstener callBackInfoLIstener) {
        this.mICallBackInfoLIstener = callBackInfoLIstener;
    }
}

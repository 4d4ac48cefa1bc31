/*
 * Prompts the user to open a companion app. When its package is installed the app is launched;
 * otherwise a download page opens in whatever handles ACTION_VIEW. The dialog dismisses after the
 * tap in both cases.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

/**
 * @is 打开或下载 zjcmapp 的提示弹框
 */
public class LoginAdAccountDialog extends BaseDialogFragment{

    private TextView tv_sure;


    public static LoginAdAccountDialog getInstance(){

        return new LoginAdAccountDialog();
    }

    @Override
    protected int getLayoutView() {

        return R.layout.layout_login_account_dialog;

    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        tv_sure = view.findViewById(R.id.tv_sure);
    }

    @Override
    protected void initViewListenner() {

        // The package check chooses between launching the installed app and opening the download
        // page.
        tv_sure.setOnClickListener(view -> {

            if(AppTools.isPackageExists(getActivity(),"com.android.zjcmapp")){

                AppTools.openApp(getActivity(),"com.android.zjcmapp");

            }else{

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.pgyer.com/RxaX"));
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // this VIEW intent.
                startActivity(intent);

            }
            // Runs after both branches, so the prompt never stays open after a tap.
            dismiss();
        });
    }

}

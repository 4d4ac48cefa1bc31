// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http.callback;

import android.app.Dialog;

import com.bimromatic.http.exception.ApiException;
import com.bimromatic.http.interfaces.subsciber.IProgressDialog;

/**
 * Shows the given dialog while the request runs (when isShowProgress) and dismisses it at the end;
 * with isCancel the dialog may be cancelled, which cancels the request. All calls come on the main thread.
 */
public abstract class ProgressDialogCallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private final boolean isCancel;
    private Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    /** Called by the request before it is sent; onCancel runs when the user cancels the dialog. */
    public void onStart(Runnable onCancel) {
        if (!isShowProgress || progressDialog == null) {
            return;
        }
        dialog = progressDialog.getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(isCancel);
        if (isCancel) {
            dialog.setOnCancelListener(d -> onCancel.run());
        }
        dialog.show();
    }

    public void onCompleted() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public abstract void onSuccess(T response);

    public void onError(ApiException e) {
        onCompleted();
    }
}

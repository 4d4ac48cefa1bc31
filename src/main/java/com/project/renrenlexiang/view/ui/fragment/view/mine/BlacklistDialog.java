/*
 * A Dialog subclass whose three constructors pass their arguments straight to Dialog and whose
 * onCreate only calls the superclass. It therefore shows only what callers set on it.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BlacklistDialog extends Dialog {
    public BlacklistDialog(@NonNull Context context) {
        super(context);
    }

    public BlacklistDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BlacklistDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http.interfaces.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}

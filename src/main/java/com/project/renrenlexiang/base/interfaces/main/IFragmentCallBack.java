/*
 * Implemented by the main screen; a Fragment calls getMainActivity to reach its host.
 */
package com.project.renrenlexiang.base.interfaces.main;

import android.app.Activity;

/**
 * 主页实现，供其中的 Fragment 取得宿主 Activity。
 */
public interface IFragmentCallBack {

    Activity getMainActivity();
}

/*
 * Sends POST requests through HttpUtils and turns each reply into a call on the listener passed
 * with the request. The two request methods build either a JSON body, optionally adding the stored
 * token, or, for uploads, a form holding the token and a file. They can add a loading
 * CenterDialog, then parse the reply with Gson into HttpRespondBean. A code of 0 leads to
 * onSuccessResult, while any other code or an error leads to onFaileResult. Both methods write the
 * same static fields, so values from one call can remain for the next, and onDestroy resets only
 * the map and the JSON.
 */
package com.project.renrenlexiang.base.http;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.bimromatic.http.HttpUtils;
import com.bimromatic.http.body.UIProgressResponseCallBack;
import com.bimromatic.http.callback.ProgressDialogCallBack;
import com.bimromatic.http.exception.ApiException;
import com.bimromatic.http.interfaces.subsciber.IProgressDialog;
import com.bimromatic.http.request.PostRequest;
import com.bimromatic.http.utils.HttpLog;
import com.google.gson.Gson;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.http.HttpRespondBean;
import com.project.renrenlexiang.base.http.interceptor.http.IHttpRespondListener;
import com.project.renrenlexiang.base.interfaces.destroy.IDestroy;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.widget.dialog.CenterDialog;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All state here is static and shared between calls, except the listener: each call's callbacks
 * report to the listener given with that call.
 */
public class HttpHperUtils implements IDestroy {
    /**
     * Set while scanning the map on an upload call and read when the multipart request is built.
     * Because both are static, they keep the last upload's key and file until another upload
     * replaces them.
     */
    private static String upload_Key;
    private static File upLoadFiles;
    // 弹窗对象
    private static IProgressDialog mProgressDialog;
    /**
     * Replaced each time a dialog factory's getDialog runs, so it only ever refers to the most
     * recently created dialog.
     */
    private static CenterDialog centerDialog;
    /**
     * Rebuilt before use by every call that posts JSON. The upload branch of requeastModifyPost
     * does not touch it, so there it still holds what an earlier call left.
     */
    private static JSONObject parmsJson;
    /**
     * requeastPost replaces this with the caller's map whenever addToken is set. onDestroy sets it
     * to null, which the next such call overwrites before any put.
     */
    private static Map<String, String> parmsMap = new HashMap<>();
    /**
     * Starts as an empty HashMap and is replaced by the caller's map when one is given. If map is
     * null, the previous call's map, including any token put into it, is kept and sent again.
     */
    private static Map<String, Object> modifyParmsMap = new HashMap<>();

    /**
     * Read again from SharedPreferencesUtil under the key "token" by each call that needs it, so a
     * changed stored token takes effect on the next request.
     */
    private static String mToken;


    @DebugLog
    @Deprecated
    public static void requeastPost(final Context context, String urls, Map<String, String> map, final int requestCode, boolean isUpload, final boolean showDialog, boolean addToken, IHttpRespondListener listener) {
        Log.e("urls", "" + urls);
        // Every entry overwrites the key and file, so with several entries the last one iterated
        // wins. For a HashMap that is not insertion order. For example, {"img": "/a.png"} gives
        // upload_Key "img" and the file /a.png.
        if (isUpload && map != null) {
            Log.e("isUpload", "" + isUpload);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                upload_Key = entry.getKey();
                upLoadFiles = new File(entry.getValue());
                if (upLoadFiles == null) return;

            }
        }

        // 是否需要添加token
        if (addToken) {
            // parmsMap becomes the caller's map, so the token is written into that map. When map
            // is null, a fresh map is used.
            parmsMap = map != null ? map : new HashMap<>();

            // If no token is stored, the request still goes out as JSON, just without a "token"
            // field.
            mToken = SharedPreferencesUtil.getFromFile(context, "token");
            if (StringUtils.isNullOrEmpty(mToken)) {
                Log.e("TokenManager", "token is null or empty");
            } else {
                Log.e("TokenManager", "2==token added");
                parmsMap.put("token", mToken);
            }
            parmsJson = new JSONObject(parmsMap);
        } else {
            // A null map becomes an empty JSON object, so the request body is then {}.
            if (map == null)
                parmsJson = new JSONObject();
            else
                parmsJson = new JSONObject(map);
        }

        // 是否需要弹窗
        if (showDialog) {

            // The factory builds a new CenterDialog from view_dialog_loading on each getDialog
            // call. The context captured here is the caller's.
            mProgressDialog = new IProgressDialog() {
                @Override
                public Dialog getDialog() {


                    centerDialog = new CenterDialog(context, R.layout.view_dialog_loading, new int[]{R.id.laoding_layout, R.id.empty_view_loading}, 2);

                    return centerDialog;
                }
            };

        } else {
            // Set to null so a call without a dialog cannot reuse the dialog factory left by a
            // previous call.
            mProgressDialog = null;
        }
        // 只记录参数名，避免把token写进日志
        Log.e("parmas", "" + parmsJson.names());

        // The JSON path sends the whole parameter object as the body string.
        if (!isUpload) {
            HttpUtils.post(urls).upJson(parmsJson.toString()).sign(false).timeStamp(false).execute(new ProgressDialogCallBack<String>(mProgressDialog, showDialog, true) {
                @Override
                public void onSuccess(String response) {
                    Log.e("这是接口返回的数据", "" + response);
                    // Gson maps the reply onto HttpRespondBean. {"code":0,...} goes to
                    // onSuccessResult with requestCode echoed back, while {"code":1,"msg":"x"}
                    // goes to onFaileResult("x").
                    HttpRespondBean httpRespondBean = new Gson().fromJson(response, HttpRespondBean.class);
                    if (httpRespondBean.getCode() == 0) {
                        // On this path the third argument is getCount, whereas both upload paths
                        // and requeastModifyPost pass getMaxid.
                        listener.onSuccessResult(httpRespondBean.getData(), httpRespondBean.getOther(), httpRespondBean.getCount(), requestCode);
                    } else {
                        listener.onFaileResult(httpRespondBean.getMsg());
                    }
                    HttpLog.e("requeast==========>need for time");

                }

                @Override
                public void onError(ApiException e) {
                    // Runs the base callback's own error handling first, then reports the message
                    // to the listener.
                    super.onError(e);
                    HttpLog.e("requeastPost==========>" + e.getMessage());
                    listener.onFaileResult(e.getMessage());
                }
            });
        } else {
            // The upload path requires a token. Without one it returns silently, with no request
            // and no listener call.
            mToken = SharedPreferencesUtil.getFromFile(context, "token");
            if (StringUtils.isNullOrEmpty(mToken)) {
                Log.e("TokenManager", "token is null or empty");
                return;
            }
            Log.e("upLoadFiles", "=====" + upLoadFiles);
            UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
                @Override
                public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {

                    int progrss = (int) (100 * bytesRead / contentLength);
                    Log.e("progress", "" + progrss);
                }
            };
            // The multipart form carries only the token and the one selected file. No other map
            // entries are sent, and parmsJson is not used on this path.
            HttpUtils.post(urls).params("token", mToken).params(upload_Key, upLoadFiles, null).sign(false).timeStamp(false).execute(new ProgressDialogCallBack<String>(mProgressDialog, showDialog, true) {
                @Override
                public void onSuccess(String response) {
                    Log.e("onSuccess", "" + response);
                    HttpRespondBean httpRespondBean = new Gson().fromJson(response, HttpRespondBean.class);
                    if (httpRespondBean.getCode() == 0) {
                        listener.onSuccessResult(httpRespondBean.getData(), httpRespondBean.getOther(), httpRespondBean.getMaxid(), requestCode);
                    } else {
                        listener.onFaileResult(httpRespondBean.getMsg());
                    }
                    HttpLog.e("requeast==========>need for time");

                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    Log.e("requeastPost==========>", e.getMessage() + "====" + e.getCode());
                    // Upload errors reach the listener as an empty string. The message and code
                    // are only written to the log.
                    listener.onFaileResult("");
                }
            });
        }
    }

    /**
     * Works like requeastPost but accepts Object values. On upload it takes only the "file" entry,
     * and it never builds a JSON body for that path.
     */
    @DebugLog
    public static void requeastModifyPost(final Context context, String urls, Map<String, Object> map, final int requestCode, boolean isUpload, final boolean showDialog, boolean addToken, IHttpRespondListener listener) {
        Log.e("requeastModifyPost", "===========>" + map.size());
        if (isUpload) {
            if (map != null) {
                Log.e("isUpload", "" + isUpload);
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    Log.e("requeastModifyPost", entry.getKey() + "=====>" + entry.getValue());
                    // Only the key "file" is used on upload; other keys are logged and ignored. If
                    // no entry matches, upload_Key and upLoadFiles keep the values from an earlier
                    // call.
                    if (entry.getKey().equals("file")) {
                        upload_Key = entry.getKey();
                        // toString turns the value into a path, so a String such as
                        // "/sdcard/x.jpg" or any object whose text is a path works.
                        upLoadFiles = new File(entry.getValue().toString());
                    }
                }
            }

        } else {
            Log.e("irequeastModifyPost", "" + isUpload);
        }


        // 是否需要添加token
        if (!isUpload) {
            if (addToken) {
                if (map != null) {
                    // The caller's own map becomes the shared map, so the token is also put into
                    // that map.
                    modifyParmsMap = map;
                }

                mToken = SharedPreferencesUtil.getFromFile(context, "token");
                if (StringUtils.isNullOrEmpty(mToken)) {
                    Log.e("TokenManager", "token is null or empty");
                } else {
                    Log.e("TokenManager", "2==token added");
                    modifyParmsMap.put("token", mToken);
                }
                Log.e("TokenManager", "3==" + !StringUtils.isNullOrEmpty(mToken));
                // A JSONObject built from a Map copies its entries, so changes to the map after
                // this line do not reach the body already built.
                parmsJson = new JSONObject(modifyParmsMap);
            } else {

                if (map == null) {
                    parmsJson = new JSONObject();
                } else {
                    parmsJson = new JSONObject(map);
                }
            }
        }
        // 是否需要弹窗
        if (showDialog) {
            // This is the same loading-dialog factory requeastPost uses, with a new CenterDialog
            // on every getDialog call.
            mProgressDialog = new IProgressDialog() {
                @Override
                public Dialog getDialog() {

                    centerDialog = new CenterDialog(context, R.layout.view_dialog_loading, new int[]{R.id.laoding_layout, R.id.empty_view_loading}, 2);

                    return centerDialog;
                }
            };

        } else {
            // Cleared so a previous call's dialog factory is not handed to this request.
            mProgressDialog = null;
        }


        // 只记录参数名，避免把token写进日志
        Log.e("parmsJson", "" + (parmsJson == null ? null : parmsJson.names()));

        if (!isUpload) {
            // Posts the JSON string as the body. The reply is handled the same way as in
            // requeastPost, except that getMaxid is passed.
            HttpUtils.post(urls).upJson(parmsJson.toString()).sign(false).timeStamp(false).execute(new ProgressDialogCallBack<String>(mProgressDialog, showDialog, true) {
                @Override
                public void onSuccess(String response) {

                    Log.e("onSuccess", "" + response);
                    HttpRespondBean httpRespondBean = new Gson().fromJson(response, HttpRespondBean.class);
                    if (httpRespondBean.getCode() == 0) {
                        listener.onSuccessResult(httpRespondBean.getData(), httpRespondBean.getOther(), httpRespondBean.getMaxid(), requestCode);
                    } else {
                        listener.onFaileResult(httpRespondBean.getMsg());
                    }
                    HttpLog.e("requeast==========>need for time");

                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    HttpLog.e("requeastPost==========>" + e.getMessage());
                    listener.onFaileResult(e.getMessage());
                }
            });
        } else {
            // Returns without calling the listener when no token is stored, just as requeastPost
            // does.
            mToken = SharedPreferencesUtil.getFromFile(context, "token");
            if (StringUtils.isNullOrEmpty(mToken)) {
                Log.e("TokenManager", "token is null or empty");
                return;
            }
            Log.e("upLoadFiles", "=====" + upLoadFiles);
            UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
                @Override
                public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {


                    int progrss = (int) (100 * bytesRead / contentLength);
                    Log.e("progress", "" + progrss);
                }
            };
            // The form holds the token and the file found under "file". A null key and file here
            // come from no upload having run before.
            HttpUtils.post(urls).params("token", mToken).params(upload_Key, upLoadFiles, null).sign(false).timeStamp(false).execute(new ProgressDialogCallBack<String>(mProgressDialog, showDialog, true) {
                @Override
                public void onSuccess(String response) {
                    Log.e("onSuccess", "" + response);
                    HttpRespondBean httpRespondBean = new Gson().fromJson(response, HttpRespondBean.class);
                    if (httpRespondBean.getCode() == 0) {
                        listener.onSuccessResult(httpRespondBean.getData(), httpRespondBean.getOther(), httpRespondBean.getMaxid(), requestCode);
                    } else {
                        listener.onFaileResult(httpRespondBean.getMsg());
                    }
                    HttpLog.e("requeast==========>need for time");

                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    HttpLog.e("requeastPost==========>" + e.getMessage());
                    // Unlike requeastPost's upload error branch, this one passes the exception
                    // message to the listener.
                    listener.onFaileResult(e.getMessage());
                }
            });
        }
    }

    public static void requeastGet(String urls, Map<String, String> map) {
        JSONObject parmas = new JSONObject(map);

    }

    /**
     * This clears the shared map and JSON only. The dialog and upload file stay set.
     */
    public static void onDestroy() {
        // Nulling parmsMap does not affect requeastPost, which reassigns it before any put.
        // modifyParmsMap and the dialog are not reset here.
        parmsMap = null;
        parmsJson = null;
    }


}

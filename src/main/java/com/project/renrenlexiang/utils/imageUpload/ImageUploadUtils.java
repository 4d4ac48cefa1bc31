/*
 * Uploads a list of local image files one at a time to an upload endpoint, using an upload token.
 * The token can optionally be fetched first from a token API. Callers set the files with
 * setImageLocalPath, then call requestImageUpload. Each success records the returned key, advances
 * mCurrentRequestPosition and starts the next file. After the last file succeeds, all keys go to
 * the listener in upload order. A failure shows a toast and stops the chain.
 */
package com.project.renrenlexiang.utils.imageUpload;

import android.content.Context;

import com.project.renrenlexiang.base.entity.ImageUploadSuccessBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadUtils {
    private Context mContext;
    private ImageUploadSuccessListenner mListenner;
    /**
     * When true, requestImageUpload fetches a token before uploading. The token overload of
     * setImageLocalPath does not reset this flag.
     */
    private boolean isRequestToken;

    public ImageUploadUtils(Context context, ImageUploadSuccessListenner mListenner) {
        this.mContext = context;
        this.mListenner = mListenner;
    }

    private ArrayList<File> list_upload_file = new ArrayList<>();
    /**
     * Total number of files in the current batch.
     */
    private int mAllRequestTimes = 0;
    /**
     * Index of the file being uploaded. It is only reset by setData.
     */
    private int mCurrentRequestPosition = 0;
    /**
     * Keys returned by the server, in file order.
     */
    private ArrayList<String> list_image_key = new ArrayList<>();
    /**
     * Form parameters for each upload. Only "token" is set here.
     */
    private Map<String, Object> mParmas = new HashMap<>();
    private String mUploadToken = "";

    /**
     * Default upload endpoint, replaceable through setRequestUrl.
     */
    private String requestUrl = "https://up-z2.qiniup.com/";

    /**
     * request image local path
     */
    public void setImageLocalPath(ArrayList<String> list_pic_path, String token) {
        // The token is used as-is. No token request happens unless isRequestToken was set earlier.
        this.mUploadToken = token;
        setData(list_pic_path);
    }

    public void setImageLocalPath(ArrayList<String> list_pic_path, boolean isRequestToken) {
        this.isRequestToken = isRequestToken;
        setData(list_pic_path);
    }

    public void setRequestUrl(String url) {
        requestUrl = url;
    }

    private void setData(ArrayList<String> list_pic_path) {
        list_upload_file.clear();
        for (String path : list_pic_path) {
            list_upload_file.add(new File(path));
        }

        list_image_key.clear();
        mCurrentRequestPosition = 0;
        // requestUpload reads the file at mCurrentRequestPosition, so the path list must not be
        // empty.
        mAllRequestTimes = list_upload_file.size();
    }

    /**
     * request image token
     * first request token
     * decide upload image key
     */
    public void requestImageUpload() {
        if (isRequestToken) {
            //前置接口访问token
            HttpRequestUtils.httpRequest(mContext, "https://api.example/index/index/uploadToken", null, 0, false, true, true, null, new CallBackListenner() {
                @Override
                public void onSuccessResult(Object result, int requestCode, String url) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject((String) result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // The token is read from the response's "data" field. If the JSON cannot
                        // be parsed, nothing further happens and no toast is shown.
                        mUploadToken = jsonObject.optString("data");
                        requestUpload();
                    }
                }

                @Override
                public void onFaildResult(String message, String url) {
                    // If the token request fails, only a toast is shown and no upload starts.
                    ToastUtils.show(mContext, message);
                }

                @Override
                public void onReload(String url) {
                }
            });
        } else {
            requestUpload();
        }
    }

    private void requestUpload() {
        // The current token is written into the shared map before each file.
        mParmas.put("token", mUploadToken);
        // Uploads the file at the current position. The next upload starts only from this
        // callback, so uploads run strictly in sequence.
        HttpRequestUtils.uploadImage(mContext, this.requestUrl, mParmas, list_upload_file.get(mCurrentRequestPosition), new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int requestCode, String url) {
                //上传图图片成功
                ImageUploadSuccessBean uploadSuccessBean = GsonUtils.parseJSON(result.toString(), ImageUploadSuccessBean.class);
                // The key is appended only after this file succeeds, so the key order matches the
                // file order.
                list_image_key.add(uploadSuccessBean.getKey());
                mCurrentRequestPosition++;
                // With 3 files, the third success brings the position to 3, which is at least 3,
                // so the full key list is delivered.
                if (mCurrentRequestPosition >= mAllRequestTimes) {
                    //请求完成
                    if (mListenner != null) {
                        mListenner.getImageKey(list_image_key);
                        return;
                    }
                } else {
                    requestUpload();
                }
            }

            @Override
            public void onFaildResult(String message, String url) {
                // The position is left unchanged, so calling requestImageUpload again resumes from
                // the failed file.
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onReload(String url) {
                // Retries the same file, since the position has not advanced.
                requestUpload();
            }
        });
    }

    public interface ImageUploadSuccessListenner {
        void getImageKey(ArrayList<String> keys);
    }
}

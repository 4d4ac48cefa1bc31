/*
 * Runs the launch screen: it reads whether this is a first launch, asks the server for start-up
 * data and requests runtime permissions. If the reply has no ad image, or the request fails, is
 * reloaded or is never sent, it goes straight to the main page. Otherwise it shows the ad image
 * with a countdown. When the countdown ends or is tapped, a first launch goes to the guide screen
 * and later launches go to the main page. Tapping the ad opens its link in a web page, and the
 * shared hasLeft flag keeps the countdown from forwarding again and makes onResume forward on
 * return.
 */
package com.project.renrenlexiang.view.ui.activity.view.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.VersionInfoBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.sharedpreferencesutil.SharedPreferencesUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;
import com.project.renrenlexiang.view.widget.countdowm.times.CountDownView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_imge)
    ImageView welcomeImge;
    @BindView(R.id.welcome_countdown)
    CountDownView welcomeCountdown;
    /**
     * Read once in doBusiness and never written here. An absent "first_open" preference counts as
     * true, so the countdown paths then lead to the guide screen.
     */
    private boolean isFirstOpen;
    /**
     * Reused for the start-up request; requestData puts "type" and "pf" into it.
     */
    private RequestParams mParms = new RequestParams();
    private RequestOptions options;
    /**
     * Stays null until the start-up reply is parsed. The ad image tap checks it, so a tap before
     * the reply does nothing.
     */
    private VersionInfoBean versionInfoBean;
    /**
     * Taken from the clock once per activity instance and used as the image signature key in
     * renderData.
     */
    private final String UPDATETIME = String.valueOf(System.currentTimeMillis());



    /**
     * Set when a tap has moved away from this screen, or on destroy. The countdown listener
     * returns early once it is set, and onResume uses it to forward on return.
     */
    private boolean hasLeft;
    /**
     * Ad image address from the start-up reply; null means there is no ad to show.
     */
    private String imgeUrls;



    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume hasLeft is still false, so nothing happens. Only after a tap has
        // moved away (for example into the ad web page) does coming back here forward to the guide
        // or main screen.
        if(hasLeft){
            //判断是否是第一次开启应用
            if(isFirstOpen){
                //如果是第一次启动，则先进入功能引导页
                AppTools.startForwardActivity(mActivity, SplashActivity.class,true);
            }else{
                //如果不是第一次启动app，则直接进入主页
                AppTools.startForwardActivity(mActivity, MainActivity.class,true);
            }
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.ac_welcome;
    }

    @Override
    protected void initWindows() {


    }

    @Override
    public void doBusiness() {
        isFirstOpen = SharedPreferencesUtils.getBoolean(mActivity, "first_open",true);

        // The reply decides what follows: a missing ad image goes straight to the main page, while
        // an ad starts the countdown that drives the later forwards.
        requestData();

        initListener();

        initPermission();
    }

    @SuppressLint("CheckResult")
    private void initPermission() {
        // requestEach asks for all six permissions and emits one result per permission rather than
        // a single combined answer.
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        ).subscribe(permission -> { // emits one Permission object per requested permission
            if (permission.granted) {
                // permission granted
            } else if (permission.shouldShowRequestPermissionRationale) {
                // denied, but may still be asked again
            } else {

                // denied with "never ask again"
            }

        });

    }

    /**
     * @Description 步骤1：请求应用初始化数据
     */
    private void requestData() {
     // The loading dialog is dismissed on every answer path below and on the no-request path.
     showPleaseDialog();
        mParms.put("type", "1");
        mParms.put("pf", "user");
        Call call = HttpRequestUtils.httpRequest(this, "http://api.example/userv2/general/appVersion", mParms, 0,false,false,false,null, new CallBackListenner() {

            @Override
            public void onSuccessResult(Object result, int requesCode, String url) {
                dismissDialog();
                    // Expects the reply to hold a data object; its ad_img field chooses the path
                    // below.
                    versionInfoBean = GsonUtil.fromJson(result.toString(), VersionInfoBean.class);
                     imgeUrls = versionInfoBean.getData().getAd_img();

                // Only null skips the ad; an empty address still goes through renderData and
                // starts the countdown.
                if(imgeUrls==null){
                    AppTools.startForwardActivity(mActivity, MainActivity.class,true);

                }else{
                    renderData();
                }


            }
            @Override
            public void onFaildResult(String err, String url) {
                // A failed start goes on to the main page, as the no-ad answer does.
                ToastUtils.show(mActivity,err);
              dismissDialog();
                AppTools.startForwardActivity(mActivity, MainActivity.class,true);

            }

            @Override
            public void onReload(String url) {
            // A reload answer is treated like the no-ad case and goes on to the main page.
            dismissDialog();
                AppTools.startForwardActivity(mActivity, MainActivity.class,true);
            }
        });
        // Without a network nothing is sent and no answer comes, so the start goes on at once.
        if (call == null) {
            dismissDialog();
            AppTools.startForwardActivity(mActivity, MainActivity.class,true);
        }






    }

    private void initListener() {

        welcomeCountdown.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onStartCount() {
                if(hasLeft){
                    return;
                }

            }

            @Override
            public void onFinishCount() {
                // If a tap has already moved away, a countdown that ends later must not forward a
                // second time.
                if(hasLeft){
                    return;
                }
                //判断是否是第一次开启应用
                if(isFirstOpen){
                    //如果是第一次启动，则先进入功能引导页
                    AppTools.startForwardActivity(mActivity,SplashActivity.class,true);
                }else{
                    //如果不是第一次启动app，则直接进入主页
                    AppTools.startForwardActivity(mActivity,MainActivity.class,true);
                }

            }
        });

        welcomeCountdown.setOnClickListener(view -> {
            try {
                // Set before forwarding, so a countdown still running behind this screen returns
                // early instead of forwarding again.
                hasLeft=true;

                //判断是否是第一次开启应用
                if(isFirstOpen){
                    //如果是第一次启动，则先进入功能引导页
                    AppTools.startForwardActivity(mActivity,SplashActivity.class,true);
                }else{
                    //如果不是第一次启动app，则直接进入主页
                    AppTools.startForwardActivity(mActivity,MainActivity.class,true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        welcomeImge.setOnClickListener(v -> {
            try {
                if(versionInfoBean!=null){
                      // Marks the screen as left, so the countdown will not forward while the web
                      // page is open and onResume forwards once the user comes back.
                      hasLeft=true;
                    Bundle budle = new Bundle();
                    // The web page receives the ad link from the same reply that supplied the
                    // image.
                    budle.putString("url", versionInfoBean.getData().getAd_link());
                    AppTools.startForwardActivity(mActivity, WebViewActivity.class,budle,false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    private void renderData() {
        options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.dontAnimate();
        options.skipMemoryCache(true);
        options.signature(new ObjectKey(UPDATETIME));
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The countdown is shown and started only on the ad path, so the countdown-based forwards
        // happen only when an ad image address was returned.
        welcomeCountdown.setVisibility(View.VISIBLE);
        welcomeCountdown.start();

        // The same placeholder image serves for both loading and error, so a bad address still
        // shows an image while the countdown runs.
        GlideImgManager.glideLoaders(mActivity,imgeUrls,R.mipmap.mine_avater_deaulf,R.mipmap.mine_avater_deaulf,welcomeImge);
    }





    //动态申请sdcard卡权限
    public void requestAllPower() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, nothing is requested; otherwise write and read
            // access are asked for together with request code 1.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
         // Marks the screen as left, so a countdown callback that still fires after destroy
         // returns early.
         hasLeft = true;

    }
}

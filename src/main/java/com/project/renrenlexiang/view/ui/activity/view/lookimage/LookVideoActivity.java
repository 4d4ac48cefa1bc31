/*
 * Plays one video from a URL passed in the Intent and shows a first-frame image as the player's
 * thumbnail. openLookVideoActivity writes the two string extras that initWindows reads.
 * initWindows then sets up the StandardGSYVideoPlayer and makes its back button close the screen.
 * The lifecycle overrides keep the player in step with the activity.
 */
package com.project.renrenlexiang.view.ui.activity.view.lookimage;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LookVideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    private String mVideoUrl, mFirstFrameImageUrl;

    public static void openLookVideoActivity(Context context, String video_url, String video_first_url) {
        Intent intent = new Intent(context, LookVideoActivity.class);
        intent.putExtra("video_url", video_url);
        intent.putExtra("video_first_url", video_first_url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_look_video;
    }

    @Override
    protected void initWindows() {
        mVideoUrl = getIntent().getStringExtra("video_url");
        mFirstFrameImageUrl = getIntent().getStringExtra("video_first_url");
        ImageView imageView = new ImageView(this);
        // Glide loads the image into a new ImageView that is in no layout yet; the player attaches
        // it as its thumbnail on the next line.
        GlideImgManager.glideLoaders(mActivity, mFirstFrameImageUrl, R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, imageView);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(mVideoUrl, true, "");
        videoPlayer.getBackButton().setOnClickListener(view -> finish());
    }

    @Override
    public void doBusiness() {

    }

    // Playback pauses while the screen is away and goes on when it comes back; the player's media
    // go with the screen.
    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release goes through the shared GSYVideoManager, not through this player instance.
        GSYVideoManager.releaseAllVideos();
    }
}

/*
 * Shows a swipeable full-screen gallery of image URLs passed in a LookImageBean, opening at a
 * chosen page, with an "n/total" counter that follows the page. initWindows reads the Intent
 * extras that openLookImageActivity writes, sets up the pager and builds one PhotoView per URL
 * into list_photoView. The adapter then hands those views out by position, so list_image and
 * list_photoView must stay the same length. Long-pressing a picture opens a save dialog, and
 * confirming it passes that URL to ImgeUtils. The activity stays registered on EventBus from
 * initWindows to onDestroy, so it can toast the saved location when an event with code 40002
 * arrives.
 */
package com.project.renrenlexiang.view.ui.activity.view.lookimage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.photoview.PhotoView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.LookImageBean;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.photo.news.ImgeUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.SaveImageIntLocalDialog;
import com.project.renrenlexiang.view.widget.pager.PhotoViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookImageActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    PhotoViewPager viewPager;

    @BindView(R.id.tv_image_num)
    TextView tv_image_num;

    /**
     * Zero-based page to open first, read from the "index" extra; it is 0 when the extra is
     * absent.
     */
    private int mIndex;

    /**
     * Replaced by the deserialized bean in initWindows, so this initial instance is only a
     * placeholder until then.
     */
    private LookImageBean mLookImageBean = new LookImageBean();

    private ArrayList<String> list_image;

    /**
     * One view per URL, in the same order as list_image; instantiateItem reuses these instead of
     * creating new views.
     */
    private ArrayList<PhotoView> list_photoView = new ArrayList<>();

    private ImagePagerAdapter mImagePagerAdapter;

    /**
     * Holds only one URL, because uploadeImge takes a list.
     */
    private ArrayList<String> list_save_image = new ArrayList<>();

    /**
     * The keys "index" and "image_url" must match the ones initWindows reads, and the bean must be
     * Serializable because it is read back with getSerializableExtra.
     */
    public static void openLookImageActivity(Context context, LookImageBean lookImageBean, int index) {
        Intent intent = new Intent(context, LookImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("image_url", lookImageBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_look_image;
    }

    @Override
    protected void initWindows() {
        EventBus.getDefault().register(this);
        mIndex = getIntent().getIntExtra("index", 0);
        mLookImageBean = (LookImageBean) getIntent().getSerializableExtra("image_url");

        list_image = mLookImageBean.getList_image();

        mImagePagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(mImagePagerAdapter);
        // Keeps one page on each side of the current one. Pages further away go through
        // destroyItem, which only detaches the view, so the same PhotoView can be attached again
        // later.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(mIndex);
        // The counter is one-based: with mIndex 2 and five images it shows "3/5".
        tv_image_num.setText((mIndex + 1) + "/" + list_image.size());

        // The list is cleared first, so after the loop it holds exactly one PhotoView for each
        // URL.
        list_photoView.clear();
        for (String image : list_image) {
            list_photoView.add(new PhotoView(this));
        }
        // This must run after list_photoView is filled, because setLongClickListenner attaches
        // listeners only to the views already in that list.
        initListenner();
    }

    /**
     * 添加Listenner
     */
    private void initListenner() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tv_image_num.setText((position + 1) + "/" + list_image.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setLongClickListenner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setLongClickListenner() {
        for (int i = 0; i < list_photoView.size(); i++) {
            // The loop index is copied into a final local so each listener keeps its own page
            // position.
            final int position = i;
            list_photoView.get(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    SaveImageIntLocalDialog saveImageIntLocalDialog = SaveImageIntLocalDialog.getInstance();
                    // The URL is looked up only when the user confirms the dialog, using the
                    // position captured for this view.
                    saveImageIntLocalDialog.setListenner(() -> saveImageToLocal(list_image.get(position)));
                    saveImageIntLocalDialog.show(getSupportFragmentManager(), null);
                    return false;
                }
            });
        }
    }

    private void saveImageToLocal(String url) {
        // Clearing first means only the most recently confirmed image is passed on.
        list_save_image.clear();
        list_save_image.add(url);
        new ImgeUtils().uploadeImge(list_save_image);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whatever thread posted it, so the
     * toast can be shown directly. Other event codes fall through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBusBean eventBusBean) {
        int eventCode = eventBusBean.getEventCode();
        switch (eventCode) {
            // image saved
            case 40002:
                ToastUtils.show(mActivity, "图片保存在" + eventBusBean.getContent());
                break;
        }
    }

    @Override
    public void doBusiness() {

    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list_image.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Returns the prebuilt view for this position. A page brought back after destroyItem
            // gets the same PhotoView, and Glide loads its image again.
            PhotoView photoView = list_photoView.get(position);
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The same mipmap is used as both the placeholder and the error image.
            GlideImgManager.glideLoaders(mActivity, list_image.get(position), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Comparing by identity works because instantiateItem returns the view itself as the
            // page key.
            return view == o;
        }

    }

}

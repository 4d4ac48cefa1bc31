/*
 * Shows a list of image addresses as swipeable pages, opening on a chosen image. The static opener
 * packs the start position and the list into the intent under the keys "index" and "list".
 * doBusiness reads them back under the same keys to build the adapter and select the first page.
 */
package com.project.renrenlexiang.view.ui.activity.view.preview;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.view.adapter.activity.main.duty.PreviewPagerAdapter;
import com.project.renrenlexiang.view.widget.pager.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreviewImgeActivity extends BaseActivity {

    private PreviewPagerAdapter mAdapter;
     private int currentPostion;
    private List<String> mDataList;
    @BindView(R.id.preview_pager)
    PhotoViewPager previewPager;




    /**
     * Opens the image preview at the given position of the list.
     *
     * @param activity  context used to start the activity
     * @param index     position of the image shown first
     * @param dataList  image addresses
     */
    public static void openPreviewImgeActivity(Context activity, int index, ArrayList<String> dataList) {
        Intent intent = new Intent(activity, PreviewImgeActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("list", dataList);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.ac_preview_imge;
    }

    @Override
    protected void initWindows() {

    }

    @Override
    public void doBusiness() {
       mDataList = getIntent().getStringArrayListExtra("list");
        // With no index extra this is -1, and that value goes unchanged to both the adapter and
        // setCurrentItem.
        currentPostion = getIntent().getIntExtra("index",-1);
          mAdapter = new PreviewPagerAdapter(mActivity,mDataList,currentPostion);
        previewPager.setAdapter(mAdapter);
        previewPager.setCurrentItem(currentPostion);
        // The offscreen limit equals the image count, so pages stay alive once built while
        // swiping. With 5 images, up to 5 pages on each side are kept.
        previewPager.setOffscreenPageLimit(mDataList.size());
    }


}

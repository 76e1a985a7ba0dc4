/*
 * Shows a swipeable set of site pictures passed in the activity intent, with the title tracking
 * the current page as position over total. refreshHolderView reads the start index and the picture
 * list, builds the pager adapter and jumps to the start page. onPageSelected keeps the title in
 * step as the user swipes.
 */
package com.ixvaria.charging.ui.location.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.ui.location.adapter.PicViewPagerAdapter;
import com.ixvaria.charging.ui.location.bean.SitePicBeen;

import java.util.List;

public class PicViewHolder extends BaseTitleHolder implements ViewPager.OnPageChangeListener {

    private List<SitePicBeen.List> mPicList;
    private int mCurSelPositon;

    private PicViewPagerAdapter mPagerAdapter;


    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    public PicViewHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_picture_view);
    }

    @Override
    public void refreshHolderView(Object data) {
        // index defaults to 0. With index 2 and five pictures, the title reads 3/5. If picList is
        // absent, nothing is set up and the title is left unchanged.
        mCurSelPositon = getIntent().getIntExtra("index", 0);
        mPicList = (List<SitePicBeen.List>) getIntent().getSerializableExtra("picList");
        if (mPicList != null) {
            mTitleHolder.setTitle((mCurSelPositon + 1) + "/" + mPicList.size());
            mPagerAdapter = new PicViewPagerAdapter(mPicList);
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setOnPageChangeListener(this);
            // Passing false jumps straight to the start page without the scroll animation.
            mViewPager.setCurrentItem(mCurSelPositon, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurSelPositon = position;
        if (mPicList != null) {
            mTitleHolder.setTitle((mCurSelPositon + 1) + "/" + mPicList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

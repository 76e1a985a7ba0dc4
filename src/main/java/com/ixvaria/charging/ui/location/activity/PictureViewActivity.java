/*
 * Shows a picture viewing page built by a PicViewHolder, with a black title bar and white title
 * text.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.PicViewHolder;

public class PictureViewActivity extends BaseActivity {

    private PicViewHolder mPicViewHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
         mPicViewHolder =new PicViewHolder(this);
        mPicViewHolder.refreshHolderView(null);
        // Both title bar colours are passed as colour resource ids and are set after the holder
        // has been refreshed with null data.
        mPicViewHolder.mTitleHolder.setBackGroundColor(R.color.black);
        mPicViewHolder.mTitleHolder.setTitleColor(R.color.white);
        return mPicViewHolder.mHolderView;
    }
}

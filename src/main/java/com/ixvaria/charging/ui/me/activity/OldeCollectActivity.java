/*
 * Shows a favourites screen through an OldeCollectHoler, with the same title as CollectActivity
 * but without the edit toggle. initSuccessView sets the title and back button, refreshes with null
 * data and returns the holder's view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.OldeCollectHoler;

public class OldeCollectActivity extends BaseActivity {
    private OldeCollectHoler mOldeCollectHoler;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mOldeCollectHoler = new OldeCollectHoler(activity);
        mOldeCollectHoler.mTitleHolder.setTitle("我的收藏");
        mOldeCollectHoler.mTitleHolder.setReturnVisible(true);
        mOldeCollectHoler.refreshHolderView(null);
        return mOldeCollectHoler.mHolderView;
    }
}

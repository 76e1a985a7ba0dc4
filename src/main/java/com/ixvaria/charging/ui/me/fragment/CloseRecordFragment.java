/*
 * Fragment with no loading of its own: initData always returns SUCCESS, and initSuccessView
 * creates a CloseRecordHolder, refreshes it with null data and returns the holder's root view.
 */
package com.ixvaria.charging.ui.me.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.CloseRecordHolder;

public class CloseRecordFragment extends BaseFragment {
    private CloseRecordHolder mCloseRecordHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // Each call builds a new holder and overwrites this field.
        mCloseRecordHolder = new CloseRecordHolder(this);
        mCloseRecordHolder.refreshHolderView(null);
        return mCloseRecordHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "CloseRecord_Frag";
    }
}

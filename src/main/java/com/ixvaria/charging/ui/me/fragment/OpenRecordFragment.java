/*
 * Fragment that does no loading itself: initData always answers SUCCESS, and initSuccessView
 * creates an OpenRecordHolder, calls refreshHolderView(null) on it and returns its root view.
 */
package com.ixvaria.charging.ui.me.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.OpenRecordHolder;

public class OpenRecordFragment extends BaseFragment {
    private OpenRecordHolder mOpenRecordHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // A new holder replaces any earlier one each time this runs.
        mOpenRecordHolder = new OpenRecordHolder(this);
        mOpenRecordHolder.refreshHolderView(null);
        return mOpenRecordHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "OpenRecord_Frag";
    }
}

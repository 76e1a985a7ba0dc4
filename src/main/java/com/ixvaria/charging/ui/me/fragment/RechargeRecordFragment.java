/*
 * initData returns SUCCESS with no fetching of its own; initSuccessView builds a
 * RechargeRecordFragmentHolder, refreshes it with null data and returns the holder's root view as
 * the page content.
 */
package com.ixvaria.charging.ui.me.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.RechargeRecordFragmentHolder;

public class RechargeRecordFragment extends BaseFragment {
    private RechargeRecordFragmentHolder mFragmentHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // The field is reassigned on every call.
        mFragmentHolder = new RechargeRecordFragmentHolder(this);
        mFragmentHolder.refreshHolderView(null);
        return mFragmentHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "RechargeRecord_Frag";
    }
}

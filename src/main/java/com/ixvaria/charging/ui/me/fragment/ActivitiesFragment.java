/*
 * initData reports SUCCESS without fetching anything; initSuccessView builds an ActivitiesHolder,
 * whose refreshHolderView(null) starts its own activity-message request, and returns that holder's
 * root view as the page content.
 */
package com.ixvaria.charging.ui.me.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.ActivitiesHolder;

public class ActivitiesFragment extends BaseFragment {
    private ActivitiesHolder mActivitiesHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mActivitiesHolder = new ActivitiesHolder(this);
        mActivitiesHolder.refreshHolderView(null);
        return mActivitiesHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "Activities_Frag";
    }
}

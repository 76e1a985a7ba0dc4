/*
 * Shows the station-details page as a BaseFragment. Data loading is reported as finished at once,
 * and the whole view is built and filled by a ChargingDetailsHolder created for this fragment.
 */
package com.ixvaria.charging.ui.location.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.ChargingDetailsHolder;

/**
 * 电站详情
 */

public class ChargingDetailsFragment extends BaseFragment {
    private ChargingDetailsHolder mChargingDetailsHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        // Reports success with no loading work, so the LoadingPager moves straight to
        // initSuccessView.
        return LoadingPager.LoadDataResult.SUCCESS;

    }

    @Override
    public View initSuccessView() {
        mChargingDetailsHolder = new ChargingDetailsHolder(this);
        // Passes null, so the holder gets no data from this fragment. Whatever it shows comes from
        // the holder itself.
        mChargingDetailsHolder.refreshHolderView(null);
        return mChargingDetailsHolder.mHolderView;
    }
    @Override
    public String setFragNickName() {
        return "ChargingDetail_Frag";
    }

}

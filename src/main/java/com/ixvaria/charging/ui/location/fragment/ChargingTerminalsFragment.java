/*
 * Shows the charging-terminals page as a BaseFragment. Loading reports success immediately, and
 * the view comes from a ChargingTerminalsHolder that is created and refreshed with no data from
 * here.
 */
package com.ixvaria.charging.ui.location.fragment;

import android.view.View;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.ChargingTerminalsHolder;

/**
 * 充电终端
 */

public class ChargingTerminalsFragment extends BaseFragment {
    private ChargingTerminalsHolder mChargingTerminalsHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {
        // No loading happens here, so the pager skips any loading or error state and calls
        // initSuccessView.
        return LoadingPager.LoadDataResult.SUCCESS;

    }

    @Override
    public View initSuccessView() {
        mChargingTerminalsHolder = new ChargingTerminalsHolder(this);
        // Null means the holder gets its content some other way, not from this fragment.
        mChargingTerminalsHolder.refreshHolderView(null);
        return mChargingTerminalsHolder.mHolderView;
    }

    @Override
    public String setFragNickName() {
        return "ChargingTerminals_Frag";
    }

}

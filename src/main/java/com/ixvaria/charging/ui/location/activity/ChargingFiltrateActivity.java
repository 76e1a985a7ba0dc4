/*
 * Hosts the charging filter screen, whose view and behaviour come from a ChargingFiltrateHolder.
 * The activity checks location permission before building that holder. It then relays onResume and
 * onDestroy to the holder so the holder follows the activity lifecycle.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.ChargingFiltrateHolder;
import com.ixvaria.charging.utils.PermissionUtil;

public class ChargingFiltrateActivity extends BaseActivity {

    private ChargingFiltrateHolder mChargingFiltrateHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        //android M 动态权限
        PermissionUtil.checkLocationLPermission(this);

        // The holder is created right after the location permission check and refreshed with null
        // data; its root view is returned as the page.
        mChargingFiltrateHolder = new ChargingFiltrateHolder(activity);
        mChargingFiltrateHolder.refreshHolderView(null);
        return mChargingFiltrateHolder.mHolderView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The holder stays null until initSuccessView has run, so both lifecycle relays check for
        // it first.
        if (mChargingFiltrateHolder != null) {
            mChargingFiltrateHolder.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mChargingFiltrateHolder != null) {
            mChargingFiltrateHolder.destroy();
        }
    }
}

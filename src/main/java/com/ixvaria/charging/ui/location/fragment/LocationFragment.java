/*
 * Hosts the location screen. It builds a LocationHolder, sets its title bar and forwards refreshes
 * and back presses to the holder. The holder is refreshed each time the fragment becomes visible
 * and on each resume. The right title icon records an analytics event and opens the charging
 * filter screen. Until initSuccessView has run, the holder is null, so every forwarding method
 * checks for null first.
 */
package com.ixvaria.charging.ui.location.fragment;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.activity.ChargingFiltrateActivity;
import com.ixvaria.charging.ui.location.holder.LocationHolder;
import com.ixvaria.charging.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

/***定位类
 * */
public class LocationFragment extends BaseFragment {
    private LocationHolder mLocationHolder;

    @Override
    public LoadingPager.LoadDataResult initData() {

        // Reports success right away, so initSuccessView runs with no loading step.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // Its return value is not used. Only the call itself happens here.
        SystemUtil.getPhoneWindow();
        mLocationHolder = new LocationHolder(this);
        mLocationHolder.mTitleHolder.setTitle(R.string.app_name);
        mLocationHolder.mTitleHolder.setLiftImage(R.mipmap.icon_help);
        mLocationHolder.mTitleHolder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mLocationHolder.mTitleHolder.setIvBaseRightBtn(R.mipmap.icon_charge_list);
        mLocationHolder.mTitleHolder.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records a Umeng analytics event with the id "12" before the filter screen opens.
                MobclickAgent.onEvent(activity, "12");
                startActivity(ChargingFiltrateActivity.class);
            }
        });
        // After the title bar is configured, the holder is filled with null data, and its root
        // view becomes this fragment's content.
        mLocationHolder.refreshHolderView(null);
        return mLocationHolder.mHolderView;
    }

    /**
     * 尝试 刷新定位
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initSuccessView has created the holder, and the null check
        // covers that case. When the fragment is shown and then resumed, refreshData can run
        // twice.
        if (isVisibleToUser && mLocationHolder != null) {
            mLocationHolder.refreshData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
       // Refreshes on every resume, for example when the user returns from another activity, not
       // only on a visibility change.
       if (mLocationHolder!=null) {
           mLocationHolder.refreshData();
       }
    }
    public int doActivityBackPress() {
        // Returns 0 when the holder does not exist yet. Otherwise it returns whatever the holder's
        // back-press handling returns, which the host activity can act on.
        return mLocationHolder != null ? mLocationHolder.doActivityBackPress() : 0;
    }

    @Override
    public String setFragNickName() {
        return "Location_Frag";
    }
}

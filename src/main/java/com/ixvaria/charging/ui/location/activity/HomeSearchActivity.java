/*
 * Hosts the home search screen through a HomeSearchHolder and checks location permission before
 * the holder is created. The holder's resume is tried in onCreate and its destroy is called in
 * onDestroy, each only if the holder already exists.
 */
package com.ixvaria.charging.ui.location.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.HomeSearchHolder;
import com.ixvaria.charging.utils.PermissionUtil;

public class HomeSearchActivity extends BaseActivity {

    private HomeSearchHolder mHomeSearchHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        //android M 动态权限
        PermissionUtil.checkLocationLPermission(this);

        mHomeSearchHolder = new HomeSearchHolder(activity);
        mHomeSearchHolder.refreshHolderView(null);
        return mHomeSearchHolder.mHolderView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resume runs here only if initSuccessView has already created the holder by the time
        // super.onCreate returns; otherwise this step is skipped.
        if (mHomeSearchHolder != null) {
            mHomeSearchHolder.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the holder after the activity's own teardown; a null holder means the view was
        // never built, so there is nothing to release.
        if (mHomeSearchHolder != null) {
            mHomeSearchHolder.destroy();
        }
    }
}

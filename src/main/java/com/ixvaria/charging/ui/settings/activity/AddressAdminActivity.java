/*
 * Shows the address management screen with no loading step, since onInitData returns SUCCESS
 * directly. initSuccessView creates an AddressAdminHolder, gives it its title and a visible return
 * button, refreshes it with null and returns the holder's view as the content.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.AddressAdminHolder;

public class AddressAdminActivity extends BaseActivity {
    private AddressAdminHolder mAddressAdminHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mAddressAdminHolder = new AddressAdminHolder(activity);
        mAddressAdminHolder.mTitleHolder.setTitle(R.string.address_admin);
        mAddressAdminHolder.mTitleHolder.setReturnVisible(true);
        mAddressAdminHolder.refreshHolderView(null);
        return mAddressAdminHolder.mHolderView;
    }

}

/*
 * Shows the error correction screen from an ErrorCorrectionHolder, with no data loaded up front.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.ErrorCorrectionHolder;

public class ErrorCorrectionActivity extends BaseActivity {
    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        ErrorCorrectionHolder errorCorrectionHolder = new ErrorCorrectionHolder(activity);
        // Title text and the back button are set on the holder's title bar before
        // refreshHolderView runs; the holder is kept only in a local because no lifecycle calls
        // are relayed to it.
        errorCorrectionHolder.mTitleHolder.setTitle(R.string.error_correction);
        errorCorrectionHolder.mTitleHolder.setReturnVisible(true);
        errorCorrectionHolder.refreshHolderView(null);
        return errorCorrectionHolder.mHolderView;
    }
}

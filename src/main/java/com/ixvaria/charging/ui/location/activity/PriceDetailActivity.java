/*
 * Shows price details with one of two holders, chosen by a "priceType" intent extra. onCreate
 * reads the extra into mPriceType. initSuccessView then builds PriceDetailHolder only when that
 * value is 6, and PriceDetailHolderFPG for any other value.
 */
package com.ixvaria.charging.ui.location.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.PriceDetailHolder;
import com.ixvaria.charging.ui.location.holder.PriceDetailHolderFPG;
import com.ixvaria.charging.utils.LogUtils;

@SuppressWarnings("ALL")
public class PriceDetailActivity extends BaseActivity {

    /**
     * Price type from the intent, 6 when the extra is absent; initSuccessView reads it, so it must
     * be assigned before the success view is built.
     */
    private int mPriceType;
    private PriceDetailHolder mPriceDetailHolder;
    private PriceDetailHolderFPG mPriceDetailHolderFPG;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // Example: an intent with priceType 2 takes this branch and shows the FPG holder; an
        // intent without the extra gives 6 and falls through to PriceDetailHolder.
        if (mPriceType != 6) {
            mPriceDetailHolderFPG = new PriceDetailHolderFPG(this);
            mPriceDetailHolderFPG.refreshHolderView(null);
            return mPriceDetailHolderFPG.mHolderView;
        }
        mPriceDetailHolder = new PriceDetailHolder(this);
        mPriceDetailHolder.refreshHolderView(null);
        return mPriceDetailHolder.mHolderView;
    }

    /**
     * 目的：禁止页面返回时动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; the default of 6 selects PriceDetailHolder.
        mPriceType = getIntent().getIntExtra("priceType", 6);
        LogUtils.e("Devon mPriceType 价格类型 ：" + mPriceType);
    }
}

/*
 * Shows one fee time period as a list item. It binds the hour and money TextViews and writes the
 * period's time range and its combined fee/service price text. The price is scaled down before
 * formatting, and whether the money text is shown is fixed by the constructor flag.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.location.bean.ChargingDetailsBean;
import com.ixvaria.charging.utils.UIUtils;

public class ChargingDetailsItemHolder extends BaseHolder<ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean> {

    @Bind(R.id.tv_hour)
    TextView mTvHour;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Set once in the constructor. When false, refreshHolderView never writes the money text.
     */
    private boolean mIsShowPrice;

    public ChargingDetailsItemHolder(BaseActivity mActivity, boolean isShowPrice) {
        super(mActivity);
        this.mIsShowPrice = isShowPrice;
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_charging_pile_details);
    }

    @Override
    public void refreshHolderView(ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean data) {
        mTvHour.setText(data.getTimeQuantum());
        // The stored price is divided by 10000.0 before formatting, while the service price is not
        // scaled: for example, price 12000 becomes 1.2 and is then passed to moneyFormat.
        String fee = UIUtils.moneyFormat(data.getPrice() / 10000.0);
        String servicePrice = UIUtils.moneyFormat(data.getServicePrice());
        // Both strings are built even when hidden. When the flag is false, mTvMoney keeps whatever
        // text it already had.
        if (mIsShowPrice) {
            // Produces "fee/service (元/度)", for example "1.20/0.80 (元/度)" if moneyFormat gives two
            // decimals.
            mTvMoney.setText(fee+"/"+servicePrice+" (元/度)");
        }
    }
}

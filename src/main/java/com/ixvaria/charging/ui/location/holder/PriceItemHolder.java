/*
 * Renders one time period of a price tier as a row. The row shows the time range and, when
 * enabled, the energy price and the service price joined by a slash with a unit suffix. The show
 * flag is fixed at construction, and when it is false the money text is set to empty.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.location.bean.FreeTimePeriods;
import com.ixvaria.charging.utils.UIUtils;

public class PriceItemHolder extends BaseHolder<FreeTimePeriods> {
    private boolean mIsShowPrice = true;
    @Bind(R.id.tv_hour)
    TextView mTvHour;
    @Bind(R.id.tv_money)
    TextView mTvMoney;

    public PriceItemHolder(BaseActivity activity, boolean isShowPrice) {
        super(activity);
        this.mIsShowPrice = isShowPrice;
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_price_details);
    }

    @Override
    public void refreshHolderView(FreeTimePeriods data) {
        mTvHour.setText(data.getTimeQuantum());
        // Only getPrice is divided by 10000, and getServicePrice is formatted unchanged. For
        // example, a price of 8000 is formatted from 0.8, while a service price of 0.8 stays 0.8.
        String price = UIUtils.moneyFormat((data.getPrice() / 10000d));
        String servePrice = UIUtils.moneyFormat(data.getServicePrice());
        if (mIsShowPrice) {
            mTvMoney.setText(price + "/" + servePrice + " (元/度)");
        } else {
            mTvMoney.setText("");
        }
    }
}

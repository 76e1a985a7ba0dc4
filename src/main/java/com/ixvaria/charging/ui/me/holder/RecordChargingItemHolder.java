/*
 * Fills one row of the charging-record list from a RecordChargingBean.ListBean.
 * initHolderViewAndFindViews inflates the row layout, and the matching view binder assigns the
 * @Bind fields. refreshHolderView then copies each bean value into its view, formatting money,
 * duration and energy through UIUtils.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.bean.RecordChargingBean;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UIUtils;

public class RecordChargingItemHolder extends BaseHolder<RecordChargingBean.ListBean> {
    @Bind(R.id.tv_recharge_start_time)
    TextView mTvRechargeStartTime;
    @Bind(R.id.tv_recharge_start_money)
    TextView mTvRechargeStartMoney;
    @Bind(R.id.tv_recharge_station_name)
    TextView mTvRechargeStationName;
    @Bind(R.id.tv_recharge_orderId)
    TextView mTvRechargeOrderId;
    @Bind(R.id.tv_recharge_station_addr)
    TextView mTvRechargeStationAddr;
    @Bind(R.id.tv_recharge_charge_timeLen)
    TextView mTvRechargeChargeTimeLen;
    @Bind(R.id.tv_recharge_chargeEnergy)
    TextView mTvRechargeChargeEnergy;
    /**
     * This field is an ImageView. refreshHolderView sets its image from the bean's paid value.
     */
    @Bind(R.id.tv_recharge_paid)
    ImageView mTvRechargePaid;
    @Bind(R.id.tv_recharge_purseType)
    TextView mTvRechargePurseType;

    public RecordChargingItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_record_charging);
    }

    @Override
    public void refreshHolderView(RecordChargingBean.ListBean listBean) {
        mTvRechargeStartTime.setText(listBean.getStartTime());
        mTvRechargeStartMoney.setText("¥ " + UIUtils.moneyFormat(listBean.getFinalCost()));

        mTvRechargeStationName.setText(listBean.getStationName());
        // An empty order id shows the fixed placeholder text instead of a blank field.
        if (StringUtils.isEmpty(listBean.getOrderId())) {
            mTvRechargeOrderId.setText("暂无");
        } else {
            mTvRechargeOrderId.setText(listBean.getOrderId());
        }
        mTvRechargeStationAddr.setText(listBean.getStationAddr());
        mTvRechargeChargeTimeLen.setText(UIUtils.secToTime(listBean.getChargeTimeLen()));
        // Energy is formatted with the same moneyFormat helper as the cost.
        mTvRechargeChargeEnergy.setText(UIUtils.moneyFormat(listBean.getChargeEnergy()));
        mTvRechargePurseType.setText(listBean.getPurseType());
        // A paid value of 0 shows the grey icon and 1 shows the signet icon. Any other value sets
        // no image, so the view keeps whatever it showed before.
        switch (listBean.getPaid()) {
            case 0:
                mTvRechargePaid.setImageResource(R.mipmap.icon_grey);
                break;
            case 1:
                mTvRechargePaid.setImageResource(R.mipmap.icon_signet);
                break;
        }
    }
}

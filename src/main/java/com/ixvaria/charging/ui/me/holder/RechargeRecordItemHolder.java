/*
 * Fills one recharge record row from a record: the purse type as the name, the amount formatted by
 * UIUtils.moneyFormat, the recharge time, and a channel label picked from the channel code.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.bean.RechargeRecordBean;
import com.ixvaria.charging.utils.UIUtils;

public class RechargeRecordItemHolder extends BaseHolder<RechargeRecordBean.ListBean> {
    @Bind(R.id.tv_recharge_record_name)
    TextView mTvRechargeRecordName;
    @Bind(R.id.tv_recharge_record_type)
    TextView mTvRechargeRecordType;
    @Bind(R.id.tv_recharge_record_money)
    TextView mTvRechargeRecordMoney;
    @Bind(R.id.tv_recharge_record_time)
    TextView mTvRechargeRecordTime;

    public RechargeRecordItemHolder(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_recharge_record);
    }

    @Override
    public void refreshHolderView(RechargeRecordBean.ListBean data) {
        mTvRechargeRecordName.setText(data.getPurseType());
        // Positive amounts get a leading plus sign. If moneyFormat returns "10.00", the row shows
        // "+10.00". Zero and negative amounts get no added sign.
        if (data.getRechargeAmount()>0) {
            mTvRechargeRecordMoney.setText("+" + UIUtils.moneyFormat(data.getRechargeAmount()));
        }else{
            mTvRechargeRecordMoney.setText(UIUtils.moneyFormat(data.getRechargeAmount()));
        }
        mTvRechargeRecordTime.setText(data.getRechargeTime());
        //充值渠道(1-支付宝充值,其余-微信充值)
        mTvRechargeRecordType.setText(data.getRechargeChannel() == 1 ? "支付宝充值" : "微信充值");
    }
}

/*
 * Fills one row of the terminals list from a ResultBean, turning numeric and text codes into
 * Chinese labels and background shapes. getSpecialBaseHolder in ChargingTerminalsHolder's adapter
 * returns a new instance of this class. refreshHolderView is then given that row's bean and sets
 * the nine text views bound from item_charging_terminals.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.location.bean.ChargingTerminalsBean;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;

public class ChargingTerminalsItemHolder extends BaseHolder<ChargingTerminalsBean.ResultBean> {


    @Bind(R.id.tv_charging_station_id)
    TextView mTvChargingStationId;
    @Bind(R.id.tv_charging_sn)
    TextView mTvChargingSn;
    @Bind(R.id.tv_charging_interface_type)
    TextView mTvChargingInterfaceType;
    @Bind(R.id.tv_charging_charge_code)
    TextView mTvChargingChargeCode;
    @Bind(R.id.tv_charging_charge_type)
    TextView mTvChargingChargeType;
    @Bind(R.id.tv_charging_charge_tag)
    TextView mTvChargingChargeTag;
    @Bind(R.id.tv_charging_power_rating)
    TextView mTvChargingPowerRating;
    @Bind(R.id.tv_charging_output_voltage)
    TextView mTvChargingOutputVoltage;
    @Bind(R.id.tv_charging_car_num)
    TextView mTvChargingCarNum;

    public ChargingTerminalsItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_charging_terminals);
    }

    @Override
    public void refreshHolderView(ChargingTerminalsBean.ResultBean resultBean) {
        // A sort number of 0 is shown as the "none" placeholder. Any other value is shown as its
        // decimal text.
        if (resultBean.getPileSortNo() == 0) {
            mTvChargingStationId.setText("暂无");
        } else {
            mTvChargingStationId.setText("" + resultBean.getPileSortNo());
        }
        mTvChargingSn.setText(resultBean.getPileCode());

        LogUtils.e("Robin 充电类型："+resultBean.getChargeTypeNm());
        // Interface codes 10, 20 and 30 get their own labels. Any other value, including 0, falls
        // into the "other" label.
        if (resultBean.getChargeTypeNm() == 10) {
            mTvChargingInterfaceType.setText("国标交流");
        } else if (resultBean.getChargeTypeNm() == 20) {
            mTvChargingInterfaceType.setText("国标直流");
        } else if (resultBean.getChargeTypeNm() == 30) {
            mTvChargingInterfaceType.setText("特斯拉");
        } else {
            mTvChargingInterfaceType.setText("其他");
        }

        mTvChargingChargeCode.setText(resultBean.getChargeCode());

        // Only the exact text 快充 counts as fast. Null or any other text is shown as slow, with the
        // default background.
        if ("快充".equals(resultBean.getCharge_Type())) {
            mTvChargingChargeType.setText("快充");
            mTvChargingChargeType.setBackgroundResource(R.drawable.shape_button_orange);
        } else {
            mTvChargingChargeType.setText("慢充");
            mTvChargingChargeType.setBackgroundResource(R.drawable.shape_button_defout);
        }

        // Status codes 1 to 9 each set a label and a background. Any other code sets neither,
        // leaving the tag view's text and background unchanged.
        switch (resultBean.getPileStatusCode()) {
            case 1:
                mTvChargingChargeTag.setText("离线");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_offline);
                break;
            case 2:
                mTvChargingChargeTag.setText("空闲");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_defout);
                break;
            case 3:
                mTvChargingChargeTag.setText("充电中");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_brownness);
                break;
            case 4:
                mTvChargingChargeTag.setText("停车中");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_brownness);
                break;
            case 5:
                mTvChargingChargeTag.setText("浮充中");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_brownness);
                break;
            case 6:
                mTvChargingChargeTag.setText("充电完成");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_brownness);
                break;
            case 7:
                mTvChargingChargeTag.setText("故障");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_nomal);
                break;
            case 8:
                mTvChargingChargeTag.setText("就绪");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_brownness);
                break;
            case 9:
                mTvChargingChargeTag.setText("不可用");
                mTvChargingChargeTag.setBackgroundResource(R.drawable.shape_button_brownness);
                break;
        }

        // Power and voltage are joined as given with kW and V suffixes. For example, values 60 and
        // 750 show as 60kW and 750V.
        mTvChargingPowerRating.setText(resultBean.getPowerRating() + "kW");
        mTvChargingOutputVoltage.setText(resultBean.getOutputVoltage() + "V");
        // StringUtils.isEmpty decides whether the placeholder is shown. A non-empty parking number
        // is shown unchanged.
        if (StringUtils.isEmpty(resultBean.getParkingNo())) {
            mTvChargingCarNum.setText("暂无");
        } else {
            mTvChargingCarNum.setText(resultBean.getParkingNo());
        }

    }
}

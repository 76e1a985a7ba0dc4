/*
 * Fills one row of a charging-record list from a RecordOfChargingBean.ListBean, using a layout
 * mode fixed by the flag passed at construction. With flag 0, the purse-type row is hidden and the
 * badge image follows the order status. With any other flag, the purse-type row is shown with its
 * text and the badge is the signet icon. The remaining fields are filled the same way in both
 * modes, with money, duration and energy formatted through UIUtils.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.bean.RecordOfChargingBean;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UIUtils;

class RecordOfChargingItemHolder extends BaseHolder<RecordOfChargingBean.ListBean> {
    @Bind(R.id.tv_roc_start_time)
    TextView mTvRocStartTime;
    @Bind(R.id.tv_roc_start_money)
    TextView mTvRocStartMoney;
    @Bind(R.id.tv_roc_station_name)
    TextView mTvRocStationName;
    @Bind(R.id.tv_roc_csno)
    TextView mTvRocCsno;
    @Bind(R.id.tv_roc_pileSortNo)
    TextView mTvRocPileSortNo;
    @Bind(R.id.tv_roc_station_addr)
    TextView mTvRocStationAddr;
    @Bind(R.id.tv_roc_charge_timeLen)
    TextView mTvRocChargeTimeLen;
    @Bind(R.id.tv_roc_chargeEnergy)
    TextView mTvRocChargeEnergy;
    @Bind(R.id.tv_roc_purseType)
    TextView mTvRocPurseType;
    @Bind(R.id.tv_roc_paid)
    ImageView mTvRocPaid;
    @Bind(R.id.ll_roc_purseType)
    LinearLayout mLlRocPurseType;
    /**
     * Fixed for the holder's lifetime. refreshHolderView treats 0 as one mode and every other
     * value as the other.
     */
    private final int mFlag;

    public RecordOfChargingItemHolder(BaseActivity activity, int flag) {
        super(activity);
        this.mFlag = flag;
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_record_of_charging);
    }

    @Override
    public void refreshHolderView(RecordOfChargingBean.ListBean data) {
        // For example, a holder built with flag 0 and a bean with order status 3 hides the
        // purse-type row and shows the icon_chongdianzhong badge.
        if (mFlag == 0) {
            mLlRocPurseType.setVisibility(View.GONE);
            // badge icon chosen by order status code
            switch (data.getOrderStatus()) {
                // Statuses 1 and 6 share one icon. Statuses 8 and 10, and any unlisted status,
                // fall to the grey icon.
                case 1:
                    mTvRocPaid.setImageResource(R.mipmap.icon_yijiuxu);
                    break;
                case 2:
                    mTvRocPaid.setImageResource(R.mipmap.icon_yiyuyue);
                    break;
                case 3:
                    mTvRocPaid.setImageResource(R.mipmap.icon_chongdianzhong);
                    break;
                case 4:
                    mTvRocPaid.setImageResource(R.mipmap.icon_tingchezhong);
                    break;
                case 5:
                    mTvRocPaid.setImageResource(R.mipmap.icon_wancheng);
                    break;
                case 6:
                    mTvRocPaid.setImageResource(R.mipmap.icon_yijiuxu);
                    break;
                case 7:
                    mTvRocPaid.setImageResource(R.mipmap.icon_fuchongzhong);
                    break;
                case 8:
                    mTvRocPaid.setImageResource(R.mipmap.icon_grey);
                    break;
                case 10:
                    mTvRocPaid.setImageResource(R.mipmap.icon_grey);
                    break;
                default:
                    mTvRocPaid.setImageResource(R.mipmap.icon_grey);
                    break;
            }
        } else {
            mLlRocPurseType.setVisibility(View.VISIBLE);
            mTvRocPurseType.setText(data.getPurseType());
            mTvRocPaid.setImageResource(R.mipmap.icon_signet);
        }
        // An empty pile sort number shows the fixed placeholder text instead of a blank field.
        if (StringUtils.isEmpty(data.getPileSortNo())) {
            mTvRocPileSortNo.setText("暂无");
        } else {
            mTvRocPileSortNo.setText(data.getPileSortNo());
        }
        mTvRocStartTime.setText(data.getStartTime());
        // The cost is shown as a currency sign and a space, followed by the amount formatted by
        // moneyFormat.
        mTvRocStartMoney.setText("¥ " + UIUtils.moneyFormat(data.getFinalCost()));
        mTvRocStationName.setText(data.getStationName());
        mTvRocCsno.setText(data.getCsno());
        mTvRocStationAddr.setText(data.getStationAddr());
        mTvRocChargeTimeLen.setText(UIUtils.secToTime(data.getChargeTimeLen()));
        // Energy is formatted with the same moneyFormat helper as the cost.
        mTvRocChargeEnergy.setText(UIUtils.moneyFormat(data.getChargeEnergy()));
    }
}

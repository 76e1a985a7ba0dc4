/*
 * Shows a station's time-of-use electricity prices from data in the hosting activity's intent,
 * with a price and a list of time periods for each of three tiers. initHolderViewAndFindViews
 * reads the price-type extra and inflates the layout. refreshHolderView later reads the fee-detail
 * list from the same intent and fills in the tiers. Each tier's periods go into a NoScrollListView
 * through a PriceDetailsAdapter, whose rows are PriceItemHolder instances created with
 * isShowPrice. Both the charge button and the close view just finish the activity without a
 * transition.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.ui.location.bean.ElecFeeDetail;
import com.ixvaria.charging.ui.location.bean.FreeTimePeriods;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.NoScrollListView;

import java.util.List;

public class PriceDetailHolderFPG extends BaseHolder {
    @Bind(R.id.v_close)
    View mVClose;
    @Bind(R.id.tv_station_name)
    TextView mTvStationName;
    @Bind(R.id.tv_charging_details_hint)
    TextView mTvChargingDetailsHint;
    @Bind(R.id.tv_charging_details_hint_two)
    TextView mTvChargingDetailsHintTwo;
    @Bind(R.id.rl_fenduan)
    RelativeLayout mRlFenduan;
    @Bind(R.id.tv_charging_peak_text_hint)
    TextView mTvChargingPeakTextHint;
    @Bind(R.id.lv_charging_details_peak_time)
    NoScrollListView mLvChargingDetailsPeakTime;
    @Bind(R.id.ll_charging_details_peak)
    LinearLayout mLlChargingDetailsPeak;
    @Bind(R.id.tv_charging_normal_text_hint)
    TextView mTvChargingNormalTextHint;
    @Bind(R.id.lv_charging_details_normal_time)
    NoScrollListView mLvChargingDetailsNormalTime;
    @Bind(R.id.ll_charging_details_normal)
    LinearLayout mLlChargingDetailsNormal;
    @Bind(R.id.tv_charging_low_text_hint)
    TextView mTvChargingLowTextHint;
    @Bind(R.id.lv_charging_details_low_time)
    NoScrollListView mLvChargingDetailsLowTime;
    @Bind(R.id.ll_charging_details_low)
    LinearLayout mLlChargingDetailsLow;
    @Bind(R.id.tv_fenduan)
    TextView mTvFenduan;
    @Bind(R.id.ll_charging_details_price)
    LinearLayout mLlChargingDetailsPrice;
    @Bind(R.id.bt_charge)
    Button mBtCharge;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.tv_charging_details_peak)
    TextView mTvChargingDetailsPeak;
    @Bind(R.id.tv_charging_details_normal)
    TextView mTvChargingDetailsNormal;
    @Bind(R.id.tv_charging_details_low)
    TextView mTvChargingDetailsLow;
    /**
     * Read from the "feeDetail" extra. It is null when the extra is missing, and then no tier is
     * filled in.
     */
    private List<ElecFeeDetail> mElecFeeDetail;
    /**
     * Passed to every row holder and never set to true in this class, so period rows show an empty
     * money text.
     */
    private boolean isShowPrice = false;
    /**
     * Keeps only the adapter of the last tier processed, while each tier's list view holds its own
     * adapter.
     */
    private PriceDetailsAdapter mChargingDetailsAdapter;
    /**
     * Taken from the "priceType" extra, or 6 when the extra is absent. This class only logs it.
     */
    private int mPriceType;

    public PriceDetailHolderFPG(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        mPriceType = getIntent().getIntExtra("priceType", 6);
        LogUtils.e("Orin check priceType "+mPriceType);
        return initContentView(R.layout.activity_price_detail_fpg);

    }

    @Override
    public void refreshHolderView(Object data) {
        LogUtils.e("Orin 详细页面获取到的电价类型 ：" + mPriceType);
        // Unchecked cast: if the extra is present but is not a List, this throws
        // ClassCastException.
        mElecFeeDetail = (List<ElecFeeDetail>) getIntent().getSerializableExtra("feeDetail");
        if (mElecFeeDetail != null) {
            loadElecFeeDetail();
        }

    }

    /**
     * Handles each entry according to its price name, matched exactly against the labels of the
     * peak, normal and low tiers. Entries with any other name are skipped, and a null name throws
     * because switch on a String calls hashCode. If two entries share a label, the later one
     * overwrites that tier's price text and adapter.
     */
    private void loadElecFeeDetail() {
        for (int i = 0; i < mElecFeeDetail.size(); i++) {
            String priceName = mElecFeeDetail.get(i).getPriceName();
            switch (priceName) {
                case "峰时":
                    // The stored price is divided by 10000 before formatting. For example, a
                    // stored 12500 is formatted from 1.25.
                    mTvChargingDetailsPeak.setText(UIUtils.moneyFormat((mElecFeeDetail.get(i).getPrice() / 10000d)));
                    List<FreeTimePeriods> freeTimePeriods = mElecFeeDetail.get(i).getFreeTimePeriods();
                    mChargingDetailsAdapter = new PriceDetailsAdapter(freeTimePeriods);
                    mLvChargingDetailsPeakTime.setAdapter(mChargingDetailsAdapter);

                    break;
                case "平时":
                    mTvChargingDetailsNormal.setText(UIUtils.moneyFormat((mElecFeeDetail.get(i).getPrice() / 10000d)));
                    List<FreeTimePeriods> freeTimePeriods1 = mElecFeeDetail.get(i).getFreeTimePeriods();
                    mChargingDetailsAdapter = new PriceDetailsAdapter(freeTimePeriods1);
                    mLvChargingDetailsNormalTime.setAdapter(mChargingDetailsAdapter);
                    break;
                case "谷时":
                    mTvChargingDetailsLow.setText(UIUtils.moneyFormat((mElecFeeDetail.get(i).getPrice() / 10000d)));
                    List<FreeTimePeriods> freeTimePeriods2 = mElecFeeDetail.get(i).getFreeTimePeriods();
                    mChargingDetailsAdapter = new PriceDetailsAdapter(freeTimePeriods2);
                    mLvChargingDetailsLowTime.setAdapter(mChargingDetailsAdapter);
                    break;
            }
        }

    }

    /**
     * Both ids lead to the same result, so the switch only filters out views that are not listed.
     */
    @OnClick({R.id.bt_charge, R.id.v_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_charge:
            case R.id.v_close:
                mActivity.finish();
                // Passing 0 for both animations right after finish closes the screen with no exit
                // transition.
                mActivity.overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Gives every row a new PriceItemHolder built with the holder's current isShowPrice, whatever
     * the position.
     */
    class PriceDetailsAdapter extends SupperAdapter<FreeTimePeriods> {
        public PriceDetailsAdapter(List<FreeTimePeriods> lists) {
            super(lists);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new PriceItemHolder(mActivity, isShowPrice);
        }
    }
}

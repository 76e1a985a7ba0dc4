/*
 * Fills a price-detail screen from data carried in the hosting activity's intent.
 * initHolderViewAndFindViews reads a price type and inflates the layout. refreshHolderView then
 * reads a list of fee entries from the intent and gives each entry's time periods to one of three
 * lists, chosen by the entry's price name. It does this through a nested adapter whose rows are
 * PriceItemHolder items. The close view and the charge button both finish the activity.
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
import com.ixvaria.charging.weight.NoScrollListView;

import java.util.List;

/**
 * 类名：PriceDetailHolder
 * 详情页面的holder
 */

public class PriceDetailHolder extends BaseHolder {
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
    @Bind(R.id.v_close)
    View mVClose;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Fee entries read from the intent. This is null until refreshHolderView runs, and it stays
     * null if the extra is absent.
     */
    private List<ElecFeeDetail> mElecFeeDetail;
    private int mPriceType;
    /**
     * Passed to every item holder, and nothing here changes it from true.
     */
    private boolean isShowPrice = true;
    /**
     * Holds only the adapter created last in loadElecFeeDetail, while earlier ones stay reachable
     * through the list they were set on.
     */
    private PriceDetailsAdapter mChargingDetailsAdapter;

    public PriceDetailHolder(BaseActivity activity) {
        super(activity);
    }

    /**
     * Reads the price type before inflating the layout. With no "priceType" extra, the value falls
     * back to 6. Returns the inflated activity_price_detail view as the holder's root.
     */
    @Override
    public View initHolderViewAndFindViews() {
        mPriceType = getIntent().getIntExtra("priceType", 6);
        LogUtils.e("Kenji check priceType " + mPriceType);
        return initContentView(R.layout.activity_price_detail);
    }

    /**
     * The data argument is not used, because the fee list always comes from the intent's
     * "feeDetail" extra. With no extra, nothing is loaded and the three lists keep whatever
     * adapters they had.
     */
    @Override
    public void refreshHolderView(Object data) {
        LogUtils.e("Kenji 详细页面获取到的电价类型 ：" + mPriceType);
        mElecFeeDetail = (List<ElecFeeDetail>) getIntent().getSerializableExtra("feeDetail");
        if (mElecFeeDetail != null) {
            loadElecFeeDetail();
        }
    }

    /**
     * Walks the entries in order and sends each one, by its price name, to the peak, normal or low
     * list by matching the three literal names. Names matching none of them are skipped. If two
     * entries share a name, the later one's adapter replaces the earlier one on that list, and a
     * list whose name never appears gets no adapter.
     */
    private void loadElecFeeDetail() {
        //按时段名称把时间段列表放到对应的列表中
        for (int i = 0; i < mElecFeeDetail.size(); i++) {
            switch (mElecFeeDetail.get(i).getPriceName()) {
                case "峰时":
                    // Declared in this first case and reused by the later ones, because all cases
                    // share one switch scope.
                    List<FreeTimePeriods> freeTimePeriods = mElecFeeDetail.get(i).getFreeTimePeriods();
                    mChargingDetailsAdapter = new PriceDetailsAdapter(freeTimePeriods);
                    mLvChargingDetailsPeakTime.setAdapter(mChargingDetailsAdapter);
                    break;
                case "平时":
                    freeTimePeriods = mElecFeeDetail.get(i).getFreeTimePeriods();
                    mChargingDetailsAdapter = new PriceDetailsAdapter(freeTimePeriods);
                    mLvChargingDetailsNormalTime.setAdapter(mChargingDetailsAdapter);
                    break;
                case "谷时":
                    freeTimePeriods = mElecFeeDetail.get(i).getFreeTimePeriods();
                    mChargingDetailsAdapter = new PriceDetailsAdapter(freeTimePeriods);
                    mLvChargingDetailsLowTime.setAdapter(mChargingDetailsAdapter);
                    break;
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.bt_charge, R.id.v_close})
    public void onViewClicked(View view) {
        // Both ids fall through to the same branch, so the charge button closes the screen exactly
        // like the close view, and any other id does nothing.
        switch (view.getId()) {
            //关闭按钮
            case R.id.bt_charge:
            case R.id.v_close:
                mActivity.finish();
                // Passing 0 for both animations right after finish makes the activity close
                // without a transition.
                mActivity.overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 类说明：展示电价详情列表的适配器
     */

    class PriceDetailsAdapter extends SupperAdapter<FreeTimePeriods> {

        /**
         * As an inner class, each adapter can use the outer holder's activity and isShowPrice. The
         * list given here is the set of periods for one price name.
         */
        public PriceDetailsAdapter(List<FreeTimePeriods> list) {
            super(list);
        }

        /**
         * Creates a new PriceItemHolder for every position, whatever the position value is, and
         * all of them share the same price-visibility flag.
         */
        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new PriceItemHolder(mActivity, isShowPrice);
        }
    }
}

/*
 * Shows the details of one charging station inside a fragment. refreshHolderView reads the station
 * id and coordinates from the hosting activity's intent, builds a ChargingDetailsProcotol request
 * with the user's token and starts loadData. onSuccess parses the response into
 * mChargingDetailsBean, and initUiData fills the text views, the price mode and, through
 * loadElecFeeDetail, the time list of each band. onViewClicked toggles the price panel or opens
 * correction, help, login or map navigation. The correction and navigation branches read the
 * parsed bean without a null check, so they depend on a successful load first.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.CollectEvent;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.location.activity.ErrorCorrectionActivity;
import com.ixvaria.charging.ui.location.bean.ChargingDetailsBean;
import com.ixvaria.charging.ui.location.protocol.ChargingDetailsProcotol;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollListView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChargingDetailsHolder extends BaseHolder {
    @Bind(R.id.tv_stationName)
    TextView mTvStationName;
    @Bind(R.id.tv_stationType)
    TextView mTvStationType;
    @Bind(R.id.tv_addr)
    TextView mTvAddr;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_availableNum)
    TextView mTvAvailableNum;
    @Bind(R.id.tv_usingNum)
    TextView mTvUsingNum;
    @Bind(R.id.tv_charging_details_price_type)
    TextView mTvChargingDetailsPriceType;
    @Bind(R.id.tv_charging_details_peak)
    TextView mTvChargingDetailsPeak;
    @Bind(R.id.lv_charging_details_peak_time)
    NoScrollListView mLvChargingDetailsPeakTime;
    @Bind(R.id.tv_charging_details_normal)
    TextView mTvChargingDetailsNormal;
    @Bind(R.id.lv_charging_details_normal_time)
    NoScrollListView mLvChargingDetailsNormalTime;
    @Bind(R.id.tv_charging_details_low)
    TextView mTvChargingDetailsLow;
    @Bind(R.id.lv_charging_details_low_time)
    NoScrollListView mLvChargingDetailsLowTime;
    @Bind(R.id.ll_charging_details_price)
    LinearLayout mLlChargingDetailsPrice;
    @Bind(R.id.iv_tv_charging_details_price_arrows)
    ImageView mIvTvChargingDetailsPriceArrows;
    @Bind(R.id.sl_charging_details)
    ScrollView mSlChargingDetails;
    /**
     * A new animation is created on each toggle of the price panel. fillAfter keeps the arrow at
     * its end angle between toggles.
     */
    private RotateAnimation mAnimation;
    @Bind(R.id.tv_charging_detalis_stop_car)
    TextView mTvChargingDetalisStopCar;
    @Bind(R.id.rl_charging_details_price_title)
    RelativeLayout mRlChargingDetailsPriceTitle;
    @Bind(R.id.tv_charging_detalis_error)
    TextView mTvChargingDetalisError;
    @Bind(R.id.bi_charging_details_help_center)
    BaseItem mBiChargingDetailsHelpCenter;
    @Bind(R.id.rl_charging_details_commit)
    RelativeLayout mRlChargingDetailsCommit;
    /**
     * Reassigned once per band in loadElecFeeDetail, so it ends up holding only the last adapter
     * built. Each list keeps its own adapter through setAdapter.
     */
    private ChargingDetailsAdapter mChargingDetailsAdapter;
    //获取数据的协议
    private ChargingDetailsProcotol mChargingDetailsProcotol;
    /**
     * Null until the first successful response. onSuccess sets it, and initUiData and the click
     * handler read it.
     */
    private ChargingDetailsBean mChargingDetailsBean;
    @Bind(R.id.tv_charging_electrovalence)
    TextView mTvChargingElectrovalence;
    @Bind(R.id.tv_charging_Labeltype)
    TextView mTvChargingLabeltype;
    @Bind(R.id.tv_charging_detalis_server)
    TextView mTvChargingDetalisServer;
    @Bind(R.id.rl_charging_detalis_server)
    RelativeLayout mRlChargingDetalisServer;
    @Bind(R.id.rl_fenduan)
    RelativeLayout mRlFenduan;
    @Bind(R.id.tv_fenduan)
    TextView mTvFenduan;
    /**
     * The price bands from the bean. For unified pricing only the first entry is read, and for
     * banded pricing entries are matched by name.
     */
    private List<ChargingDetailsBean.ElecFeeDetailBean> mElecFeeDetail;
    /**
     * Set to true only for price type 6 and never set back to false here. The adapter reads it
     * each time it creates a row holder.
     */
    private boolean isShowPrice;//时段条目是否显示价格
    @Bind(R.id.rl_charging_peak_hint)
    RelativeLayout mRlChargingPeakHint;
    @Bind(R.id.tv_charging_peak_text_hint)
    TextView mTvChargingPeakTextHint;
    @Bind(R.id.rl_charging_normal_hint)
    RelativeLayout mRlChargingNormalHint;
    @Bind(R.id.tv_charging_normal_text_hint)
    TextView mTvChargingNormalTextHint;
    @Bind(R.id.rl_charging_low_hint)
    RelativeLayout mRlChargingLowHint;
    @Bind(R.id.tv_charging_low_text_hint)
    TextView mTvChargingLowTextHint;
    @Bind(R.id.charging_details_include)
    View mChargingDetailsInclude;

    public ChargingDetailsHolder(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        // Each @Bind id above must exist in this layout, because the binder looks up every one of
        // them as required.
        return initContentView(R.layout.fragment_charging_details);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The data argument is ignored. The station comes from the intent extras STATIONID and
        // LONLAT, which go unchanged into the request parameters.
        String stationId = mFragment.getActivity().getIntent().getStringExtra("STATIONID");
        String lonLat = mFragment.getActivity().getIntent().getStringExtra("LONLAT");
        //先设置帮助中心和导航不可用
        mBiChargingDetailsHelpCenter.setClickable(false);
        // Attaching click listeners makes a view clickable, so these two have to be disabled after
        // binding. onSuccess turns both back on.
        mRlChargingDetailsCommit.setClickable(false);
        // A fresh protocol is created on every refresh, so repeated refreshes send independent
        // requests.
        mChargingDetailsProcotol = new ChargingDetailsProcotol();
        mChargingDetailsProcotol.setPostParams(mChargingDetailsProcotol.getParams(stationId, UserData.getToken(), lonLat));
        // Request code 1 is passed along, but onSuccess below does not check it.
        loadData(mChargingDetailsProcotol, 1);
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        // On success the two buttons are enabled again, the JSON payload is parsed, the correction
        // link is shown and the UI is filled. On failure only a toast with the server's
        // description appears, so both buttons stay disabled.
        super.onSuccess(requestCode, bean);
        if (bean.isSuccess()) {
            mRlChargingDetailsCommit.setClickable(true);
            mBiChargingDetailsHelpCenter.setClickable(true);
            mChargingDetailsBean = JSONUtils.getObjectByJson(bean.getData(), ChargingDetailsBean.class);
            mTvChargingDetalisError.setVisibility(View.VISIBLE);
            initUiData();
        } else {
            showToast(bean.getExceptionDesc());
        }
    }

    /**
     * 初始化数据
     */
    private void initUiData() {
        // The favourite flag is posted on the default EventBus first, so subscribers elsewhere can
        // update their favourite state as soon as the data arrives.
        EventBus.getDefault().post(new CollectEvent(mChargingDetailsBean.isIsFavorite()));//按照收藏刷新
        mElecFeeDetail = mChargingDetailsBean.getElecFeeDetail();
        mTvStationName.setText(mChargingDetailsBean.getStationName());
        mTvAddr.setText(mChargingDetailsBean.getAddr());
        // Adding an empty string only turns the numeric counts into text for setText.
        mTvAvailableNum.setText(mChargingDetailsBean.getAvailableNum() + "");
        mTvUsingNum.setText(mChargingDetailsBean.getUsingNum() + "");
        // The distance is divided by 1000.0 before formatting. For example, 2350 becomes 2.35 and
        // is shown with a Km suffix.
        mTvDistance.setText(UIUtils.moneyFormat(mChargingDetailsBean.getStationDist() / 1000.0) + " Km");
        //停车费判断
        if (StringUtils.isEmpty(mChargingDetailsBean.getStopFee())) {
            // When the stop fee is empty, a fixed notice text is shown instead.
            mTvChargingDetalisStopCar.setText("以场站方公告为准");
        } else {
            mTvChargingDetalisStopCar.setText(mChargingDetailsBean.getStopFee());
        }
        //种类
        if (1 == (mChargingDetailsBean.getLabelType())) {
            // Only label type 1 maps to the first label. Every other value, including unknown
            // ones, shows the second.
            mTvChargingLabeltype.setText("通用型");
        } else {
            mTvChargingLabeltype.setText("纯电动");
        }
        //场站类型
        if (mChargingDetailsBean.getStationType() == 10) {
            mTvStationType.setText("快充");
            mTvStationType.setBackgroundResource(R.mipmap.dianchi_slow);
        } else {
            mTvStationType.setText("慢充");
            mTvStationType.setBackgroundResource(R.mipmap.dianchi_fast);
        }
        //分时电费
        switch (mChargingDetailsBean.getPriceType()) {
            // Types 1 and 4 share one path. A single price is taken from the first band entry, and
            // the panel title is made unclickable with its arrow hidden, so the panel cannot be
            // expanded.
            case 1: //统一电价
            case 4:
                mTvChargingElectrovalence.setText("统一电价");
                if (mElecFeeDetail != null && mElecFeeDetail.size() > 0) {
                    // The price is divided by 10000 before formatting, so 8500 becomes 0.85 and is
                    // shown per 度. If the band list is null or empty, the price text is left
                    // unchanged.
                    mTvChargingDetailsPriceType.setText("统一电价" + UIUtils.moneyFormat((mElecFeeDetail.get(0).getPrice()) / (10000.00)) + "元/度");
                }
                mRlChargingDetailsPriceTitle.setClickable(false);
                mIvTvChargingDetailsPriceArrows.setVisibility(View.GONE);

                break;
            case 2: //峰平谷电价
                // Types 2 and 5 run identical steps: they show the price panel and fill each band
                // from mElecFeeDetail.
                mLlChargingDetailsPrice.setVisibility(View.VISIBLE);
                mTvChargingElectrovalence.setText("峰平谷电价");
                mTvChargingDetailsPriceType.setText("峰平谷电价");
                loadElecFeeDetail();
                break;

            case 5: //峰平谷电价
                mLlChargingDetailsPrice.setVisibility(View.VISIBLE);
                mTvChargingElectrovalence.setText("峰平谷电价");
                mTvChargingDetailsPriceType.setText("峰平谷电价");
                loadElecFeeDetail();
                break;
            case 6: //分段电价
                // The flag is set before loadElecFeeDetail so that the adapters created there see
                // it when they build rows. Type 6 also shows the segment row and swaps each band's
                // hint row for its text hint.
                isShowPrice = true;
                mLlChargingDetailsPrice.setVisibility(View.VISIBLE);
                mTvChargingElectrovalence.setText("峰平谷电价");
                mTvChargingDetailsPriceType.setText("峰平谷电价");
                mRlFenduan.setVisibility(View.VISIBLE);
                mTvFenduan.setVisibility(View.VISIBLE);
                mRlChargingPeakHint.setVisibility(View.GONE);
                mRlChargingNormalHint.setVisibility(View.GONE);
                mRlChargingLowHint.setVisibility(View.GONE);
                mTvChargingPeakTextHint.setVisibility(View.VISIBLE);
                mTvChargingNormalTextHint.setVisibility(View.VISIBLE);
                mTvChargingLowTextHint.setVisibility(View.VISIBLE);
                loadElecFeeDetail();
                break;
            default:
                // Any other price type, including 0 or unknown values, is treated as not yet
                // priced, and the panel cannot be opened.
                mTvChargingElectrovalence.setText("暂未定价");
                mTvChargingDetailsPriceType.setText("暂未定价");
                mRlChargingDetailsPriceTitle.setClickable(false);
                mIvTvChargingDetailsPriceArrows.setVisibility(View.GONE);
                break;
        }
        // The service fee row is made visible only when the fee is positive. For zero or lower,
        // the row keeps whatever visibility the layout gives it.
        if (mChargingDetailsBean.getElecServiceFee() > 0) {
            mRlChargingDetalisServer.setVisibility(View.VISIBLE);
            mTvChargingDetalisServer.setText(UIUtils.moneyFormat(mChargingDetailsBean.getElecServiceFee()));
        }
    }

    /**
     * 加载分时电费
     */
    private void loadElecFeeDetail() {
        // Because the null check sits in the loop condition, a null list skips the loop entirely.
        // Entries are matched on their price name, and names other than the three bands are
        // ignored. If a name repeats, the later entry overwrites the earlier price and adapter. A
        // string switch throws on a null name, so each entry must have one.
        for (int i = 0; mElecFeeDetail != null && i < mElecFeeDetail.size(); i++) {
            switch (mElecFeeDetail.get(i).getPriceName()) {
                case "峰时":
                    // The same scaling as the unified price applies: 12000 is divided by 10000 and
                    // shown as 1.2 before formatting.
                    mTvChargingDetailsPeak.setText(UIUtils.moneyFormat((mElecFeeDetail.get(i).getPrice()) / (10000.00)));
                    List<ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean> peakFreeTimePeriods = mElecFeeDetail.get(i).getTimePeriods();
                    // Each list gets its own adapter built on the time periods of its band.
                    mChargingDetailsAdapter = new ChargingDetailsAdapter(peakFreeTimePeriods);
                    mLvChargingDetailsPeakTime.setAdapter(mChargingDetailsAdapter);
                    break;
                case "平时":
                    mTvChargingDetailsNormal.setText(UIUtils.moneyFormat((mElecFeeDetail.get(i).getPrice()) / (10000.00)));
                    List<ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean> normalFreeTimePeriods = mElecFeeDetail.get(i).getTimePeriods();
                    mChargingDetailsAdapter = new ChargingDetailsAdapter(normalFreeTimePeriods);
                    mLvChargingDetailsNormalTime.setAdapter(mChargingDetailsAdapter);
                    break;
                case "谷时":
                    mTvChargingDetailsLow.setText(UIUtils.moneyFormat((mElecFeeDetail.get(i).getPrice()) / (10000.00)));
                    List<ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean> valleyFreeTimePeriods = mElecFeeDetail.get(i).getTimePeriods();
                    mChargingDetailsAdapter = new ChargingDetailsAdapter(valleyFreeTimePeriods);
                    mLvChargingDetailsLowTime.setAdapter(mChargingDetailsAdapter);
                    break;
            }
        }
    }

    /**
     * One handler serves the four ids wired by the binder. map is declared once and rebuilt in
     * each branch that opens a screen.
     */
    @OnClick({R.id.rl_charging_details_price_title, R.id.tv_charging_detalis_error, R.id.bi_charging_details_help_center, R.id.rl_charging_details_commit})
    public void onViewClicked(View view) {
        HashMap<String, String> map;
        switch (view.getId()) {
            case R.id.rl_charging_details_price_title: //分时电费详情
                // The panel's current visibility decides the direction. Hidden means expand,
                // turning the arrow from 0 to 180 degrees. Visible means collapse, turning it from
                // 180 back to 0.
                if (mLlChargingDetailsPrice.getVisibility() == View.GONE) {
                    mAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//顺时针旋转
                    mAnimation.setDuration(300);
                    //设置动画结束后保持当前的位置（即不返回到动画开始前的位置）
                    mAnimation.setFillAfter(true);
                    mIvTvChargingDetailsPriceArrows.startAnimation(mAnimation);
                    mLlChargingDetailsPrice.setVisibility(View.VISIBLE);
                    // The scroll is posted to the application handler instead of running here, so
                    // it runs after this click handler returns and after the panel's visibility
                    // change has been applied.
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            //处理代码 scrollTo(x,y)
                            mSlChargingDetails.scrollTo(0, mChargingDetailsInclude.getTop());
                        }
                    });


                } else {
                    mAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//逆时针旋转
                    mAnimation.setDuration(300);
                    //设置动画结束后保持当前的位置（即不返回到动画开始前的位置）
                    mAnimation.setFillAfter(true);
                    mIvTvChargingDetailsPriceArrows.startAnimation(mAnimation);
                    mLlChargingDetailsPrice.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_charging_detalis_error: //桩信息纠错
                // An empty token means no user is logged in, so the login screen opens instead and
                // nothing else in this branch runs.
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                    return;
                }
                map = new HashMap<>();
                // Each value is sent as an empty string when StringUtils.isEmpty reports it empty,
                // so the correction screen receives all three keys. CONTENT carries the stop fee.
                map.put("STADIS", StringUtils.isEmpty(mChargingDetailsBean.getAddr()) ? "" : mChargingDetailsBean.getAddr());
                map.put("CONTENT", StringUtils.isEmpty(mChargingDetailsBean.getStopFee()) ? "" : mChargingDetailsBean.getStopFee());
                map.put("STANAME", StringUtils.isEmpty(mChargingDetailsBean.getStationName()) ? "" : mChargingDetailsBean.getStationName());
                startActivity(map, ErrorCorrectionActivity.class);
                break;
            case R.id.bi_charging_details_help_center: //帮助中心
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                    return;
                }
                map = new HashMap<>();
                // Unlike the correction branch, this one checks the bean for null, so it can open
                // with an empty map before any data has loaded.
                if (mChargingDetailsBean != null) {
                    map.put("STANAME", StringUtils.isEmpty(mChargingDetailsBean.getStationName()) ? "" : mChargingDetailsBean.getStationName());
                }
                startActivity(map, FeedBackMainActivity.class);
                break;
            case R.id.rl_charging_details_commit: //导航
                // Passes the station's latitude and longitude from the bean to the map utility.
                // refreshHolderView makes this row unclickable until onSuccess has stored the
                // bean.
                MapNavigationUtils.openMapNavigation(mActivity, mChargingDetailsBean.getLatt(), mChargingDetailsBean.getLgtt());
                break;
        }
    }

    /**
     * 分时电费适配器
     */
    class ChargingDetailsAdapter extends SupperAdapter<ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean> {
        /**
         * Holds the time periods of one band and hands the list to SupperAdapter.
         */
        public ChargingDetailsAdapter(List<ChargingDetailsBean.ElecFeeDetailBean.FreeTimePeriodsBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            // Each row gets a new ChargingDetailsItemHolder that reads isShowPrice when it is
            // created, so rows show prices only after type 6 has set the flag.
            return new ChargingDetailsItemHolder(mActivity, isShowPrice);
        }
    }
}

/*
 * Drives the detail screen for one charging station. refreshHolderView reads the station id and
 * coordinates from the launching Intent, builds one protocol object per request, and sends detail,
 * picture and pile-list requests through loadData, each tagged with a request code. onSuccess
 * routes each successful response by that code to fill the text views, the picture pager, or a
 * paged grid of piles. Taps arrive in onViewClicked, which navigates, opens other screens, or
 * sends a collect or cancel request chosen by mIsFavorite; the switch re-requests the pile list
 * with a different last parameter. mSiteBeen, mChargeList, mCurrentIndex and mIsFavorite are
 * shared between the response handlers and the click handlers.
 */
package com.ixvaria.charging.ui.location.holder;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.CollectEvent;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.home.activity.HomeTariffDetailActivity;
import com.ixvaria.charging.ui.location.activity.PileDetailActivity;
import com.ixvaria.charging.ui.location.activity.PriceDetailActivity;
import com.ixvaria.charging.ui.location.activity.SitePicsActivity;
import com.ixvaria.charging.ui.location.adapter.GridViewAdapter;
import com.ixvaria.charging.ui.location.adapter.PicPagerAdapter;
import com.ixvaria.charging.ui.location.adapter.ViewPagerAdapter;
import com.ixvaria.charging.ui.location.bean.SiteBeen;
import com.ixvaria.charging.ui.location.bean.SiteChargeBeen;
import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.ui.location.protocol.CancleCollectProcotol;
import com.ixvaria.charging.ui.location.protocol.CollectProcotol;
import com.ixvaria.charging.ui.location.protocol.SiteChargeListProcotol;
import com.ixvaria.charging.ui.location.protocol.SiteDetailProcotol;
import com.ixvaria.charging.ui.location.protocol.SitePicProcotol;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollViewPage;
import com.ixvaria.charging.weight.SwitchView;
import com.ixvaria.charging.weight.indicator.CirclePageIndicator;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 站点详情界面
 */
public class SiteDetailHolder extends BaseHolder implements SwitchView.OnStateChangedListener,PicPagerAdapter.OnItemClickListener {

    /**
     * Request codes handed to loadData and returned as the code in onSuccess. They only need to be
     * distinct so that each response reaches its own handler.
     */
    private static final int DETAIL =100;
    private static final int PIC =200;
    private static final int COLLECT =300;
    private static final int CANCLE =400;
    private static final int CHARGE =500;


    @Bind(R.id.view_pager_use)
    NoScrollViewPage mViewPagerUse;
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.edt_search)
    TextView mEdtSearch;
    @Bind(R.id.iv_collect)
    ImageView mIvCollect;
    @Bind(R.id.iv_feed_back)
    ImageView mIvFeedBack;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_stationName)
    TextView mTvStationName;
    @Bind(R.id.tv_stationType)
    TextView mTvStationType;
    @Bind(R.id.tv_stationDist)
    TextView mTvStationDist;
    @Bind(R.id.tv_availableNum)
    TextView mTvAvailableNum;
    @Bind(R.id.tv_usingNum)
    TextView mTvUsingNum;
    @Bind(R.id.tv_charging_Labeltype)
    TextView mTvChargingLabeltype;
    @Bind(R.id.tv_charging_electrovalence)
    TextView mTvChargingElectrovalence;
    @Bind(R.id.tr_more_price)
    TableRow mTrMorePrice;
    @Bind(R.id.switch_view)
    SwitchView mSwitchView;
    @Bind(R.id.tv_addr)
    TextView mTvAddr;
    @Bind(R.id.tv_is_open)
    TextView mTvIsOpen;
    @Bind(R.id.tv_total_pile_num)
    TextView mTvTotalPileNum;
    @Bind(R.id.tv_stop_fee)
    TextView mTvStopFee;
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.tv_current_service_price)
    TextView mTvCurrentServicePrice;
    @Bind(R.id.tv_price_type)
    TextView mTvPriceType;
    @Bind(R.id.tv_power_detail)
    TextView mTvPowerDetail;
    @Bind(R.id.text_indicator)
    TextView mTextIndicator;
    @Bind(R.id.tv_power_type)
    TextView mTvPowerType;


    /**
     * Holds one GridView per page of piles and is rebuilt each time a pile-list response is
     * handled.
     */
    private List<GridView> gridList = new ArrayList<>();
    //站点ID
    private String mStationId = "";
    //经纬度
    private String mLonLat = "";
    //用来存放充电桩简要情况集合
    private List<SiteChargeBeen.List> mChargeList = new ArrayList<>();
    /**
     * Assigned in initItemView, then read by the page listener and by updateChargeListUI.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * 每页GridView的条目数
     */
    public static int item_grid_num = 15;
    /**
     * GridView一行数量
     */
    public static int number_columns = 5;
    private boolean mSwitIsON = false;
    private SitePicBeen mSitePicBeen;
    /**
     * This same list instance is handed to PicPagerAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<SitePicBeen.List> mPicList=new ArrayList<>();
    private PicPagerAdapter mPicPagerAdapter;
    private SiteBeen mSiteBeen;
    //当前的位置
    private int mCurrentIndex;
    private SiteChargeBeen mSiteChargeBeen;
    private SitePicProcotol mSitePicProcotol;
    private SiteDetailProcotol mSiteDetailProcotol;
    private SiteChargeListProcotol mSiteChargeListProcotol;
    private CollectProcotol mCollectProcotol;
    private CancleCollectProcotol mCancleCollectProcotol;
    /**
     * Set from the detail response and flipped only when a collect or cancel request succeeds.
     * collectSite reads it to pick which of the two requests to send.
     */
    private boolean mIsFavorite;

    public SiteDetailHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_site_detail);
    }

    /**
     * The data argument is not used; everything comes from the Intent. The protocol objects must
     * exist before loadDetailData and the toggle callbacks call setPostParams on them.
     * mPicPagerAdapter must exist before a picture response refills mPicList.
     */
    @Override
    public void refreshHolderView(Object data) {
        // getStringExtra returns null when an extra is absent, and that null replaces the
        // empty-string defaults of these fields.
        mStationId = getIntent().getStringExtra("STATIONID");
        mLonLat = getIntent().getStringExtra("LONLAT");
        mSiteDetailProcotol = new SiteDetailProcotol();
        mSitePicProcotol = new SitePicProcotol() ;
        mSiteChargeListProcotol = new SiteChargeListProcotol();
        mCollectProcotol = new CollectProcotol();
        mCancleCollectProcotol = new CancleCollectProcotol();

        mSwitchView.setOnStateChangedListener(this);
        mPicPagerAdapter = new PicPagerAdapter(mPicList);
        mViewPager.setAdapter(mPicPagerAdapter);
        mViewPagerUse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the one-based page, e.g. position 2 of 4 pages gives "3/4". The stored
                // index is later used to turn a grid cell position into a list index.
                mTextIndicator.setText((position + 1) + "/" + mViewPagerAdapter.getCount());
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPicPagerAdapter.setOnItemClickListener(this);
        loadDetailData();
        initItemView();
    }

    private void loadDetailData() {
        // All three requests use the same station id. onSuccess tells them apart only by request
        // code and handles each one on its own.
        mSiteDetailProcotol.setPostParams(mSiteDetailProcotol.getParams(mStationId,mLonLat, UserData.getToken()));
        loadData(DETAIL,mSiteDetailProcotol,1);

        mSitePicProcotol.setPostParams(mSitePicProcotol.getParams(mStationId,1,2,"ID desc"));
        loadData(PIC,mSitePicProcotol,1);


        // The last argument is 0 here and in toggleToOff, and 1 in toggleToOn; that is the only
        // difference between the first load and the switch-on reload.
        mSiteChargeListProcotol.setPostParams(mSiteChargeListProcotol.getParams(mStationId,1,10000," a.PILE_SORT_NO ASC",0));
        loadData(CHARGE,mSiteChargeListProcotol,1);
    }

    /**
     * 初始化中间部分控件
     */
    private void initItemView() {
        // A fresh adapter is created on every refresh and the indicator is reattached to it. Both
        // lists are then emptied so that the next pile-list response starts from no pages.
        mViewPagerAdapter = new ViewPagerAdapter();
        mViewPagerUse.setAdapter(mViewPagerAdapter);
        mIndicator.setViewPager(mViewPagerUse);
        if (mChargeList.size()>0){
            mChargeList.clear();
        }
        if (gridList.size()>0){
            gridList.clear();
        }

    }

    @Override
    protected void onSuccess(int code, ResultBean bean) {
        // The base handler runs first for every response. The branches below run only when the
        // bean reports success, so a failed response leaves the screen unchanged.
        super.onSuccess(code, bean);
        if (bean.isSuccess()) {
            switch (code){
                case DETAIL:
                    updateDetailUI(bean);
                    break;
                case PIC:
                    // A response that does not parse gives null and leaves the current pictures in
                    // place. Otherwise the list is refilled and the adapter is notified.
                    mSitePicBeen = JSONUtils.getObjectByJson(bean.getData(), SitePicBeen.class);
                    if (mSitePicBeen!=null){
                        mPicList.clear();
                        mPicList.addAll(mSitePicBeen.list);
                        mPicPagerAdapter.notifyDataSetChanged();
                    }
                    break;
                case COLLECT:
                    // This icon matches the one updateDetailUI shows for a favorite station. The
                    // posted CollectEvent lets EventBus subscribers elsewhere learn of the change.
                    mIsFavorite=true;
                    mIvCollect.setImageResource(R.mipmap.n_icon_uncolle);
                    showToast("收藏成功");
                    EventBus.getDefault().post(new CollectEvent(true));
                    break;
                case CANCLE:
                    mIsFavorite=false;
                    mIvCollect.setImageResource(R.mipmap.n_icon_colle);
                    EventBus.getDefault().post(new CollectEvent(false));
                    showToast("已经取消收藏");
                    break;
                case CHARGE:
                    updateChargeListUI(bean);
                    break;
            }
        }
    }
    private void updateDetailUI(ResultBean bean) {
        // A null parse result skips the whole update and leaves every text view unchanged.
        this.mSiteBeen = JSONUtils.getObjectByJson(bean.getData(), SiteBeen.class);
        if (mSiteBeen != null) {
            mIsFavorite = mSiteBeen.isFavorite;
            mIvCollect.setImageResource(mIsFavorite ? R.mipmap.n_icon_uncolle : R.mipmap.n_icon_colle);
            mTvStationName.setText(mSiteBeen.getStationName());
            try {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                // The distance is divided by 1000 and shown with one decimal and at least one
                // whole digit, e.g. 1234 becomes "1.2km" and 500 becomes "0.5km". Formatting
                // errors are only printed.
                mTvStationDist.setText(decimalFormat.format(mSiteBeen.stationDist / (double) 1000) + "km");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvAvailableNum.setText("" + mSiteBeen.availableNum);
            mTvUsingNum.setText("" + mSiteBeen.usingNum);
            // labelType 1 selects the first label; every other value, including 0, selects the
            // second.
            if (1==mSiteBeen.labelType){
                mTvChargingLabeltype.setText("通用型");
            }else {
                mTvChargingLabeltype.setText("纯电动");
            }
            // Putting the literal first means a null station type does not throw. Null and any
            // value other than "10" get the second style.
            if ("10".equals(mSiteBeen.getStationType())) {
                mTvStationType.setBackgroundResource(R.drawable.shape_button_orange_hollow);
                mTvStationType.setTextColor(Color.parseColor("#ff9c00"));
                mTvStationType.setText("快充");
            } else {
                mTvStationType.setBackgroundResource(R.drawable.shape_button_defout_hollow);
                mTvStationType.setTextColor(Color.parseColor("#39bd33"));
                mTvStationType.setText("慢充");
            }
            // Types 1 and 4 get the unified-price texts and hide the detail link, while 2, 5 and 6
            // get the peak-flat-valley texts and show the link. Any other type sets only the first
            // text and leaves mTvPriceType and the link as they were.
            switch (mSiteBeen.priceType) {
                case 1:
                    mTvChargingElectrovalence.setText("统一电价");
                    mTvPriceType.setText("统一电价");
                    mTvPowerDetail.setVisibility(View.GONE);
                    break;
                case 2:
                    mTvChargingElectrovalence.setText("峰平谷电价");
                    mTvPriceType.setText("峰平谷电价");
                    mTvPowerDetail.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mTvChargingElectrovalence.setText("统一电价");
                    mTvPriceType.setText("统一电价");
                    mTvPowerDetail.setVisibility(View.GONE);
                    break;
                case 5:
                case 6:
                    mTvChargingElectrovalence.setText("峰平谷电价");
                    mTvPriceType.setText("峰平谷电价");
                    mTvPowerDetail.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTvChargingElectrovalence.setText("暂无电价信息");
                    break;
            }

            // Codes "10", "20" and "30" each get their own label; anything else, including null,
            // falls to the last one.
            if ("10".equals(mSiteBeen.interfaceType)) {
                mTvPowerType.setText("国标交流");
            } else if ("20".equals(mSiteBeen.interfaceType)) {
                mTvPowerType.setText("国标直流");
            } else if ("30".equals(mSiteBeen.interfaceType)) {
                mTvPowerType.setText("特斯拉");
            } else {
                mTvPowerType.setText("其他");
            }

            mTvAddr.setText(mSiteBeen.getAddr());

            mTvIsOpen.setText(mSiteBeen.isOpen == 1 ? "开放" : "不开放");
            mTvTotalPileNum.setText("" + mSiteBeen.totalPileNum);
            // A null or empty stopFee is replaced by a fixed notice text.
            mTvStopFee.setText((mSiteBeen.stopFee == null || mSiteBeen.stopFee.equals("") ? "以场站方公告为准" : mSiteBeen.stopFee));
            mTvCurrentPrice.setText(mSiteBeen.getCurrentTimePrice_format_String() + "元/度");
            mTvCurrentServicePrice.setText(mSiteBeen.getcurrentTimServicePrice_format_String() + "元/度");
        }

    }

    private void updateChargeListUI(ResultBean bean) {
        // A null result or a null list keeps the previous grid. Otherwise both lists are emptied
        // before refilling, so a reload after the switch does not append to the old pages.
        this.mSiteChargeBeen = JSONUtils.getObjectByJson(bean.getData(), SiteChargeBeen.class);
        if (mSiteChargeBeen != null) {
            if (mSiteChargeBeen.list != null) {
                mChargeList.clear();
                gridList.clear();
                mChargeList.addAll(mSiteChargeBeen.list);
                //需要的item页数
                int item_page_num;
                // The page count is the ceiling of piles over item_grid_num. For example, 31 piles
                // give 31 / 15 + 1 = 3 pages, 30 give exactly 2, and an empty list gives 0.
                if (mChargeList.size() % item_grid_num == 0) {
                    item_page_num = mChargeList.size() / item_grid_num;
                } else {
                    item_page_num = mChargeList.size() / item_grid_num + 1;
                }
                for (int i = 0; i < item_page_num; i++) {
                    GridView gridView = new GridView(mActivity);
                    // Each page's adapter receives the whole pile list together with its own page
                    // index.
                    GridViewAdapter gridViewAdapter = new GridViewAdapter(mChargeList, i);
                    gridView.setNumColumns(number_columns);
                    gridView.setAdapter(gridViewAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            MobclickAgent.onEvent(mActivity,"20");
                            // Maps the tapped cell back to the full list using the page last
                            // reported by onPageSelected. For example, page index 1 and cell 3
                            // give 1 * 15 + 3 = 18.
                            int pileNum = mCurrentIndex * 15 + position;
                            Intent intent = new Intent(UIUtils.getContext(), PileDetailActivity.class);
                            // The same pile code is sent under two extra keys to the pile detail
                            // screen.
                            intent.putExtra("qrcodeContent", mChargeList.get(pileNum).pileCode);
                            intent.putExtra("chargeCode", mChargeList.get(pileNum).pileCode);
                            startActivity(intent);
                        }
                    });
                    gridList.add(gridView);
                }
                mViewPagerAdapter.add(gridList);
                LogUtils.e("Alder 需要的viewpager页数为:" + item_page_num);
                LogUtils.e("Alder check getCount: " + mViewPagerAdapter.getCount());
                // More than six pages switches from the dot indicator to the "1/N" text; 100
                // piles, for example, make 7 pages. Six or fewer pages keep the dots and reattach
                // them to the pager.
                if (mViewPagerAdapter.getCount() > 6) {
                    LogUtils.e("Alder 嘿嘿页标大于6了哦");
                    mIndicator.setVisibility(View.GONE);
                    mTextIndicator.setVisibility(View.VISIBLE);
                    mTextIndicator.setText("1/" + mViewPagerAdapter.getCount());
                } else {
                    mTextIndicator.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.VISIBLE);
                    mIndicator.setViewPager(mViewPagerUse);
                }
            }
        }
    }

    /**
     * Handles every click source listed here. The view binder attaches a listener to each of these
     * ids and forwards every click to this method.
     */
    @OnClick({R.id.iv_return, R.id.bt_charge, R.id.iv_collect, R.id.iv_feed_back,R.id.tv_feiyong,R.id.tv_power_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                mActivity.finish();
                break;
            case R.id.bt_charge://进行充电地图导航
                LogUtils.e("Alder daohang log.");
                MobclickAgent.onEvent(mActivity,"19");
                // Navigation needs the coordinates from the detail response, so the tap does
                // nothing until that response has loaded.
                if (mSiteBeen != null) {
                    MapNavigationUtils.openMapNavigation(mActivity, Double.valueOf(mSiteBeen.latt), Double.valueOf(mSiteBeen.lgtt));
                }
                break;
            case R.id.iv_collect:
                MobclickAgent.onEvent(mActivity,"16");
                // An empty token opens the login screen, and no favorite request is made.
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                    return;
                }
                collectSite();
                break;
            case R.id.iv_feed_back:
                MobclickAgent.onEvent(mActivity,"15");
                HashMap<String, String> map = new HashMap<>();
                // Without loaded detail, the feedback screen still opens, only with an empty map.
                if (mSiteBeen != null) {
                    map.put("STANAME", StringUtils.isEmpty(mSiteBeen.getStationName()) ? "" : mSiteBeen.getStationName());
                }
                startActivity(map, FeedBackMainActivity.class);
                break;
            case R.id.tv_feiyong:
                MobclickAgent.onEvent(mActivity,"17");
                startActivity(HomeTariffDetailActivity.class);
                break;
            case R.id.tv_power_detail:
                Intent intent = new Intent(UIUtils.getContext(), PriceDetailActivity.class);
                // The price detail screen opens even before the detail has loaded, just without
                // the price extras.
                if (mSiteBeen != null) {
                    intent.putExtra("priceType", mSiteBeen.priceType);
                    intent.putExtra("feeDetail", (Serializable) mSiteBeen.elecFeeDetail);
                }
                startActivity(intent);
                break;
        }
    }
    //收藏
    private void collectSite() {
        // The flag reflects the last successful collect or cancel response, so it selects cancel
        // for a favorite station and collect otherwise.
        if (mIsFavorite) {
            mCancleCollectProcotol.setPostParams(mCancleCollectProcotol.getParams(mStationId));
            loadData(CANCLE,mCancleCollectProcotol,1);
        } else {
            mCollectProcotol.setPostParams(mCancleCollectProcotol.getParams(mStationId));
            loadData(COLLECT,mCollectProcotol,1);
        }
    }
    /**
     * Reloads the pile list with last argument 1 and sets the switch to open. The response goes
     * through the CHARGE branch and rebuilds the grid.
     */
    @Override
    public void toggleToOn(SwitchView view) {
        MobclickAgent.onEvent(mActivity,"18");
        mSiteChargeListProcotol.setPostParams(mSiteChargeListProcotol.getParams(mStationId,1,10000," a.PILE_SORT_NO ASC",1));
        loadData(CHARGE,mSiteChargeListProcotol,1);
        mSwitchView.setOpened(true);
    }

    /**
     * Sends the same reload with last argument 0, matching the first load in loadDetailData, then
     * closes the switch.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        mSiteChargeListProcotol.setPostParams(mSiteChargeListProcotol.getParams(mStationId,1,10000, " a.PILE_SORT_NO ASC",0));
        loadData(CHARGE,mSiteChargeListProcotol,1);
        mSwitchView.setOpened(false);
    }

    /**
     * Any picture tap opens the picture screen for this station; the tapped position is not passed
     * on.
     */
    @Override
    public void onItemClick(int position) {
        HashMap<String,String> map = new HashMap<>();
        map.put("STATIONID",mStationId);
        startActivity(map, SitePicsActivity.class);
    }
}

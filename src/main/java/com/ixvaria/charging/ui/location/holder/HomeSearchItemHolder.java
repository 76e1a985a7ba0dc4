/*
 * Shows one charging station in the home search list and reacts to taps, list-wide events and
 * favourite replies. refreshHolderView stores the bean's id and coordinates in fields, fills the
 * texts and styles, and registers the holder on the default EventBus. After that,
 * CollectIsShowEvent shows or hides the checkbox, onViewClicked passes the stored coordinates to
 * map navigation, and onSuccess turns collect or cancel replies into isFavorite and a toast. Until
 * the first refreshHolderView, both coordinates are 0.0.
 */
package com.ixvaria.charging.ui.location.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.CollectIsShowEvent;
import com.ixvaria.charging.ui.location.bean.HomeStationListBean;
import com.ixvaria.charging.ui.location.protocol.CancleCollectProcotol;
import com.ixvaria.charging.ui.location.protocol.CollectProcotol;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchItemHolder extends BaseHolder<HomeStationListBean.ListBean> {
    @Bind(R.id.tv_stationName)
    TextView mTvStationName;
    @Bind(R.id.tv_stationType)
    TextView mTvStationType;
    @Bind(R.id.tv_availableNum)
    TextView mTvAvailableNum;
    @Bind(R.id.tv_addr)
    TextView mTvAddr;
    @Bind(R.id.tv_labelType)
    TextView mTvLabelType;
    @Bind(R.id.tv_priceType)
    TextView mTvPriceType;
    @Bind(R.id.tv_stationDist)
    TextView mTvStationDist;
    @Bind(R.id.cb)
    CheckBox mCb;
    @Bind(R.id.tv_third)
    View tv_third;
    @Bind(R.id.layout_label)
    View layout_label;
    @Bind(R.id.tv_interfaceType)
    TextView mTvInterfaceType;
    @Bind(R.id.tv_power_price)
    TextView mTvPowerPrice;
    @Bind(R.id.tv_service_price)
    TextView mTvServicePrice;
    @Bind(R.id.ll_navigation)
    LinearLayout mLlNavigation;
    private CollectProcotol mCollectProcotol;
    /**
     * Request codes that onSuccess switches on to tell a collect reply from a cancel reply.
     */
    private final int COLLECT = 1;//收藏
    private final int CANCLE = 2;//取消收藏
    private CancleCollectProcotol mCancleCollectProcotol;
    private WeakReference<HomeSearchItemHolder> mWeakReference;
    private String mStationId;
    /**
     * Latitude and longitude from the last bound bean, read later by onViewClicked.
     */
    private double mLatt;
    private double mLgtt;
    /**
     * 是否收藏
     */
    private boolean isFavorite = false;

    public HomeSearchItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_home_search);
    }

    /**
     * Runs on every bind, so the fields and protocol objects are replaced each time and always
     * reflect the most recent bean.
     */
    @Override
    public void refreshHolderView(HomeStationListBean.ListBean bean) {
        initEvent();
        mCollectProcotol = new CollectProcotol();
        mLatt = bean.getLatt();
        mLgtt = bean.getLgtt();
        mCancleCollectProcotol = new CancleCollectProcotol();
        mStationId = bean.getStationId();
        mTvStationName.setText(bean.getStationName());
        // A null current price shows "--" instead of calling the formatter; the service-fee line
        // below follows the same rule.
        mTvPowerPrice.setText("电价" + (bean.getCurrentTimePrice() == null ? "--" : bean.getCurrentTimePrice_format_String()) + "元/度");
        mTvServicePrice.setText("服务费" + (bean.getCurrentTimeServicePrice() == null ? "--" : bean.getCurrentTimServicePrice_format_String()) + "元/度");
        // For third-party stations the name turns grey and tv_third is shown, while the label row
        // and station type are hidden, and the interface, label and price-type texts are not
        // rewritten here.
        if (bean.isThirdParty()) {//第三方
            mTvStationName.setTextColor(0xFFBBBBBB);
            tv_third.setVisibility(View.VISIBLE);
            layout_label.setVisibility(View.INVISIBLE);
            mTvStationType.setVisibility(View.INVISIBLE);
        } else {
            mTvStationName.setTextColor(0xFF333333);
            tv_third.setVisibility(View.INVISIBLE);
            layout_label.setVisibility(View.VISIBLE);
            mTvStationType.setVisibility(View.VISIBLE);

            // The interface type arrives as a string code: "10", "20" and "30" each get their own
            // label, and anything else, null included, falls through to the last one.
            if ("10".equals(bean.getInterfaceType())) {
                mTvInterfaceType.setText("国标交流");
            } else if ("20".equals(bean.getInterfaceType())) {
                mTvInterfaceType.setText("国标直流");
            } else if ("30".equals(bean.getInterfaceType())) {
                mTvInterfaceType.setText("特斯拉");
            } else {
                mTvInterfaceType.setText("其他");
            }

            // Only station type "10" gets the orange outline style; every other code, null
            // included, gets the green one.
            if ("10".equals(bean.getStationType())) {
                mTvStationType.setBackgroundResource(R.drawable.shape_button_orange_hollow);
                mTvStationType.setTextColor(Color.parseColor("#ff9c00"));
                mTvStationType.setText("快充");
            } else {
                mTvStationType.setBackgroundResource(R.drawable.shape_button_defout_hollow);
                mTvStationType.setTextColor(Color.parseColor("#39bd33"));
                mTvStationType.setText("慢充");
            }


            if (1 == bean.getLabelType()) {
                mTvLabelType.setText("通用型");
            } else {
                mTvLabelType.setText("纯电动");
            }
            // Codes 1 and 4 show the uniform-price text, codes 2, 5 and 6 show the peak-valley
            // text, and any other code shows the no-price text.
            switch (bean.getPriceType()) {
                case 2:
                    mTvPriceType.setText("峰平谷电价");
                    break;
                case 1:
                    mTvPriceType.setText("统一电价");
                    break;
                case 4:
                    mTvPriceType.setText("统一电价");
                    break;
                case 5:
                case 6:
                    mTvPriceType.setText("峰平谷电价");
                    break;
                default:
                    mTvPriceType.setText("暂无电价信息");
                    break;
            }
        }
        // Appending "" converts the number to a string, since passing a bare int to setText would
        // be read as a string resource id.
        mTvAvailableNum.setText(bean.getAvailableNum()+"");
        mTvAddr.setText(bean.getAddr());
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        // The distance is in metres and is shown in km with one decimal place. For example, 2345
        // becomes 2.345 and is displayed as "2.3km", and 500 is displayed as "0.5km" because the
        // pattern keeps the leading zero.
        mTvStationDist.setText(decimalFormat.format(bean.getStationDist() / (double) 1000) + "km");

    }

    private void initEvent() {
        mWeakReference = new WeakReference<>(this);
        // The isRegistered check means repeated binds of the same holder register it with EventBus
        // only once.
        if (!EventBus.getDefault().isRegistered(mWeakReference.get())) {
            EventBus.getDefault().register(mWeakReference.get());
        }
        // Unregisters from EventBus when the activity is destroyed.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().unregister(mWeakReference.get());

            }
        });
    }

    /**
     * Delivered on the main thread, so the checkbox visibility can be changed directly. A hidden
     * checkbox uses GONE, so it takes no space in the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectIsShowEvent(CollectIsShowEvent event) {
        if (event.isShow){
            mCb.setVisibility(View.VISIBLE);
        }else {
            mCb.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_navigation})
    public void onViewClicked(View view) {
        // The navigation row is the only view bound to this handler, so the id check always
        // matches as bound.
        if (view.getId() ==R.id.ll_navigation ) {
            LogUtils.e("mLatt = "+mLatt+"   mLgtt = "+mLgtt);
            MapNavigationUtils.openMapNavigation(mActivity, mLatt, mLgtt);
        }
    }

    /**
     * The request argument is one of COLLECT or CANCLE. A failed reply leaves isFavorite unchanged
     * and shows the server's exception text.
     */
    @Override
    protected void onSuccess(int request, ResultBean response) {
        // Runs the base class handling before this holder's own state update.
        super.onSuccess(request, response);
        if (response.isSuccess()) {
            switch (request) {
                case COLLECT:
                    isFavorite = true;
                    showToast("收藏成功");

                    break;
                case CANCLE:
                    isFavorite = false;
                    showToast("已经取消收藏");
                    break;
            }
        } else {
            showToast(response.getExceptionDesc());
        }
    }
}

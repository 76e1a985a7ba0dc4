/*
 * Fills one station row of a search list from a LocationBean.ListBean: refreshHolderView copies
 * the name, prices, type tags, price scheme, available count, address and distance into the bound
 * views, and keeps the station's coordinates and id in fields. Each refresh also registers the
 * holder with the default EventBus, so a CollectIsShowEvent shows or hides the row's checkbox, and
 * it hooks the activity's destruction to unregister it. Tapping the navigation area hands the
 * stored coordinates to MapNavigationUtils. onSuccess tells collect and cancel-collect responses
 * apart by request type, updating isFavorite and showing a toast.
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
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.ui.location.protocol.CancleCollectProcotol;
import com.ixvaria.charging.ui.location.protocol.CollectProcotol;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchItemOldHolder extends BaseHolder<LocationBean.ListBean> {
    /**
     * Request type codes that onSuccess matches to tell a collect response from a cancel-collect
     * one. Any other type is ignored there.
     */
    private final int COLLECT = 1;
    private final int CANCLE = 2;
    /**
     * Becomes true after a successful collect response and false after a successful cancel. It
     * starts false for every new holder.
     */
    private boolean isFavorite = false;
    private CollectProcotol mCollectProcotol;
    private CancleCollectProcotol mCancleCollectProcotol;
    private String mStationId;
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
    /**
     * Coordinates from the last bound bean. onViewClicked reads them, so a tap navigates to
     * whichever station was refreshed last.
     */
    private double mLatt;
    private double mLgtt;
    /**
     * Wraps this holder for the EventBus register and unregister calls. It is replaced on every
     * initEvent call.
     */
    private WeakReference<HomeSearchItemOldHolder> mWeakReference;


    public HomeSearchItemOldHolder(BaseActivity activity) {
        super(activity);
    }


    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_home_search);
    }

    @Override
    public void refreshHolderView(final LocationBean.ListBean bean) {
        initEvent();
        mCollectProcotol = new CollectProcotol();

        mLatt = bean.getLatt();
        mLgtt = bean.getLgtt();

        mCancleCollectProcotol = new CancleCollectProcotol();
        mStationId = bean.getStationId();
        mTvStationName.setText(bean.getStationName());
        // When the current price is null, the formatted getter is not called and "--" appears
        // between the label and unit text. The service fee line below follows the same rule.
        mTvPowerPrice.setText("电价" + (bean.getCurrentTimePrice() == null ? "--" : bean.getCurrentTimePrice_format_String() ) + "元/度");
        mTvServicePrice.setText("服务费" + (bean.getCurrentTimServicePrice() == null ? "--" : bean.getCurrentTimServicePrice_format_String()) + "元/度");

        // These defaults are applied on every refresh, whatever the bean holds: a dark grey name,
        // tv_third hidden but still taking space, and the label row and type tag visible.
        mTvStationName.setTextColor(0xff333333);
        tv_third.setVisibility(View.INVISIBLE);
        layout_label.setVisibility(View.VISIBLE);
        mTvStationType.setVisibility(View.VISIBLE);
        // stationType is compared as a string: "10", "20" and "30" each get their own interface
        // label, and anything else, including null, falls to the last branch. Calling equals on
        // the literal keeps a null type from throwing.
        if ("10".equals(bean.getStationType())) {
            mTvInterfaceType.setText("国标交流");

        } else if ("20".equals(bean.getStationType())) {
            mTvInterfaceType.setText("国标直流");
        } else if ("30".equals(bean.getStationType())) {
            mTvInterfaceType.setText("特斯拉");
        } else {
            mTvInterfaceType.setText("其他");
        }

        // The speed tag uses a separate test. Only "10" gets the orange hollow style and first
        // text; every other value, "20" and "30" included, gets the green hollow style and the
        // other text.
        if ("10".equals(bean.getStationType())) {
            mTvStationType.setBackgroundResource(R.drawable.shape_button_orange_hollow);
            mTvStationType.setTextColor(Color.parseColor("#ff9c00"));
            mTvStationType.setText("快充");
        } else {
            mTvStationType.setBackgroundResource(R.drawable.shape_button_defout_hollow);
            mTvStationType.setTextColor(Color.parseColor("#39bd33"));
            mTvStationType.setText("慢充");
        }

        // A labelType of 1 picks the first label; every other value, 0 included, picks the second.
        if (1 == bean.getLabelType()) {
            mTvLabelType.setText("通用型");
        } else {
            mTvLabelType.setText("纯电动");
        }


        int priceType = bean.getPriceType();
        // Price types 1 and 4 map to the uniform-price text, and 2, 5 and 6 map to the
        // peak/flat/valley text. Any other value, such as 3 or 0, shows the no-price-info text.
        switch (priceType) {
            case 1:
                mTvPriceType.setText("统一电价");
                break;
            case 2:
                mTvPriceType.setText("峰平谷电价");
                break;
            case 4:
                mTvPriceType.setText("统一电价");
                break;
            case 5:
                mTvPriceType.setText("峰平谷电价");
                break;
            case 6:
                mTvPriceType.setText("峰平谷电价");
                break;
            default:
                mTvPriceType.setText("暂无电价信息");
                break;
        }

        // The concatenation turns the count into text, so an int is not passed to the setText
        // overload that expects a string resource id.
        mTvAvailableNum.setText(bean.getAvailableNum() + "");
        mTvAddr.setText(bean.getAddr());
        // The pattern keeps exactly one decimal and at least one integer digit, so 500 gives 0.5km
        // rather than .5km.
        DecimalFormat df = new DecimalFormat("######0.0");
        // The double cast keeps the division fractional: a distance of 1234 becomes 1.234 and is
        // shown as 1.2km.
        mTvStationDist.setText(df.format(((double) bean.getStationDist() / 1000)) + "km");
    }

    /**
     * This runs on every refresh, so isRegistered guards against a second registration, which
     * EventBus rejects with an exception. The onDestroy callback set on the activity unregisters
     * the holder when the activity ends.
     */
    private void initEvent() {
        mWeakReference = new WeakReference<>(this);
        if (!EventBus.getDefault().isRegistered(mWeakReference.get())) {
            EventBus.getDefault().register(mWeakReference.get());
        }
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().unregister(mWeakReference.get());
            }
        });
    }

    /**
     * Runs on the main thread because it changes view visibility. GONE also removes the checkbox's
     * space from the row, unlike INVISIBLE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectIsShowEvent(CollectIsShowEvent event) {
        if (event.isShow) {
            mCb.setVisibility(View.VISIBLE);
        } else {
            mCb.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the coordinates, then opens navigation to them with the activity as context. Ids other
     * than ll_navigation do nothing.
     */
    @OnClick(R.id.ll_navigation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_navigation:
                LogUtils.e("mLatt = " + mLatt + "   mLgtt = " + mLgtt);
                MapNavigationUtils.openMapNavigation(mActivity, mLatt, mLgtt);
                break;
        }
    }

    /**
     * The parent's onSuccess runs first. A failed result shows the server's exception text
     * whatever the type. A successful one updates isFavorite and shows a toast only for COLLECT or
     * CANCLE.
     */
    @Override
    protected void onSuccess(int type, ResultBean resultBean) {
        super.onSuccess(type, resultBean);
        if (resultBean.isSuccess()) {
            switch (type) {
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
            showToast(resultBean.getExceptionDesc());
        }
    }
}

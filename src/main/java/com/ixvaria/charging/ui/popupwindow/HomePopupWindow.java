/*
 * Shows a station summary in a full-width popup window. The constructor inflates the layout, binds
 * the fields through the generated view binder and configures the window. After that, setData
 * fills the texts and shows or hides rows from a ChargingDetailsBean. Clicks on the pop layout or
 * on the navigation icon go to at most one OnItemClickListener.
 */
package com.ixvaria.charging.ui.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.location.bean.ChargingDetailsBean;
import com.ixvaria.charging.utils.UIUtils;

import java.util.List;

public class HomePopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * These fields are filled by HomePopupWindow$$ViewBinder, which assigns them directly, so they
     * cannot be private.
     */
    @Bind(R.id.tv_stationName)TextView mTvStationName;
    @Bind(R.id.tv_stationType)TextView mTvStationType;
    @Bind(R.id.tv_addr)TextView mTvAddr;
    @Bind(R.id.tv_stake_num)TextView mTvStakeNum;
    @Bind(R.id.ll_one)LinearLayout mLlOne;
    @Bind(R.id.tv_electric_charge)TextView mTvElectricCharge;
    @Bind(R.id.ll_two)LinearLayout mLlTwo;
    @Bind(R.id.tv_service_charge)TextView mTvServiceCharge;
    @Bind(R.id.three)LinearLayout mThree;
    @Bind(R.id.id_pop_layout)LinearLayout mIdPopLayout;
    @Bind(R.id.tv_distance)TextView mTvDistance;
    @Bind(R.id.tv_time)TextView mTvTime;
    @Bind(R.id.rl_charge_num)RelativeLayout mRlChargeNum;
    @Bind(R.id.tv_charge)TextView mTvCharge;
    @Bind(R.id.rl_charge)RelativeLayout mRlCharge;
    @Bind(R.id.view)View mView;
    @Bind(R.id.rl_service_charge)RelativeLayout mRlServiceCharge;

    /**
     * The root of the popup layout, inflated without a parent and then used as the window's
     * content view.
     */
    private View mPopView;
    /**
     * This is the same view as mIdPopLayout, looked up again with findViewById, and it serves as
     * one of the two click sources.
     */
    private LinearLayout mPoplayout;
    /**
     * The navigation icon is not bound through ButterKnife, so it is found by hand in init.
     */
    private ImageView mNavigation;
    /**
     * The listener may be null, and then clicks are ignored.
     */
    private OnItemClickListener mListener;

    /**
     * init must run before setPopupWindow and before the listeners are set, because both of those
     * need mPopView, mPoplayout and mNavigation.
     */
    public  HomePopupWindow(Context context) {
        super(context);
        init(context);
        setPopupWindow();
        mPoplayout.setOnClickListener(this);
        mNavigation.setOnClickListener(this);
    }

    //设置数据
    public void setData(ChargingDetailsBean chargingDetailsBean) {
        mTvStationName.setText(chargingDetailsBean.getStationName());
        mTvAddr.setText(chargingDetailsBean.getAddr());
        // The distance is divided by 1000.0 before formatting, so 2500 is shown from 2.5.
        mTvDistance.setText(UIUtils.moneyFormat(chargingDetailsBean.getStationDist()/1000.0));
        mTvTime.setText(chargingDetailsBean.getTimelimit());
        mTvStakeNum.setText(chargingDetailsBean.getAvailableNum()+"");

        // Both branches set the visibility of the divider and of the service-charge row, so a
        // later setData call does not keep the state left by the previous station.
        if (chargingDetailsBean.getElecServiceFee() == 0){
            mView.setVisibility(View.GONE);
            mRlServiceCharge.setVisibility(View.GONE);
        }else{
            mView.setVisibility(View.VISIBLE);
            mRlServiceCharge.setVisibility(View.VISIBLE);
            mTvServiceCharge.setText(UIUtils.moneyFormat(chargingDetailsBean.getElecServiceFee()));
        }

        // Only type 10 gets the 快充 label. Type 20 and every other value give the same 慢充 text and
        // background.
        if (20 == chargingDetailsBean.getStationType()){
            mTvStationType.setText("慢充");
            mTvStationType.setBackgroundResource(R.mipmap.dianchi_fast);
        }else if (10 == chargingDetailsBean.getStationType()){
            mTvStationType.setText("快充");
            mTvStationType.setBackgroundResource(R.mipmap.dianchi_slow);
        }else{
            mTvStationType.setText("慢充");
            mTvStationType.setBackgroundResource(R.mipmap.dianchi_fast);
        }

        // priceType 1 and 4 show the single-price row. Types 2, 5 and 6 show the 峰平谷电价 label. Any
        // other value shows 暂未定价. Each case sets both rows' visibility.
        List<ChargingDetailsBean.ElecFeeDetailBean> priceList = chargingDetailsBean.getElecFeeDetail();
        int priceType = chargingDetailsBean.getPriceType();
        switch (priceType) {
            case 1:
                mRlChargeNum.setVisibility(View.VISIBLE);
                mRlCharge.setVisibility(View.GONE);
                // The price is cleared first, so an earlier station's price does not stay when
                // this list is empty.
                mTvElectricCharge.setText("");
                if (priceList!=null && priceList.size()>0) {
                    // The price is divided by 10000, so 12500 shows as 1.25. With a null or empty
                    // list, the price text is left blank.
                    mTvElectricCharge.setText(UIUtils.moneyFormat(priceList.get(0).getPrice()/10000));
                }
                break;
            case 2:
                mRlCharge.setVisibility(View.VISIBLE);
                mRlChargeNum.setVisibility(View.GONE);
                mTvCharge.setText("峰平谷电价");
                break;
            case 4:
                mRlChargeNum.setVisibility(View.VISIBLE);
                mRlCharge.setVisibility(View.GONE);
                mTvElectricCharge.setText("");
                // This is the same single-price handling as case 1.
                if (priceList!=null && priceList.size()>0) {
                    mTvElectricCharge.setText(UIUtils.moneyFormat(priceList.get(0).getPrice()/10000));
                }
                break;
            case 5:
                mRlCharge.setVisibility(View.VISIBLE);
                mRlChargeNum.setVisibility(View.GONE);
                mTvCharge.setText("峰平谷电价");
                break;
            case 6:
                mRlCharge.setVisibility(View.VISIBLE);
                mRlChargeNum.setVisibility(View.GONE);
                mTvCharge.setText("峰平谷电价");
                break;
            default:
                mRlCharge.setVisibility(View.VISIBLE);
                mRlChargeNum.setVisibility(View.GONE);
                mTvCharge.setText("暂未定价");
                break;
        }
    }

    private void init(Context context) {
        LayoutInflater inflater=LayoutInflater.from(context);
        mPopView = inflater.inflate(R.layout.popup_window_home, null);
        // Fills the @Bind fields from mPopView through the generated binder.
        ButterKnife.bind(this,mPopView);
        mPoplayout = (LinearLayout) mPopView.findViewById(R.id.id_pop_layout);
        mNavigation = (ImageView) mPopView.findViewById(R.id.iv_navigation);
    }
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is not focusable, so it does not take key focus from the window beneath it.
        setFocusable(false);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // A fully transparent background, with alpha 0, so only the content view's own drawing
        // shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * The listener receives the clicked view, so it can tell the pop layout from the navigation
     * icon by id.
     */
    public interface OnItemClickListener{
        void setOnItemClick(View view);
    }

    @Override
    public void onClick(View v) {
        // Both click sources arrive here, and each one is passed to the listener only when a
        // listener is set.
        if (mListener!=null) {
            mListener.setOnItemClick(v);
        }
    }
}

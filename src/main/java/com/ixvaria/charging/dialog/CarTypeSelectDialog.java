/*
 * Shows a wheel picker of car brands and models, with a title and confirm and cancel buttons, and
 * hands the choice to an OnCloseListener. Callers set the title, button labels and picker JSON
 * through the chained setters and setPickerData before the dialog is first shown, because initView
 * reads those fields only once, from onCreate. On confirm the listener gets onClick with true and
 * then onSelect with the model from getCarTypeBean. On cancel it gets onClick with false, and the
 * dialog then dismisses itself.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.me.bean.CarBean;
import com.ixvaria.charging.ui.reactnative.bydauthen.bean.OwnerListBean;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.weight.WheelCarPicker.WheelCarPicker;

import java.util.ArrayList;

/**
 * 车型选择
 */
public class CarTypeSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Only the four-argument constructor sets this; with the other constructors, button clicks
     * reach no listener.
     */
    private OnCloseListener listener;
    private Context mContext;
    private String positiveName;
    private String negativeName;
    private String title;
    private String content;

    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView titleTxt;
    private ArrayList<OwnerListBean> mOwnerListBeansArray;
    private String mAllCarListData;
    private WheelCarPicker wp_cartype_pick;


    public CarTypeSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CarTypeSelectDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CarTypeSelectDialog(Context context, int laneDialog, String mContent, OnCloseListener carTypeSelectDialog) {
        super(context, laneDialog);
        this.mContext = context;
        this.content = mContent;
        this.listener = carTypeSelectDialog;
    }

    protected CarTypeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CarTypeSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CarTypeSelectDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CarTypeSelectDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_type);

        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        //初始化picker
        wp_cartype_pick = (WheelCarPicker) findViewById(R.id.wp_cartype_picker);
        wp_cartype_pick.setAtmospheric(true);
        wp_cartype_pick.setCurved(true);

        // Null or empty data falls back to an empty JSON array, so the picker still receives a
        // JSON array string to initialise from.
        if (mAllCarListData != null && !"".equals(mAllCarListData)) {
            wp_cartype_pick.initBrandsCarTypeJson(mAllCarListData);
        } else {
            wp_cartype_pick.initBrandsCarTypeJson("[]");
        }

        contentTxt = (TextView) findViewById(R.id.content);
        // The content line is hidden here, so the text set into it below does not appear.
        contentTxt.setVisibility(View.GONE);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        contentTxt.setText(content);
        // Empty or null labels keep whatever text the layout gives the buttons and the title.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    /**
     * 初始化车型数据
     *
     * @param CarListData
     */
    public void setPickerData(String CarListData) {
        // Only stored here; the data reaches the picker in initView, so calling this after the
        // dialog has been created does not change the wheels.
        mAllCarListData = CarListData;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The submit branch does not dismiss; the listener receives the dialog in onClick
                // and can close it there.
                if (listener != null) {
                    listener.onClick(this, true);
                    listener.onSelect(getCarTypeBean());
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * 获取选取车型信息
     *
     * @return 车品牌以及车型信息
     */
    public CarBean.ListBeanX.ListBean getCarTypeBean() {
        // Any exception from the picker is logged and null is returned, including the case where
        // the picker is still null because onCreate has not run. So onSelect can receive null.
        CarBean.ListBeanX.ListBean carTypeBean = null;
        try {
            carTypeBean = wp_cartype_pick.getCarTypeBean();
            return carTypeBean;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return carTypeBean;
    }

    public interface OnCloseListener {
        public void onClick(Dialog dialog, boolean confirm);

        void onSelect(CarBean.ListBeanX.ListBean carType);
    }
}

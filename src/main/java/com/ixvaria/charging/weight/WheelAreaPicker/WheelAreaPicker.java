/*
 * Builds a two-column province and city selector from wheels laid side by side in a horizontal
 * row. The constructor runs in a fixed order: layout parameters, wheels, parsing of the city.json
 * asset into ProvinceCityBean trees, province names, then listeners. Turning the province wheel
 * rebuilds the city wheel from that province's children and resets it to the first city, and
 * either wheel then notifies the OnAddressSelectedListener. Getters look up the current wheel
 * positions in mProvinceList and mCityList and return "--" when the lookup throws.
 */
package com.ixvaria.charging.weight.WheelAreaPicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixvaria.charging.utils.GetJsonDataUtil;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.weight.WheelAreaPicker.Model.ProvinceCityBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WheelAreaPicker extends LinearLayout implements IWheelAreaPicker {

    // 省份所在序列
    private static final int PROVINCE_INITIAL_INDEX = 0;
    // 选中item字体颜色
    private static final String SELECTED_ITEM_COLOR = "#353535";
    // 列表展示字号
    private static final float ITEM_TEXT_SIZE = 18;

    // 上下文
    private Context mContext;
    // 省份滚轮控件
    private WheelPicker mWPProvince;
    // 城市滚轮控件
    private WheelPicker mWPCity;

    // 省份序列
    private List<ProvinceCityBean> mProvinceList;
    // 城市序列
    private List<ProvinceCityBean.City> mCityList;
    // 省份名称序列
    private List<String> mProvinceName;
    // 城市名称序列
    private List<String> mCityName;

    // 滚轮控件布局参数
    private LayoutParams mLayoutParams;

    // 选中项监听器
    private OnAddressSelectedListener mListener;

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initLayoutParams must come first because each wheel copies mLayoutParams, and initView
        // sets mContext, which the asset read needs.
        initLayoutParams();
        initView(context);
        getJsonDataFromAssets();
        obtainProvinceData();
        addListenerToWheelPicker();
    }

    private void getJsonDataFromAssets() {
        try {
            GetJsonDataUtil util = new GetJsonDataUtil();
            // Any exception while reading or parsing is printed, and mProvinceList keeps its
            // previous value.
            String JsonData = util.getJson(mContext, "city.json");
            mProvinceList = parseData(JsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<ProvinceCityBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceCityBean> detail = new ArrayList<>();
        try {
            // Each array element is turned back into a JSON string and mapped by Gson; an
            // exception ends the loop but the provinces parsed so far are still returned, so a bad
            // tenth entry yields nine provinces.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    // 初始化布局参数
    private void initLayoutParams() {
        // Width 0 combined with each wheel's weight splits the row width by weight; the margins of
        // 5 are pixels on every side.
        mLayoutParams = new LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(5, 5, 5, 5);
        mLayoutParams.width = 0;
    }

    // 初始化整体视图
    private void initView(Context context) {
        this.setOrientation(HORIZONTAL);
        mContext = context;
        mProvinceName = new ArrayList<>();
        mCityName = new ArrayList<>();

        mWPProvince = new WheelPicker(context);
        mWPCity = new WheelPicker(context);

        // Weights 1 and 1.5 give the province wheel 2/5 and the city wheel 3/5 of the row width
        // left after margins.
        initWheelPicker(mWPProvince, 1f);
        initWheelPicker(mWPCity, 1.5f);
    }

    /**
     * Sets the weight on a copy of mLayoutParams just before attaching it and adding the wheel. The add
     * order sets the column order, with province left of city.
     */
    private void initWheelPicker(WheelPicker mWP, float weight) {
        LayoutParams lp = new LayoutParams(mLayoutParams);
        lp.weight = weight;
        // The 18 dp text size is converted to pixels for the current screen density.
        mWP.setItemTextSize(dip2px(mContext, ITEM_TEXT_SIZE));
        mWP.setSelectedItemTextColor(Color.parseColor(SELECTED_ITEM_COLOR));
        mWP.setCurved(true);
        mWP.setLayoutParams(lp);
        addView(mWP);
    }

    private void obtainProvinceData() {
        for (ProvinceCityBean bean : mProvinceList) {
            // Province names are copied into plain strings for the wheel, in the same order as
            // mProvinceList, so a wheel position indexes both lists.
            mProvinceName.add(bean.areaNm);
        }
        mWPProvince.setData(mProvinceName);
        // Loading the first province's cities means both columns are filled before the user
        // touches anything.
        setCityAndAreaData(PROVINCE_INITIAL_INDEX);
    }

    private void addListenerToWheelPicker() {
        mWPProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // mCityList is set here and again inside setCityAndAreaData; the listener is
                // called only after the city wheel holds the new province's cities.
                mCityList = mProvinceList.get(position).childrens;
                setCityAndAreaData(position);
                if (mListener != null) {
                    mListener.onDateSelected(WheelAreaPicker.this);
                }
            }
        });
        mWPCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (mListener != null) {
                    mListener.onDateSelected(WheelAreaPicker.this);
                }
            }
        });
    }

    private void setCityAndAreaData(int position) {
        mCityList = mProvinceList.get(position).childrens;
        // The same mCityName instance is cleared and refilled, then handed to the city wheel
        // again.
        mCityName.clear();
        for (ProvinceCityBean.City i : mCityList) {
            mCityName.add(i.areaNm);
        }
        mWPCity.setData(mCityName);
        // Resetting to the first city keeps the city position inside the new list; position 7 from
        // a province with 10 cities would fall outside one with 3.
        mWPCity.setSelectedItemPosition(0);
    }

    @Override
    public String getArea() {
        // No district data is kept by this picker, so this returns the empty string on every call.
        return "";
    }

    @Override
    public String getProvince() {
        try {
            // Any failure here, such as a null list or an out-of-range position, is logged and
            // turns into "--".
            return mProvinceList.get(mWPProvince.getCurrentItemPosition()).areaNm;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return "--";
    }

    public String getProvinceCode() {
        try {
            // Same lookup as getProvince, but returns the province's area code.
            return mProvinceList.get(mWPProvince.getCurrentItemPosition()).areaCd;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return "--";
    }

    @Override
    public String getCity() {
        try {
            // mCityList is set only from the province last loaded by setCityAndAreaData, so the
            // city wheel's position indexes it.
            return mCityList.get(mWPCity.getCurrentItemPosition()).areaNm;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return "--";
    }

    public String getCityCode() {
        try {
            return mCityList.get(mWPCity.getCurrentItemPosition()).areaCd;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return "--";
    }

    @Override
    public void hideArea() {
        // Only the province and city wheels are added, giving a child count of 2, so a view at
        // index 2 exists only if another child was added to this layout.
        if (getChildCount() > 2) this.removeViewAt(2);
    }

    /**
     * dip2px
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 18 dp at density 2.75 is 49.5
        // + 0.5 = 50.0, giving 50.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置修改器
     */
    public void setAtmospheric(boolean atmospheric) {
        // Both wheels get the same setting so the two columns look alike.
        if (mWPProvince != null) mWPProvince.setAtmospheric(atmospheric);
        if (mWPCity != null) mWPCity.setAtmospheric(atmospheric);
    }

    public void setCurved(boolean curved) {
        if (mWPProvince != null) mWPProvince.setCurved(curved);
        if (mWPCity != null) mWPCity.setCurved(curved);
    }

    /**
     * 设置选中项改变监听器
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        // Setting a new listener replaces the previous one; passing null stops notifications.
        mListener = listener;
    }

    public interface OnAddressSelectedListener {
        /**
         * Receives this picker after a change on either wheel, so the handler can call getProvince
         * or getCity directly.
         */
        void onDateSelected(WheelAreaPicker picker);
    }

}

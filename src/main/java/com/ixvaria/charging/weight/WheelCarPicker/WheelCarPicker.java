/*
 * Builds a two-column car brand and car type selector whose data comes from a JSON string passed
 * in after construction. The constructor only lays out the wheels, each showing a single "--"
 * placeholder; initBrandsCarTypeJson then parses the JSON into CarBean brand entries, fills the
 * brand wheel, loads the first brand's types and attaches listeners. Turning the brand wheel
 * rebuilds the type wheel and resets it to the first type, and either wheel then notifies the
 * OnCarSelectedListener. Getters look up the current positions in mBrandsList and mTypeList and
 * return "--" or null when the lookup throws.
 */
package com.ixvaria.charging.weight.WheelCarPicker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixvaria.charging.ui.me.bean.CarBean;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelCarPicker extends LinearLayout implements IWheelCarPicker {

    // 品牌初始序列
    private static final int PROVINCE_INITIAL_INDEX = 0;
    // 选中item字体颜色
    private static final String SELECTED_ITEM_COLOR = "#353535";
    // 列表展示字号
    private static final float ITEM_TEXT_SIZE = 18;

    // 上下文
    private Context mContext;
    // 品牌滚轮控件
    private WheelPicker mWPBrands;
    // 车型滚轮控件
    private WheelPicker mWPType;

    // 品牌序列
    private List<CarBean.ListBeanX> mBrandsList;
    // 车型序列
    private List<CarBean.ListBeanX.ListBean> mTypeList;
    // 品牌名称序列
    private List<String> mBrandsName;
    // 车型名称序列
    private List<String> mTypeName;

    // 滚轮控件布局参数
    private LayoutParams mLayoutParams;

    // 选中项监听器
    private OnCarSelectedListener mListener;
    /**
     * Last parsed response; parseData reads its list, so a failed parse falls back to whatever was
     * stored here before.
     */
    private CarBean mCarBean;

    public WheelCarPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout parameters come first because initView copies them into each wheel; no data or
        // listeners exist until initBrandsCarTypeJson runs.
        initLayoutParams();
        initView(context);
    }

    /**
     * mBrandsName is cleared and refilled, so a second call replaces the brand names in the wheel.
     */
    public void initBrandsCarTypeJson(@NonNull String json) {
        getJsonDataFromAssets(json);
        obtainProvinceData();
        // Listeners are set last, and each call replaces the previous listeners on both wheels.
        addListenerToWheelPicker();
    }

    private void getJsonDataFromAssets(String json) {
        try {
            // If parsing throws, the brand list becomes empty, so obtainProvinceData skips loading
            // types.
            mBrandsList = parseData(json);
        } catch (Exception e) {
            e.printStackTrace();
            mBrandsList = new ArrayList<>();
        }
    }

    private List<CarBean.ListBeanX> parseData(String result) {//Gson 解析
        try {
            // When getObjectByJson throws, mCarBean keeps its earlier value; on a first call that
            // is null, getList throws, and getJsonDataFromAssets catches it and substitutes an
            // empty list.
            mCarBean = JSONUtils.getObjectByJson(result, CarBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCarBean.getList();
    }

    // 初始化布局参数
    private void initLayoutParams() {
        // Width 0 combined with each wheel's weight splits the row by weight; the margins of 5 are
        // pixels on every side.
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
        mBrandsName = new ArrayList<>();
        mTypeName = new ArrayList<>();

        mWPBrands = new WheelPicker(context);
        mWPType = new WheelPicker(context);

        // One shared "--" list gives both wheels a visible placeholder before any JSON is loaded.
        List<String> list = new ArrayList<>();
        list.add("--");
        mWPBrands.setData(list);
        mWPType.setData(list);

        initWheelPicker(mWPBrands, 1f);
        // Weights 1 and 1.5 give brands 2/5 and types 3/5 of the row width.
        initWheelPicker(mWPType, 1.5f);
    }

    private void initWheelPicker(WheelPicker mWP, float weight) {
        LayoutParams params = new LayoutParams(mLayoutParams);
        params.weight = weight;
        mWP.setItemTextSize(dip2px(mContext, ITEM_TEXT_SIZE));
        mWP.setSelectedItemTextColor(Color.parseColor(SELECTED_ITEM_COLOR));
        mWP.setCurved(true);
        mWP.setLayoutParams(params);
        addView(mWP);
    }

    private void obtainProvinceData() {
        mBrandsName.clear();
        for (CarBean.ListBeanX bean : mBrandsList) {
            mBrandsName.add(bean.getCarBrand());
        }
        // Names follow mBrandsList order, so a brand wheel position indexes both lists.
        mWPBrands.setData(mBrandsName);
        // 解析失败时品牌列表为空，没有可选车型
        if (!mBrandsList.isEmpty()) {
            setCityAndAreaData(PROVINCE_INITIAL_INDEX);
        }
    }

    private void addListenerToWheelPicker() {
        mWPBrands.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The type list is replaced before the type wheel refreshes, so the listener sees
                // the new brand's first type.
                mTypeList = mBrandsList.get(position).getList();
                setCityAndAreaData(position);
                if (mListener != null) {
                    mListener.onCarSelected(WheelCarPicker.this);
                }
            }
        });
        mWPType.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (mListener != null) {
                    mListener.onCarSelected(WheelCarPicker.this);
                }
            }
        });
    }

    private void setCityAndAreaData(int position) {
        // Types come from the brand's nested list; the type wheel is reset to position 0 so its
        // index stays within the new, possibly shorter list.
        mTypeList = mBrandsList.get(position).getList();
        mTypeName.clear();
        for (CarBean.ListBeanX.ListBean i : mTypeList) {
            mTypeName.add(i.getCartype());
        }
        mWPType.setData(mTypeName);
        mWPType.setSelectedItemPosition(0);
    }

    /**
     * dip2px
     */
    private int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 18 dp at density 2.75 gives
        // 49.5 + 0.5 = 50.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public CarBean.ListBeanX.ListBean getCarTypeBean() {
        try {
            // Returns the whole type entry at the type wheel's position, or null after logging
            // when no types are loaded or the position is out of range.
            return mTypeList.get(mWPType.getCurrentItemPosition());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    public String getCarTypeID() {
        try {
            // The id becomes a string by concatenation; on failure this returns null rather than
            // "--".
            return mTypeList.get(mWPType.getCurrentItemPosition()).getCarId() + "";
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    @Override
    public String getBrands() {
        try {
            // Before initBrandsCarTypeJson runs, mBrandsList is null, so the lookup throws and
            // "--" comes back.
            return mBrandsList.get(mWPBrands.getCurrentItemPosition()).getCarBrand();
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return "--";
    }

    @Override
    public String getCarType() {
        try {
            // Before any data is loaded, mTypeList is null, so the lookup throws and "--" comes
            // back.
            return mTypeList.get(mWPType.getCurrentItemPosition()).getCartype();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "--";
    }

    /**
     * 設置修改器
     * =====================================================================
     */

    @Override
    public void setAtmospheric(boolean atmospheric) {
        // Both wheels get the same setting so the two columns look alike.
        if (mWPBrands != null) mWPBrands.setAtmospheric(atmospheric);
        if (mWPType != null) mWPType.setAtmospheric(atmospheric);
    }

    @Override
    public void setCurved(boolean curved) {
        if (mWPBrands != null) mWPBrands.setCurved(curved);
        if (mWPType != null) mWPType.setCurved(curved);
    }

    /**
     * 設置選中項改變監聽器
     */
    public void setOnCarSelectedListener(OnCarSelectedListener listener) {
        // Setting a new listener replaces the previous one; passing null stops notifications.
        mListener = listener;
    }

    public interface OnCarSelectedListener {
        /**
         * Receives this picker so the handler can read getBrands, getCarType or getCarTypeBean
         * directly.
         */
        void onCarSelected(WheelCarPicker picker);
    }

}

/*
 * Runs a stepwise profile form: the user picks a sex, then a birth date, an area and a car type,
 * one layout at a time, and the answers are posted together at the end. mStep records which page
 * is shown, and onViewClicked moves it forward or back and swaps layout visibility. The picker
 * listeners set up in refreshHolderView keep the stored values and the display texts in line with
 * each wheel. refreshHolderView also requests the car type list, which onSuccess loads into the
 * car picker.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.me.protocol.CarProcotol;
import com.ixvaria.charging.ui.register.protocol.InfoCompeletaProtocol;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.WheelAreaPicker.WheelAreaPicker;
import com.ixvaria.charging.weight.WheelCarPicker.WheelCarPicker;

import java.util.Date;

public class InfoCompeletaHolder extends BaseHolder {

    @Bind(R.id.wp_birth_picker)
    WheelDatePicker wp_birth_picker;
    @Bind(R.id.wp_address_picker)
    WheelAreaPicker wp_address_pick;
    @Bind(R.id.wp_cartype_picker)
    WheelCarPicker wp_cartype_pick;

    @Bind(R.id.rl_sex_choose)
    RelativeLayout mLayout_sex;
    @Bind(R.id.rl_birth_choose)
    RelativeLayout mLayout_birth;
    @Bind(R.id.rl_address_choose)
    RelativeLayout mLayout_address;
    @Bind(R.id.rl_cartype_choose)
    RelativeLayout mLayout_cartype;
    /**
     * These are the values sent in the final post. They are filled by the sex tap, by the picker
     * listeners, and by the next-step handler, which reads the birth, address and car pickers
     * again.
     */
    String mProvinceCode;
    String mCityCode;
    String mCarId;
    String birth;
    String sex;

    /**
     * Request codes passed to loadData and matched in onSuccess, so the car list reply can be told
     * apart from the profile post.
     */
    private final int GET_CAR_TYPE_LIST = 1;
    private final int SENDINFO = 2;

    @Bind(R.id.tv_info_text)
    TextView tv_info_text;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_next_step)
    TextView iv_next_step;
    @Bind(R.id.xingbie)
    ImageView xingbie;
    @Bind(R.id.tv_birth_show)
    TextView tv_birth_show;
    @Bind(R.id.tv_address_show)
    TextView tv_address_show;
    @Bind(R.id.tv_cartype_show)
    TextView tv_cartype_show;

    private InfoCompeletaProtocol mInfoCompeletaProtocol;

    public InfoCompeletaHolder(BaseActivity activity) {
        super(activity);
    }

    /**
     * The current page: 1 is sex, 2 birth date, 3 area and 4 car type. It goes up on a sex tap or
     * next step and down on back.
     */
    private int mStep = 1; //第几步

    @OnClick({R.id.iv_next_step, R.id.tv_jump, R.id.iv_back, R.id.iv_man, R.id.iv_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                mActivity.finish();
                break;
            // A sex tap is what leaves page 1: it sets the value, swaps the icon, moves to page 2,
            // hides the hint text and shows the back and next-step buttons.
            case R.id.iv_man:
            case R.id.iv_woman:
                mStep = mStep + 1;
                if (view.getId() == R.id.iv_woman) {
                    // The post encodes woman as "0" and man as "1".
                    sex = "0";
                    xingbie.setImageResource(R.mipmap.material_female);
                } else {
                    sex = "1";
                    xingbie.setImageResource(R.mipmap.material_male);
                }
                mLayout_sex.setVisibility(View.GONE);
                mLayout_birth.setVisibility(View.VISIBLE);
                tv_info_text.setVisibility(View.GONE);
                iv_back.setVisibility(View.VISIBLE);
                iv_next_step.setVisibility(View.VISIBLE);
                break;
            // Each branch stores what the current page chose and shows the next page, then reaches
            // the shared increment; for example, at page 3 the codes are read, the car page
            // appears and mStep becomes 4.
            case R.id.iv_next_step:
                if (mStep == 1) {
                    showHowOldCheck();
                } else if (mStep == 2) {
                    // Read again here so the value matches the wheel even if no selection event
                    // fired; the numbers are joined with dashes, so 1990, 5 and 3 give "1990-5-3".
                    birth = wp_birth_picker.getCurrentYear() + "-" + wp_birth_picker.getCurrentMonth() + "-" + wp_birth_picker.getCurrentDay();
                    showAddresCheck();
                } else if (mStep == 3) {
                    LogUtils.e("Makokoko  " + wp_address_pick.getProvinceCode() + "," + wp_address_pick.getCityCode());
                    this.mProvinceCode = wp_address_pick.getProvinceCode();
                    this.mCityCode = wp_address_pick.getCityCode();
                    showWhatCarcheck();
                } else {
                    this.mCarId = wp_cartype_pick.getCarTypeID();
                    LogUtils.e("Makokoko  " + mCarId);
                    // At page 4 the collected values are posted, with null passed in two parameter
                    // positions.
                    mInfoCompeletaProtocol.setPostParams(mInfoCompeletaProtocol.getParams(null, sex, null, mProvinceCode, mCityCode, mCarId, birth));
                    loadData(SENDINFO, mInfoCompeletaProtocol, 1, true);
                    // Returns before the shared increment, so mStep stays at 4.
                    return;
                }
                mStep = mStep + 1;
                break;
            case R.id.iv_back:
                // Back undoes one page by swapping visibility and decrementing; at page 1 no case
                // matches, so nothing changes.
                switch (mStep) {
                    case 4:
                        mStep = mStep - 1;
                        mLayout_cartype.setVisibility(View.GONE);
                        mLayout_address.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mStep = mStep - 1;
                        mLayout_address.setVisibility(View.GONE);
                        mLayout_birth.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mStep = mStep - 1;
                        mLayout_birth.setVisibility(View.GONE);
                        mLayout_sex.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    private void showHowOldCheck() {

    }

    private void showWhatCarcheck() {
        mLayout_address.setVisibility(View.GONE);
        mLayout_cartype.setVisibility(View.VISIBLE);
    }

    private void showAddresCheck() {
        mLayout_birth.setVisibility(View.GONE);
        mLayout_address.setVisibility(View.VISIBLE);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return View.inflate(UIUtils.getContext(), R.layout.activity_info_compeleta, null);
    }

    @Override
    public void refreshHolderView(Object data) {
        mInfoCompeletaProtocol = new InfoCompeletaProtocol();
        wp_birth_picker.setAtmospheric(true);
        wp_birth_picker.setCurved(true);
        wp_birth_picker.setCyclic(false);
        // Birth years are offered from 1900 through 2050.
        wp_birth_picker.setYearStart(1900);
        wp_birth_picker.setYearEnd(2050);
        wp_birth_picker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                tv_birth_show.setText(picker.getCurrentYear() + " 年 " + picker.getCurrentMonth() + " 月 " + picker.getCurrentDay() + " 日");
                birth = picker.getCurrentYear() + "-" + picker.getCurrentMonth() + "-" + picker.getCurrentDay();
            }
        });
        wp_address_pick.setAtmospheric(true);
        wp_address_pick.setCurved(true);
        wp_address_pick.setOnAddressSelectedListener(new WheelAreaPicker.OnAddressSelectedListener() {
            @Override
            public void onDateSelected(WheelAreaPicker picker) {
                // A province code of "--" is ignored. The city is appended, and its code stored,
                // only when the city code also differs from "--". So a valid province with a "--"
                // city shows the province alone and keeps any earlier city code.
                if (!"--".equals(picker.getProvinceCode())) {
                    String area = picker.getProvince();
                    mProvinceCode = picker.getProvinceCode();
                    if (!"--".equals(picker.getCityCode())) {
                        area = area + " " + picker.getCity();
                        mCityCode = picker.getCityCode();
                    }
                    tv_address_show.setText(area);
                }
            }
        });
        wp_cartype_pick.setAtmospheric(true);
        wp_cartype_pick.setCurved(true);
        wp_cartype_pick.setOnCarSelectedListener(new WheelCarPicker.OnCarSelectedListener() {
            @Override
            public void onCarSelected(WheelCarPicker picker) {
                tv_cartype_show.setText(picker.getBrands() + " " + picker.getCarType());
                mCarId = picker.getCarTypeID();
            }
        });
        // The car list is requested on each refresh, so the car page has brands to show by page 4.
        loadData(GET_CAR_TYPE_LIST, new CarProcotol(), 1, false);
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean resultBean) {
        super.onSuccess(requestCode, resultBean);
        switch (requestCode) {
            case SENDINFO:
                // The profile post finishes the activity whether or not resultBean reports
                // success.
                try {
                    mActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GET_CAR_TYPE_LIST:
                if (resultBean.isSuccess()) {
                    wp_cartype_pick.initBrandsCarTypeJson(resultBean.getData());
                } else {
                    // On a failed list reply the picker is given an empty JSON array, so it is
                    // still initialised.
                    wp_cartype_pick.initBrandsCarTypeJson("[]");
                }
                break;
        }
    }
}

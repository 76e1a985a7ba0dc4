/*
 * Builds and shows a new region picker dialog on each ShowPickerView call. The stored callback is
 * read when confirm is tapped, so it may be set before or after showing. Cancel, or a touch
 * outside the dialog, closes it without calling back.
 */
package com.ixvaria.charging.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.WheelAreaPicker.WheelAreaPicker;

/**
 * Bottom dialog with the province/city wheels of WheelAreaPicker; confirm hands the chosen region
 * ("province" + "city", the city left out when it repeats the province) to the callback.
 */
public class LoadPickerView {
    private Context mContext;
    private PickerViewCallBack mCallBack;

    public LoadPickerView(Context context) {
        this.mContext = context;
    }

    public void setPickerViewCallBack(PickerViewCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void ShowPickerView() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_load_picker);
        // The layout must contain a WheelAreaPicker under this id, or the cast or the later
        // getProvince call fails.
        final WheelAreaPicker picker = (WheelAreaPicker) dialog.findViewById(R.id.views_area_picker);
        dialog.findViewById(R.id.views_tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.views_tv_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = picker.getProvince();
                String city = picker.getCity();
                // When the picker gives the same name for both, the name appears once. Otherwise
                // the two are joined with no separator, so "P" and "C" give "PC".
                String loc = province.equals(city) ? province : province + city;
                if (mCallBack != null) {
                    mCallBack.onPickerViewResult(loc);
                }
                dialog.dismiss();
            }
        });
        // The window gets a white background, sits at the bottom edge, spans the full width and is
        // as tall as its content.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface PickerViewCallBack {
        void onPickerViewResult(String loc);
    }
}

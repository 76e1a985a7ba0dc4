// Stand-in for WheelPicker's WheelDatePicker (com.aigestudio, not served in the API the code uses): year, month and day
// wheels side by side.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Three WheelPicker wheels sit side by side, holding the years mYearStart to mYearEnd, the months
 * 1 to 12 and the days of the selected month. One shared listener turns a wheel's position into
 * mYear, mMonth or mDay, then calls updateDays, which refits the day wheel and clamps mDay; for
 * example, 31 becomes 28 when February 2023 is picked. It then passes the date to any
 * OnDateSelectedListener. setYearStart and setYearEnd clamp mYear into range only while start does
 * not exceed end.
 */
public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker mYearPicker;
    private final WheelPicker mMonthPicker;
    private final WheelPicker mDayPicker;
    private final WheelPicker[] mPickers;
    private int mYearStart = 1000;
    private int mYearEnd = 3000;
    private int mYear;
    private int mMonth;
    private int mDay;
    private OnDateSelectedListener mListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mDay = today.get(Calendar.DAY_OF_MONTH);
        mYearPicker = new WheelPicker(context);
        mMonthPicker = new WheelPicker(context);
        mDayPicker = new WheelPicker(context);
        WheelPicker.OnItemSelectedListener listener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (picker == mYearPicker) {
                    mYear = mYearStart + position;
                } else if (picker == mMonthPicker) {
                    mMonth = position + 1;
                } else {
                    mDay = position + 1;
                }
                updateDays();
                if (mListener != null) {
                    mListener.onDateSelected(WheelDatePicker.this, getCurrentDate());
                }
            }
        };
        mPickers = new WheelPicker[]{mYearPicker, mMonthPicker, mDayPicker};
        for (WheelPicker picker : mPickers) {
            picker.setOnItemSelectedListener(listener);
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mMonthPicker.setData(range(1, 12));
        mMonthPicker.setSelectedItemPosition(mMonth - 1);
        updateYears();
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void updateYears() {
        if (mYearStart <= mYearEnd) {
            mYear = Math.max(mYearStart, Math.min(mYearEnd, mYear));
        }
        mYearPicker.setData(range(mYearStart, mYearEnd));
        mYearPicker.setSelectedItemPosition(mYear - mYearStart);
        updateDays();
    }

    /** The day wheel holds as many days as the selected month has in the selected year. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDayPicker.getData().size() != max) {
            mDayPicker.setData(range(1, max));
        }
        mDay = Math.min(mDay, max);
        mDayPicker.setSelectedItemPosition(mDay - 1);
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, mDay);
        return calendar.getTime();
    }

    public int getCurrentYear() {
        return mYear;
    }

    public int getCurrentMonth() {
        return mMonth;
    }

    public int getCurrentDay() {
        return mDay;
    }

    public void setYearStart(int start) {
        mYearStart = start;
        updateYears();
    }

    public void setYearEnd(int end) {
        mYearEnd = end;
        updateYears();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker picker : mPickers) {
            picker.setCyclic(cyclic);
        }
    }

    public void setCurved(boolean curved) {
        for (WheelPicker picker : mPickers) {
            picker.setCurved(curved);
        }
    }

    public void setAtmospheric(boolean atmospheric) {
        for (WheelPicker picker : mPickers) {
            picker.setAtmospheric(atmospheric);
        }
    }
}

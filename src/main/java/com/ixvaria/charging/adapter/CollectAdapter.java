/*
 * Fills a ListView of charging stations from a list of LocationBean.ListBean, reusing row views
 * through a ViewHolder that ButterKnife populates. Each getView call rebinds every field of the
 * row, because a recycled row still shows the previous station. A static position-to-Boolean map
 * records which rows are checked; the owner toggles check boxes with isShowCheckBox and clears
 * them with clearSelected. Check box clicks are only reported to the onChangeNumListener, and the
 * navigation area opens map navigation to the row's coordinates.
 */
package com.ixvaria.charging.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectAdapter extends BaseAdapter {
    private ArrayList<LocationBean.ListBean> list;
    private LayoutInflater inflater = null;
    private Context context;
    private onChangeNumListener onChangeNumListener;
    private boolean isFavorite = false;//判断条目是不是收藏的
    private boolean isShow;
    // 用来控制CheckBox的选中状况
    private static HashMap<Integer, Boolean> isSelected;
    private String mStationId;
    private int mCount;
    private double mLatt;
    private double mLgtt;
    private WeakReference<CollectAdapter> mWeakReference;

    /**
     * The inflater and the selection map must exist before initDate runs, because initDate writes
     * into the map.
     */
    public CollectAdapter(ArrayList<LocationBean.ListBean> list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        initDate();
    }

    // 初始化 isSelected 的数据
    private void initDate() {
        // Seeds one false entry per row present at construction, e.g. a 3-item list gives
        // {0=false, 1=false, 2=false}.
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * Only swaps the list reference; the selection map keeps its old keys, and rows without an
     * entry later show unchecked.
     */
    public void setData(ArrayList<LocationBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initListDate(position, holder, convertView);
        return convertView;
    }

    private void initListDate(final int position, final ViewHolder holder, View convertView) {
        mStationId = list.get(position).getStationId();
        //判断CheckBox是否显示
        if (isShow) {
            holder.mCb.setVisibility(View.VISIBLE);
        } else {
            holder.mCb.setVisibility(View.GONE);
        }
        // The listener is reset on every bind so a recycled row reports its current position. It
        // passes that row position, not a count, and does not itself change the selection map.
        holder.mCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChangeNumListener != null) {
                    onChangeNumListener.getSelectedNum(position);
                }
            }
        });
        // Coordinates are read from the list when the click happens, not when the row was bound,
        // and are stored in the fields before being passed to map navigation.
        holder.mLlNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLatt = list.get(position).getLatt();
                mLgtt = list.get(position).getLgtt();
                LogUtils.e("mLatt = " + mLatt + "   mLgtt = " + mLgtt);
                MapNavigationUtils.openMapNavigation(context, mLatt, mLgtt);
            }
        });
        holder.mTvAddr.setText(list.get(position).getAddr());
        holder.mTvStationName.setText(list.get(position).getStationName());
        holder.mTvAvailableNum.setText("" + list.get(position).getAvailableNum());
        // Third-party stations get a grey name and the third-party marker, while the label layout
        // and station type are hidden. INVISIBLE keeps their space, so the row height matches the
        // other branch.
        if (list.get(position).isThirdParty()) {
            holder.mTvStationName.setTextColor(Color.parseColor("#bbbbbb"));
            holder.tv_third.setVisibility(View.VISIBLE);
            holder.layout_label.setVisibility(View.INVISIBLE);
            holder.mTvStationType.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvStationName.setTextColor(Color.parseColor("#333333"));
            holder.tv_third.setVisibility(View.INVISIBLE);
            holder.layout_label.setVisibility(View.VISIBLE);
            holder.mTvStationType.setVisibility(View.VISIBLE);
            // Only the exact string "10" gets the orange fast-charge style; any other value,
            // including null, falls to the green slow-charge style.
            if ("10".equals(list.get(position).getStationType())) {
                holder.mTvStationType.setBackgroundResource(R.drawable.shape_button_orange_hollow);
                holder.mTvStationType.setTextColor(Color.parseColor("#ff9c00"));
                holder.mTvStationType.setText("快充");
            } else {
                holder.mTvStationType.setBackgroundResource(R.drawable.shape_button_defout_hollow);
                holder.mTvStationType.setTextColor(Color.parseColor("#39bd33"));
                holder.mTvStationType.setText("慢充");
            }
            if (1 == list.get(position).getLabelType()) {
                holder.mTvLabelType.setText("通用型");
            } else {
                holder.mTvLabelType.setText("纯电动");
            }
            // Price types 1 and 4 share one label and 2, 5 and 6 share another. Every other value
            // gets the no-price-information text.
            switch (list.get(position).getPriceType()) {
                case 1:
                case 4:
                    holder.mTvPriceType.setText("统一电价");
                    break;
                case 2:
                case 5:
                case 6:
                    holder.mTvPriceType.setText("峰平谷电价");
                    break;
                default:
                    holder.mTvPriceType.setText("暂无电价信息");
                    break;
            }
        }


        // The distance is converted to kilometres with one decimal and a forced leading zero, e.g.
        // 800 gives "0.8km" and 12345 gives "12.3km".
        DecimalFormat df = new DecimalFormat("######0.0");
        holder.mTvStationDist.setText(df.format(list.get(position).getStationDist() / 1000.0) + "km");
        // A null current price or service fee shows "--" in place of the formatted value.
        holder.mTvPowerPrice.setText("电价" + (list.get(position).getCurrentTimePrice() == null ? "--" : list.get(position).getCurrentTimePrice_format_String()) + "元/度");
        holder.mTvServicePrice.setText("服务费" + (list.get(position).getCurrentTimServicePrice() != null ? list.get(position).getCurrentTimServicePrice_format_String() : "--") + "元/度");
        // Boolean.TRUE.equals treats a missing or null entry as unchecked. Setting the state on
        // every bind keeps a recycled row from showing another position's check.
        holder.mCb.setChecked(Boolean.TRUE.equals(getIsSelected().get(position)));
    }

    public void isShowCheckBox(boolean isVisible) {
        isShow = isVisible;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the shared static map, so it affects every CollectAdapter instance, not just this
     * one.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        CollectAdapter.isSelected = isSelected;
    }

    public void setChangeNumListener(CollectAdapter.onChangeNumListener selectedNumListener) {
        this.onChangeNumListener = selectedNumListener;
    }

    static class ViewHolder {
        @Bind(R.id.tv_interfaceType)
        TextView mTvInterfaceType;
        @Bind(R.id.tv_power_price)
        TextView mTvPowerPrice;
        @Bind(R.id.tv_service_price)
        TextView mTvServicePrice;
        @Bind(R.id.cb)
        CheckBox mCb;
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
        @Bind(R.id.ll_navigation)
        LinearLayout mLlNavigation;
        @Bind(R.id.tv_third)
        View tv_third;
        @Bind(R.id.layout_label)
        View layout_label;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Writing false to keys that already exist does not add or remove entries, so iterating the
     * entry set while doing this is permitted. The adapter does not refresh the list here.
     */
    public void clearSelected() {
        if (isSelected != null) {
            for (Map.Entry<Integer, Boolean> entry : isSelected.entrySet()) {
                isSelected.put(entry.getKey(), false);
            }
        }
    }

    /**
     * Receives the clicked row's position from the check box handler.
     */
    public interface onChangeNumListener {
        void getSelectedNum(int num);
    }
}

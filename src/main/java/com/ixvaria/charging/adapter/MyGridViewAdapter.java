/*
 * Adapts a list of CarBean model entries to a grid, one cell per entry whose text is the entry's
 * cartype. Cells are inflated only when no recycled convertView is offered, so scrolling reuses
 * existing views.
 */
package com.ixvaria.charging.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.me.bean.CarBean;

import java.util.List;

/**
 * Grid cells of one brand's car models, each showing the model name.
 */
public class MyGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarBean.ListBeanX.ListBean> mList;

    public MyGridViewAdapter(Context context, List<CarBean.ListBeanX.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must itself be a TextView, because the whole cell is cast to
            // TextView below.
            convertView = View.inflate(mContext, R.layout.item_views_car_type, null);
        }
        ((TextView) convertView).setText(mList.get(position).getCartype());
        return convertView;
    }
}

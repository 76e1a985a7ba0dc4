/*
 * Base list adapter over a replaceable list. The count, item and id come from the current list by
 * position, and a null list counts as empty. setData swaps the list and tells attached views to
 * redraw.
 */
package com.ixvaria.charging.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 我的适配器
 * @param <ITEMBEANTYPE> 项目BEAN类型
 */
public abstract class MyBaseAdapter<ITEMBEANTYPE> extends BaseAdapter {
    public List<ITEMBEANTYPE> mDataSource;

    public MyBaseAdapter(List<ITEMBEANTYPE> dataSource) {
        mDataSource = dataSource;
    }

    public void setData(List<ITEMBEANTYPE> dataSource) {
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSource != null ? mDataSource.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mDataSource != null ? mDataSource.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when it moves.
        return i;
    }
}

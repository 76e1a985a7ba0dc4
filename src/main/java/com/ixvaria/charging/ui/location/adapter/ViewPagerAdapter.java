/*
 * Pages a ViewPager through a list of ready-made GridViews, one per page. add replaces the whole
 * list and notifies the pager. Because getItemPosition returns POSITION_NONE, every page is then
 * rebuilt from the new list.
 */
package com.ixvaria.charging.ui.location.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<GridView> gridList = new ArrayList<>();

    public void add(List<GridView> data) {
        // The old GridViews are dropped before the new ones are appended, so add replaces the list
        // rather than extending it.
        if (gridList.size() > 0) {
            gridList.clear();
        }
        gridList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored GridView instance is attached directly, so it must not already have a parent
        // when its page is created.
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

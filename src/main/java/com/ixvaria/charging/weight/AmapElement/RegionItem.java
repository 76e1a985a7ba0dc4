/*
 * Adapts a station bean to ClusterItem and fixes its map position once, at construction.
 */
package com.ixvaria.charging.weight.AmapElement;

import com.amap.api.maps.model.LatLng;
import com.ixvaria.charging.ui.home.bean.LocationBean;

/**
 * A station as cluster item, placed at the station's latt/lgtt.
 */
public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private LocationBean.ListBean mListBean;

    public RegionItem(LocationBean.ListBean bean) {
        this.mListBean = bean;
        // getLatt is passed as latitude and getLgtt as longitude. A null bean fails here, so every
        // item has a position.
        this.mLatLng = new LatLng(bean.getLatt(), bean.getLgtt());
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public LocationBean.ListBean getListBean() {
        return mListBean;
    }
}

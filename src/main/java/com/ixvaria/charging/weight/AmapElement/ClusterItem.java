package com.ixvaria.charging.weight.AmapElement;

import com.amap.api.maps.model.LatLng;
import com.ixvaria.charging.ui.home.bean.LocationBean;

/**
 * A station that ClusterOverlay can group with its neighbours.
 */
public interface ClusterItem {
    LatLng getPosition();

    LocationBean.ListBean getListBean();
}

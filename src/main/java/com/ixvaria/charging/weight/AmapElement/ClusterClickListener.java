package com.ixvaria.charging.weight.AmapElement;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    /**
     * A cluster marker was tapped; clusterItems are the stations it stands for (one for a single
     * station).
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}

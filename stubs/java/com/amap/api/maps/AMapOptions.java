// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): options for a map view made in code.
package com.amap.api.maps;

public class AMapOptions {
}

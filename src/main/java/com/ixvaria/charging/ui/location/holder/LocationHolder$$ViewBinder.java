/*
 * Binds each view field of a LocationHolder to its view in the layout, looked up by resource id,
 * and sends taps on five of those views to the holder's onViewClicked through debounced click
 * listeners. bind must run before the holder touches any bound field. unbind sets back to null
 * every field that bind assigned. Each lookup is a required one, and the finder is given a
 * description of the field or method, so a missing view or a view of the wrong class is reported
 * by that name rather than surfacing later as a null field.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.ixvaria.charging.R;

/**
 * The type parameter lets the same binder serve LocationHolder and any subclass. It writes the
 * holder's package-visible fields directly, so it has to sit in the holder's package and the
 * fields cannot be made private.
 */
public class LocationHolder$$ViewBinder<T extends LocationHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in, and it is handed to the finder unchanged.
     * Each step either finds and casts a view or fails, so after bind returns every field it
     * assigns holds a view.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as scratch for every lookup, so a click listener can be attached to the
        // exact instance that was just stored in a field.
        View view;
        // The view is cast once when found and again when assigned, with the same id and
        // description both times, so a class mismatch names mMapView in its message.
        view = finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mMapView'"), R.id.map, "field 'mMapView'");
        target.mMapView = (TextureMapView) finder.castView(view, R.id.map, "field 'mMapView'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_pin, "field 'mLlPin'"), R.id.ll_pin, "field 'mLlPin'");
        target.mLlPin = (LinearLayout) finder.castView(view, R.id.ll_pin, "field 'mLlPin'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.iv_breathe, "field 'mIvBreathe'"), R.id.iv_breathe, "field 'mIvBreathe'");
        target.mIvBreathe = (ImageView) finder.castView(view, R.id.iv_breathe, "field 'mIvBreathe'");
        // A view that is both a field and a click target is looked up with a description naming
        // the field and the method. The cast then goes to the field, and the listener below goes
        // on the same object.
        view = (View) finder.findRequiredView(source, R.id.ll_charging_hint, "field 'mLlChargingHint' and method 'onViewClicked'");
        target.mLlChargingHint = (RelativeLayout) finder.castView(view, R.id.ll_charging_hint, "field 'mLlChargingHint'");
        // DebouncingOnClickListener ignores further clicks until its reset runs, so a fast double
        // tap reaches onViewClicked once. target is final so the anonymous listener can capture
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_charging_use_num, "field 'mTvChargingUseNum'"), R.id.tv_charging_use_num, "field 'mTvChargingUseNum'");
        target.mTvChargingUseNum = (TextView) finder.castView(view, R.id.tv_charging_use_num, "field 'mTvChargingUseNum'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.cb_location_traffic, "field 'mCbLocationTraffic'"), R.id.cb_location_traffic, "field 'mCbLocationTraffic'");
        target.mCbLocationTraffic = (CheckBox) finder.castView(view, R.id.cb_location_traffic, "field 'mCbLocationTraffic'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.cb_location_fast, "field 'mCbLocationFast'"), R.id.cb_location_fast, "field 'mCbLocationFast'");
        target.mCbLocationFast = (CheckBox) finder.castView(view, R.id.cb_location_fast, "field 'mCbLocationFast'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.cb_location_slow, "field 'mCbLocationSlow'"), R.id.cb_location_slow, "field 'mCbLocationSlow'");
        target.mCbLocationSlow = (CheckBox) finder.castView(view, R.id.cb_location_slow, "field 'mCbLocationSlow'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.cb_location_oth, "field 'mCbLocationOth'"), R.id.cb_location_oth, "field 'mCbLocationOth'");
        target.mCbLocationOth = (CheckBox) finder.castView(view, R.id.cb_location_oth, "field 'mCbLocationOth'");
        // The station detail panel is also a click target. Its tap opens the full station screen
        // through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.station_detail, "field 'station_detail' and method 'onViewClicked'");
        target.station_detail = (LinearLayout) finder.castView(view, R.id.station_detail, "field 'station_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.loading_front, "field 'loading_front'"), R.id.loading_front, "field 'loading_front'");
        target.loading_front = (RelativeLayout) finder.castView(view, R.id.loading_front, "field 'loading_front'");
        // mViewHome is declared as a plain View, so the found view is stored without a castView
        // step.
        target.mViewHome = (View) finder.findRequiredView(source, R.id.view_home, "field 'mViewHome'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.loading_img, "field 'loading_img'"), R.id.loading_img, "field 'loading_img'");
        target.loading_img = (ImageView) finder.castView(view, R.id.loading_img, "field 'loading_img'");
        // The home-location button gets the same debounced forwarding as the other click targets.
        view = (View) finder.findRequiredView(source, R.id.iv_home_location, "field 'mIvHomeLocation' and method 'onViewClicked'");
        target.mIvHomeLocation = (ImageView) finder.castView(view, R.id.iv_home_location, "field 'mIvHomeLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'"), R.id.tv_stationName, "field 'mTvStationName'");
        target.mTvStationName = (TextView) finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'"), R.id.tv_collect, "field 'mTvCollect'");
        target.mTvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'"), R.id.tv_addr, "field 'mTvAddr'");
        target.mTvAddr = (TextView) finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_station_dist, "field 'mTvStationDist'"), R.id.tv_station_dist, "field 'mTvStationDist'");
        target.mTvStationDist = (TextView) finder.castView(view, R.id.tv_station_dist, "field 'mTvStationDist'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_labelType, "field 'mTvLabelType'"), R.id.tv_labelType, "field 'mTvLabelType'");
        target.mTvLabelType = (TextView) finder.castView(view, R.id.tv_labelType, "field 'mTvLabelType'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_priceType, "field 'mTvPriceType'"), R.id.tv_priceType, "field 'mTvPriceType'");
        target.mTvPriceType = (TextView) finder.castView(view, R.id.tv_priceType, "field 'mTvPriceType'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_interfaceType, "field 'mTvInterfaceType'"), R.id.tv_interfaceType, "field 'mTvInterfaceType'");
        target.mTvInterfaceType = (TextView) finder.castView(view, R.id.tv_interfaceType, "field 'mTvInterfaceType'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_stationPublicType, "field 'mTvStationPublicType'"), R.id.tv_stationPublicType, "field 'mTvStationPublicType'");
        target.mTvStationPublicType = (TextView) finder.castView(view, R.id.tv_stationPublicType, "field 'mTvStationPublicType'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_availableNum, "field 'mTvAvailableNum'"), R.id.tv_availableNum, "field 'mTvAvailableNum'");
        target.mTvAvailableNum = (TextView) finder.castView(view, R.id.tv_availableNum, "field 'mTvAvailableNum'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'"), R.id.tv_current_price, "field 'mTvCurrentPrice'");
        target.mTvCurrentPrice = (TextView) finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'"), R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'");
        target.mTvCurrentServicePrice = (TextView) finder.castView(view, R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'"), R.id.iv_collect, "field 'mIvCollect'");
        target.mIvCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.station_label, "field 'mIvStationLabel'"), R.id.station_label, "field 'mIvStationLabel'");
        target.mIvStationLabel = (ImageView) finder.castView(view, R.id.station_label, "field 'mIvStationLabel'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.layout_label, "field 'mLayoutLabel'"), R.id.layout_label, "field 'mLayoutLabel'");
        target.mLayoutLabel = (LinearLayout) finder.castView(view, R.id.layout_label, "field 'mLayoutLabel'");
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_third, "field 'mTvThirdLabel'"), R.id.tv_third, "field 'mTvThirdLabel'");
        target.mTvThirdLabel = (TextView) finder.castView(view, R.id.tv_third, "field 'mTvThirdLabel'");
        // ll_navi and ll_collect are bound only for their clicks, not to fields, so unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.ll_navi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collect button has no field either. Its state is shown through mIvCollect and
        // mTvCollect instead.
        view = (View) finder.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind assigned so the holder no longer refers to the views. The click
     * listeners stay on the views and still capture target, so the views keep a path back to the
     * holder until they are released.
     */
    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.mLlPin = null;
        target.mIvBreathe = null;
        target.mLlChargingHint = null;
        target.mTvChargingUseNum = null;
        target.mCbLocationTraffic = null;
        target.mCbLocationFast = null;
        target.mCbLocationSlow = null;
        target.mCbLocationOth = null;
        target.station_detail = null;
        target.loading_front = null;
        target.mViewHome = null;
        target.loading_img = null;
        target.mIvHomeLocation = null;
        target.mTvStationName = null;
        target.mTvCollect = null;
        target.mTvAddr = null;
        target.mTvStationDist = null;
        target.mTvLabelType = null;
        target.mTvPriceType = null;
        target.mTvInterfaceType = null;
        target.mTvStationPublicType = null;
        target.mTvAvailableNum = null;
        target.mTvCurrentPrice = null;
        target.mTvCurrentServicePrice = null;
        target.mIvCollect = null;
        target.mIvStationLabel = null;
        target.mLayoutLabel = null;
        target.mTvThirdLabel = null;
    }
}

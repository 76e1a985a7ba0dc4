/*
 * Wires SiteDetailHolder to its inflated layout through ButterKnife. bind looks up each view by
 * resource id with the Finder, casts it and stores it in the matching holder field, and puts a
 * debounced click listener on six views that all forward to the single target.onViewClicked
 * method. unbind undoes the field half by setting every stored field back to null. bind has to run
 * before the holder reads any of these fields, and unbind only after the holder has stopped using
 * them.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

/**
 * Generic over T, so the same binder serves SiteDetailHolder and any subclass of it. It writes the
 * package-private fields directly, which works because it sits in the same package.
 */
public class SiteDetailHolder$$ViewBinder<T extends SiteDetailHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is whatever the Finder searches, such as a root view. Every lookup is required,
     * so a layout that lacks one of these ids makes findRequiredView throw, and binding stops at
     * that view with the later fields unset. The quoted description only feeds that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for every lookup. Each setOnClickListener call must therefore
        // stay directly after the lookup of its own view; moved further down, it would attach the
        // listener to a different view.
        view = finder.findRequiredView(source, R.id.view_pager_use, "field 'mViewPagerUse'");
        target.mViewPagerUse = finder.castView(view, R.id.view_pager_use, "field 'mViewPagerUse'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        // The description names both the field and the click method because this id is bound
        // twice, once as a field and once as a click source.
        view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
        target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners, and a runnable posted to the view turns it back on. A second tap on any
        // debounced view before that runnable runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can tell the six click
                // sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
        target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
        target.mIvCollect = finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_feed_back, "field 'mIvFeedBack' and method 'onViewClicked'");
        target.mIvFeedBack = finder.castView(view, R.id.iv_feed_back, "field 'mIvFeedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the picture pager, which the holder gives a PicPagerAdapter. It is separate from
        // the pile pager bound to mViewPagerUse above.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'");
        target.mTvStationName = finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
        view = finder.findRequiredView(source, R.id.tv_stationType, "field 'mTvStationType'");
        target.mTvStationType = finder.castView(view, R.id.tv_stationType, "field 'mTvStationType'");
        view = finder.findRequiredView(source, R.id.tv_stationDist, "field 'mTvStationDist'");
        target.mTvStationDist = finder.castView(view, R.id.tv_stationDist, "field 'mTvStationDist'");
        view = finder.findRequiredView(source, R.id.tv_availableNum, "field 'mTvAvailableNum'");
        target.mTvAvailableNum = finder.castView(view, R.id.tv_availableNum, "field 'mTvAvailableNum'");
        view = finder.findRequiredView(source, R.id.tv_usingNum, "field 'mTvUsingNum'");
        target.mTvUsingNum = finder.castView(view, R.id.tv_usingNum, "field 'mTvUsingNum'");
        view = finder.findRequiredView(source, R.id.tv_charging_Labeltype, "field 'mTvChargingLabeltype'");
        target.mTvChargingLabeltype = finder.castView(view, R.id.tv_charging_Labeltype, "field 'mTvChargingLabeltype'");
        view = finder.findRequiredView(source, R.id.tv_charging_electrovalence, "field 'mTvChargingElectrovalence'");
        target.mTvChargingElectrovalence = finder.castView(view, R.id.tv_charging_electrovalence, "field 'mTvChargingElectrovalence'");
        view = finder.findRequiredView(source, R.id.tr_more_price, "field 'mTrMorePrice'");
        target.mTrMorePrice = finder.castView(view, R.id.tr_more_price, "field 'mTrMorePrice'");
        // castView fails with the quoted description if the view at this id is not the holder's
        // SwitchView type.
        view = finder.findRequiredView(source, R.id.switch_view, "field 'mSwitchView'");
        target.mSwitchView = finder.castView(view, R.id.switch_view, "field 'mSwitchView'");
        view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
        target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
        view = finder.findRequiredView(source, R.id.tv_is_open, "field 'mTvIsOpen'");
        target.mTvIsOpen = finder.castView(view, R.id.tv_is_open, "field 'mTvIsOpen'");
        view = finder.findRequiredView(source, R.id.tv_total_pile_num, "field 'mTvTotalPileNum'");
        target.mTvTotalPileNum = finder.castView(view, R.id.tv_total_pile_num, "field 'mTvTotalPileNum'");
        view = finder.findRequiredView(source, R.id.tv_stop_fee, "field 'mTvStopFee'");
        target.mTvStopFee = finder.castView(view, R.id.tv_stop_fee, "field 'mTvStopFee'");
        view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
        target.mTvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
        view = finder.findRequiredView(source, R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'");
        target.mTvCurrentServicePrice = finder.castView(view, R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'");
        view = finder.findRequiredView(source, R.id.tv_price_type, "field 'mTvPriceType'");
        target.mTvPriceType = finder.castView(view, R.id.tv_price_type, "field 'mTvPriceType'");
        view = finder.findRequiredView(source, R.id.tv_power_detail, "field 'mTvPowerDetail' and method 'onViewClicked'");
        target.mTvPowerDetail = finder.castView(view, R.id.tv_power_detail, "field 'mTvPowerDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both mTextIndicator and mIndicator are bound here. The holder shows one or the other
        // depending on how many pile pages there are.
        view = finder.findRequiredView(source, R.id.text_indicator, "field 'mTextIndicator'");
        target.mTextIndicator = finder.castView(view, R.id.text_indicator, "field 'mTextIndicator'");
        view = finder.findRequiredView(source, R.id.tv_power_type, "field 'mTvPowerType'");
        target.mTvPowerType = finder.castView(view, R.id.tv_power_type, "field 'mTvPowerType'");
        // bt_charge and tv_feiyong get a listener but no field, so they have no entry in unbind.
        view = finder.findRequiredView(source, R.id.bt_charge, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_feiyong, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the fields in the order bind set them. A field added to bind needs a matching null
     * here, or the holder keeps a reference to a view of the released layout. The click listeners
     * set in bind are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.mViewPagerUse = null;
        target.mIndicator = null;
        target.mIvReturn = null;
        target.mEdtSearch = null;
        target.mIvCollect = null;
        target.mIvFeedBack = null;
        target.mViewPager = null;
        target.mTvStationName = null;
        target.mTvStationType = null;
        target.mTvStationDist = null;
        target.mTvAvailableNum = null;
        target.mTvUsingNum = null;
        target.mTvChargingLabeltype = null;
        target.mTvChargingElectrovalence = null;
        target.mTrMorePrice = null;
        target.mSwitchView = null;
        target.mTvAddr = null;
        target.mTvIsOpen = null;
        target.mTvTotalPileNum = null;
        target.mTvStopFee = null;
        target.mTvCurrentPrice = null;
        target.mTvCurrentServicePrice = null;
        target.mTvPriceType = null;
        target.mTvPowerDetail = null;
        target.mTextIndicator = null;
        target.mTvPowerType = null;
    }
}

/*
 * Connects the charging-filter holder to its layout. bind looks up five required views by id and
 * stores them in the holder's fields. It then gives six clickable views a debouncing listener, and
 * each listener forwards the tapped view to onViewClicked. unbind clears only the five view
 * fields, so the click listeners stay attached to their views.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

/**
 * The type parameter lets the same binder fill fields on ChargingFiltrateHolder or any subclass of
 * it.
 */
public class ChargingFiltrateHolder$$ViewBinder<T extends com.ixvaria.charging.ui.location.holder.ChargingFiltrateHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view that the holder inflated, so every id must exist in that layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, and the quoted description names the field
        // in the error message. castView then casts the view to the field's declared type and
        // fails the same way if the type does not match.
        view = finder.findRequiredView(source, R.id.lv_charging_filtrate, "field 'mLvChargingFiltrate'");
        target.mLvChargingFiltrate = finder.castView(view, R.id.lv_charging_filtrate, "field 'mLvChargingFiltrate'");
        view = finder.findRequiredView(source, R.id.tv_charging_filtrate_hint, "field 'mTvChargingFiltrateHint'");
        target.mTvChargingFiltrateHint = finder.castView(view, R.id.tv_charging_filtrate_hint, "field 'mTvChargingFiltrateHint'");
        view = finder.findRequiredView(source, R.id.refresh_charging_filtrate, "field 'mRefreshChargingFiltrate'");
        target.mRefreshChargingFiltrate = finder.castView(view, R.id.refresh_charging_filtrate, "field 'mRefreshChargingFiltrate'");
        view = finder.findRequiredView(source, R.id.lv_charging_filtrate_shade, "field 'mLvChargingFiltrateShade'");
        target.mLvChargingFiltrateShade = finder.castView(view, R.id.lv_charging_filtrate_shade, "field 'mLvChargingFiltrateShade'");
        view = finder.findRequiredView(source, R.id.charging_tv_all, "field 'mTvChargeTypeText'");
        target.mTvChargeTypeText = finder.castView(view, R.id.charging_tv_all, "field 'mTvChargeTypeText'");
        // Each clickable view is looked up as required, so a layout without one of these six ids
        // fails at bind time rather than on first tap.
        view = finder.findRequiredView(source, R.id.ll_charging_filtrate_all, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a dialog or
        // starts a search only once. The switch in onViewClicked uses the view's id to tell the
        // six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.charging_rb_nearby, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.charging_rb_surplus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_charging_filtrate_filtration, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the bound fields are nulled here; the listeners created in bind keep their reference to
     * target for as long as the views live.
     */
    @Override
    public void unbind(T target) {
        target.mLvChargingFiltrate = null;
        target.mTvChargingFiltrateHint = null;
        target.mRefreshChargingFiltrate = null;
        target.mLvChargingFiltrateShade = null;
        target.mTvChargeTypeText = null;
    }
}

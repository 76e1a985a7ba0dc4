/*
 * Binds the home screen's tab host, divider line, view pager, hint image and charge tab to the
 * holder's fields. It routes clicks on the charge tab and the home charge view to onViewClicked
 * through debouncing listeners. unbind nulls the five fields but leaves the click listeners
 * attached to the views.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.CustomViewPager;
import com.ixvaria.charging.weight.MyFragTabHost;

public class NewHomeHolder$$ViewBinder<T extends NewHomeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_host, "field 'mTabHost'");
        target.mTabHost = finder.castView(view, R.id.tab_host, "field 'mTabHost'");
        view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
        // The divider is kept as a plain View, so it needs no cast.
        target.mLine = view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.home_charge_hint, "field 'mHomeChargeHint'");
        target.mHomeChargeHint = finder.castView(view, R.id.home_charge_hint, "field 'mHomeChargeHint'");
        // charge_tab is both a bound field and a click target, so one lookup serves both uses. The
        // description string names both uses for the error raised if the id is missing.
        view = finder.findRequiredView(source, R.id.charge_tab, "field 'mChargeTab' and method 'onViewClicked'");
        target.mChargeTab = finder.castView(view, R.id.charge_tab, "field 'mChargeTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.home_charge, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTabHost = null;
        target.mLine = null;
        target.mViewpager = null;
        target.mHomeChargeHint = null;
        target.mChargeTab = null;
    }
}

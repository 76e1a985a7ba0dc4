/*
 * Binds the tab strip and pager fields of the charging-record screen, and routes clicks on the
 * return icon to onViewClicked. Clicks pass through DebouncingOnClickListener, which ignores a
 * repeat click that arrives before the previous one has been handled. unbind clears the two view
 * fields but leaves the click listener attached.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class RecordOfChargingHolder$$ViewBinder<T extends RecordOfChargingHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mStRecordOfCharging = finder.castView(finder.findRequiredView(source, R.id.st_record_of_charging, "field 'mStRecordOfCharging'"), R.id.st_record_of_charging, "field 'mStRecordOfCharging'");
        target.mVpRecordOfCharging = finder.castView(finder.findRequiredView(source, R.id.vp_record_of_charging, "field 'mVpRecordOfCharging'"), R.id.vp_record_of_charging, "field 'mVpRecordOfCharging'");
        // The return icon is fetched with findRequiredView, so a layout without it fails here
        // rather than silently skipping the listener.
        View view = finder.findRequiredView(source, R.id.iv_record_of_charging_return, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mStRecordOfCharging = null;
        target.mVpRecordOfCharging = null;
    }
}

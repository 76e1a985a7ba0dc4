/*
 * Implements ButterKnife's ViewBinder for ChargingDetailsPagerHolder. bind stores the segment tab
 * layout, the view pager and the collect icon in the holder's fields. It also wires clicks on the
 * collect icon and the return button to the holder's onViewClicked. unbind clears the three
 * fields.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class ChargingDetailsPagerHolder$$ViewBinder<T extends ChargingDetailsPagerHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.st_charging, "field 'mStCharging'");
    target.mStCharging = finder.castView(view, R.id.st_charging, "field 'mStCharging'");
    view = finder.findRequiredView(source, R.id.vp_charging, "field 'mVpCharging'");
    target.mVpCharging = finder.castView(view, R.id.vp_charging, "field 'mVpCharging'");
    // The collect icon is both stored in a field and given a click handler. Either job fails if
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_charging_collect, "field 'mIvChargingCollect' and method 'onViewClicked'");
    target.mIvChargingCollect = finder.castView(view, R.id.iv_charging_collect, "field 'mIvChargingCollect'");
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The return button is looked up only to attach the click handler and is not kept in any
    // field.
    view = finder.findRequiredView(source, R.id.iv_charging_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the stored fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mStCharging = null;
    target.mVpCharging = null;
    target.mIvChargingCollect = null;
  }
}

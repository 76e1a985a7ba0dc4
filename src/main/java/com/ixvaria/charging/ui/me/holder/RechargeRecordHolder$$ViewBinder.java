/*
 * Looks up the segment tab layout and the view pager by id and assigns them to the holder. Clicks
 * on the return button are routed to onViewClicked. Unbind clears the two view fields.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class RechargeRecordHolder$$ViewBinder<T extends RechargeRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.st_recharge_record, "field 'mStRechargeRecord'");
    target.mStRechargeRecord = finder.castView(view, R.id.st_recharge_record, "field 'mStRechargeRecord'");
    view = finder.findRequiredView(source, R.id.vp_recharge_record, "field 'mVpRechargeRecord'");
    target.mVpRechargeRecord = finder.castView(view, R.id.vp_recharge_record, "field 'mVpRechargeRecord'");
    // The return button is looked up only to attach the listener; it is not stored in a field.
    view = finder.findRequiredView(source, R.id.iv_recharge_record_return, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on the button; only the two field references are cleared.
    target.mStRechargeRecord = null;
    target.mVpRechargeRecord = null;
  }
}

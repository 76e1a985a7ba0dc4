/*
 * Binds MessageCentreHolder's tab strip and pager fields to their views and routes taps on the
 * return icon to onViewClicked; every lookup is required, so a missing id fails at bind time, and
 * unbind clears the two fields.
 */
package com.ixvaria.charging.ui.me.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.flyco.tablayout.SegmentTabLayout;

public class MessageCentreHolder$$ViewBinder<T extends com.ixvaria.charging.ui.me.holder.MessageCentreHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mStMessageRecord = (SegmentTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.st_message_record, "field 'mStMessageRecord'"), R.id.st_message_record, "field 'mStMessageRecord'");
    target.mVpMessageRecord = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_message_record, "field 'mVpMessageRecord'"), R.id.vp_message_record, "field 'mVpMessageRecord'");
    // The return icon has a listener but no field, so its id is known only inside onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_message_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mStMessageRecord = null;
    target.mVpMessageRecord = null;
  }
}

/*
 * Connects PersonInfoHolder's profile views and click handling. bind looks up the name, car and
 * phone items and the photo image and stores them on the target. The name, car, phone and
 * photo-row views each get a DebouncingOnClickListener that forwards to onViewClicked, which tells
 * them apart by view id. unbind clears the four fields.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.baseui.BaseItem;

public class PersonInfoHolder$$ViewBinder<T extends PersonInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bi_pi_set_name, "field 'mBiPiSetName' and method 'onViewClicked'");
    target.mBiPiSetName = finder.castView(view, R.id.bi_pi_set_name, "field 'mBiPiSetName'");
    // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick, so one
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_pi_set_car, "field 'mBiPiSetCar' and method 'onViewClicked'");
    target.mBiPiSetCar = finder.castView(view, R.id.bi_pi_set_car, "field 'mBiPiSetCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo image is only stored as a field; taps reach onViewClicked through the photo row
    // bound below.
    view = finder.findRequiredView(source, R.id.iv_pi_photo, "field 'mIvPiPhoto'");
    target.mIvPiPhoto = finder.castView(view, R.id.iv_pi_photo, "field 'mIvPiPhoto'");
    view = finder.findRequiredView(source, R.id.bi_pi_set_phone, "field 'mBiPiSetPhone' and method 'onViewClicked'");
    target.mBiPiSetPhone = finder.castView(view, R.id.bi_pi_set_phone, "field 'mBiPiSetPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo row gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_pi_set_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared here; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.mBiPiSetName = null;
    target.mBiPiSetCar = null;
    target.mIvPiPhoto = null;
    target.mBiPiSetPhone = null;
  }
}

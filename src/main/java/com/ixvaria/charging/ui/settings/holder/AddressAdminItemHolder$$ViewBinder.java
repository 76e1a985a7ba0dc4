/*
 * Attaches an AddressAdminItemHolder to one list row. bind stores the name, phone and location
 * text views and the check icon in the holder. It wires the check, edit and delete areas to the
 * holder's onViewClicked, which dispatches on the clicked view's id. Those three areas are never
 * stored, so unbind only clears the four fields.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class AddressAdminItemHolder$$ViewBinder<T extends AddressAdminItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the row layout lacks an id, so every id below must exist in it.
    target.mTvAddressItemName = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_item_name, "field 'mTvAddressItemName'"), R.id.tv_address_item_name, "field 'mTvAddressItemName'");
    target.mTvAddressItemPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_item_phone, "field 'mTvAddressItemPhone'"), R.id.tv_address_item_phone, "field 'mTvAddressItemPhone'");
    target.mTvAddressItemLocation = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_item_location, "field 'mTvAddressItemLocation'"), R.id.tv_address_item_location, "field 'mTvAddressItemLocation'");
    target.mIvAddressItemCheck = finder.castView((View) finder.findRequiredView(source, R.id.iv_address_item_check, "field 'mIvAddressItemCheck'"), R.id.iv_address_item_check, "field 'mIvAddressItemCheck'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_address_item_check, "method 'onViewClicked'");
    // Each listener is debounced, so a fast double tap on the check area toggles it once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_address_item_edt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_address_item_del, "method 'onViewClicked'");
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
   * Clearing the fields drops the holder's references to the row views; the listeners stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvAddressItemName = null;
    target.mTvAddressItemPhone = null;
    target.mTvAddressItemLocation = null;
    target.mIvAddressItemCheck = null;
  }
}

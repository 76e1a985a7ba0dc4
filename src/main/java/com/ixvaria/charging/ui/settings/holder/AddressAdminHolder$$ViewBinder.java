/*
 * Attaches an AddressAdminHolder to its list view and add row, and stores both in the holder. The
 * add row's click calls the holder's no-argument onViewClicked, and unbind clears both fields.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class AddressAdminHolder$$ViewBinder<T extends AddressAdminHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvAddressAdmin = finder.castView((View) finder.findRequiredView(source, R.id.lv_address_admin, "field 'mLvAddressAdmin'"), R.id.lv_address_admin, "field 'mLvAddressAdmin'");
    View view;
    // The same view is stored as a field and given the listener, so one required lookup serves
    // both.
    view = (View) finder.findRequiredView(source, R.id.ll_add_enterprise, "field 'mLlAddEnterprise' and method 'onViewClicked'");
    target.mLlAddEnterprise = finder.castView(view, R.id.ll_add_enterprise, "field 'mLlAddEnterprise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvAddressAdmin = null;
    target.mLlAddEnterprise = null;
  }
}

/*
 * Attaches an AddLocationHolder to its form. bind looks up the name, phone and detailed-address
 * inputs and the region text view, and stores them in the holder. It routes clicks on the region
 * row and the commit button to the holder's onViewClicked, which tells them apart by id. unbind
 * nulls the four fields; the two clickable views are not kept.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class AddLocationHolder$$ViewBinder<T extends AddLocationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws if the id is missing from the layout, so binding fails early rather than
    // leaving a null field.
    target.mEdtAddName = finder.castView((View) finder.findRequiredView(source, R.id.edt_add_name, "field 'mEdtAddName'"), R.id.edt_add_name, "field 'mEdtAddName'");
    target.mEdtAddPhone = finder.castView((View) finder.findRequiredView(source, R.id.edt_add_phone, "field 'mEdtAddPhone'"), R.id.edt_add_phone, "field 'mEdtAddPhone'");
    target.mTvAddLocation = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_Location, "field 'mTvAddLocation'"), R.id.tv_add_Location, "field 'mTvAddLocation'");
    target.mEdtAddDetailedAddress = finder.castView((View) finder.findRequiredView(source, R.id.edt_add_detailed_address, "field 'mEdtAddDetailedAddress'"), R.id.edt_add_detailed_address, "field 'mEdtAddDetailedAddress'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_add_location, "method 'onViewClicked'");
    // Taps in quick succession are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_add_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEdtAddName = null;
    target.mEdtAddPhone = null;
    target.mTvAddLocation = null;
    target.mEdtAddDetailedAddress = null;
  }
}

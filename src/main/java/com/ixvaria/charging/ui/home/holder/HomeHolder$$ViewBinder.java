/*
 * Butter Knife binder for HomeHolder: stores the content frame and the tab host in their fields
 * and sends clicks on home_charge to onViewClicked; unbind clears the two fields.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class HomeHolder$$ViewBinder<T extends HomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_content, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.fragment_content, "field 'mFrameContent'");
    view = finder.findRequiredView(source, R.id.tab_host, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, R.id.tab_host, "field 'mTabHost'");
    // home_charge has no field, only a listener, so unbind has nothing to clear for it, and the
    // target method takes no view argument.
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
    target.mFrameContent = null;
    target.mTabHost = null;
  }
}

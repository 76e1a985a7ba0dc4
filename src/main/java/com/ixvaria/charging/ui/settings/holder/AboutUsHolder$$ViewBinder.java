/*
 * Attaches an AboutUsHolder to its views. bind looks up the version text view and three clickable
 * rows by resource id, and stores the first two in the holder's fields. Every row's click goes to
 * the holder's onViewClicked with the clicked view, which switches on its id. unbind clears only
 * those two fields.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class AboutUsHolder$$ViewBinder<T extends AboutUsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from the source, so the layout must contain
    // every id used here.
    target.mTvAboutUsVersionCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_about_us_version_code, "field 'mTvAboutUsVersionCode'"), R.id.tv_about_us_version_code, "field 'mTvAboutUsVersionCode'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.bi_about_us_update, "field 'mBiAboutUsUpdate' and method 'onViewClicked'");
    target.mBiAboutUsUpdate = finder.castView(view, R.id.bi_about_us_update, "field 'mBiAboutUsUpdate'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bi_about_us_direction, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bi_about_us_protocol, "method 'onViewClicked'");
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
    target.mTvAboutUsVersionCode = null;
    target.mBiAboutUsUpdate = null;
  }
}

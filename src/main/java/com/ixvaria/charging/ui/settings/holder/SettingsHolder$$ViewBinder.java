/*
 * Connects SettingsHolder to the settings layout. Three items are looked up, cast into fields and
 * given click listeners, while five more views get only click listeners. Every listener forwards
 * the clicked view to the single onViewClicked, which dispatches by id. unbind releases just the
 * three fields.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class SettingsHolder$$ViewBinder<T extends SettingsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as both the field value and the listener host, so the description names
    // both uses for the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.bi_setting_clear_cache, "field 'mBiSettingClearCache' and method 'onViewClicked'");
      target.mBiSettingClearCache = finder.castView(view, R.id.bi_setting_clear_cache, "field 'mBiSettingClearCache'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bi_setting_ren_zheng, "field 'mRenZheng' and method 'onViewClicked'");
      target.mRenZheng = finder.castView(view, R.id.bi_setting_ren_zheng, "field 'mRenZheng'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bi_setting_search_user, "field 'mSearchUser' and method 'onViewClicked'");
      target.mSearchUser = finder.castView(view, R.id.bi_setting_search_user, "field 'mSearchUser'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Logout, location, change password, feedback and about us have no field; they are looked up
    // only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bi_setting_location, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bi_setting_change_password, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bi_setting_feedback, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bi_setting_about_us, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
      // Listeners attached in bind are not removed here; only the three view fields are released.
      target.mBiSettingClearCache = null;
      target.mRenZheng = null;
      target.mSearchUser = null;
  }
}

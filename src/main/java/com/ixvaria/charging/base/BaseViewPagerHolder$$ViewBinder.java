/*
 * Binds the two views of a BaseViewPagerHolder's layout to its fields. bind looks up the indicator
 * and the pager by id in the source, casts each to its field's type and assigns it to the target,
 * throwing if either view is absent. unbind clears both fields so the holder no longer holds the
 * views.
 */
package com.ixvaria.charging.base;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewBinder<T extends BaseViewPagerHolder>: T为该ViewBinder所服务的类
 */
public class BaseViewPagerHolder$$ViewBinder<T extends BaseViewPagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    // Required field. Throw exception if View is missing.
    View view;
    view = finder.findRequiredView(source, R.id.mre_magic_indicator, "field 'mreMagicIndicator'");
    target.mreMagicIndicator = finder.castView(view, R.id.mre_magic_indicator, "field 'mreMagicIndicator'");

    view = finder.findRequiredView(source, R.id.mre_vp, "field 'mreVp'");
    target.mreVp = finder.castView(view, R.id.mre_vp, "field 'mreVp'");
  }

  @Override public void unbind(final T target) {
    target.mreMagicIndicator = null;
    target.mreVp = null;
  }
}

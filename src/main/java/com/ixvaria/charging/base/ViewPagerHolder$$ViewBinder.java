/*
 * Binds the indicator and pager fields of a ViewPagerHolder by id, failing if either is missing or
 * of the wrong type, and nulls both on unbind. It shares the target's package so it can write
 * those package-private fields.
 */
package com.ixvaria.charging.base;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHolder$$ViewBinder<T extends ViewPagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mre_magic_indicator, "field 'mreMagicIndicator'");
    target.mreMagicIndicator = finder.castView(view, R.id.mre_magic_indicator, "field 'mreMagicIndicator'");
    view = finder.findRequiredView(source, R.id.mre_vp, "field 'mreVp'");
    target.mreVp = finder.castView(view, R.id.mre_vp, "field 'mreVp'");
  }

  @Override public void unbind(T target) {
    target.mreMagicIndicator = null;
    target.mreVp = null;
  }
}

/*
 * Binds PicViewHolder's ViewPager. bind finds view_pager in the source view, throwing if it is
 * absent, and casts it to ViewPager; unbind resets the field to null.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class PicViewHolder$$ViewBinder<T extends PicViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}

/*
 * Binds the left button, the right button and the content pager of a ButtonViewPagerHolder's
 * layout to its fields by id. Each view is cast to its field's type, and an exception is thrown if
 * any of the three is missing from the source.
 */
package com.ixvaria.charging.base;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

/**
 * ViewBinder<T extends ButtonViewPagerHolder>: T为该ViewBinder所服务的类
 */
public class ButtonViewPagerHolder$$ViewBinder<T extends ButtonViewPagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    // Required field. Throw exception if View is missing.
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");

    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");

    view = finder.findRequiredView(source, R.id.content_viewpager, "field 'contentViewpager'");
    target.contentViewpager = finder.castView(view, R.id.content_viewpager, "field 'contentViewpager'");
  }

  /**
   * Sets all three fields back to null; they must not be used again until bind runs.
   */
  @Override public void unbind(final T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.contentViewpager = null;
  }
}

/*
 * Binds PicsItemHolder's ImageView. bind finds iv_item in the source view, failing if it is
 * missing, and casts it; unbind clears the field.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class PicsItemHolder$$ViewBinder<T extends PicsItemHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'mIvItem'");
    target.mIvItem = finder.castView(view, R.id.iv_item, "field 'mIvItem'");
  }

  @Override public void unbind(T target) {
    target.mIvItem = null;
  }
}

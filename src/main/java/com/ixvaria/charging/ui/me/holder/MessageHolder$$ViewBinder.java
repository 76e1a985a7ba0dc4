/*
 * Connects MessageHolder's list field to the view with id lv_message in source, and sets the field
 * to null on unbind so the holder stops referring to it.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

/**
 * Binds the message list. A missing id makes findRequiredView throw.
 */
public class MessageHolder$$ViewBinder<T extends MessageHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_message, "field 'mLvMessage'");
    // castView converts the found view to the field's declared type before assignment.
    target.mLvMessage = finder.castView(view, R.id.lv_message, "field 'mLvMessage'");
  }

  @Override
  public void unbind(T target) {
    target.mLvMessage = null;
  }
}

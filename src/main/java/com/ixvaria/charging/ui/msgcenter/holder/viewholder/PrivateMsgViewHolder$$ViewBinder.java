package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

/**
 * Binds the avatar and the three text views. Every id is required, and the avatar view must be
 * castable to CircleImageView.
 */
public class PrivateMsgViewHolder$$ViewBinder<T extends PrivateMsgViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag1_1, "field 'mTag11'");
    target.mTag11 = finder.castView(view, R.id.tag1_1, "field 'mTag11'");
    view = finder.findRequiredView(source, R.id.title_1, "field 'mTitle1'");
    target.mTitle1 = finder.castView(view, R.id.title_1, "field 'mTitle1'");
    view = finder.findRequiredView(source, R.id.data_1, "field 'mData1'");
    target.mData1 = finder.castView(view, R.id.data_1, "field 'mData1'");
    view = finder.findRequiredView(source, R.id.context_1, "field 'mContext1'");
    target.mContext1 = finder.castView(view, R.id.context_1, "field 'mContext1'");
  }

  /**
   * Drops the view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.mTag11 = null;
    target.mTitle1 = null;
    target.mData1 = null;
    target.mContext1 = null;
  }
}

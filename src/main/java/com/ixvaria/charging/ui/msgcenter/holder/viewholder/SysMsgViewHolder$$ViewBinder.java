/*
 * Binds the time, title and detail text views of a SysMsgViewHolder from a system notice row,
 * failing and naming the field if an id is missing or has the wrong type. unbind clears the three
 * fields to null.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

public class SysMsgViewHolder$$ViewBinder<T extends SysMsgViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_time, "field 'mMsgTime'");
    target.mMsgTime = finder.castView(view, R.id.msg_time, "field 'mMsgTime'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
  }

  @Override public void unbind(T target) {
    target.mMsgTime = null;
    target.mTitle = null;
    target.mDetail = null;
  }
}

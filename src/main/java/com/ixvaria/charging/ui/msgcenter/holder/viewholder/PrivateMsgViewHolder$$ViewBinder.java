/*
 * Binds a PrivateMsgViewHolder to a private message row, mapping tag1_1 to mAvatar, title_1 to
 * mFromUser, data_1 to mMsgTime and context_1 to mContent. Each id must be present in source and
 * castable to its field's type, or bind fails and names that field; unbind nulls all four fields.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

public class PrivateMsgViewHolder$$ViewBinder<T extends PrivateMsgViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag1_1, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.tag1_1, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.title_1, "field 'mFromUser'");
    target.mFromUser = finder.castView(view, R.id.title_1, "field 'mFromUser'");
    view = finder.findRequiredView(source, R.id.data_1, "field 'mMsgTime'");
    target.mMsgTime = finder.castView(view, R.id.data_1, "field 'mMsgTime'");
    view = finder.findRequiredView(source, R.id.context_1, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.context_1, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mFromUser = null;
    target.mMsgTime = null;
    target.mContent = null;
  }
}

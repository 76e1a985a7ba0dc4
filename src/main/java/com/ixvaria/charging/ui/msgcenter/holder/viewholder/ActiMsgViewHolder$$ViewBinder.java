/*
 * Fills the five view fields of an ActiMsgViewHolder from a row view and clears them again. bind
 * does one lookup and one cast per field: findRequiredView fails with the quoted field description
 * when the id is absent from source, and castView fails the same way when the view does not match
 * the field's type. unbind sets every field back to null, so the holder no longer refers to the
 * row's views.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

public class ActiMsgViewHolder$$ViewBinder<T extends ActiMsgViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_time, "field 'mMsgTime'");
    target.mMsgTime = finder.castView(view, R.id.msg_time, "field 'mMsgTime'");
    view = finder.findRequiredView(source, R.id.acti_title, "field 'mActiTitle'");
    target.mActiTitle = finder.castView(view, R.id.acti_title, "field 'mActiTitle'");
    view = finder.findRequiredView(source, R.id.acti_img, "field 'mActiImg'");
    target.mActiImg = finder.castView(view, R.id.acti_img, "field 'mActiImg'");
    view = finder.findRequiredView(source, R.id.acti_detail, "field 'mActiDetail'");
    target.mActiDetail = finder.castView(view, R.id.acti_detail, "field 'mActiDetail'");
    view = finder.findRequiredView(source, R.id.is_finish, "field 'mIsFinish'");
    target.mIsFinish = finder.castView(view, R.id.is_finish, "field 'mIsFinish'");
  }

  @Override public void unbind(T target) {
    target.mMsgTime = null;
    target.mActiTitle = null;
    target.mActiImg = null;
    target.mActiDetail = null;
    target.mIsFinish = null;
  }
}

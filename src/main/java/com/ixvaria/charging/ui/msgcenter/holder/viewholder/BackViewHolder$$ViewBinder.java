/*
 * Connects a BackViewHolder to a feedback row. bind looks up msg_time, question, anwser and
 * anwser_time in source and assigns each view to its field, failing with the quoted field
 * description if an id is missing or the view does not match the field's type. unbind nulls the
 * same four fields.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

public class BackViewHolder$$ViewBinder<T extends BackViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_time, "field 'mMsgTime'");
    target.mMsgTime = finder.castView(view, R.id.msg_time, "field 'mMsgTime'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'");
    view = finder.findRequiredView(source, R.id.anwser, "field 'mAnwser'");
    target.mAnwser = finder.castView(view, R.id.anwser, "field 'mAnwser'");
    view = finder.findRequiredView(source, R.id.anwser_time, "field 'mAnwserTime'");
    target.mAnwserTime = finder.castView(view, R.id.anwser_time, "field 'mAnwserTime'");
  }

  @Override public void unbind(T target) {
    target.mMsgTime = null;
    target.mQuestion = null;
    target.mAnwser = null;
    target.mAnwserTime = null;
  }
}

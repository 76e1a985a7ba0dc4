/*
 * Binds and unbinds the six text fields of a ChargeViewHolder for a charging notice row. Each
 * field takes two steps in bind: findRequiredView finds the id inside source, and castView
 * converts the result to the field's type. If either step fails, the quoted field description
 * names the field in the error. The lookup order only decides which missing view gets reported
 * first. unbind nulls all six fields.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

public class ChargeViewHolder$$ViewBinder<T extends ChargeViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_time, "field 'mMsgTime'");
    target.mMsgTime = finder.castView(view, R.id.msg_time, "field 'mMsgTime'");
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = finder.castView(view, R.id.state, "field 'mState'");
    view = finder.findRequiredView(source, R.id.station, "field 'mStation'");
    target.mStation = finder.castView(view, R.id.station, "field 'mStation'");
    view = finder.findRequiredView(source, R.id.pile_id, "field 'mPileId'");
    target.mPileId = finder.castView(view, R.id.pile_id, "field 'mPileId'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
  }

  @Override public void unbind(T target) {
    target.mMsgTime = null;
    target.mState = null;
    target.mStation = null;
    target.mPileId = null;
    target.mStartTime = null;
    target.mDetail = null;
  }
}

/*
 * Connects the four text views of a transfer record row to a TransferRecordItemHolder: owner name,
 * hint, amount and time. bind finds each required view by id, casts it and stores it in the
 * matching field, failing with the field name if a view is missing. unbind clears all four
 * references so the holder no longer keeps the row's views.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class TransferRecordItemHolder$$ViewBinder<T extends TransferRecordItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.it_tv_transfer_record_name, "field 'mItTvTransferRecordName'");
    target.mItTvTransferRecordName = finder.castView(view, R.id.it_tv_transfer_record_name, "field 'mItTvTransferRecordName'");
    view = finder.findRequiredView(source, R.id.it_tv_transfer_record_hint, "field 'mItTvTransferRecordHint'");
    target.mItTvTransferRecordHint = finder.castView(view, R.id.it_tv_transfer_record_hint, "field 'mItTvTransferRecordHint'");
    view = finder.findRequiredView(source, R.id.it_tv_transfer_record_money, "field 'mItTvTransferRecordMoney'");
    target.mItTvTransferRecordMoney = finder.castView(view, R.id.it_tv_transfer_record_money, "field 'mItTvTransferRecordMoney'");
    view = finder.findRequiredView(source, R.id.it_tv_transfer_record_time, "field 'mItTvTransferRecordTime'");
    target.mItTvTransferRecordTime = finder.castView(view, R.id.it_tv_transfer_record_time, "field 'mItTvTransferRecordTime'");
  }

  @Override public void unbind(T target) {
    target.mItTvTransferRecordName = null;
    target.mItTvTransferRecordHint = null;
    target.mItTvTransferRecordMoney = null;
    target.mItTvTransferRecordTime = null;
  }
}

/*
 * Connects the transfer record list and its pull-to-refresh scroll view to a
 * TransferRecordFragmentHolder by resource id, failing with the field name if either view is
 * missing. unbind clears both references.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class TransferRecordFragmentHolder$$ViewBinder<T extends TransferRecordFragmentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_transfer_record, "field 'mLvTransferRecord'");
    target.mLvTransferRecord = finder.castView(view, R.id.lv_transfer_record, "field 'mLvTransferRecord'");
    view = finder.findRequiredView(source, R.id.refresh_transfer, "field 'mRefreshTransfer'");
    target.mRefreshTransfer = finder.castView(view, R.id.refresh_transfer, "field 'mRefreshTransfer'");
  }

  @Override public void unbind(T target) {
    target.mLvTransferRecord = null;
    target.mRefreshTransfer = null;
  }
}

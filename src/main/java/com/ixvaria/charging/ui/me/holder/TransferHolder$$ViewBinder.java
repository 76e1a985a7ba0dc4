/*
 * Connects the transfer screen's views to a TransferHolder. bind looks up each required view by
 * resource id and casts it into the matching holder field. It also attaches click listeners to the
 * wallet row and the commit button, and both listeners call the holder's onViewClicked. unbind
 * clears the five field references again. Each description string names the field or method that a
 * view serves, so a missing or wrongly typed view can be reported by name.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class TransferHolder$$ViewBinder<T extends TransferHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_transfer_wallet, "field 'mTvTransferWallet'");
    target.mTvTransferWallet = finder.castView(view, R.id.tv_transfer_wallet, "field 'mTvTransferWallet'");
    view = finder.findRequiredView(source, R.id.tv_transfer_money, "field 'mTvTransferMoney'");
    target.mTvTransferMoney = finder.castView(view, R.id.tv_transfer_money, "field 'mTvTransferMoney'");
    view = finder.findRequiredView(source, R.id.tv_more_transfer_money, "field 'mTvMoreTransferMoney'");
    target.mTvMoreTransferMoney = finder.castView(view, R.id.tv_more_transfer_money, "field 'mTvMoreTransferMoney'");
    view = finder.findRequiredView(source, R.id.edt_transfer_money, "field 'mEdtTransferMoney'");
    target.mEdtTransferMoney = finder.castView(view, R.id.edt_transfer_money, "field 'mEdtTransferMoney'");
    // The wallet row's description names both its field and its click method because this one view
    // backs both.
    view = finder.findRequiredView(source, R.id.rl_transfer_wallet, "field 'mRlTransferWallet' and method 'onViewClicked'");
    target.mRlTransferWallet = finder.castView(view, R.id.rl_transfer_wallet, "field 'mRlTransferWallet'");
    // DebouncingOnClickListener absorbs rapid repeated taps, so one quick double tap does not open
    // the wallet dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The commit button has no holder field; it is looked up only to receive the click listener.
    view = finder.findRequiredView(source, R.id.tv_transfer_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvTransferWallet = null;
    target.mTvTransferMoney = null;
    target.mTvMoreTransferMoney = null;
    target.mEdtTransferMoney = null;
    target.mRlTransferWallet = null;
  }
}

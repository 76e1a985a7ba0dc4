/*
 * Binds the three views of one wallet row into a MyWalletItemHolder and clears them again. bind
 * looks up each id in the row view and casts it to the field's type, failing with the quoted
 * description if an id is missing or of another type. No click handlers are attached. unbind only
 * nulls the three fields, so it is meant to follow bind on the same target.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class MyWalletItemHolder$$ViewBinder<T extends MyWalletItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_my_wallet_icon, "field 'mIvItemMyWalletIcon'");
    target.mIvItemMyWalletIcon = (ImageView) finder.castView(view, R.id.iv_item_my_wallet_icon, "field 'mIvItemMyWalletIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_my_wallet_money, "field 'mTvItemMyWalletMoney'");
    target.mTvItemMyWalletMoney = (TextView) finder.castView(view, R.id.tv_item_my_wallet_money, "field 'mTvItemMyWalletMoney'");
    view = finder.findRequiredView(source, R.id.tv_item_wallet_name, "field 'mTvItemWalletName'");
    target.mTvItemWalletName = (TextView) finder.castView(view, R.id.tv_item_wallet_name, "field 'mTvItemWalletName'");
  }

  @Override
  public void unbind(T target) {
    target.mIvItemMyWalletIcon = null;
    target.mTvItemMyWalletMoney = null;
    target.mTvItemWalletName = null;
  }
}

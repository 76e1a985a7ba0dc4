/*
 * Binds the wallet screen's views into a MyWalletHolder and wires its click handlers. bind looks
 * up each id in the source view, casts it to the field's declared type and stores it on the
 * target. Seven clickable views (iv_wallet_return, iv_wallet_rightBtn, tv_wallet,
 * iv_enterprise_certification, tv_my_wallet_recharge, tv_my_wallet_transfer, ll_add_company) all
 * forward to the single target.onViewClicked, which switches on the view id. unbind clears only
 * the stored fields, so it is meant to follow bind on the same target and leaves the click
 * listeners on the views.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.GradationScrollView;
import com.ixvaria.charging.weight.NoScrollListView;
import com.ixvaria.charging.weight.WaveView;

public class MyWalletHolder$$ViewBinder<T extends MyWalletHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener attaches to the view found
    // on the lines just before it; moving a lookup away from its listener would wire the wrong
    // view.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // fails the same way if the view is of another type, so every id here must exist in the
    // inflated layout with a matching type.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (NoScrollListView) finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.GradationScrollView, "field 'mGradationScrollView'");
    target.mGradationScrollView = (GradationScrollView) finder.castView(view, R.id.GradationScrollView, "field 'mGradationScrollView'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'");
    target.mToolbarTop = (RelativeLayout) finder.castView(view, R.id.toolbar_top, "field 'mToolbarTop'");
    view = finder.findRequiredView(source, R.id.tv_base_title_center, "field 'mTvBaseTitleCenter'");
    target.mTvBaseTitleCenter = (TextView) finder.castView(view, R.id.tv_base_title_center, "field 'mTvBaseTitleCenter'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.iv_wallet_return, "field 'mIvWalletReturn' and method 'onViewClicked'");
    target.mIvWalletReturn = (ImageView) finder.castView(view, R.id.iv_wallet_return, "field 'mIvWalletReturn'");
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so one fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet_rightBtn, "field 'mIvWalletRightBtn' and method 'onViewClicked'");
    target.mIvWalletRightBtn = (ImageView) finder.castView(view, R.id.iv_wallet_rightBtn, "field 'mIvWalletRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet_icon, "field 'mIvWalletIcon'");
    target.mIvWalletIcon = (ImageView) finder.castView(view, R.id.iv_wallet_icon, "field 'mIvWalletIcon'");
    view = finder.findRequiredView(source, R.id.my_wave_view, "field 'mMyWaveView'");
    target.mMyWaveView = (WaveView) finder.castView(view, R.id.my_wave_view, "field 'mMyWaveView'");
    view = finder.findRequiredView(source, R.id.tv_wallet_money, "field 'mTvWalletMoney'");
    target.mTvWalletMoney = (TextView) finder.castView(view, R.id.tv_wallet_money, "field 'mTvWalletMoney'");
    view = finder.findRequiredView(source, R.id.ll_listview_bg, "field 'mLlListviewBg'");
    target.mLlListviewBg = (LinearLayout) finder.castView(view, R.id.ll_listview_bg, "field 'mLlListviewBg'");
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet' and method 'onViewClicked'");
    target.mTvWallet = (TextView) finder.castView(view, R.id.tv_wallet, "field 'mTvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'mLlWallet'");
    target.mLlWallet = (LinearLayout) finder.castView(view, R.id.ll_wallet, "field 'mLlWallet'");
    // These four ids have no field on the holder, only a click handler, so they are looked up but
    // never cast or stored, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_enterprise_certification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_wallet_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_wallet_transfer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_company, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.mGradationScrollView = null;
    target.mToolbarTop = null;
    target.mTvBaseTitleCenter = null;
    target.mRl = null;
    target.mIvWalletReturn = null;
    target.mIvWalletRightBtn = null;
    target.mIvWalletIcon = null;
    target.mMyWaveView = null;
    target.mTvWalletMoney = null;
    target.mLlListviewBg = null;
    target.mTvWallet = null;
    target.mLlWallet = null;
  }
}

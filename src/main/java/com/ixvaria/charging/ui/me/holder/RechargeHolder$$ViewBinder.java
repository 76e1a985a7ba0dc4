/*
 * Wires the views of a RechargeHolder layout to the holder. bind looks up each required view by id
 * in source, casts it and stores it in one of seven widget fields, and gives every clickable id a
 * debounced listener that forwards the tap to target.onViewClicked. unbind clears the same seven
 * fields. The ids match the @Bind and @OnClick annotations in RechargeHolder.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class RechargeHolder$$ViewBinder<T extends RechargeHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method. That description appears in the
   * error raised when the id is absent from source, so every listed id must exist in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_recharge_alipay, "field 'mRbRechargeAlipay'");
    // castView converts the found View to the field's declared type, so a layout widget of a
    // different type fails during binding rather than at first use.
    target.mRbRechargeAlipay = finder.castView(view, R.id.rb_recharge_alipay, "field 'mRbRechargeAlipay'");
    view = finder.findRequiredView(source, R.id.rb_recharge_wechat, "field 'mRbRechargeWechat'");
    target.mRbRechargeWechat = finder.castView(view, R.id.rb_recharge_wechat, "field 'mRbRechargeWechat'");
    view = finder.findRequiredView(source, R.id.rb_recharge, "field 'mRbRecharge'");
    target.mRbRecharge = finder.castView(view, R.id.rb_recharge, "field 'mRbRecharge'");
    view = finder.findRequiredView(source, R.id.edt_recharge_money, "field 'mEdtRechargeMoney'");
    target.mEdtRechargeMoney = finder.castView(view, R.id.edt_recharge_money, "field 'mEdtRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge_wallet_name, "field 'mTvRechargeWalletName'");
    target.mTvRechargeWalletName = finder.castView(view, R.id.tv_recharge_wallet_name, "field 'mTvRechargeWalletName'");
    view = finder.findRequiredView(source, R.id.tv_recharge_wallet_money, "field 'mTvRechargeWalletMoney'");
    target.mTvRechargeWalletMoney = finder.castView(view, R.id.tv_recharge_wallet_money, "field 'mTvRechargeWalletMoney'");
    // The wallet row is the only id bound both as a field and as a click target, so one lookup
    // serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.rl_register_check_wallet, "field 'mRlRegisterCheckWallet' and method 'onViewClicked'");
    target.mRlRegisterCheckWallet = finder.castView(view, R.id.rl_register_check_wallet, "field 'mRlRegisterCheckWallet'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been
    // dispatched. A fast double tap on the commit button therefore yields a single onViewClicked
    // call and a single order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four preset amount buttons, the commit button and the two payment rows are bound for
    // clicks only, with no field. All of them route to the same onViewClicked, which switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.rb_recharge_50, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_recharge_100, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_recharge_200, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_recharge_300, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_charging_alipay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_charging_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRbRechargeAlipay = null;
    target.mRbRechargeWechat = null;
    target.mRbRecharge = null;
    target.mEdtRechargeMoney = null;
    target.mTvRechargeWalletName = null;
    target.mTvRechargeWalletMoney = null;
    target.mRlRegisterCheckWallet = null;
  }
}

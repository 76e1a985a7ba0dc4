/*
 * Connects the views of the PileDetailHolder layout to that holder's annotated fields and click
 * handler. bind looks up each id in source through the Finder, casts the view to the field's type
 * where needed and stores it on target. The close, copy, save-QR and charge views also get a
 * listener that forwards to target.onViewClicked. unbind clears every field that bind set, so it
 * belongs after bind on the same target. Each field and id pair here must match the @Bind
 * annotations in PileDetailHolder.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

/**
 * Implements ButterKnife.ViewBinder for any PileDetailHolder subtype T, so a subclass receives the
 * same bindings.
 */
public class PileDetailHolder$$ViewBinder<T extends PileDetailHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description if an id is absent from source, so a
   * layout missing any of these nineteen views stops binding at that view. target is final because
   * the anonymous listeners capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_close, "field 'mVClose' and method 'onViewClicked'");
    // mVClose is declared as a plain View, so it is stored as found, without castView.
    target.mVClose = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then calls doClick. This listener and the three below all route to the single onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'");
    // castView casts to the field's declared type and reports the id and description if the view
    // is of another class.
    target.mTvStationName = finder.castView(view, R.id.tv_station_name, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_pile_state, "field 'mTvPileState'");
    target.mTvPileState = finder.castView(view, R.id.tv_pile_state, "field 'mTvPileState'");
    view = finder.findRequiredView(source, R.id.tv_sn_code, "field 'mTvSnCode'");
    target.mTvSnCode = finder.castView(view, R.id.tv_sn_code, "field 'mTvSnCode'");
    view = finder.findRequiredView(source, R.id.tv_interface_type, "field 'mTvInterfaceType'");
    target.mTvInterfaceType = finder.castView(view, R.id.tv_interface_type, "field 'mTvInterfaceType'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'mTvPower'");
    target.mTvPower = finder.castView(view, R.id.tv_power, "field 'mTvPower'");
    view = finder.findRequiredView(source, R.id.tv_car_code, "field 'mTvCarCode'");
    target.mTvCarCode = finder.castView(view, R.id.tv_car_code, "field 'mTvCarCode'");
    view = finder.findRequiredView(source, R.id.tv_price_type, "field 'mTvPriceType'");
    target.mTvPriceType = finder.castView(view, R.id.tv_price_type, "field 'mTvPriceType'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    target.mTvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'");
    target.mTvCurrentServicePrice = finder.castView(view, R.id.tv_current_service_price, "field 'mTvCurrentServicePrice'");
    // The description names both the field and the method because this view is bound to mTvCopy
    // and also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_qr_code, "field 'mIcQrCode'");
    target.mIcQrCode = finder.castView(view, R.id.ic_qr_code, "field 'mIcQrCode'");
    view = finder.findRequiredView(source, R.id.tv_save_qr, "field 'mTvSaveQr' and method 'onViewClicked'");
    target.mTvSaveQr = finder.castView(view, R.id.tv_save_qr, "field 'mTvSaveQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_charge, "field 'mBtCharge' and method 'onViewClicked'");
    target.mBtCharge = finder.castView(view, R.id.bt_charge, "field 'mBtCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_charge_code, "field 'mTvChargeCode'");
    target.mTvChargeCode = finder.castView(view, R.id.tv_charge_code, "field 'mTvChargeCode'");
    view = finder.findRequiredView(source, R.id.tv_pile_code, "field 'mTvPileCode'");
    target.mTvPileCode = finder.castView(view, R.id.tv_pile_code, "field 'mTvPileCode'");
    view = finder.findRequiredView(source, R.id.tv_station_type, "field 'mTvStationType'");
    target.mTvStationType = finder.castView(view, R.id.tv_station_type, "field 'mTvStationType'");
    // mLlBottom is cast to LinearLayout, so a different container type under ll_bottom in the
    // layout fails here.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Sets each field bound above back to null so the holder no longer references the views. The
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mVClose = null;
    target.mTvStationName = null;
    target.mTvPileState = null;
    target.mTvSnCode = null;
    target.mTvInterfaceType = null;
    target.mTvPower = null;
    target.mTvCarCode = null;
    target.mTvPriceType = null;
    target.mTvCurrentPrice = null;
    target.mTvCurrentServicePrice = null;
    target.mTvCopy = null;
    target.mIcQrCode = null;
    target.mTvSaveQr = null;
    target.mBtCharge = null;
    target.mTvBalance = null;
    target.mTvChargeCode = null;
    target.mTvPileCode = null;
    target.mTvStationType = null;
    target.mLlBottom = null;
  }
}

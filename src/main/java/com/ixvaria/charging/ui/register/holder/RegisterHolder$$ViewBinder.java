/*
 * Connects RegisterHolder to its layout by finding each required view in the source, casting it
 * into the matching holder field, and sending clicks from five views to the holder's single
 * onViewClicked method. Every click goes through Butter Knife's DebouncingOnClickListener, which
 * drops a repeat click that arrives before the debounce resets. unbind releases the six field
 * references once the views are no longer needed.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class RegisterHolder$$ViewBinder<T extends RegisterHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception if the id is absent from source, and castView
   * fails if the view is not of the field's type; the quoted text only names the field or method
   * in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_register_phone_num, "field 'mEdtRegisterPhoneNum'");
    target.mEdtRegisterPhoneNum = finder.castView(view, R.id.edt_register_phone_num, "field 'mEdtRegisterPhoneNum'");
    view = finder.findRequiredView(source, R.id.VerificationView, "field 'mVerificationView'");
    target.mVerificationView = finder.castView(view, R.id.VerificationView, "field 'mVerificationView'");
    view = finder.findRequiredView(source, R.id.edt_register_login_pwd, "field 'mEdtRegisterLoginPwd'");
    target.mEdtRegisterLoginPwd = finder.castView(view, R.id.edt_register_login_pwd, "field 'mEdtRegisterLoginPwd'");
    // The photo view and the car label are the only views bound both to a field and to the click
    // handler; both uses appear in the error text.
    view = finder.findRequiredView(source, R.id.CircleImageView_register_photo, "field 'mCircleImageViewRegisterPhoto' and method 'onViewClicked'");
    target.mCircleImageViewRegisterPhoto = finder.castView(view, R.id.CircleImageView_register_photo, "field 'mCircleImageViewRegisterPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar' and method 'onViewClicked'");
    target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_register_affirm_pwd, "field 'mEdtRegisterAffirmPwd'");
    target.mEdtRegisterAffirmPwd = finder.castView(view, R.id.edt_register_affirm_pwd, "field 'mEdtRegisterAffirmPwd'");
    // The protocol, confirm and go-to-login views get only a click listener and no field, because
    // the holder never reads them directly.
    view = finder.findRequiredView(source, R.id.tv_procotol, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_affirm_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_to_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six fields are set to null here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEdtRegisterPhoneNum = null;
    target.mVerificationView = null;
    target.mEdtRegisterLoginPwd = null;
    target.mCircleImageViewRegisterPhoto = null;
    target.mTvCar = null;
    target.mEdtRegisterAffirmPwd = null;
  }
}

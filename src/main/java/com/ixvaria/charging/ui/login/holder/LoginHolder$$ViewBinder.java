/*
 * Binds the login holder's views and click handlers to a layout. bind looks up each view by id,
 * casts three of them into the holder's input and avatar fields, and attaches debouncing click
 * listeners that forward to the holder's click handlers. unbind clears only the three fields, so
 * the listeners remain on the views.
 */
package com.ixvaria.charging.ui.login.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

/**
 * T may be LoginHolder or any subclass, so every field and handler it uses must stay reachable
 * from this package.
 */
public class LoginHolder$$ViewBinder<T extends LoginHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.edt_login_phone_num, "field 'mEdtLoginPhoneNum'");
    target.mEdtLoginPhoneNum = finder.castView(view, R.id.edt_login_phone_num, "field 'mEdtLoginPhoneNum'");
    view = finder.findRequiredView(source, R.id.edt_login_login_pwd, "field 'mEdtLoginLoginPwd'");
    target.mEdtLoginLoginPwd = finder.castView(view, R.id.edt_login_login_pwd, "field 'mEdtLoginLoginPwd'");
    view = finder.findRequiredView(source, R.id.CircleImageView_head_photo, "field 'mCircleImageViewHeadPhoto'");
    target.mCircleImageViewHeadPhoto = finder.castView(view, R.id.CircleImageView_head_photo, "field 'mCircleImageViewHeadPhoto'");
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_register1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // Both click annotations in the holder name this id, so one listener calls both overloads, the
    // one taking the view first.
    view = finder.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked' and method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
        target.onViewClicked();
      }
    });
  }

  /**
   * Called when the holder is released; after it, the three fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.mEdtLoginPhoneNum = null;
    target.mEdtLoginLoginPwd = null;
    target.mCircleImageViewHeadPhoto = null;
  }
}

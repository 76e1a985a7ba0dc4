/*
 * Butter Knife binder for UserAgreementHolder. bind stores the required container layout, found by
 * id, in mLlUserAgreement, and unbind clears it.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class UserAgreementHolder$$ViewBinder<T extends UserAgreementHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.mLlUserAgreement = finder.castView((View)finder.findRequiredView(source, R.id.ll_user_agreement, "field 'mLlUserAgreement'"), R.id.ll_user_agreement, "field 'mLlUserAgreement'");
  }

  @Override
  public void unbind(T target) {
      target.mLlUserAgreement = null;
  }
}

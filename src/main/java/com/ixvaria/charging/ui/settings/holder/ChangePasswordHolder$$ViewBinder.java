/*
 * Connects a ChangePasswordHolder to its inflated layout through Butter Knife. bind looks up each
 * required view by id, casts it into the matching holder field, and puts a debounced click
 * listener on the commit button that calls onViewClicked. unbind sets the four view fields back to
 * null so the holder drops them.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class ChangePasswordHolder$$ViewBinder<T extends ChangePasswordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView fails with the quoted field description when the id is absent, so every
      // id used here must exist in the layout the holder inflates.
      target.mEdtChangePhoneNum = finder.castView((View)finder.findRequiredView(source, R.id.edt_change_phone_num, "field 'mEdtChangePhoneNum'"), R.id.edt_change_phone_num, "field 'mEdtChangePhoneNum'");
      target.mVvChange = finder.castView((View)finder.findRequiredView(source, R.id.vv_change, "field 'mVvChange'"), R.id.vv_change, "field 'mVvChange'");
      target.mEdtChangePwd = finder.castView((View)finder.findRequiredView(source, R.id.edt_change_pwd, "field 'mEdtChangePwd'"), R.id.edt_change_pwd, "field 'mEdtChangePwd'");
      target.mEdtChangeAffirmPwd = finder.castView((View)finder.findRequiredView(source, R.id.edt_change_affirm_pwd, "field 'mEdtChangeAffirmPwd'"), R.id.edt_change_affirm_pwd, "field 'mEdtChangeAffirmPwd'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_change_affirm_commit, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on commit
    // does not start two submissions.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
      // Only the fields are cleared; the click listener set in bind stays attached to the commit
      // view.
      target.mEdtChangePhoneNum = null;
      target.mVvChange = null;
      target.mEdtChangePwd = null;
      target.mEdtChangeAffirmPwd = null;
  }
}

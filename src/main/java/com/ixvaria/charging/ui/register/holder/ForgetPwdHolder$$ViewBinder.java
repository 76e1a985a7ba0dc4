/*
 * Attaches ForgetPwdHolder to its layout: bind finds each id in source and casts the view into the
 * holder's field, and it sends clicks on the verification view and the submit text to the single
 * handler onViewClicked, which tells them apart by id; unbind clears the three fields again.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class ForgetPwdHolder$$ViewBinder<T extends ForgetPwdHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mEdtForgetPhoneNum = finder.castView((View) finder.findRequiredView(source, 
                R.id.edt_forget_phone_num, "field 'mEdtForgetPhoneNum'"), R.id.edt_forget_phone_num, "field 'mEdtForgetPhoneNum'");
        View view;
        // One lookup serves both the field and its click listener; findRequiredView fails, citing
        // the quoted description, if the id is absent from source.
        view = (View) finder.findRequiredView(source, R.id.vf_forget, "field 'mVfForget' and method 'onViewClicked'");
        target.mVfForget = finder.castView(view, R.id.vf_forget, "field 'mVfForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtForgetLoginPwd = finder.castView((View) finder.findRequiredView(source, 
                R.id.edt_forget_login_pwd, "field 'mEdtForgetLoginPwd'"), R.id.edt_forget_login_pwd, "field 'mEdtForgetLoginPwd'");
        // The submit text gets a click listener but no field, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.tv_forget_register, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEdtForgetPhoneNum = null;
        target.mVfForget = null;
        target.mEdtForgetLoginPwd = null;
    }
}

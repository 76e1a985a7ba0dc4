/*
 * Wires the views of RegisterNewHolder's layout to its fields and sends clicks to its single
 * onViewClicked handler. bind looks up each id in the source through the Finder. Where the holder
 * has a field for that id, bind casts the view into it. It attaches a debouncing click listener
 * for five clickable ids. unbind later clears only the four fields.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.baseui.VerificationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterNewHolder$$ViewBinder<T extends RegisterNewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception quoting this description if the id is missing from
        // the source, so each id bound here must exist in the bound view.
        view = finder.findRequiredView(source, R.id.edt_register_phone_num, "field 'mEdtRegisterPhoneNum'");
        target.mEdtRegisterPhoneNum = finder.castView(view, R.id.edt_register_phone_num, "field 'mEdtRegisterPhoneNum'");
        view = finder.findRequiredView(source, R.id.VerificationView, "field 'mVerificationView' and method 'onViewClicked'");
        target.mVerificationView = finder.castView(view, R.id.VerificationView, "field 'mVerificationView'");
        // Every listener forwards to the same onViewClicked, which branches on the clicked view's
        // id. The debouncing base class suppresses a repeated click that comes in too quickly
        // after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_register_login_pwd, "field 'mEdtRegisterLoginPwd'");
        target.mEdtRegisterLoginPwd = finder.castView(view, R.id.edt_register_login_pwd, "field 'mEdtRegisterLoginPwd'");
        view = finder.findRequiredView(source, R.id.CircleImageView_register_photo, "field 'mCircleImageViewRegisterPhoto' and method 'onViewClicked'");
        target.mCircleImageViewRegisterPhoto = finder.castView(view, R.id.CircleImageView_register_photo, "field 'mCircleImageViewRegisterPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The protocol, confirm and go-to-login texts get a click listener only, with no field on
        // the target.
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

    @Override
    public void unbind(T target) {
        // Only the fields are nulled. The click listeners set in bind stay on the views and still
        // reference the target.
        target.mEdtRegisterPhoneNum = null;
        target.mVerificationView = null;
        target.mEdtRegisterLoginPwd = null;
        target.mCircleImageViewRegisterPhoto = null;
    }
}

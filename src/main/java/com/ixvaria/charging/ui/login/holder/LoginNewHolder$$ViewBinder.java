/*
 * Connects the login screen's views to a LoginNewHolder. bind looks up each required view by id in
 * the source, casts it and stores it in the holder's fields, then attaches click listeners that
 * pass taps to onViewClicked. unbind clears the stored fields. bind must run before the holder
 * reads those fields, and a missing id makes findRequiredView fail at bind time rather than leave
 * a field null.
 */
package com.ixvaria.charging.ui.login.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginNewHolder$$ViewBinder<T extends LoginNewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mEdtLoginPhoneNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_login_phone_num, "field 'mEdtLoginPhoneNum'"), R.id.edt_login_phone_num, "field 'mEdtLoginPhoneNum'");
        target.mEdtLoginLoginPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_login_login_pwd, "field 'mEdtLoginLoginPwd'"), R.id.edt_login_login_pwd, "field 'mEdtLoginLoginPwd'");
        target.mCircleImageViewHeadPhoto = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.CircleImageView_head_photo, "field 'mCircleImageViewHeadPhoto'"), R.id.CircleImageView_head_photo, "field 'mCircleImageViewHeadPhoto'");
        View view;
        // One lookup of the login view serves two purposes: it is stored as mLogin and it also
        // gets a click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'mLogin' and method 'onViewClicked'");
        target.mLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'mLogin'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the first tap has been
        // handled, so a fast double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_go_register, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_go_register1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The forget-password view calls both onViewClicked overloads, the view-taking one first;
        // the no-argument one has an empty body, so only the first has an effect.
        view = (View) finder.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the four stored fields are cleared; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mEdtLoginPhoneNum = null;
        target.mEdtLoginLoginPwd = null;
        target.mCircleImageViewHeadPhoto = null;
        target.mLogin = null;
    }
}

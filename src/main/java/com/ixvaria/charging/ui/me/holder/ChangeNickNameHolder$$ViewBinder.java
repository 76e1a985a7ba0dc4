/*
 * Wires ChangeNickNameHolder to its layout. bind finds the nickname EditText, which must exist,
 * and stores it in mEdtChangeNickName. It then finds the commit button and routes its clicks to
 * onViewClicked. unbind clears only the EditText field.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class ChangeNickNameHolder$$ViewBinder<T extends ChangeNickNameHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_change_nick_name, "field 'mEdtChangeNickName'");
        target.mEdtChangeNickName = finder.castView(view, R.id.edt_change_nick_name, "field 'mEdtChangeNickName'");
        view = finder.findRequiredView(source, R.id.tv_change_nick_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEdtChangeNickName = null;
    }
}

/*
 * Wires the rb_all, rb_fast and rb_slow views of a FiltrateAllDialog to its onViewClicked method
 * when ButterKnife.bind runs. Each view is looked up with findRequiredView, so a layout missing
 * any of the three ids fails at bind time. Each listener is a DebouncingOnClickListener, which
 * ignores clicks that arrive in quick succession. unbind has nothing to clear because no fields
 * are assigned.
 */
package com.ixvaria.charging.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class FiltrateAllDialog$$ViewBinder<T extends FiltrateAllDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_fast, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_slow, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}

/*
 * Puts a debouncing click listener on each of two views, bit_operational_guideline and
 * bit_lgogname. Both pass the clicked view to InstructionHolder.onViewClicked, which tells them
 * apart by id. No fields are bound, so unbind has nothing to clear.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class InstructionHolder$$ViewBinder<T extends InstructionHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap starts one
        // screen.
        view = finder.findRequiredView(source, R.id.bit_operational_guideline, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bit_lgogname, "method 'onViewClicked'");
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

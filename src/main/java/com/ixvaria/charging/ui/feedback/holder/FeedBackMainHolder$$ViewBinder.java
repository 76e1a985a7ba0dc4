/*
 * Binds the FeedBackMainHolder's select_ques view so that a tap calls onViewClicked.
 * findRequiredView fails when the view is missing from the layout, and DebouncingOnClickListener
 * ignores repeat taps made in quick succession.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class FeedBackMainHolder$$ViewBinder<T extends FeedBackMainHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.select_ques, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nothing to clear, since no fields are bound.
     */
    @Override
    public void unbind(T target) {

    }
}

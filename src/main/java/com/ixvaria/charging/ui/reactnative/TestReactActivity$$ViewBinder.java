/*
 * Connects TestReactActivity to its layout. bind looks up the React root view and the send button
 * in source, stores the root view in the target's field and routes button clicks to onViewClicked.
 * unbind clears only that field.
 */
package com.ixvaria.charging.ui.reactnative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.facebook.react.ReactRootView;

public class TestReactActivity$$ViewBinder<T extends TestReactActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain both ids.
        view = finder.findRequiredView(source, R.id.my_react_root, "field 'mReactRootView'");
        target.mReactRootView = finder.castView(view, R.id.my_react_root, "field 'mReactRootView'");
        view = finder.findRequiredView(source, R.id.send, "method 'onViewClicked'");
        // The debouncing listener drops taps that arrive right after a handled one, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listener stays attached to the button; only the field reference is dropped.
        target.mReactRootView = null;
    }
}

/*
 * Binds the holder's mReactRootView to the react_root view found in the given source, and clears
 * the field again on unbind.
 */
package com.ixvaria.charging.ui.me.rn;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.facebook.react.ReactRootView;

public class MeWithRnHolder$$ViewBinder<T extends MeWithRnHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when this required view is
        // absent.
        view = finder.findRequiredView(source, R.id.react_root, "field 'mReactRootView'");
        target.mReactRootView = (ReactRootView) finder.castView(view, R.id.react_root, "field 'mReactRootView'");
    }

    @Override
    public void unbind(T target) {
        target.mReactRootView = null;
    }
}

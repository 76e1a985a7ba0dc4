/*
 * Binds NewHomeRnHolder's mMyReactRoot field to the ReactRootView with id my_react_root in the
 * given source, and sets it back to null on unbind.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.facebook.react.ReactRootView;

public class NewHomeRnHolder$$ViewBinder<T extends NewHomeRnHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent, and castView checks the view's type; the
        // string names the field in their errors.
        target.mMyReactRoot = ((ReactRootView) finder.castView((View) finder.findRequiredView(source, R.id.my_react_root, "field 'mMyReactRoot'"), R.id.my_react_root, "field 'mMyReactRoot'"));
    }

    @Override
    public void unbind(T target) {
        target.mMyReactRoot = null;
    }
}

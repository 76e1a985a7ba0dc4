/*
 * Links the activity's mReactRootView field to the view with id my_react_root when bind runs,
 * failing if that view is missing, and sets the field back to null on unbind.
 */
package com.ixvaria.charging.ui.location.rn;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.facebook.react.ReactRootView;

public class StationDetailActivity$$ViewBinder<T extends StationDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mReactRootView = (ReactRootView) finder.castView((View) finder.findRequiredView(source, R.id.my_react_root, "field 'mReactRootView'"), R.id.my_react_root, "field 'mReactRootView'");
    }

    @Override
    public void unbind(T target) {
        target.mReactRootView = null;
    }
}

/*
 * Binds the CarHolder field: bind looks up R.id.expandableList in the source, requiring it to
 * exist, and casts it into mExpandableList; unbind sets that field back to null.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class CarHolder$$ViewBinder<T extends CarHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.expandableList, "field 'mExpandableList'");
        target.mExpandableList = finder.castView(view, R.id.expandableList, "field 'mExpandableList'");
    }

    @Override
    public void unbind(T target) {
        target.mExpandableList = null;
    }
}

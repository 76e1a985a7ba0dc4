/*
 * Fills the two RadioGroup fields of a FiltrateShadeDialog when ButterKnife.bind runs and clears
 * them on unbind. findRequiredView fails at bind time if the layout lacks either id, and castView
 * checks that each found view is a RadioGroup. The fields are package-private so that this class
 * can assign them.
 */
package com.ixvaria.charging.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class FiltrateShadeDialog$$ViewBinder<T extends FiltrateShadeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rg_filtrate_dialog_type, "field 'mRgFiltrateDialogType'");
        target.mRgFiltrateDialogType = (RadioGroup) finder.castView(view, R.id.rg_filtrate_dialog_type, "field 'mRgFiltrateDialogType'");
        view = (View) finder.findRequiredView(source, R.id.rg_filtrate_dialog_price, "field 'mRgFiltrateDialogPrice'");
        target.mRgFiltrateDialogPrice = (RadioGroup) finder.castView(view, R.id.rg_filtrate_dialog_price, "field 'mRgFiltrateDialogPrice'");
    }

    @Override
    public void unbind(T target) {
        target.mRgFiltrateDialogType = null;
        target.mRgFiltrateDialogPrice = null;
    }
}

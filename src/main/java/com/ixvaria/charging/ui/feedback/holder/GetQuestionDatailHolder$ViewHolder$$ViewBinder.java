/*
 * Binds the item_text label of a list row's ViewHolder from its inflated view and nulls it on
 * unbind. The ViewHolder constructor triggers this binding through ButterKnife.bind.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class GetQuestionDatailHolder$ViewHolder$$ViewBinder<T extends GetQuestionDatailHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
        target.item_text = (TextView) finder.castView(view, R.id.item_text, "field 'item_text'");
    }

    @Override
    public void unbind(T target) {
        target.item_text = null;
    }
}

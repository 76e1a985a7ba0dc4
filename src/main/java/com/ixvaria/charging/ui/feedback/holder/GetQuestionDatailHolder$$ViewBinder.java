/*
 * Binds the question list field of GetQuestionDatailHolder and sends clicks on the close area and
 * the charge button to its onViewClicked(View), which switches on the view id.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class GetQuestionDatailHolder$$ViewBinder<T extends GetQuestionDatailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_question_list, "field 'lv_question_list'");
        target.lv_question_list = (ListView) finder.castView(view, R.id.lv_question_list, "field 'lv_question_list'");
        // Neither of these views is stored in a field. Each only gets a debouncing listener, and
        // both route to the same handler.
        view = (View) finder.findRequiredView(source, R.id.v_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_charge, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the list field is cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.lv_question_list = null;
    }
}

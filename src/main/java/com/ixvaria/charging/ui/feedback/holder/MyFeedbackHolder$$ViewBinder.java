/*
 * Fills the three view fields that MyFeedbackHolder marks with @Bind from the inflated layout, and
 * clears them on unbind. bind looks up each id in source with findRequiredView, which fails if the
 * id is absent, and then casts the view to the field's type; unbind nulls the same three fields.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFeedbackHolder$$ViewBinder<T extends MyFeedbackHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.no_feedback_hint = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_feedback_hint, "field 'no_feedback_hint'"), R.id.no_feedback_hint, "field 'no_feedback_hint'");
        target.list_my_feedback = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_my_feedback, "field 'list_my_feedback'"), R.id.list_my_feedback, "field 'list_my_feedback'");
        // The layout id is refreshLayout but the field is mSmartRefreshLayout, so both names must
        // be updated together if either changes.
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'"), R.id.refreshLayout, "field 'mSmartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.no_feedback_hint = null;
        target.list_my_feedback = null;
        target.mSmartRefreshLayout = null;
    }
}

/*
 * Binds the feedback form's views into FeedbackNewHolder's package-private fields, wires its two
 * click handlers, and clears those fields on unbind. bind looks up each view by resource id in
 * source through the Finder and casts it to the field's type. unbind only nulls the fields, so the
 * listeners set in bind stay on the views.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class FeedbackNewHolder$$ViewBinder<T extends FeedbackNewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // source, so the layout must contain every id listed here. castView does the same when the
        // view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.recycle_feedback, "field 'mRecycler'");
        target.mRecycler = (RecyclerView) finder.castView(view, R.id.recycle_feedback, "field 'mRecycler'");
        view = (View) finder.findRequiredView(source, R.id.edt_feedback_body, "field 'mEdtFeedbackBody'");
        target.mEdtFeedbackBody = (EditText) finder.castView(view, R.id.edt_feedback_body, "field 'mEdtFeedbackBody'");
        view = (View) finder.findRequiredView(source, R.id.edt_feedback_phone_num, "field 'mEdtFeedbackPhoneNum'");
        target.mEdtFeedbackPhoneNum = (EditText) finder.castView(view, R.id.edt_feedback_phone_num, "field 'mEdtFeedbackPhoneNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_count, "field 'mTextCount'");
        target.mTextCount = (TextView) finder.castView(view, R.id.tv_text_count, "field 'mTextCount'");
        view = (View) finder.findRequiredView(source, R.id.ed_station_name, "field 'mStationName'");
        target.mStationName = (EditText) finder.castView(view, R.id.ed_station_name, "field 'mStationName'");
        view = (View) finder.findRequiredView(source, R.id.ed_pile_id, "field 'mPileId'");
        target.mPileId = (EditText) finder.castView(view, R.id.ed_pile_id, "field 'mPileId'");
        view = (View) finder.findRequiredView(source, R.id.question_name, "field 'mQuesName'");
        target.mQuesName = (TextView) finder.castView(view, R.id.question_name, "field 'mQuesName'");
        view = (View) finder.findRequiredView(source, R.id.station_info, "field 'station_info'");
        target.station_info = (LinearLayout) finder.castView(view, R.id.station_info, "field 'station_info'");
        // One lookup serves both the mCommit field and its click listener, so the description
        // string names both.
        view = (View) finder.findRequiredView(source, R.id.tv_feedback_commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = (TextView) finder.castView(view, R.id.tv_feedback_commit, "field 'mCommit'");
        // The debouncing listener ignores further clicks until the main thread has run once after
        // the first one. It calls the no-argument onViewClicked, which submits the form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // select_ques is not kept in a field. Only its listener is set, and it routes to the
        // onViewClicked overload that takes the clicked view.
        view = (View) finder.findRequiredView(source, R.id.select_ques, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, so the holder must not use these views after unbind.
        target.mRecycler = null;
        target.mEdtFeedbackBody = null;
        target.mEdtFeedbackPhoneNum = null;
        target.mTextCount = null;
        target.mStationName = null;
        target.mPileId = null;
        target.mQuesName = null;
        target.station_info = null;
        target.mCommit = null;
    }
}

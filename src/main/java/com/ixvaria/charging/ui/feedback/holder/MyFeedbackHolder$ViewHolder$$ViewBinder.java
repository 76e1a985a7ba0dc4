/*
 * Fills the four TextView fields of one feedback row's ViewHolder from that row's view and clears
 * them on unbind. Each lookup goes through findRequiredView, so the row layout must contain all
 * four ids. The holder's constructor calls ButterKnife.bind, which runs this bind once for each
 * newly inflated row.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class MyFeedbackHolder$ViewHolder$$ViewBinder<T extends MyFeedbackHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.appealTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.appealTime, "field 'appealTime'"), R.id.appealTime, "field 'appealTime'");
        target.appealContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.appealContent, "field 'appealContent'"), R.id.appealContent, "field 'appealContent'");
        target.replyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'"), R.id.replyContent, "field 'replyContent'");
        target.replyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.replyTime, "field 'replyTime'"), R.id.replyTime, "field 'replyTime'");
    }

    @Override
    public void unbind(T target) {
        target.appealTime = null;
        target.appealContent = null;
        target.replyContent = null;
        target.replyTime = null;
    }
}

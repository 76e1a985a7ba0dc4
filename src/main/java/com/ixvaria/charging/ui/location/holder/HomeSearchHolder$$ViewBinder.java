/*
 * Binds the views of a HomeSearchHolder to its fields and wires its click handlers. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on target. It
 * then attaches debouncing click listeners to the return, search and delete views, and all three
 * forward to target.onViewClicked. unbind clears the six view fields afterwards, while the click
 * listeners stay on the views.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchHolder$$ViewBinder<T extends com.ixvaria.charging.ui.location.holder.HomeSearchHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, so a layout lacking one of these ids fails at bind
        // time instead of leaving a null field. The quoted string names the field for that error.
        target.mTvEmptyHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'"), R.id.tv_empty_hint, "field 'mTvEmptyHint'");
        target.mLvHomeSearch = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_search, "field 'mLvHomeSearch'"), R.id.lv_search, "field 'mLvHomeSearch'");
        target.mEdtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'"), R.id.edt_search, "field 'mEdtSearch'");
        target.mFlowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'"), R.id.flow_layout, "field 'mFlowLayout'");
        target.mPrsvSearch = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.prsv_search, "field 'mPrsvSearch'"), R.id.prsv_search, "field 'mPrsvSearch'");
        target.mLlHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_history, "field 'mLlHistory'"), R.id.ll_history, "field 'mLlHistory'");
        ((View) finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are reset here, so target keeps no references to the bound views
        // after unbinding.
        target.mTvEmptyHint = null;
        target.mLvHomeSearch = null;
        target.mEdtSearch = null;
        target.mFlowLayout = null;
        target.mPrsvSearch = null;
        target.mLlHistory = null;
    }
}

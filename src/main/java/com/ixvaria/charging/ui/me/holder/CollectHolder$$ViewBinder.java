/*
 * Connects a CollectHolder to its layout through ButterKnife. bind looks up each required view in
 * the source by id, casts it to the field's declared type and stores it on the target. It then
 * gives the ll_del view a debouncing click listener that forwards to onViewClicked. unbind nulls
 * the same five fields again. bind has to run before the holder reads any of these fields, and the
 * fields must not be used after unbind.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class CollectHolder$$ViewBinder<T extends CollectHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the layout lacks this id, so
        // every id listed here must exist in activity_old_collect.
        view = finder.findRequiredView(source, R.id.lv_collect_search, "field 'mLvCollectSearch'");
        target.mLvCollectSearch = (NoScrollListView) finder.castView(view, R.id.lv_collect_search, "field 'mLvCollectSearch'");
        view = finder.findRequiredView(source, R.id.refresh_collect, "field 'mRefreshCollect'");
        target.mRefreshCollect = (PullToRefreshScrollView) finder.castView(view, R.id.refresh_collect, "field 'mRefreshCollect'");
        view = finder.findRequiredView(source, R.id.cb_all, "field 'mCbAll'");
        target.mCbAll = (CheckBox) finder.castView(view, R.id.cb_all, "field 'mCbAll'");
        view = finder.findRequiredView(source, R.id.rl_all_del, "field 'mRlAllDel'");
        target.mRlAllDel = (RelativeLayout) finder.castView(view, R.id.rl_all_del, "field 'mRlAllDel'");
        view = finder.findRequiredView(source, R.id.tv_del_num, "field 'mTvDelNum'");
        target.mTvDelNum = (TextView) finder.castView(view, R.id.tv_del_num, "field 'mTvDelNum'");
        // ll_del is looked up only to hook its click, and no field keeps it, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_del, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLvCollectSearch = null;
        target.mRefreshCollect = null;
        target.mCbAll = null;
        target.mRlAllDel = null;
        target.mTvDelNum = null;
    }
}

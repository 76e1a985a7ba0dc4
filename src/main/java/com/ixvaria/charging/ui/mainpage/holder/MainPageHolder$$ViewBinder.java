/*
 * Binds MainPageHolder's views and click handlers for ButterKnife. bind looks up each view by
 * resource id in the source, casts it into the matching holder field, and attaches click listeners
 * that all call onViewClicked, which then chooses the action by the view's id. unbind clears the
 * same fields that bind set, so the holder stops referencing its views.
 */
package com.ixvaria.charging.ui.mainpage.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainPageHolder$$ViewBinder<T extends MainPageHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required lookup, so a layout without one of these ids fails here instead of
     * leaving a null field. The quoted text names the field or method for that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ad_banner, "field 'mAdBanner'");
        target.mAdBanner = (Banner) finder.castView(view, R.id.ad_banner, "field 'mAdBanner'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
        // The search box is both a bound field and a click target, so one lookup serves the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.edt_search, "field 'mEditText' and method 'onViewClicked'");
        target.mEditText = (EditText) finder.castView(view, R.id.edt_search, "field 'mEditText'");
        // A debouncing listener ignores rapid repeat taps, so one tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.in_pile1, "field 'pile1'");
        target.pile1 = (ViewGroup) finder.castView(view, R.id.in_pile1, "field 'pile1'");
        view = finder.findRequiredView(source, R.id.in_pile2, "field 'pile2'");
        target.pile2 = (ViewGroup) finder.castView(view, R.id.in_pile2, "field 'pile2'");
        view = finder.findRequiredView(source, R.id.in_pile3, "field 'pile3'");
        target.pile3 = (ViewGroup) finder.castView(view, R.id.in_pile3, "field 'pile3'");
        view = finder.findRequiredView(source, R.id.in_pile4, "field 'pile4'");
        target.pile4 = (ViewGroup) finder.castView(view, R.id.in_pile4, "field 'pile4'");
        view = finder.findRequiredView(source, R.id.in_pile5, "field 'pile5'");
        target.pile5 = (ViewGroup) finder.castView(view, R.id.in_pile5, "field 'pile5'");
        // The four action rows are looked up only to attach listeners. No field holds them, which
        // is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_saomachongdian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zhaochongdianzhuang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_qichebaoyang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_dianzhuangbaozhuang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only view fields are cleared. The listeners stay on the views and keep the target reachable
     * while the views live.
     */
    @Override public void unbind(T target) {
        target.mAdBanner = null;
        target.mSmartRefreshLayout = null;
        target.mEditText = null;
        target.pile1 = null;
        target.pile2 = null;
        target.pile3 = null;
        target.pile4 = null;
        target.pile5 = null;
    }
}

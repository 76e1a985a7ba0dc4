/*
 * Wires the tariff-detail holder to its inflated layout. bind looks up the container view and
 * assigns it to the holder's field, and routes clicks on both close views to the holder's
 * onViewClicked; unbind clears the field again.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class HomeTariffDetailHolder$$ViewBinder<T extends HomeTariffDetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent from the
        // source, so the layout must contain every bound id.
        view = finder.findRequiredView(source, R.id.layout_tariff_detail, "field 'mHomeTariffDetailLinerLayout'");
        target.mHomeTariffDetailLinerLayout = finder.castView(view, R.id.layout_tariff_detail, "field 'mHomeTariffDetailLinerLayout'");
        view = finder.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHomeTariffDetailLinerLayout = null;
    }
}

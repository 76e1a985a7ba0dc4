/*
 * Binds the child views of a BaseItem row layout to the row's fields by resource id, and clears
 * them again on unbind. The class sits in BaseItem's package because it writes the row's
 * non-public fields directly. bind looks up each id in the source view through the ButterKnife
 * Finder and casts the result to the field's type. unbind sets the same twelve fields back to
 * null.
 */
package com.ixvaria.charging.base.baseui;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class BaseItem$$ViewBinder<T extends BaseItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final  T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.baseitem_tv_unit, "field 'mBaseitemTvUnit'");
        target.mBaseitemTvUnit = finder.castView(view, R.id.baseitem_tv_unit, "field 'mBaseitemTvUnit'");

        view = finder.findRequiredView(source, R.id.baseitem_right_mark, "field 'mBaseitemRightMark'");
        target.mBaseitemRightMark = finder.castView(view, R.id.baseitem_right_mark, "field 'mBaseitemRightMark'");

        view = finder.findRequiredView(source, R.id.baseitem_tv_title_right, "field 'mBaseitemTvTitleRight'");
        target.mBaseitemTvTitleRight = finder.castView(view, R.id.baseitem_tv_title_right, "field 'mBaseitemTvTitleRight'");

        view = finder.findRequiredView(source, R.id.baseitem_iv_icon, "field 'baseitemIvIcon'");
        target.baseitemIvIcon = finder.castView(view, R.id.baseitem_iv_icon, "field 'baseitemIvIcon'");


        view = finder.findRequiredView(source, R.id.baseitem_tv_title, "field 'baseitemTvTitle'");
        target.baseitemTvTitle = finder.castView(view, R.id.baseitem_tv_title, "field 'baseitemTvTitle'");


        view = finder.findRequiredView(source, R.id.baseitem_tv_switch, "field 'baseitemTvSwitch'");
        target.baseitemTvSwitch = finder.castView(view, R.id.baseitem_tv_switch, "field 'baseitemTvSwitch'");


        view = finder.findRequiredView(source, R.id.baseitem_tv_text, "field 'baseitemTvText'");
        target.baseitemTvText = finder.castView(view, R.id.baseitem_tv_text, "field 'baseitemTvText'");


        view = finder.findRequiredView(source, R.id.baseitem_tv_img, "field 'baseitemTvImg'");
        target.baseitemTvImg = finder.castView(view, R.id.baseitem_tv_img, "field 'baseitemTvImg'");


        view = finder.findRequiredView(source, R.id.baseitem_iv_arrow, "field 'baseitemIvArrow'");
        target.baseitemIvArrow = finder.castView(view, R.id.baseitem_iv_arrow, "field 'baseitemIvArrow'");

        view = finder.findRequiredView(source, R.id.baseitem_tv_right_text, "field 'mBaseitemTvRightText'");
        target.mBaseitemTvRightText = finder.castView(view, R.id.baseitem_tv_right_text, "field 'mBaseitemTvRightText'");


        view = finder.findRequiredView(source, R.id.baseitem_rl_bg, "field 'mBaseitemRlBg'");
        target.mBaseitemRlBg = finder.castView(view, R.id.baseitem_rl_bg, "field 'mBaseitemRlBg'");

        // The badge anchor is stored as a plain View with no cast, because the field is View-typed
        // and only serves as the QBadgeView target.
        view = finder.findRequiredView(source, R.id.baseitem_badge_view, "field 'mBadgeView'");
        target.mBadgeView = view;
    }

    /**
     * After this call every bound field is null, so any BaseItem setter that touches a view would
     * throw a NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mBaseitemTvUnit = null;
        target.mBaseitemRightMark = null;
        target.mBaseitemTvTitleRight = null;
        target.baseitemIvIcon = null;
        target.baseitemTvTitle = null;
        target.baseitemTvSwitch = null;
        target.baseitemTvText = null;
        target.baseitemTvImg = null;
        target.baseitemIvArrow = null;
        target.mBaseitemTvRightText = null;
        target.mBaseitemRlBg = null;
        target.mBadgeView = null;
    }
}

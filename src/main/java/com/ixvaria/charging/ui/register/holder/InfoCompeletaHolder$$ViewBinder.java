/*
 * Connects InfoCompeletaHolder to its layout. bind casts each id's view into the matching field:
 * three wheel pickers, four step layouts, the hint text, the sex icon and three result texts. It
 * also sends clicks from back, next step, skip and the two sex choices to onViewClicked, which
 * branches on the view id. unbind sets every field that bind filled back to null, but leaves the
 * click listeners on the views.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class InfoCompeletaHolder$$ViewBinder<T extends InfoCompeletaHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The id and the field name differ for the address and car pickers (wp_address_picker
        // feeds wp_address_pick, and likewise for car type), so a rename on either side must keep
        // this pairing.
        target.wp_birth_picker = finder.castView((View) finder.findRequiredView(source, 
                R.id.wp_birth_picker, "field 'wp_birth_picker'"), R.id.wp_birth_picker, "field 'wp_birth_picker'");
        target.wp_address_pick = finder.castView((View) finder.findRequiredView(source, 
                R.id.wp_address_picker, "field 'wp_address_pick'"), R.id.wp_address_picker, "field 'wp_address_pick'");
        target.wp_cartype_pick = finder.castView((View) finder.findRequiredView(source, 
                R.id.wp_cartype_picker, "field 'wp_cartype_pick'"), R.id.wp_cartype_picker, "field 'wp_cartype_pick'");
        // These four layouts are the pages the holder shows one at a time as the user moves
        // through the form.
        target.mLayout_sex = finder.castView((View) finder.findRequiredView(source, 
                R.id.rl_sex_choose, "field 'mLayout_sex'"), R.id.rl_sex_choose, "field 'mLayout_sex'");
        target.mLayout_birth = finder.castView((View) finder.findRequiredView(source, 
                R.id.rl_birth_choose, "field 'mLayout_birth'"), R.id.rl_birth_choose, "field 'mLayout_birth'");
        target.mLayout_address = finder.castView((View) finder.findRequiredView(source, 
                R.id.rl_address_choose, "field 'mLayout_address'"), R.id.rl_address_choose, "field 'mLayout_address'");
        target.mLayout_cartype = finder.castView((View) finder.findRequiredView(source, 
                R.id.rl_cartype_choose, "field 'mLayout_cartype'"), R.id.rl_cartype_choose, "field 'mLayout_cartype'");
        target.tv_info_text = finder.castView((View) finder.findRequiredView(source, 
                R.id.tv_info_text, "field 'tv_info_text'"), R.id.tv_info_text, "field 'tv_info_text'");
        View view;
        // Back and next step need both a field, so their visibility can be toggled, and a click
        // listener, so the same looked-up view feeds both.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView also checks the type against the declared field, so this id must resolve to a
        // view that fits the TextView field.
        view = (View) finder.findRequiredView(source, R.id.iv_next_step, "field 'iv_next_step' and method 'onViewClicked'");
        target.iv_next_step = finder.castView(view, R.id.iv_next_step, "field 'iv_next_step'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sex icon is a field only: its image is swapped after a choice, and it takes no
        // clicks.
        target.xingbie = finder.castView((View) finder.findRequiredView(source, 
                R.id.xingbie, "field 'xingbie'"), R.id.xingbie, "field 'xingbie'");
        target.tv_birth_show = finder.castView((View) finder.findRequiredView(source, 
                R.id.tv_birth_show, "field 'tv_birth_show'"), R.id.tv_birth_show, "field 'tv_birth_show'");
        target.tv_address_show = finder.castView((View) finder.findRequiredView(source, 
                R.id.tv_address_show, "field 'tv_address_show'"), R.id.tv_address_show, "field 'tv_address_show'");
        target.tv_cartype_show = finder.castView((View) finder.findRequiredView(source, 
                R.id.tv_cartype_show, "field 'tv_cartype_show'"), R.id.tv_cartype_show, "field 'tv_cartype_show'");
        // Skip, man and woman are click-only: no field holds them, so unbind has nothing to clear.
        // Each goes through a debouncing listener that drops rapid repeat taps.
        view = (View) finder.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_man, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_woman, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Setting the fields to null drops the holder's references to the views; the listeners set in
     * bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.wp_birth_picker = null;
        target.wp_address_pick = null;
        target.wp_cartype_pick = null;
        target.mLayout_sex = null;
        target.mLayout_birth = null;
        target.mLayout_address = null;
        target.mLayout_cartype = null;
        target.tv_info_text = null;
        target.iv_back = null;
        target.iv_next_step = null;
        target.xingbie = null;
        target.tv_birth_show = null;
        target.tv_address_show = null;
        target.tv_cartype_show = null;
    }
}

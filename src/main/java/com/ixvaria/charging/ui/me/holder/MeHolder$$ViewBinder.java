/*
 * Connects MeHolder to its inflated layout: bind looks up each view by resource id from the
 * source, stores eight of them in the holder's fields, and attaches a click listener to ten views,
 * all of which call the same onViewClicked on the holder. unbind later drops the eight field
 * references. bind must run before the holder touches any of these fields, since they stay null
 * until then. Every lookup is required, so a layout lacking any of the ids fails at bind time
 * rather than later.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.baseui.BaseItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T lets the binder assign the holder's package-private fields directly, which
 * compiles only because both classes share a package.
 */
public class MeHolder$$ViewBinder<T extends com.ixvaria.charging.ui.me.holder.MeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using this description in its message;
    // castView then casts to the field's declared type, so a view of another class at this id also
    // fails here.
    view = finder.findRequiredView(source, R.id.CircleImageView_head_photo, "field 'mCircleImageViewHeadPhoto' and method 'onViewClicked'");
    target.mCircleImageViewHeadPhoto = finder.castView(view, R.id.CircleImageView_head_photo, "field 'mCircleImageViewHeadPhoto'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one screen, not two; doClick receives the tapped view, whose id onViewClicked switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get a field but no listener; the holder only changes their text or
    // visibility.
    target.mTvMePhoneNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_me_phone_num, "field 'mTvMePhoneNum'"), R.id.tv_me_phone_num, "field 'mTvMePhoneNum'");
    target.mTvMeCarName = finder.castView((View) finder.findRequiredView(source, R.id.tv_me_car_name, "field 'mTvMeCarName'"), R.id.tv_me_car_name, "field 'mTvMeCarName'");
    target.mRlLoginRegister = finder.castView((View) finder.findRequiredView(source, R.id.rl_login_register, "field 'mRlLoginRegister'"), R.id.rl_login_register, "field 'mRlLoginRegister'");
    target.mHeadPhotoBgBottom = finder.castView((View) finder.findRequiredView(source, R.id.head_photo_bg_bottom, "field 'mHeadPhotoBgBottom'"), R.id.head_photo_bg_bottom, "field 'mHeadPhotoBgBottom'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_me_wallet, "field 'mBiMeWallet' and method 'onViewClicked'");
    target.mBiMeWallet = finder.castView(view, R.id.bi_me_wallet, "field 'mBiMeWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_my_msg, "field 'mBiMyMsg' and method 'onViewClicked'");
    target.mBiMyMsg = finder.castView(view, R.id.bi_my_msg, "field 'mBiMyMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound for clicks only, with no field, so the holder can tell them
    // apart solely by view id inside onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_me_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_me_charge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_me_message_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_me_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_me_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bi_person_upgrade, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the eight stored references; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mCircleImageViewHeadPhoto = null;
    target.mTvMePhoneNum = null;
    target.mTvMeCarName = null;
    target.mRlLoginRegister = null;
    target.mHeadPhotoBgBottom = null;
    target.mTvLogin = null;
    target.mBiMeWallet = null;
    target.mBiMyMsg = null;
  }
}

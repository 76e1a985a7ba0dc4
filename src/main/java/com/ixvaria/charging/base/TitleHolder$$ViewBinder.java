/*
 * Connects each annotated view field of a TitleHolder to the matching view in an inflated title
 * layout, and clears those fields again. bind looks every id up in the source through the Finder,
 * then casts the view to the field's declared type. unbind sets the same fields back to null. The
 * target fields have no access modifier, so this binder must stay in TitleHolder's package to
 * assign them.
 */
package com.ixvaria.charging.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class TitleHolder$$ViewBinder<T extends TitleHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a source lacking any of these ids makes binding fail at
   * that point, with the quoted field text in the error, instead of leaving the field null. The
   * castView that follows fails the same way when the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each pair. Both the lookup and the cast take the id
    // and the description, so any error names the field involved.
    view = finder.findRequiredView(source, R.id.tv_base_title, "field 'tvBaseTitle'");
    target.tvBaseTitle = finder.castView(view, R.id.tv_base_title, "field 'tvBaseTitle'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.bottom_title, "field 'bottomTitle'");
    target.bottomTitle = finder.castView(view, R.id.bottom_title, "field 'bottomTitle'");
    view = finder.findRequiredView(source, R.id.ll_double_title, "field 'llDoubleTitle'");
    target.llDoubleTitle = finder.castView(view, R.id.ll_double_title, "field 'llDoubleTitle'");
    view = finder.findRequiredView(source, R.id.tv_base_title_center, "field 'tvBaseTitleCenter'");
    target.tvBaseTitleCenter = finder.castView(view, R.id.tv_base_title_center, "field 'tvBaseTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_base_return, "field 'ivBaseReturn'");
    target.ivBaseReturn = finder.castView(view, R.id.iv_base_return, "field 'ivBaseReturn'");
    view = finder.findRequiredView(source, R.id.return_mark, "field 'returnMark'");
    target.returnMark = finder.castView(view, R.id.return_mark, "field 'returnMark'");
    view = finder.findRequiredView(source, R.id.iv_base_rightBtn, "field 'ivBaseRightBtn'");
    target.ivBaseRightBtn = finder.castView(view, R.id.iv_base_rightBtn, "field 'ivBaseRightBtn'");
    view = finder.findRequiredView(source, R.id.fl_right_btn, "field 'flRightBtn'");
    target.flRightBtn = finder.castView(view, R.id.fl_right_btn, "field 'flRightBtn'");
    view = finder.findRequiredView(source, R.id.tv_base_right_text, "field 'tvBaseRightText'");
    target.tvBaseRightText = finder.castView(view, R.id.tv_base_right_text, "field 'tvBaseRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
    target.toolbarTop = finder.castView(view, R.id.toolbar_top, "field 'toolbarTop'");
    view = finder.findRequiredView(source, R.id.tv_base_title_image, "field 'mTvBaseTitleImage'");
    target.mTvBaseTitleImage = finder.castView(view, R.id.tv_base_title_image, "field 'mTvBaseTitleImage'");
    view = finder.findRequiredView(source, R.id.iv_lift_image, "field 'mIvLiftImage'");
    target.mIvLiftImage = finder.castView(view, R.id.iv_lift_image, "field 'mIvLiftImage'");
    view = finder.findRequiredView(source, R.id.iv_base_rightBtn_second, "field 'mIvBaseRightBtnSecond'");
    target.mIvBaseRightBtnSecond = finder.castView(view, R.id.iv_base_rightBtn_second, "field 'mIvBaseRightBtnSecond'");
  }

  /**
   * Clears exactly the fourteen fields assigned in bind, so the holder stops referencing the
   * views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvBaseTitle = null;
    target.topTitle = null;
    target.bottomTitle = null;
    target.llDoubleTitle = null;
    target.tvBaseTitleCenter = null;
    target.ivBaseReturn = null;
    target.returnMark = null;
    target.ivBaseRightBtn = null;
    target.flRightBtn = null;
    target.tvBaseRightText = null;
    target.toolbarTop = null;
    target.mTvBaseTitleImage = null;
    target.mIvLiftImage = null;
    target.mIvBaseRightBtnSecond = null;
  }
}

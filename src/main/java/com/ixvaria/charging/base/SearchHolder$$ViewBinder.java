/*
 * Binds the seven SearchHolder view fields to views looked up by resource ID in the source, and
 * sets them back to null on unbind.
 */
package com.ixvaria.charging.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.codetail.widget.RevealFrameLayout;

public class SearchHolder$$ViewBinder<T extends SearchHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so ButterKnife throws if the layout lacks any one of these
   * IDs and names the field in its message. The fields must be bound before SearchHolder's
   * constructors use ivBaseReturn and mTvBaseTitle.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ivBaseReturn = (ImageView) finder.castView(view = finder.findRequiredView(source, R.id.iv_base_return, "field 'ivBaseReturn'"), R.id.iv_base_return, "field 'ivBaseReturn'");
    target.etSearch = (EditText) finder.castView(view = finder.findRequiredView(source, R.id.et_base_search, "field 'etSearch'"), R.id.et_base_search, "field 'etSearch'");
    target.ivSearch = (ImageView) finder.castView(view = finder.findRequiredView(source, R.id.iv_base_search, "field 'ivSearch'"), R.id.iv_base_search, "field 'ivSearch'");
    target.toolbarTop = (RelativeLayout) finder.castView(view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'"), R.id.toolbar_top, "field 'toolbarTop'");
    target.mTvBaseTitle = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_base_title, "field 'mTvBaseTitle'"), R.id.tv_base_title, "field 'mTvBaseTitle'");
    target.stackView = (RevealFrameLayout) finder.castView(view = finder.findRequiredView(source, R.id.view_stack, "field 'stackView'"), R.id.view_stack, "field 'stackView'");
    target.mIvBaseSearchRight = (ImageView) finder.castView(view = finder.findRequiredView(source, R.id.iv_base_search_right, "field 'mIvBaseSearchRight'"), R.id.iv_base_search_right, "field 'mIvBaseSearchRight'");
  }

  /**
   * Clearing the fields drops the holder's references to its views; a field read after this is
   * null.
   */
  @Override public void unbind(T target) {
    target.ivBaseReturn = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.toolbarTop = null;
    target.mTvBaseTitle = null;
    target.stackView = null;
    target.mIvBaseSearchRight = null;
  }
}

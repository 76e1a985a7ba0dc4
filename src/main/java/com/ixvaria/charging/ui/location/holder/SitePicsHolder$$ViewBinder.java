package com.ixvaria.charging.ui.location.holder;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

/**
 * Binds the grid, the pull-to-refresh scroll view and the footer. Each id must exist in the layout
 * or bind fails, and unbind returns the fields to null.
 */
public class SitePicsHolder$$ViewBinder<T extends SitePicsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mGvPic = finder.castView(finder.findRequiredView(source, R.id.gv_pic, "field 'mGvPic'"), R.id.gv_pic, "field 'mGvPic'");
    target.mPrsvPic = finder.castView(finder.findRequiredView(source, R.id.prsv_pic, "field 'mPrsvPic'"), R.id.prsv_pic, "field 'mPrsvPic'");
    target.mTvFooter = finder.castView(finder.findRequiredView(source, R.id.tv_footer, "field 'mTvFooter'"), R.id.tv_footer, "field 'mTvFooter'");
  }

  @Override
  public void unbind(T target) {
    target.mGvPic = null;
    target.mPrsvPic = null;
    target.mTvFooter = null;
  }
}

/*
 * Binds the LargeImageView with id imageView to GuideHolder's mImageView on bind and clears it on
 * unbind; bind must run before refreshHolderView reads the field.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class GuideHolder$$ViewBinder<T extends GuideHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = (LargeImageView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
    }
}

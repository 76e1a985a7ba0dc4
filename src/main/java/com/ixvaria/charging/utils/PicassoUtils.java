/*
 * Loads a URL into an ImageView with Picasso, using one resource as both the placeholder and the
 * error image.
 */
package com.ixvaria.charging.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtils {

    /**
     * 加载网络图片, 加载中和失败都显示 placeholder; url 为空时直接显示 placeholder
     */
    public static void loadImg(ImageView imageView, int placeholderResId, String url, Context context) {
        if (StringUtils.isEmpty(url)) {
            // Cancelling first stops an earlier request on a reused view from later overwriting
            // the placeholder.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(placeholderResId);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }
}

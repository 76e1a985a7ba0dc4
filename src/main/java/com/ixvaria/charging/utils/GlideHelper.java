/*
 * Lazily created singleton around Glide loads that center-crop an image into a view; both methods
 * start the request from the application context.
 */
package com.ixvaria.charging.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide 加载图片, 用应用级 Context, 页面销毁后也不会因加载而崩溃
 */
public class GlideHelper {
    private static GlideHelper sInstance;

    private GlideHelper() {
    }

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized GlideHelper getInstance() {
        if (sInstance == null) {
            sInstance = new GlideHelper();
        }
        return sInstance;
    }

    public void displayCenterCrop(String url, ImageView imageView) {
        Glide.with(UIUtils.getContext()).load(url).centerCrop().into(imageView);
    }

    /**
     * 铺满居中裁剪, 加载结果回调给 listener(可为 null); 加载失败走 listener.onException
     */
    @SuppressWarnings("unchecked")
    public void displayHVCenterCrop(String url, ImageView imageView, RequestListener listener) {
        // dontAnimate skips the fade-in, so the image appears at once when loaded.
        Glide.with(UIUtils.getContext()).load(url).centerCrop().dontAnimate().listener(listener).into(imageView);
    }
}

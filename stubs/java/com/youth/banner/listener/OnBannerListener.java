// Stand-in for Banner 1.4 (com.youth, not served in the API the code uses): page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

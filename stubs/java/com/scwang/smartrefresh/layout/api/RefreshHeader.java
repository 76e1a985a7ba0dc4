// Stand-in for SmartRefreshLayout 1.x (not served in the API the code uses): the pull-down header.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}

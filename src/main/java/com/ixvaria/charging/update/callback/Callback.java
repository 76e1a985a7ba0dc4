package com.ixvaria.charging.update.callback;

/**
 * 更新弹窗的按钮回调: 1 为点了更新, 0 为关闭
 */
public interface Callback {
    void callback(int position);
}

package com.ixvaria.charging.base.swipe;

/**
 * 侧滑条目管理; Single 同时只开一条, Multiple 可开多条
 */
public class SwipeItemMangerImpl {

    public enum Mode {
        Single, Multiple
    }
}

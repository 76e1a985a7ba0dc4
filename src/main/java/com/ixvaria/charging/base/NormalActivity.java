/*
 * Screens extending this report success from onInitData at once, without fetching anything.
 */
package com.ixvaria.charging.base;

/**
 * @workEffect: (不需数据网络加载获取进行展示的界面定义继承该类)
 */

public abstract class NormalActivity extends BaseActivity {
    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }
}

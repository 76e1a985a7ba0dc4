/*
 * Lazily creates one shared ThreadPoolProxy, built with size 5, and hands that same instance to
 * every caller.
 */
package com.ixvaria.charging.factory;

/**
 * 线程池代理的工厂, 普通后台任务共用一个线程池
 */
public class ThreadPoolProxyFactory {
    private static final int NORMAL_POOL_SIZE = 5;
    private static volatile ThreadPoolProxy mNormalThreadPoolProxy;

    public static ThreadPoolProxy createNormalThreadProxy() {
        if (mNormalThreadPoolProxy == null) {
            synchronized (ThreadPoolProxyFactory.class) {
                // The second check inside the lock stops two racing threads from each building a
                // pool; volatile makes the finished instance visible to other threads.
                if (mNormalThreadPoolProxy == null) {
                    mNormalThreadPoolProxy = new ThreadPoolProxy(NORMAL_POOL_SIZE);
                }
            }
        }
        return mNormalThreadPoolProxy;
    }
}

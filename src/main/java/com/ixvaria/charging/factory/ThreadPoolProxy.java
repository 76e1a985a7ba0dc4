/*
 * Wraps a fixed-size ThreadPoolExecutor that is built lazily and rebuilt whenever the previous one
 * is shut down or terminated. execute, submit and remove each call initThreadPoolExecutor first,
 * so callers never see a null executor. Core and maximum sizes both take the constructor's value,
 * and the work queue is unbounded, so tasks beyond that many threads wait in the queue instead of
 * starting extra threads.
 */
package com.ixvaria.charging.factory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy {

   /**
    * volatile so the unlocked first check in initThreadPoolExecutor sees an executor that another
    * thread has fully published.
    */
   volatile ThreadPoolExecutor mExecutor;
    private int mCorePoolSize;
    private int mMaximumPoolSize;

    public ThreadPoolProxy(int corePoolSize) {
        this.mCorePoolSize = corePoolSize;
        this.mMaximumPoolSize = corePoolSize;
    }

    private void initThreadPoolExecutor() {
        if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
            synchronized (ThreadPoolProxy.class) {
                // Re-checked inside the lock so two threads that both found no usable executor
                // create only one.
                if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
                    long keepAliveTime = 5 * 1000;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
                    ThreadFactory threadFactory =  Executors.defaultThreadFactory();
                    // DiscardPolicy drops rejected tasks silently without throwing, so execute
                    // gives no sign that a task was rejected.
                    RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();//直接丢弃
                    mExecutor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
                }
            }
        }
    }

    /**
     * 执行任务
     *
     * @param task
     */
    public void execute(Runnable task) {
        initThreadPoolExecutor();
        mExecutor.execute(task);
    }

    /**
     * 提交任务
     *
     * @param task
     */
    public Future<?> submit(Runnable task) {
        initThreadPoolExecutor();
        return mExecutor.submit(task);
    }

    /**
     * 移除任务
     *
     * @param task
     */
    public void remove(Runnable task) {
        initThreadPoolExecutor();
        mExecutor.remove(task);
    }
}

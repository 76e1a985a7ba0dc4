/*
 * Runs a protocol's POST request on a pooled background thread and reports the result to
 * StationDetailActivity on the main thread through the application's handler. The result is posted
 * first and onAfter second on the same handler, so the activity always sees onSuccess or onError
 * before onAfter.
 */
package com.ixvaria.charging.ui.location.rn;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.factory.ThreadPoolProxyFactory;

import java.io.IOException;

public class StationDetailHolder {

    private StationDetailActivity mActivity;

    public StationDetailHolder(StationDetailActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Posting through the application's handler moves the activity callbacks onto the main thread.
     */
    private void runOnMainThread(Runnable task) {
        MyApplication.getHandler().post(task);
    }

    private void runOnBackGround(Runnable task) {
        ThreadPoolProxyFactory.createNormalThreadProxy().submit(task);
    }

    public void loadData(final int action, final BaseProtocol protocol) {
        /*
            网络请求在子线程，更新界面在主线程·
         */
        runOnBackGround(new Runnable() {
            @Override
            public void run() {
                try {
                    // A non-null result goes to onSuccess, a null result to onError with a null
                    // exception, and an IOException to onError with that exception.
                    final ResultBean postResultBean = protocol.loadDataPost();
                    if (postResultBean != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //请求成功
                                mActivity.onSuccess(action, postResultBean);
                            }
                        });

                    } else {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.onError(action, null);
                            }
                        });
                    }
                } catch (final IOException e) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.onError(action, e);
                        }
                    });
                } finally {
                    // Posted from finally, so onAfter follows every outcome; even when a runtime
                    // exception escapes run, this is still queued first.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.onAfter(action);
                        }
                    });
                }
            }
        });
    }


}

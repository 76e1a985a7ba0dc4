/*
 * Sends the delete-favourites request through its own POST code. loadDataFromNetPost builds a form
 * from the plain string params plus every value of each list in mPostParamList. It posts the form
 * synchronously with OkHttp to BASEURL plus a path that contains the user token. Then it hides the
 * loading pager on the main thread and parses the body. setPostParamList has to be called before
 * the request for the list values to be sent. setLoadingPager keeps its own copy of the pager for
 * that dismissal.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.UserData;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 批量删除收藏: 列表参数按同名键重复提交 (stationIdList=1&stationIdList=2)
 */
public class DelCollectProcotol extends BaseProtocol {
    /**
     * Starts empty, so without setPostParamList only the plain params are posted.
     */
    private HashMap<String, List<String>> mPostParamList = new HashMap<>();
    private LoadingPager mPager;

    @NonNull
    @Override
    public String getInterfaceKey() {
        // The token is read on each call, so the path holds the token current at request time.
        return "/api/app/user/favorites/" + UserData.getToken() + "/delete";
    }

    public void setPostParamList(HashMap<String, List<String>> params) {
        mPostParamList = params;
    }

    @Override
    public void setLoadingPager(LoadingPager loadingPager) {
        super.setLoadingPager(loadingPager);
        mPager = loadingPager;
    }

    @Override
    protected ResultBean loadDataFromNetPost(HashMap<String, String> params) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                // Entries with null values are skipped, because FormBody.Builder.add rejects null.
                if (params.get(key) != null) {
                    builder.add(key, params.get(key));
                }
            }
        }
        for (String key : mPostParamList.keySet()) {
            // Each list value is added under the same key, once per value and in list order.
            for (String value : mPostParamList.get(key)) {
                builder.add(key, value);
            }
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(Constants.URLS.BASEURL + getInterfaceKey())
                .build();
        // execute blocks the calling thread. A network failure throws IOException here, before the
        // dismissal below is posted.
        Response response = new OkHttpClient.Builder().build().newCall(request).execute();
        // Posted to the main thread so the pager's view is changed there. It runs whether or not
        // the response succeeds.
        MyApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mPager != null) {
                    mPager.dismissLoading();
                }
            }
        });
        if (response.isSuccessful()) {
            // On a success response the body is read as a string and parsed with a new Gson
            // instance.
            return parseJson(response.body().string(), new Gson());
        }
        // A non-success response is closed without reading and yields null.
        response.close();
        return null;
    }
}

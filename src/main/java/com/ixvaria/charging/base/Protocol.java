/*
 * Loads a model of type T for one interface key, first from a timestamped cache file on disk and
 * otherwise from the server through a blocking OkHttp GET or POST to the base URL plus that key. A
 * successful response body is written back to the cache file, with the save time in milliseconds
 * on the first line and the JSON on the second, and is then parsed by Gson into the type argument
 * the subclass gives Protocol. If a LoadingPager has been set with setLoadingPager before a load,
 * it is shown and dismissed through runnables posted to the application's handler rather than
 * being called on the loading thread.
 */
package com.ixvaria.charging.base;

import android.support.annotation.NonNull;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.FileUtils;
import com.ixvaria.charging.utils.HttpUtils;
import com.ixvaria.charging.utils.IOUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class Protocol<T> {
    /**
     * Cache lifetime in milliseconds: 1000 * 60 * 5 = 300000, so a cache file saved less than five
     * minutes ago is used instead of the network.
     */
    public static final int PROTOCOLTIMEOUT = 1000 * 60 * 5;

    private LoadingPager mLoadingPager;

    private ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<String, List<Cookie>>();


    /**
     * Get请求
     * @param params 请求参数
     * @return Modle
     * @throws IOException
     */
    public T loadDataGet( HashMap<String, String> params) throws IOException {
        // The pager is read when the load starts, so it must be set before this call for the
        // indicator to appear.
        if (mLoadingPager != null) {
            MyApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingPager.showLoading();
                }
            });
        }

        // The cache file name comes only from generateKey, so a fresh cache is returned whatever
        // params are passed.
        T t = loadDataFromLocal();
        if (t != null) {
            //如果从本地读到了数据,就直接返回;否则就请求网络
            LogUtils.e("###从本地加载了数据-->" + getCacheFile().getAbsolutePath());
            return t;
        }
        // Reached when the cache is missing, stale or unreadable; any IOException from the request
        // goes to the caller.
        return loadDataFromNetGet(params);
    }

    /**
     * POST请求
     * @param params 请求参数
     * @return Modle
     * @throws IOException
     */
    public T loadDataPost(HashMap<String, String> params) throws IOException {
        if (mLoadingPager != null) {
            MyApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingPager.showLoading();
                }
            });
        }

        T t = loadDataFromLocal();
        if (t != null) {
            //如果从本地读到了数据,就直接返回;否则就请求网络
            LogUtils.e("###从本地加载了数据-->" + getCacheFile().getAbsolutePath());
            return t;
        }
        return loadDataFromNetPost(params);
    }


    /**
     * Returns null when the file does not exist, when it is five minutes old or older, or when any
     * exception occurs, including a NumberFormatException from a missing or non-numeric first
     * line. Example: saved at 1000000, now 1200000 gives 200000 < 300000, so the second line is
     * parsed.
     */
    private T loadDataFromLocal() {
        BufferedReader br = null;
        try {
            File cacheFile = getCacheFile();
            if (!cacheFile.exists()) {
                return null;// finally会执行
            }
            br = new BufferedReader(new FileReader(cacheFile));
            String timeStr = br.readLine();
            long saveTime = Long.parseLong(timeStr);
            // The pager is dismissed here only on a cache hit; on a miss the network path
            // dismisses it.
            if (System.currentTimeMillis() - saveTime < PROTOCOLTIMEOUT) {
                String jsonResultStr = br.readLine();

                if (mLoadingPager != null) {
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingPager.dismissLoading();
                        }
                    });
                }

                return parseJson(jsonResultStr, new Gson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(br);
        }
        return null;
    }

    /**
     * 把数据缓存到内存集合中
     *
     * @param jsonResultStr
     */
    private void writeData2Mem(String jsonResultStr) {
        String filename = generateKey();
        LogUtils.e("###保存数据到内存中-->" + filename);

        MyApplication application = (MyApplication) UIUtils.getContext();
        application.mCacheJsonMap.put(filename, jsonResultStr);
    }

    @NonNull
    private File getCacheFile() {
        String filename = generateKey();
        // The file lives in the "json" directory from FileUtils and is named by the key, so each
        // interface key has exactly one cache file.
        String cacheDir = FileUtils.getDir("json");
        return new File(cacheDir, filename);
    }

    @NonNull
    public String generateKey() {
        return getInterfaceKey();
    }

    private T loadDataFromNetGet(HashMap<String, String> params) throws IOException {
        LogUtils.e("###从网络加载数据");

        // A new client is built for every request, so nothing is shared between calls, and the
        // cookieStore field is not attached to it.
        OkHttpClient client =new OkHttpClient.Builder().build() ;
        // The URL is BASEURL, then the interface key, then "/", then whatever HttpUtils builds
        // from params.
        String url = Constants.URLS.BASEURL + getInterfaceKey()
                +"/"+HttpUtils.getUrlParamsByMap(params);
        LogUtils.e(url);
        Request request;
            request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();

        Call call = client.newCall(request);
        // execute blocks until the response arrives and throws IOException on a connection
        // failure.
        Response response = call.execute();
        LogUtils.e(response.isSuccessful());

        // The pager is dismissed whether or not the status code is successful.
        if (mLoadingPager != null) {
            MyApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingPager.dismissLoading();
                }
            });
        }

        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so only the failure branch below needs
            // an explicit close.
            String resultJson = response.body().string();
            //把结果写入到本地
            writeData2Local(resultJson);
            return parseJson(resultJson, new Gson());
        }
        // A non-2xx response gives null and writes nothing to the cache.
        response.close();
        return null;
    }

    /**
     * Protected so that a subclass can replace how a POST is sent; the cache is consulted before
     * this is reached.
     */
    protected T loadDataFromNetPost(HashMap<String, String> params) throws IOException {
        LogUtils.e("###从网络加载数据");

        OkHttpClient client =new OkHttpClient.Builder().build() ;
        String url = Constants.URLS.BASEURL + getInterfaceKey();
        LogUtils.e(url);
        RequestBody body;
        FormBody.Builder builder = new FormBody.Builder();
        for (String key :params.keySet()) {
            String value = params.get(key);
            // Entries with a null value are left out of the form body instead of being sent as
            // empty fields.
            if(value == null){
                continue;
            }
            builder.add(key,value);
            LogUtils.e("key:"+key+"||||"+"value:"+value);
        }
        body = builder.build();

        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();

        Call call = client.newCall(request);
        Response response = call.execute();

        LogUtils.e(response.isSuccessful());

        // Unlike the GET path, the runnable is always posted and checks for a pager only when it
        // runs.
        MyApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingPager != null) {
                    mLoadingPager.dismissLoading();
                }
            }
        });

        if (response.isSuccessful()) {
            String resultJson = response.body().string();
            //把结果写入到本地
            writeData2Local(resultJson);
            return parseJson(resultJson, new Gson());//某个协议中获取的实际的Modle
        }
        response.close();
        return null;
    }

    @NonNull
    public Map<String, String> getParmasMap(int index) {
        Map<String, String> params = new HashMap<>();
        params.put("index", index + "");
        return params;
    }


    /**
     * Overwrites the single cache file for the key. On an IOException the error is only printed,
     * so the caller still gets the parsed response.
     */
    private void writeData2Local(String jsonResultStr) {
        File cacheFile = getCacheFile();
        LogUtils.e("###缓存数据到本地-->" + cacheFile.getAbsolutePath());
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(cacheFile));
            // The timestamp must be the first line, because loadDataFromLocal parses line one as a
            // long and takes the JSON from line two.
            bw.write(System.currentTimeMillis() + "");
            bw.newLine();
            bw.write(jsonResultStr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(bw);
        }

    }

    /**
     * @param loadingPager
     */
    public void setLoadingPager(LoadingPager loadingPager) {
        this.mLoadingPager = loadingPager;
    }

    /**
     * Path segment appended to BASEURL, and also the cache key through generateKey.
     */
    @NonNull
    public abstract String getInterfaceKey();

    protected T parseJson(String jsonResultStr, Gson gson) {
        //子类可重写此方法
        Type superclass = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
        Type actualType = types[0];
        return gson.fromJson(jsonResultStr, actualType);
    }

}

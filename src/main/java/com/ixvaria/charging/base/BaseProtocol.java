/*
 * Base for endpoints that answer with the common ResultBean envelope: parameters and files are
 * stored on the instance, then the no-argument calls send them. Replies parse through Gson into
 * ResultBean, with null for malformed JSON. Uploads run synchronously on the calling thread:
 * postMultipart builds and executes the multipart request, ProgressRequestBody counts the bytes
 * written, and notifyUploadResult reports the outcome. Progress and result both reach mCallBack
 * through tasks posted to the main-thread handler, which read the field only when they run.
 */
package com.ixvaria.charging.base;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 返回 ResultBean 的接口基类: 保存请求参数(setPostParams)和上传的文件(setFileParams),
 * 无参的 loadDataGet()/loadDataPost()/upLoadFile() 用保存的参数发请求.
 */
public abstract class BaseProtocol extends Protocol<ResultBean> {
    /**
     * Both maps start empty and the setters replace null with an empty map, so the send paths
     * never see null here.
     */
    private HashMap<String, String> mPostParams = new HashMap<>();
    private HashMap<String, File> mFileParams = new HashMap<>();
    /**
     * Null unless setFileParams supplied form fields; upLoadFile then falls back to mPostParams.
     */
    private HashMap<String, String> mFileFormParams;
    /**
     * Read on the main thread by every posted progress and result task.
     */
    private UploadProgressCallBack mCallBack;

    public void setPostParams(HashMap<String, String> params) {
        // The map is kept by reference, not copied, so later changes by the caller show up in the
        // next request.
        mPostParams = params == null ? new HashMap<String, String>() : params;
    }

    /**
     * 上传的文件(表单字段名 -> 文件)和随文件一起提交的表单字段
     */
    public void setFileParams(HashMap<String, File> files, HashMap<String, String> params) {
        mFileParams = files == null ? new HashMap<String, File>() : files;
        mFileFormParams = params;
    }

    public void setCallBack(UploadProgressCallBack callBack) {
        mCallBack = callBack;
    }

    public ResultBean loadDataGet() throws IOException {
        return loadDataGet(mPostParams);
    }

    public ResultBean loadDataPost() throws IOException {
        return loadDataPost(mPostParams);
    }

    /**
     * multipart/form-data 上传到 BASEURL + getInterfaceKey(); 表单字段取 setFileParams 的参数, 没有则取 setPostParams 的.
     * 结果(原始响应体)在主线程回调 setCallBack 的回调, 回调在收到响应时才读取, 所以请求发出后再设置也来得及.
     */
    public void upLoadFile() throws IOException {
        // Blocks until the whole response body has been read; the URL is the base URL plus the
        // subclass's interface key.
        upload(Constants.URLS.BASEURL + getInterfaceKey(), mFileParams,
                uploadForm(mFileFormParams != null ? mFileFormParams : mPostParams), this);
    }

    /**
     * 上传时随文件提交的表单字段(BaseNewProtocol 在这里加上 token)
     */
    protected HashMap<String, String> uploadForm(HashMap<String, String> params) {
        return params;
    }

    @Override
    protected ResultBean parseJson(String jsonResultStr, Gson gson) {
        return parseResult(jsonResultStr, gson);
    }

    static ResultBean parseResult(String jsonResultStr, Gson gson) {
        try {
            return gson.fromJson(jsonResultStr, ResultBean.class);
        } catch (JsonParseException e) {
            // 返回 null, 调用方按请求失败处理
            LogUtils.e("返回数据不是合法的JSON: " + e.getMessage());
            return null;
        }
    }

    static void upload(String url, Map<String, File> files, Map<String, String> params,
                       BaseProtocol source) throws IOException {
        try {
            // A server error status is not an exception: a 500, for example, reaches
            // failedCallBack with tag 500 and the response body as the message.
            Response response = postMultipart(url, files, params, source);
            String result = response.body().string();
            notifyUploadResult(source, response.isSuccessful(), response.code(), result);
        } catch (IOException e) {
            // A network failure reports -1 with the exception text, and the exception is then
            // rethrown so the caller also sees it.
            notifyUploadResult(source, false, -1, e.getMessage());
            throw e;
        }
    }

    /**
     * 发送 multipart 请求(值为 null 的字段和不存在的文件不发); 没有任何字段时发空表单
     */
    static Response postMultipart(String url, Map<String, File> files, Map<String, String> params,
                                  final BaseProtocol progress) throws IOException {
        LogUtils.e("###上传文件-->" + url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Counts only the parts actually added, because null values and missing files are dropped.
        int parts = 0;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                    parts++;
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // A missing path or a directory is logged and skipped rather than failing the
                // whole upload.
                if (file == null || !file.isFile()) {
                    LogUtils.e("###文件不存在, 跳过-->" + entry.getKey());
                    continue;
                }
                // Guessed from the file extension, e.g. photo.jpg gives image/jpeg; an unknown
                // extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                parts++;
            }
        }
        // OkHttp's MultipartBody.Builder refuses to build with no parts, so an empty url-encoded
        // form is sent instead.
        RequestBody body = parts == 0 ? new FormBody.Builder().build() : builder.build();
        // Wrapped so that each write to the connection reports progress to this same protocol's
        // callback.
        Request request = new Request.Builder().url(url).post(new ProgressRequestBody(body, progress)).build();
        // A new client is built for each upload, and execute blocks until the response arrives.
        return new OkHttpClient.Builder().build().newCall(request).execute();
    }

    /**
     * 在主线程回调上传结果: 成功时 tag 为 HTTP 响应码、result 为原始响应体; 失败时 tag 为响应码(网络异常为 -1)
     */
    static void notifyUploadResult(final BaseProtocol source, final boolean success, final int tag, final String message) {
        LogUtils.e("###上传结果-->" + tag + " " + message);
        // Posted to the main thread so callbacks can touch views; reading the callback inside run
        // is why setting it late still works.
        MyApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                UploadProgressCallBack callBack = source.mCallBack;
                if (callBack == null) {
                    return;
                }
                if (success) {
                    callBack.successCallBack(tag, message);
                } else {
                    callBack.failedCallBack(tag, message);
                }
            }
        });
    }

    /**
     * 统计已写出的字节数, 在主线程回调 progressCallBack
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody mBody;
        private final BaseProtocol mProgress;

        ProgressRequestBody(RequestBody body, BaseProtocol progress) {
            mBody = body;
            mProgress = progress;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // Total is whatever the wrapped body reports, which can be -1 when its length is
            // unknown.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(@NonNull Buffer source, long byteCount) throws IOException {
                    // Bytes are forwarded first and counted afterwards, so the count only covers
                    // data the sink accepted.
                    super.write(source, byteCount);
                    written += byteCount;
                    // The running total is copied so each posted task reports its own write, e.g.
                    // 8192 then 16384, not the final count.
                    final long current = written;
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgress.mCallBack != null) {
                                mProgress.mCallBack.progressCallBack(0, current, total);
                            }
                        }
                    });
                }
            });
            mBody.writeTo(counting);
            // Okio.buffer holds bytes in memory; without the flush, the tail of the body would
            // never reach the real sink.
            counting.flush();
        }
    }

    public interface UploadProgressCallBack {
        void progressCallBack(int tag, long bytesWritten, long totalSize);

        /**
         * @param result 服务器的原始响应体
         */
        void successCallBack(int tag, String result);

        void failedCallBack(int tag, String message);
    }
}

/*
 * Downloads an update package over HTTP and opens the system installer on it.
 * downloadForAutoInstall checks the address on the caller's thread, then runs the fetch on a pool
 * thread. Bytes stream into a .tmp file, which is renamed to the final name only once complete,
 * and installApk is then posted to the main handler. installApk uses a content URI on API 24 and
 * later and a file URI before that.
 */
package com.ixvaria.charging.update.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.factory.ThreadPoolProxyFactory;
import com.ixvaria.charging.utils.IOUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版 APK 并交给系统安装器
 */
public class DownloadAppUtils {
    /**
     * This MIME type makes the view intent resolve to the package installer.
     */
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * 在后台线程下载到应用外部 Download 目录(不可用时为 files 目录)下的 fileName, 下载完成后调起安装
     */
    public static void downloadForAutoInstall(Context context, final String url, final String fileName, final String versionName) {
        // Only the application context is kept, so the pool thread does not hold on to the calling
        // activity.
        final Context appContext = context.getApplicationContext();
        if (StringUtils.isEmpty(url)) {
            ToastUtil.showToast(appContext, "下载地址无效");
            return;
        }
        ToastUtil.showToast(appContext, "正在下载新版本 " + (versionName == null ? "" : versionName));
        ThreadPoolProxyFactory.createNormalThreadProxy().execute(new Runnable() {
            @Override
            public void run() {
                File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (dir == null) {
                    dir = appContext.getFilesDir();
                }
                // The return value is ignored; if the folder still cannot be made, opening the
                // temp file throws and the catch reports the failure.
                dir.mkdirs();
                File apk = new File(dir, fileName);
                // A partial download never sits at the final name: for update_120.apk the bytes
                // first go to update_120.apk.tmp.
                File tmp = new File(dir, fileName + ".tmp");
                InputStream is = null;
                OutputStream os = null;
                try {
                    Response response = new OkHttpClient.Builder().build()
                            .newCall(new Request.Builder().url(url).build()).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    os = new FileOutputStream(tmp);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    // The stream is closed before the rename so every byte is written; the second
                    // close in finally then does nothing.
                    os.close();
                    // An older file with the same name is removed first, because renameTo can fail
                    // when the target exists.
                    if (apk.exists()) {
                        apk.delete();
                    }
                    if (!tmp.renameTo(apk)) {
                        throw new IllegalStateException("rename failed");
                    }
                    // The install is posted through the application handler, so the installer
                    // starts from the main thread.
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            installApk(appContext, apk);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e("下载新版本失败: " + e);
                    // The partial temp file is removed so that a retry starts from an empty file.
                    tmp.delete();
                    ToastUtil.showToast(appContext, "下载失败, 请稍后重试");
                } finally {
                    IOUtils.close(is);
                    IOUtils.close(os);
                }
            }
        });
    }

    private static void installApk(Context context, File apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("调起安装失败: " + e);
            ToastUtil.showToast(context, "无法打开安装程序");
        }
    }
}

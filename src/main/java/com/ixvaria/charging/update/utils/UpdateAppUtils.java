/*
 * Builder that decides whether to offer an update and how to fetch it. from() creates it, and the
 * chained setters store the server version data, the notes and the options. update() compares the
 * server versionCode with the installed one and shows UpDateDialog only when the server's is
 * higher. Choosing update in the dialog calls download(), which either opens the address in a
 * browser or hands it to DownloadAppUtils.
 */
package com.ixvaria.charging.update.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.dialog.UpDateDialog;
import com.ixvaria.charging.update.callback.Callback;
import com.ixvaria.charging.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新: 服务器版本号大于已安装的 versionCode 时弹出更新框, 点更新后下载安装.
 * 用法: UpdateAppUtils.from(activity).serverVersionCode(..).serverVersionName(..).apkPath(..).content(..).isForce(..).update()
 */
public class UpdateAppUtils {
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;

    private final Activity mActivity;
    private int mServerVersionCode;
    private String mServerVersionName = "";
    private String mApkPath;
    /**
     * Starts as an empty list, and content(null) resets it to one, so the dialog never receives
     * null.
     */
    private List<String> mContent = new ArrayList<>();
    private boolean mIsForce;
    private int mDownloadBy = DOWNLOAD_BY_APP;

    private UpdateAppUtils(Activity activity) {
        mActivity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int versionCode) {
        mServerVersionCode = versionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String versionName) {
        mServerVersionName = versionName == null ? "" : versionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkUrl) {
        mApkPath = apkUrl;
        return this;
    }

    public UpdateAppUtils content(List<String> upgradePoints) {
        mContent = upgradePoints == null ? new ArrayList<String>() : upgradePoints;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        mIsForce = force;
        return this;
    }

    /**
     * DOWNLOAD_BY_APP(默认) 应用内下载安装, DOWNLOAD_BY_BROWSER 用浏览器打开下载地址
     */
    public UpdateAppUtils downloadBy(int downloadBy) {
        mDownloadBy = downloadBy;
        return this;
    }

    public void update() {
        int localVersionCode;
        try {
            // Reads the installed versionCode from the package manager; if that fails, no dialog
            // is shown.
            localVersionCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.e("获取本地版本号失败: " + e);
            return;
        }
        // An equal or lower server code shows nothing: server 120 against installed 120 returns
        // here. A finishing activity is skipped as well, so no dialog is attached to it.
        if (mServerVersionCode <= localVersionCode || mActivity.isFinishing()) {
            return;
        }
        // The cast means the activity passed to from() must be a BaseActivity, or a
        // ClassCastException is thrown here.
        new UpDateDialog((BaseActivity) mActivity, mIsForce, new Callback() {
            @Override
            public void callback(int position) {
                if (position == 1) {
                    download();
                }
            }
        }).setContent(mContent).show();
    }

    private void download() {
        // Browser mode needs an address; with a null address the in-app path runs, and
        // downloadForAutoInstall reports the invalid address. The file name comes from the server
        // code, so 120 gives update_120.apk.
        if (mDownloadBy == DOWNLOAD_BY_BROWSER && mApkPath != null) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mApkPath)));
        } else {
            DownloadAppUtils.downloadForAutoInstall(mActivity, mApkPath, "update_" + mServerVersionCode + ".apk", mServerVersionName);
        }
    }
}

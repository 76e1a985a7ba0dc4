/*
 * Writes a bitmap as a full-quality JPEG and makes it visible to gallery apps. On API 29 and later
 * it inserts a MediaStore row first and writes through the returned URI. Earlier versions write
 * the file directly, then insert a row carrying its path and broadcast a scan request. One finally
 * block closes the output stream on both paths.
 */
package com.ixvaria.charging.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片保存到相册
 */
public class FileUtil {
    private static final String DIR_NAME = "Charging";

    /**
     * 以 JPEG 存到公共 Pictures/Charging 下并登记到媒体库; Android 10 起经 MediaStore 写入,
     * 更早的版本写文件(公共目录不可写时改用应用的外部 Pictures 目录)再登记. 失败只记日志.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        // The current time in milliseconds keeps successive saves from sharing a name.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        OutputStream os = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + DIR_NAME);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    LogUtils.e("保存图片失败: 媒体库未返回地址");
                    return;
                }
                os = context.getContentResolver().openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                // Returning here still runs the finally block, so the URI stream gets closed.
                return;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
            if (!dir.exists() && !dir.mkdirs()) {
                dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            File file = new File(dir, fileName);
            os = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            // DATA carries the absolute path, which links the MediaStore row to the file already
            // written.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The scan broadcast also asks the media scanner to index the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            LogUtils.e("保存图片失败: " + e);
        } finally {
            IOUtils.close(os);
        }
    }
}

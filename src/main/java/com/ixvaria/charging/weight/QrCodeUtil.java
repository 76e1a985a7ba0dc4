package com.ixvaria.charging.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ixvaria.charging.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * QR codes for pile codes: as a Bitmap, as base64 JPEG text, or straight into an ImageView.
 */
public class QrCodeUtil {
    /** Size in dp of the QR images made without an explicit size. */
    private static final int DEFAULT_SIZE_DP = 240;

    /**
     * Black-on-white QR code of content, sizePx square; null if content is empty or can't be
     * encoded.
     */
    public static Bitmap createQRCode(Context context, String content, int sizePx) {
        if (content == null || content.isEmpty() || sizePx <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e("QrCodeUtil createQRCode: " + e.getMessage());
            return null;
        }
    }

    /**
     * The QR code as base64 JPEG data without the "data:image/jpeg;base64," prefix (the callers
     * add it); "" when no code can be made.
     */
    public static String createQRCodeBase64(Context context, String content) {
        Bitmap bitmap = createQRCode(context, content, defaultSize(context));
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes base64 image data, with or without a leading "data:...;base64," prefix; null if it
     * is not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.trim();
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogUtils.e("QrCodeUtil base64ToBitmap: " + e.getMessage());
            return null;
        }
    }

    /**
     * Shows the QR code of content in target, sized to the view (or 240 dp before layout).
     */
    public static void showQRCode(Context context, String content, ImageView target) {
        int size = Math.min(target.getWidth(), target.getHeight());
        if (size <= 0) {
            size = defaultSize(context);
        }
        Bitmap bitmap = createQRCode(context, content, size);
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
        }
    }

    private static int defaultSize(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (DEFAULT_SIZE_DP * resources.getDisplayMetrics().density + 0.5f);
    }
}

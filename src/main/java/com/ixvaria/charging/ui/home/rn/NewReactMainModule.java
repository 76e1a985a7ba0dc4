/*
 * Exposes native services to React Native JavaScript: device location from the AMap client, Alipay
 * and WeChat payment, cache size and clearing, QR code creation, saving and decoding, the push
 * registration id, analytics events and app update downloads. Location starts in the constructor.
 * The listener stores each fix and answers a waiting JS callback, and updateLocation answers at
 * once when a fix is already stored; both lock the module instance. Payment results arrive later,
 * from the Alipay listener interface or an EventBus event for WeChat, and go to the callback kept
 * by the latest pay call. saveQrCodeImage draws the pile serial stored by the most recent
 * fetchPileQrCode call.
 */
package com.ixvaria.charging.ui.home.rn;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvaria.charging.event.PayResultEcent;
import com.ixvaria.charging.pay.aliPay.AlipayAsyncReq;
import com.ixvaria.charging.pay.bean.AlipayResult;
import com.ixvaria.charging.pay.bean.WechatBean;
import com.ixvaria.charging.pay.wechatPay.WeChatUtils;
import com.ixvaria.charging.update.utils.DownloadAppUtils;
import com.ixvaria.charging.utils.DataCleanManager;
import com.ixvaria.charging.utils.FileUtil;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.QrCodeUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewReactMainModule extends ReactContextBaseJavaModule implements NewHomeRnIntf,AlipayAsyncReq.OnAlipayAsycnListener{

    /**
     * React application context, used for package info and handed to the helper utilities.
     */
    private ReactApplicationContext myContext;
    /**
     * Each field keeps only the latest JS callback, so a second call before its result arrives
     * replaces the first.
     */
    private Callback alipayJsBack,myLocationReactCallback,wechatJsBack;
    /**
     * Set by fetchPileQrCode and read by saveQrCodeImage to redraw the same QR code.
     */
    private String logPileSN;

    /***
     * 尚未拿到定位结果的 updateLocation 调用数
     */
    private int mLonLatCall = 0;// 获zai经纬度勿删
    /**
     * -9999 marks "no fix yet". It lies outside any valid latitude or longitude, so a real
     * coordinate never matches it.
     */
    private double mLatitude = -9999;
    private double mLongitude = -9999;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Treats error code 0 as a good fix. For any other code, or a null location, it stores the
     * preset coordinates, so after the first callback the -9999 markers are gone.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mLatitude = amapLocation.getLatitude();//获取纬度
                mLongitude = amapLocation.getLongitude();//获取经度
                LogUtils.e("定位有回调啦1 lon:" + mLongitude + ", lat:" + mLatitude);

            } else {
                // 定位失败时使用预置经纬度
                mLatitude = 22.542860;
                mLongitude = 114.059560;
                LogUtils.e("Makoto 正在使用预置经纬度，定位 error: "
                        + (amapLocation != null ? String.valueOf(amapLocation.getErrorCode()) : "null"));
            }
            // Uses the same lock as updateLocation, so the count and the callback are read and
            // reset together. Example: two calls before any fix leave the count at 2, and this
            // block invokes only the second call's callback, once. Resetting to zero stops later
            // fixes from invoking a callback that was already answered.
            synchronized (NewReactMainModule.this) {
                if (myLocationReactCallback != null && mLonLatCall > 0) {
                    mLonLatCall = 0;
                    WritableMap map = Arguments.createMap();
                    map.putDouble("latitude", mLatitude);
                    map.putDouble("longitude", mLongitude);
                    myLocationReactCallback.invoke("", map);
                }
            }
        }
    };

    /**
     * Starts location as soon as the module is built, so a fix may already be stored when JS first
     * asks.
     */
    public NewReactMainModule(ReactApplicationContext reactContext) {
        super(reactContext);
        myContext = reactContext;

        mLocationClient = new AMapLocationClient(myContext); //初始化定位
        mLocationClient.setLocationListener(mLocationListener); //设置定位回调监听
        mLocationOption = new AMapLocationClientOption();//初始化AMapLocationClientOption对象
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        LogUtils.e("定位有回调啦 ----1");
        //给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            LogUtils.e("定位有回调啦 ----2");
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting makes the client begin with the option just set.
            mLocationClient.stopLocation(); // 先停
            mLocationClient.startLocation(); // 启动定位
        }

        // Lets PayResultEcent receive WeChat results. onCatalystInstanceDestroy unregisters it.
        EventBus.getDefault().register(NewReactMainModule.this);
    }


    /**
     * React Native sends these constants to JS. appVersionCode is left out if the package lookup
     * throws.
     */
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put("appVersion", CrashReport.getAppVer());
        try {
            PackageManager manager = myContext.getPackageManager();
            constants.put("appVersionCode", manager.getPackageInfo(myContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fixed false on this platform.
        constants.put("isIphoneX", false);
        constants.put("ipv6", SystemUtil.getIPAddress(myContext));
        // Read before setIsFirst(false) runs, so JS sees the flag as it was before this call.
        constants.put("isNewVersion", UserData.isFirst());
        if (UserData.isFirst()){
            UserData.setIsFirst(false);
        }
        return constants;
    }

    @Override
    @ReactMethod
    public void nativeShow(String route, int status) {
        LogUtils.e("Makoto ReactMethod nativeShow");

    }

    @Override
    @ReactMethod
    public void showService() {
        LogUtils.e("Makoto ReactMethod showService");

    }

    @Override
    @ReactMethod
    public void showServiceCall() {
        LogUtils.e("Makoto ReactMethod showServiceCall");

    }

    @Override
    @ReactMethod
    public void hideTabbar() {
        LogUtils.e("Makoto ReactMethod hideTabbar");

    }

    @Override
    @ReactMethod
    public void showTabbar() {
        LogUtils.e("Makoto ReactMethod showTabbar");

    }

    @Override
    @ReactMethod
    public void logout() {
        LogUtils.e("Makoto ReactMethod logout");

    }

    @Override
    @ReactMethod
    public void showPowerRechargeRecords() {
        LogUtils.e("Makoto ReactMethod showPowerRechargeRecords");

    }

    @Override
    @ReactMethod
    public void showMyCollections() {
        LogUtils.e("Makoto ReactMethod showMyCollections");

    }

    /**
     * Answers in error-first form: null and the size on success, or a message and null if
     * measuring throws.
     */
    @Override
    @ReactMethod
    public void fetchCache(Callback jsCallback) {
        // 获取缓存数据大小

        LogUtils.e("Makoto ReactMethod fetchCache");

        try {
            jsCallback.invoke(null, DataCleanManager.getTotalCacheSize(myContext));
        } catch (Exception e) {
            e.printStackTrace();
            jsCallback.invoke("获取缓存失败", null);
        }
    }

    /**
     * Returns the size measured after clearing, so JS can show what remains.
     */
    @Override
    @ReactMethod
    public void clearCache(Callback jsCallback) {
        // 清除缓存

        LogUtils.e("Makoto ReactMethod clearCache");

        try {
            DataCleanManager.clearAllCache(myContext);
            jsCallback.invoke(null, DataCleanManager.getTotalCacheSize(myContext));
        } catch (Exception e) {
            e.printStackTrace();
            jsCallback.invoke("清除缓存失败", null);
        }
    }

    @Override
    @ReactMethod
    public void showMsgCenter() {
        LogUtils.e("Makoto ReactMethod showMsgCenter");

    }

    @Override
    @ReactMethod
    public void showUserInfo() {
        LogUtils.e("Makoto ReactMethod showUserInfo");

    }

    @Override
    @ReactMethod
    public void showSetting() {
        LogUtils.e("Makoto ReactMethod showSetting");

    }

    @Override
    @ReactMethod
    public void showFeedback() {
        LogUtils.e("Makoto ReactMethod showFeedback");

    }

    @Override
    @ReactMethod
    public void showControllers(String route) {
        LogUtils.e("Makoto ReactMethod showControllers");

    }

    @Override
    @ReactMethod
    public void beginLogPageView(String pageTitle) {
        LogUtils.e("Makoto ReactMethod beginLogPageView");

    }

    @Override
    @ReactMethod
    public void endLogPageView(String pageTitle) {
        LogUtils.e("Makoto ReactMethod endLogPageView");

    }

    /**
     * Not declared in NewHomeRnIntf. It hands the URL and version to DownloadAppUtils, which saves
     * under a fixed APK file name.
     */
    @ReactMethod
    public void upgradeApp(String url,String version){
        LogUtils.e("Makoto ReactMethod upgradeApp");
        DownloadAppUtils.downloadForAutoInstall(myContext, url, "lxkc.apk",version);
    }

    @Override
    @ReactMethod
    public void payByAli(String orderId, Callback jsCallback) {
        // 支付宝支付，原生调用

        LogUtils.e("Makoto ReactMethod payByAli");

        // Stored for OnAlipaySuccess and OnAlipayDefeated, which AlipayAsyncReq calls on this
        // module as its listener.
        alipayJsBack = jsCallback;
        new AlipayAsyncReq(getCurrentActivity(),"",orderId,this);
    }


    /***
     * 支付宝回调
     */
    @Override
    public void OnAlipaySuccess(AlipayResult result) {
        // The AlipayResult details are not passed to JS; only the success flag is.
        WritableMap map = Arguments.createMap();
        map.putBoolean("success",true);
        alipayJsBack.invoke(null,map);
    }

    @Override
    public void OnAlipayDefeated() {
        WritableMap map = Arguments.createMap();
        map.putBoolean("success",false);
        map.putString("description","支付取消或失败");
        alipayJsBack.invoke("",map);
    }

    /**
     * When WeChat is missing, the callback is answered at once and not stored. Otherwise it waits
     * for PayResultEcent. Each WechatBean field is copied from the JS map by its string key.
     */
    @Override
    @ReactMethod
    public void payByWechat(ReadableMap data, Callback jsCallback) {
        // 微信支付，原生调用

        LogUtils.e("Makoto ReactMethod payByWechat");

        if(WeChatUtils.isWXAppNotInstalled(myContext)){
            WritableMap map = Arguments.createMap();
            map.putBoolean("success",false);
            map.putString("description","请您先安装微信客户端");
            jsCallback.invoke("",map);
        }else{
            wechatJsBack = jsCallback;
            WechatBean wechatBean = new WechatBean();
            wechatBean.setAppid(data.getString("appid"));
            wechatBean.setNoncestr(data.getString("noncestr"));
            wechatBean.setOrderid(data.getString("orderid"));
            wechatBean.setPackageValue(data.getString("packageValue"));
            wechatBean.setPartnerid(data.getString("partnerid"));
            wechatBean.setPrepayid(data.getString("prepayid"));
            wechatBean.setSign(data.getString("sign"));
            // The "#" pattern drops the fraction with half-even rounding: "123.0" becomes "123"
            // and "123.6" becomes "124".
            DecimalFormat format  = new DecimalFormat("#");//取整数位
            LogUtils.e("Makoto check : " + data.getString("timestamp") + " , Makoto make : " + ((int) (System.currentTimeMillis()/1000)));
            // If reading or parsing timestamp throws, the current time in whole seconds is used
            // instead.
            try {
                wechatBean.setTimestamp(format.format(Double.parseDouble(data.getString("timestamp"))));
            }catch (Exception e){
                e.printStackTrace();
                wechatBean.setTimestamp(""+((int) (System.currentTimeMillis()/1000)));
            }
            WeChatUtils.weChatPay(myContext,wechatBean);
        }
    }///微信回调
    /**
     * EventBus delivers this on the main thread. errCode 1 counts as success and any other value
     * as cancel or failure, reported to the callback from the latest payByWechat call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResultEcent(PayResultEcent  resultEcent) {
        WritableMap map = Arguments.createMap();
        if (resultEcent.errCode == 1){//成功
            map.putBoolean("success",true);
            wechatJsBack.invoke(null,map);
            LogUtils.e("Makoto ReactMethod payByWechat success");
        }else {//失败
            map.putBoolean("success",false);
            map.putString("description","支付取消或失败");
            wechatJsBack.invoke("",map);
            LogUtils.e("Makoto ReactMethod payByWechat cancel or def");
        }
    }

    @Override
    @ReactMethod
    public void updateLocation(Callback jsCallback) {
        // 获取当前位置

        LogUtils.e("Makoto ReactMethod updateLocation");

        // Counts the request and stores the callback before checking for a fix, so the listener
        // can answer if none is stored yet. Both 0 and -9999 count as unknown. Example: after a
        // fix the count goes 0→1→0 here, and the listener will not invoke this callback again.
        synchronized (this) {
            mLonLatCall++;// 获zai经纬度勿删
            myLocationReactCallback = jsCallback;
            if (mLatitude != -9999 && mLongitude != -9999 && mLatitude != 0 && mLongitude != 0) {// 有经纬度了
                LogUtils.e("定位有回调啦2 lon:" + mLongitude + ", lat:" + mLatitude);
                mLonLatCall--;
                WritableMap map = Arguments.createMap();
                map.putDouble("latitude", mLatitude);
                map.putDouble("longitude", mLongitude);
                myLocationReactCallback.invoke("", map);
            }
        }
    }

    @Override
    @ReactMethod
    public void mobClick(String mobId) {
        LogUtils.e("Makoto ReactMethod mobClick");

        // 友盟统计
        MobclickAgent.onEvent(myContext, mobId);
    }

    @Override
    @ReactMethod
    public void navigateToStation(String lat, final String lon) { // 导航到充电站

        LogUtils.e("Makoto ReactMethod navigateToStation");

        // Parsed with Double.valueOf, so JS must pass numeric text.
        MapNavigationUtils.openMapNavigation(myContext, Double.valueOf(lat), Double.valueOf(lon));
    }

    @Override
    @ReactMethod
    public void fetchPileQrCode(String sn, Callback jsCallback) {
        // 根据充电桩SN二维码生码

        LogUtils.e("Makoto ReactMethod fetchPileQrCode");

        // Kept for saveQrCodeImage, which redraws the code from this serial.
        logPileSN = sn;
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", true);
        // Builds a data URL declaring JPEG around the Base64 body from QrCodeUtil.
        map.putString("qrCode", "data:image/jpeg;base64,"+QrCodeUtil.createQRCodeBase64(getCurrentActivity(),logPileSN));
        LogUtils.e("Makoto RN->sn : " + logPileSN);
        jsCallback.invoke(null, map);
    }

    /**
     * Uptime of the last save. It starts at 0, so the first save passes the check once uptime
     * exceeds 10 s.
     */
    private long logTime = 0;
    @Override
    @ReactMethod
    public void saveQrCodeImage(String imgUrl) {
        // 把当前充电桩的二维码保存到相册

        LogUtils.e("Makoto ReactMethod saveQrCodeImage");

        // Without write permission, it only requests it and returns without saving; a toast shows
        // first when the system says a rationale is due. JS must call again after the grant.
        boolean hasPermission = (ActivityCompat.checkSelfPermission(myContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(myContext, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            long nowTime = SystemClock.uptimeMillis();
            // Example: after a save at uptime 50 000 ms, a call at 60 000 is still refused and one
            // at 60 001 saves.
            if ((nowTime - logTime) > 10000) {// 10秒内不重复保存
                // Draws the code again from logPileSN at 240 dp in pixels; the imgUrl argument is
                // not read.
                Bitmap qrCode = QrCodeUtil.createQRCode(getCurrentActivity(),logPileSN, UIUtil.dip2px(UIUtils.getContext(),240.0));
                FileUtil.saveImageToGallery(UIUtils.getContext(), qrCode);
                // React methods run off the UI thread, so toasts are posted to it.
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UIUtils.getContext(), "保存成功");
                    }
                });
                // Read after the save finishes, so the 10-second window counts from completion.
                logTime = SystemClock.uptimeMillis();
            }else {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UIUtils.getContext(), "操作过快，稍后再试");
                    }
                });
            }
        }
    }

    /**
     * Decodes Base64 to a Bitmap, turns its ARGB pixels into a luminance source, binarizes it with
     * HybridBinarizer and reads a QR code with a UTF-8 hint. Bad Base64, no code found and empty
     * text all return the same error message.
     */
    @Override
    @ReactMethod
    public void scanQrcodePic(String src, Callback jsCallback) { // 解析base64二维码图片
        LogUtils.e("Makoto ReactMethod scanQrcodePic");

        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
        Bitmap bitmap = QrCodeUtil.base64ToBitmap(src);
        if (bitmap == null) {
            jsCallback.invoke("二维码解析出错", null);
            return;
        }
        // 1.读取图片像素
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // 2.生成亮度源
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // 3.二值化为位图对象
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();
        try {
            Result result = reader.decode(binaryBitmap, hints );
            if (result.getText().isEmpty()) {
                jsCallback.invoke("二维码解析出错", null);
                return;
            }
            WritableMap map = Arguments.createMap();
            map.putBoolean("success",true);
            map.putString("qrCode",result.getText());

            jsCallback.invoke(null, map);
        } catch (Exception e) {
            e.printStackTrace();
            jsCallback.invoke("二维码解析出错", null);
        }
    }

    @Override
    @ReactMethod
    public void switchTorch() {
        LogUtils.e("Makoto ReactMethod switchTorch");

    }

    @Override
    @ReactMethod
    public void copyPileCode(String text) {
        // 复制充电桩二维码

        LogUtils.e("Makoto ReactMethod copyPileCode");

        // Empty text and the "--" placeholder are ignored after trimming. Other text is saved
        // under the "qr_code" preference key, and a toast shows on the UI thread.
        text = text.trim();
        if (TextUtils.isEmpty(text) || "--".equals(text)) {
            return;
        }
        new SPUtil(UIUtils.getContext()).putString("qr_code",text);
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), "复制成功");
            }
        });
    }

    @Override
    @ReactMethod
    public void handleAndroidBack() {
        LogUtils.e("Makoto ReactMethod handleAndroidBack");

    }

    /**
     * Not declared in NewHomeRnIntf. It reads the id twice, once for the log and once for the
     * result, and reports success whatever the id is.
     */
    @ReactMethod
    public void getJPushRegistrationId(Callback jsCallback) {
        LogUtils.e("Makoto ReactMethod getJPushRegistrationId" + " id:" +JPushInterface.getRegistrationID(myContext));
        WritableMap map = Arguments.createMap();
        map.putBoolean("success",true);
        map.putString("registerId",JPushInterface.getRegistrationID(myContext));
        jsCallback.invoke(null,map);
    }

    @Override
    @ReactMethod
    public void recharge() {
        LogUtils.e("Makoto ReactMethod recharge");

    }



    /**
     * Unregisters from EventBus so no pay event reaches a destroyed module, then stops and
     * releases the location client.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBus.getDefault().unregister(NewReactMainModule.this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /*****JS 端使用的模块名**********/
    @Override
    public String getName() {
        // JS reaches this module by this name, so changing it breaks JS callers.
        return "CDYReactNativeManager";
    }


}

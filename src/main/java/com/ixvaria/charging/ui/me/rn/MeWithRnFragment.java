/*
 * Embeds a React Native screen in a fragment and routes calls from its JavaScript back to native
 * code. initSuccessView builds a ReactInstanceManager that loads the mine.android.bundle asset
 * with several packages, one of which is given this fragment as the NewHomeRnIntf target for JS
 * calls. It then hands the manager to MeWithRnHolder, which starts the app. Most interface methods
 * pass the call on to the parent interface set through setParentReactInterface and do nothing
 * while it is unset. onResume pushes the current token to JS; onDestroy tears the manager down,
 * after which back handling and token refresh are skipped.
 */
package com.ixvaria.charging.ui.me.rn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvaria.charging.MyReactInterface;
import com.ixvaria.charging.MyReactMainPackage;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.home.rn.NewHomeRnIntf;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UserData;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.rumax.reactnative.pdfviewer.PDFViewPackage;

public class MeWithRnFragment extends BaseFragment implements NewHomeRnIntf {
    private MeWithRnHolder mMeHolder;

    private ReactInstanceManager mReactInstanceManager;
    private MyReactMainPackage myReactMainPackage;

    /**
     * Stays null until setParentReactInterface is called; until then every forwarding method below
     * silently drops its call.
     */
    private MyReactInterface pReactInterface;

    public void setParentReactInterface(MyReactInterface pri) {
        pReactInterface = pri;
    }

    /**
     * Kept as a field so onActivityResult can hand picker results to the same package instance
     * that the React instance was built with.
     */
    private ImagePickerPackage mImagePickerPackage;

    @Override
    public LoadingPager.LoadDataResult initData() {
        // Nothing is loaded up front, so SUCCESS is returned at once.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {

        myReactMainPackage = new MyReactMainPackage(this);

        mImagePickerPackage = new ImagePickerPackage(getActivity());

        // Developer support is off, so the JS comes from the bundled asset named here; the
        // instance starts in the RESUMED lifecycle state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getActivity().getApplication())
                .setBundleAssetName("mine.android.bundle")
                .setJSMainModulePath("../react_native/pages/CDYMineNavigator/CDYMineNavigator")
                .addPackage(new MainReactPackage())
                .addPackage(new SvgPackage())
                .addPackage(mImagePickerPackage)
                .addPackage(new PDFViewPackage())
                .addPackage(myReactMainPackage)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();



        Bundle args = new Bundle();
        args.putString("token", UserData.getToken());
        // The manager must be set before refreshHolderView, because that call starts the React
        // application with it.
        mMeHolder = new MeWithRnHolder(this);
        mMeHolder.setReactInstanceManager(mReactInstanceManager);
        mMeHolder.refreshHolderView(null);

        return mMeHolder.mHolderView;
    }

    /**
     * Returns true whenever a manager exists, handing the back press to React; once onDestroy has
     * nulled it, false lets the caller handle back itself.
     */
    public boolean onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("do onResume");
        // Runs on every resume, so JS receives the token as it stands now, not only the one passed
        // at startup.
        refreshReactToken();
    }

    private void refreshReactToken() {
        if (mReactInstanceManager != null) {
            try {
                WritableMap params2 = Arguments.createMap();
                params2.putString("token", UserData.getToken());

                // getCurrentReactContext is null until the React context has been created, so an
                // early call throws here; the catch prints the stack trace and the event is lost.
                mReactInstanceManager.getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("refreshMineView", params2);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("do onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            // Nulling the field after destroy makes onBackPressed and refreshReactToken skip their
            // work.
            mReactInstanceManager.destroy();
            mReactInstanceManager = null;
        }

        LogUtils.e("do onDestroy");
    }

    @Override
    public String setFragNickName() {
        return "Me_Rn_Frag";
    }


    /**
     * Like the forwarding methods that follow, this passes the call to the parent interface only
     * when one is set.
     */
    @Override
    public void nativeShow(String msg, int time) {
        if (pReactInterface != null) {
            pReactInterface.nativeShow(msg, time);
        }
    }

    @Override
    public void showService() {
        if (pReactInterface != null) {
            pReactInterface.showService();
        }
    }

    @Override
    public void showServiceCall() {
        if (pReactInterface != null) {
            pReactInterface.showServiceCall();
        }
    }

    @Override
    public void hideTabbar() {
        if (pReactInterface != null) {
            pReactInterface.hideTabbar();
        }
    }

    @Override
    public void showTabbar() {
        if (pReactInterface != null) {
            pReactInterface.showTabbar();
        }
    }

    @Override
    public void logout() {
        if (pReactInterface != null) {
            pReactInterface.logout();
        }
    }

    @Override
    public void showPowerRechargeRecords() {
        if (pReactInterface != null) {
            pReactInterface.showPowerRechargeRecords();
        }
    }

    @Override
    public void showMyCollections() {
        if (pReactInterface != null) {
            pReactInterface.showMyCollections();
        }
    }

    @Override
    public void fetchCache(Callback resultCallback) {
        // With no parent set, resultCallback is never invoked, so the JS side gets no reply; the
        // same holds for clearCache and both payment methods.
        if (pReactInterface != null) {
            pReactInterface.fetchCache(resultCallback);
        }
    }

    @Override
    public void clearCache(Callback resultCallback) {
        if (pReactInterface != null) {
            pReactInterface.clearCache(resultCallback);
        }
    }

    @Override
    public void showMsgCenter() {
        if (pReactInterface != null) {
            pReactInterface.showMsgCenter();
        }
    }

    @Override
    public void showUserInfo() {
        if (pReactInterface != null) {
            pReactInterface.showUserInfo();
        }
    }

    @Override
    public void showSetting() {
        if (pReactInterface != null) {
            pReactInterface.showSetting();
        }
    }

    @Override
    public void showFeedback() {
        if (pReactInterface != null) {
            pReactInterface.showFeedback();
        }
    }

    @Override
    public void showControllers(String path) {
        if (pReactInterface != null) {
            pReactInterface.showControllers(path);

        }
    }

    @Override
    public void beginLogPageView(String s) {
        if (pReactInterface != null) {
            pReactInterface.beginLogPageView(s);

        }
    }

    @Override
    public void endLogPageView(String s) {
        if (pReactInterface != null) {
            pReactInterface.endLogPageView(s);

        }
    }

    @Override
    public void payByAli(String payInfo, Callback resultCallback) {
        if (pReactInterface != null) {
            pReactInterface.payByAli(payInfo, resultCallback);

        }
    }

    @Override
    public void payByWechat(ReadableMap readableMap, Callback resultCallback) {
        if (pReactInterface != null) {
            pReactInterface.payByWechat(readableMap, resultCallback);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results go to the image picker package, which is non-null only once
        // initSuccessView has run.
        if (mImagePickerPackage != null) {
            mImagePickerPackage.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This and the remaining interface methods have empty bodies, so calls to them from JS have no
     * effect on this screen.
     */
    @Override
    public void recharge() {

    }

    @Override
    public void navigateToStation(String stationId, String stationName) {

    }

    @Override
    public void updateLocation(Callback callback) {

    }

    @Override
    public void scanQrcodePic(String jsonStr, Callback resultCallback) {

    }

    @Override
    public void fetchPileQrCode(String pileCode, Callback resultCallback) {

    }

    @Override
    public void switchTorch() {

    }

    @Override
    public void handleAndroidBack() {

    }

    @Override
    public void saveQrCodeImage(String s) {

    }

    @Override
    public void copyPileCode(String s) {

    }

    @Override
    public void mobClick(String eventId) {

    }
}

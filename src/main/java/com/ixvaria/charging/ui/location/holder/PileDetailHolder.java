/*
 * Shows the detail screen for one charging pile. It reads the QR content and charge code from the
 * launching intent, posts them with the user token through PileDetailProtocol, and fills the bound
 * views when the response arrives. refreshHolderView starts the request, and onSuccess parses the
 * data into mPileDetailBeen and maps its numeric codes to labels. mQrcodeContent is set before the
 * request and feeds both the QR image on screen and the one saved to the gallery. Clicks on close,
 * copy, save-QR and charge all arrive at onViewClicked.
 */
package com.ixvaria.charging.ui.location.holder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.location.bean.PileDetailBeen;
import com.ixvaria.charging.ui.location.protocol.PileDetailProtocol;
import com.ixvaria.charging.utils.FileUtil;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.PermissionUtil;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.QrCodeUtil;
import com.umeng.analytics.MobclickAgent;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 功能：桩详细信息holder
 */
public class PileDetailHolder extends BaseHolder {

    /**
     * Request tag passed to loadData; the onSuccess below ignores its requestTag.
     */
    private static final int PILE = 100;
    /**
     * Content encoded into the QR image, replaced from the intent extra qrcodeContent, which
     * getStringExtra returns as null when the extra is absent.
     */
    private String mQrcodeContent = "";
    private String mChargeCode = "";
    private String mChargerSerialNum = "";
    /**
     * Uptime in ms of the last successful gallery save. It starts at 0, so the first save passes
     * once the device has been up for more than 10 s.
     */
    private long logTime = 0;

    /**
     * The view fields are package-visible so PileDetailHolder$$ViewBinder can assign and clear
     * them.
     */
    @Bind(R.id.v_close)
    View mVClose;
    @Bind(R.id.tv_station_name)
    TextView mTvStationName;
    @Bind(R.id.tv_pile_state)
    TextView mTvPileState;
    @Bind(R.id.tv_sn_code)
    TextView mTvSnCode;
    @Bind(R.id.tv_interface_type)
    TextView mTvInterfaceType;
    @Bind(R.id.tv_power)
    TextView mTvPower;
    @Bind(R.id.tv_car_code)
    TextView mTvCarCode;
    @Bind(R.id.tv_price_type)
    TextView mTvPriceType;
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.tv_current_service_price)
    TextView mTvCurrentServicePrice;
    @Bind(R.id.tv_copy)
    TextView mTvCopy;
    @Bind(R.id.ic_qr_code)
    ImageView mIcQrCode;
    @Bind(R.id.tv_save_qr)
    TextView mTvSaveQr;
    @Bind(R.id.bt_charge)
    Button mBtCharge;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_charge_code)
    TextView mTvChargeCode;
    @Bind(R.id.tv_pile_code)
    TextView mTvPileCode;
    @Bind(R.id.tv_station_type)
    TextView mTvStationType;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Set by onSuccess from the response data; the views are filled only when it is non-null.
     */
    private PileDetailBeen mPileDetailBeen;
    private PileDetailProtocol mPileDetailProtocol;

    public PileDetailHolder(BaseActivity activity) {
        super(activity);
    }

    /**
     * Inflates activity_pile_detail; every id bound above must exist in that layout.
     */
    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_pile_detail);
    }

    /**
     * The data argument is unused, and all inputs come from the activity intent. A new protocol is
     * built on each refresh, so parameters from an earlier request do not carry over.
     */
    @Override
    public void refreshHolderView(Object data) {
        PermissionUtil.checkStoregePermission(mActivity);
        mQrcodeContent = getIntent().getStringExtra("qrcodeContent");
        mChargeCode = getIntent().getStringExtra("chargeCode");
        mPileDetailProtocol = new PileDetailProtocol();
        // The serial number is always sent empty, so the request identifies the pile only by QR
        // content and charge code.
        mChargerSerialNum = "";
        mPileDetailProtocol.setPostParams(mPileDetailProtocol.getParams(mChargerSerialNum, mQrcodeContent, mChargeCode, UserData.getToken()));
        loadData(PILE, mPileDetailProtocol, 1);
    }

    /**
     * These ids match the four listeners that the ViewBinder installs. Each branch except close
     * first records an analytics event under a fixed id.
     */
    @OnClick({R.id.v_close, R.id.tv_copy, R.id.tv_save_qr, R.id.bt_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_close:
                mActivity.finish();
                // Passing 0, 0 right after finish suppresses the exit animation.
                mActivity.overridePendingTransition(0, 0);
                break;
            case R.id.tv_copy:
                MobclickAgent.onEvent(mActivity, "22");
                String chargeCode = mTvChargeCode.getText().toString().trim();
                // Skips empty text and the "--" placeholder, so no missing code is stored. A real
                // code is stored through SPUtil under the key qr_code.
                if (!TextUtils.isEmpty(chargeCode) && !"--".equals(chargeCode)) {
                    SPUtil spUtil = new SPUtil(UIUtils.getContext());
                    spUtil.putString("qr_code", chargeCode);
                    ToastUtil.showToast(UIUtils.getContext(), "复制成功");
                }
                break;
            case R.id.tv_save_qr:
                MobclickAgent.onEvent(mActivity, "23");
                saveQrCode();
                break;
            case R.id.bt_charge:
                MobclickAgent.onEvent(mActivity, "21");
                break;
        }
    }

    /**
     * Without storage permission it only asks for it, with request code 0, and the user must tap
     * again to save. With permission, logTime limits how often a save can run.
     */
    private void saveQrCode() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The rationale toast shows only when the platform reports that the user denied
                // before; the request is made either way.
                Toast.makeText(mActivity, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // 10 秒内只允许保存一次
            if (SystemClock.uptimeMillis() - logTime > 10000) {
                // Encodes mQrcodeContent, the same content as the image shown in onSuccess. 240
                // dp becomes 720 px at density 3.
                Bitmap qrCode = QrCodeUtil.createQRCode(mActivity, mQrcodeContent, UIUtil.dip2px(UIUtils.getContext(), 240));
                FileUtil.saveImageToGallery(UIUtils.getContext(), qrCode);
                ToastUtil.showToast(UIUtils.getContext(), "保存成功");
                // logTime changes only after a save, so rejected taps do not push the window back.
                // After a save at 50000 ms, a tap at 58000 is rejected and one at 60001 passes.
                logTime = SystemClock.uptimeMillis();
            } else {
                showToast("操作过快，稍后再试");
            }
        }
    }

    /**
     * Views are filled only when parsing yields a bean; otherwise they keep their current text.
     */
    @Override
    protected void onSuccess(int requestTag, ResultBean resultBean) {
        mPileDetailBeen = JSONUtils.getObjectByJson(resultBean.getData(), PileDetailBeen.class);
        if(mPileDetailBeen != null) {
            mTvStationName.setText(mPileDetailBeen.getStationName());
            // A sort number of 0 shows "--"; 3 shows "3".
            mTvPileCode.setText(mPileDetailBeen.getPileSortNo() == 0 ? "--" : mPileDetailBeen.getPileSortNo() + "");
            mTvSnCode.setText(mPileDetailBeen.getCsno());
            // Station type "10" gets the orange fast-charge style. Any other value, null included,
            // gets the green slow-charge style.
            if("10".equals(mPileDetailBeen.getStationType())) {
                mTvStationType.setBackgroundResource(R.drawable.shape_button_orange_hollow);
                mTvStationType.setTextColor(Color.parseColor("#ff9c00"));
                mTvStationType.setText("快充");
            } else {
                mTvStationType.setBackgroundResource(R.drawable.shape_button_defout_hollow);
                mTvStationType.setTextColor(Color.parseColor("#39bd33"));
                mTvStationType.setText("慢充");
            }
            // getPileStatus is parsed as an int; codes outside 1–9 match no case and leave the
            // label unchanged.
            switch (Integer.valueOf(mPileDetailBeen.getPileStatus())) {
                case 1:
                    mTvPileState.setText("离线");
                    break;
                case 2:
                    mTvPileState.setText("空闲");
                    break;
                case 3:
                    mTvPileState.setText("充电中");
                    break;
                case 4:
                    mTvPileState.setText("停车中");
                    break;
                case 5:
                    mTvPileState.setText("浮冲中");
                    break;
                case 6:
                    mTvPileState.setText("充电完成");
                    break;
                case 7:
                    mTvPileState.setText("故障");
                    break;
                case 8:
                    mTvPileState.setText("就绪");
                    break;
                case 9:
                    mTvPileState.setText("不可用");
                    break;
            }
            // "10", "20" and "30" map to GB AC, GB DC and Tesla; any other value, null included,
            // shows "other".
            if ("10".equals(mPileDetailBeen.interfaceTypeString)) {
                mTvInterfaceType.setText("国标交流");
            } else if ("20".equals(mPileDetailBeen.interfaceTypeString)) {
                mTvInterfaceType.setText("国标直流");
            } else if ("30".equals(mPileDetailBeen.interfaceTypeString)) {
                mTvInterfaceType.setText("特斯拉");
            } else {
                mTvInterfaceType.setText("其他");
            }
            // Each missing part becomes "--" on its own, so a rating of 7 with no voltage gives
            // "7KW/--V".
            String powerRating = mPileDetailBeen.powerRating == null ? "--" : mPileDetailBeen.powerRating + "";
            String outputVoltage = mPileDetailBeen.outputVoltage == null ? "--" : mPileDetailBeen.outputVoltage + "";
            mTvPower.setText(powerRating + "KW/" + outputVoltage + "V");
            mTvCarCode.setText(mPileDetailBeen.getParkingNo());
            // A null price type and code 4 both show "no pricing yet". Codes outside 1–6 leave the
            // label unchanged.
            if( mPileDetailBeen.priceType == null){
                mTvPriceType.setText("(暂无定价)");
            } else {
                switch (mPileDetailBeen.priceType) {
                    case 1:
                        mTvPriceType.setText("(统一电价)");
                        break;
                    case 2:
                        mTvPriceType.setText("(峰平谷电价)");
                        break;
                    case 3:
                        mTvPriceType.setText("(充电单价(统一电价))");
                        break;
                    case 4:
                        mTvPriceType.setText("(暂无定价)");
                        break;
                    case 5:
                        mTvPriceType.setText("(充电单价(峰平谷电价))");
                        break;
                    case 6:
                        mTvPriceType.setText("(峰平谷电价)");
                        break;
                }
            }
            // A null price shows "--元/度"; otherwise the bean's formatted string is used with 元/度
            // (yuan per kWh) appended. The service price follows the same rule.
            mTvCurrentPrice.setText(mPileDetailBeen.getCurrentTimePrice() == null ? "--元/度" : mPileDetailBeen.getCurrentTimePrice_format_String() + "元/度");
            mTvCurrentServicePrice.setText(mPileDetailBeen.getCurrentTimServicePrice() == null ? "--元/度" : mPileDetailBeen.getCurrentTimServicePrice_format_String() + "元/度");
            mTvChargeCode.setText(mPileDetailBeen.getChargeCode());
            // The QR image is drawn from the intent's content, not from the response.
            QrCodeUtil.showQRCode(mActivity, mQrcodeContent, mIcQrCode);
            // A null balanceAmount shows "-- 元"; otherwise UIUtils.moneyFormat formats its double
            // value.
            String balanceDouble = mPileDetailBeen.balanceAmount == null ? "--" : UIUtils.moneyFormat(mPileDetailBeen.balanceAmount.doubleValue());
            mTvBalance.setText(balanceDouble + " 元");
        }
    }
}

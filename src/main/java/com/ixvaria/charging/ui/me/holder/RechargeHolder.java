/*
 * Drives the wallet top-up screen: on refresh it builds four request objects and fetches the
 * user's wallets, then lets the user pick an amount and a payment method. Each request goes
 * through loadData with its own response id, and onSuccess switches on that id. The wallet
 * response fills the wallet labels and the chooser dialog. An Alipay or WeChat order response
 * stores mPayOrderId and hands the order to the payment helper. Both payment paths converge on
 * checkOrder, reached from the Alipay listener or from a PayResultEcent posted on EventBus, and
 * the pay-callback response reports the final status.
 */
package com.ixvaria.charging.ui.me.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.PaymentDialog;
import com.ixvaria.charging.event.PayResultEcent;
import com.ixvaria.charging.pay.aliPay.AlipayAsyncReq;
import com.ixvaria.charging.pay.bean.AlipayBean;
import com.ixvaria.charging.pay.bean.AlipayResult;
import com.ixvaria.charging.pay.bean.WechatBean;
import com.ixvaria.charging.pay.wechatPay.WeChatUtils;
import com.ixvaria.charging.ui.me.bean.MyWalletBean;
import com.ixvaria.charging.ui.me.bean.PayCallBackBean;
import com.ixvaria.charging.ui.me.protocol.AlipayProcotol;
import com.ixvaria.charging.ui.me.protocol.MyWalletProcotol;
import com.ixvaria.charging.ui.me.protocol.PayCallbackProcotol;
import com.ixvaria.charging.ui.me.protocol.WechatPayProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeHolder extends BaseTitleHolder implements TextWatcher, View.OnTouchListener, AlipayAsyncReq.OnAlipayAsycnListener{

    @Bind(R.id.rb_recharge_alipay)
    RadioButton mRbRechargeAlipay;
    @Bind(R.id.rb_recharge_wechat)
    RadioButton mRbRechargeWechat;
    @Bind(R.id.rb_recharge)
    RadioGroup mRbRecharge;
    @Bind(R.id.edt_recharge_money)
    EditText mEdtRechargeMoney;
    @Bind(R.id.tv_recharge_wallet_name)
    TextView mTvRechargeWalletName;
    @Bind(R.id.tv_recharge_wallet_money)
    TextView mTvRechargeWalletMoney;
    @Bind(R.id.rl_register_check_wallet)
    RelativeLayout mRlRegisterCheckWallet;


    /**
     * Response ids passed to loadData and matched in onSuccess to tell the four requests apart, so
     * they must stay distinct.
     */
    private final int ALIPAY = 2;
    private final int WECHAT = 3;
    private final int MYWALLETPROCOTOL = 4;
    private final int PAYCALLBACKPROCOTOL = 5;
    private AlipayProcotol mAlipayProcotol;
    private WechatPayProcotol mWechatPayProcotol;
    private MyWalletProcotol mMyWalletProcotol;
    private PayCallbackProcotol mPayCallbackProcotol;

    /**
     * Sorted by descending card type once loaded; positions reported by PaymentDialog and the
     * value of temp both index into this list.
     */
    private ArrayList<MyWalletBean> mMyWalletlist;
    private PaymentDialog mDialog;

    private WeakReference<RechargeHolder> mWeakReference;
    /**
     * Set by the latest Alipay or WeChat order response and sent by checkOrder, so a new order
     * replaces the id that will be checked.
     */
    private String mPayOrderId;

    /**
     * Index of the wallet currently shown, and also the starting point that setData advances.
     */
    private int temp = 0;
    /**
     * Card number of the selected wallet, sent with each order; it stays null until the wallet
     * list loads.
     */
    private String mCardNo;

    public RechargeHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_recharge);
    }

    @Override
    public void refreshHolderView(Object data) {
        // Creates the request objects and immediately starts the wallet fetch, so the protocol
        // fields exist before any click uses them.
        initProcotol();
        initEvent();
        mEdtRechargeMoney.addTextChangedListener(this);
        mEdtRechargeMoney.setOnTouchListener(this);
        // Disables the wallet row, whose handler calls mDialog.show(), until onSuccess has built
        // mDialog from the wallet response.
        mRlRegisterCheckWallet.setClickable(false);
    }

    private void initEvent() {
        mWeakReference = new WeakReference<RechargeHolder>(this);
        // EventBus rejects registering the same subscriber twice, so this check stops repeated
        // refreshHolderView calls from throwing; the activity's onDestroy callback removes the
        // registration.
        if(!EventBus.getDefault().isRegistered(mWeakReference.get())){
            EventBus.getDefault().register(mWeakReference.get());
        }
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack(){
            @Override
            protected void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().unregister(mWeakReference.get());
            }
        });
    }

    private void initProcotol() {
        mAlipayProcotol = new AlipayProcotol();
        mWechatPayProcotol = new WechatPayProcotol();
        mMyWalletProcotol = new MyWalletProcotol();
        mPayCallbackProcotol = new PayCallbackProcotol();
        getData();
    }

    private void getData() {
        mMyWalletProcotol.setPostParams(mMyWalletProcotol.getParams(UserData.getToken()));
        loadData(MYWALLETPROCOTOL, mMyWalletProcotol, 1);
    }

    @OnClick({R.id.rb_recharge_50, R.id.rb_recharge_100, R.id.rb_recharge_200, R.id.rb_recharge_300, R.id.tv_recharge_commit, R.id.rl_charging_alipay, R.id.rl_charging_wechat, R.id.rl_register_check_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking a preset clears the typed amount. Because the emptied text does not trigger
            // clearCheck in onTextChanged, the preset stays selected.
            case R.id.rb_recharge_50:
            case R.id.rb_recharge_100:
            case R.id.rb_recharge_200:
            case R.id.rb_recharge_300:
                cleanEdt();
                break;
            case R.id.tv_recharge_commit:
                MobclickAgent.onEvent(mActivity, "42");
                String rechargeValue;
                // getCheckedRadioButtonId returns -1 when nothing is checked, as happens after
                // typing clears the group, so the default branch reads the typed amount. Empty
                // text or "0" shows a prompt and stops, while "80" is sent as "80".
                switch (mRbRecharge.getCheckedRadioButtonId()) {
                    case R.id.rb_recharge_50:
                        rechargeValue = "50";
                        break;
                    case R.id.rb_recharge_100:
                        rechargeValue = "100";
                        break;
                    case R.id.rb_recharge_200:
                        rechargeValue = "200";
                        break;
                    case R.id.rb_recharge_300:
                        rechargeValue = "300";
                        break;
                    default:
                        rechargeValue = mEdtRechargeMoney.getText().toString();
                        if(rechargeValue.isEmpty() || Integer.parseInt(rechargeValue) <= 0){
                            showToast("请选择充值金额");
                            return;
                        }
                        break;
                }
                // If neither payment method is checked, no order is requested.
                if(mRbRechargeAlipay.isChecked()){
                    String ipaddr = SystemUtil.getIPAddress(mActivity);
                    mAlipayProcotol.setPostParams(mAlipayProcotol.getParams(UserData.getToken(), "", rechargeValue+"", ipaddr,mCardNo));
                    loadData(ALIPAY, mAlipayProcotol, 1);
                }else  if(mRbRechargeWechat.isChecked()){
                    // Checked before requesting an order, so no WeChat order is created when the
                    // client app is missing.
                    if(WeChatUtils.isWXAppNotInstalled(mActivity)){

                        showToast("请您先安装微信客户端");
                        return;
                    }
                    String ipaddr = SystemUtil.getIPAddress(mActivity);
                    mWechatPayProcotol.setPostParams(mWechatPayProcotol.getParams(UserData.getToken(), "", rechargeValue+"","", ipaddr,"APP","",mCardNo));
                    loadData(WECHAT, mWechatPayProcotol, 1);
                }
                break;
            case R.id.rl_charging_alipay:
                // The two rows act as one choice: each checks its own button, unchecks the other,
                // and hides the keyboard and the amount field's cursor.
                SystemUtil.hideInputMethod(mActivity);
                mEdtRechargeMoney.setCursorVisible(false);
                mRbRechargeAlipay.setChecked(true);
                mRbRechargeWechat.setChecked(false);
                break;
            case R.id.rl_charging_wechat:
                SystemUtil.hideInputMethod(mActivity);
                mEdtRechargeMoney.setCursorVisible(false);
                mRbRechargeAlipay.setChecked(false);
                mRbRechargeWechat.setChecked(true);
                break;
            case R.id.rl_register_check_wallet:
                mDialog.show();
                break;
        }
    }

    @Override
    protected void onSuccess(int responseId, ResultBean resultBean) {
        super.onSuccess(responseId, resultBean);
        // Only successful results are dispatched by id. A failed wallet fetch shows nothing and
        // leaves the wallet row disabled.
        if(resultBean.isSuccess()){
            switch (responseId) {
                case MYWALLETPROCOTOL:
                    mRlRegisterCheckWallet.setClickable(true);
                    mMyWalletlist = JSONUtils.getListByJson(resultBean.getData(),MyWalletBean.class);
                    sortList();
                    setData();
                    break;
                case ALIPAY:
                    // mPayOrderId is saved before the SDK call so that checkOrder can query it
                    // when the result comes back.
                    AlipayBean mAlipayBean = JSONUtils.getObjectByJson(resultBean.getData(), AlipayBean.class);
                    mPayOrderId = mAlipayBean.getOrderId();
                    new AlipayAsyncReq(mActivity, mPayOrderId, mAlipayBean.getOrderString(), this);
                    break;
                case WECHAT:
                    WechatBean mWeChatBean = JSONUtils.getObjectByJson(resultBean.getData(), WechatBean.class);
                    mPayOrderId = mWeChatBean.getOrderid();
                    // The WeChat result does not return here; it comes back as a PayResultEcent on
                    // EventBus.
                    WeChatUtils.weChatPay(mActivity, mWeChatBean);
                    break;
                case PAYCALLBACKPROCOTOL:
                    PayCallBackBean mPayBackBean = JSONUtils.getObjectByJson(resultBean.getData(), PayCallBackBean.class);
                    // Only status 10 closes the screen; any other status leaves the user on the
                    // page with a failure toast.
                    if(mPayBackBean.getStatus() == 10){
                        showToast("支付成功");
                        mActivity.finish();
                    }else {
                        showToast("支付失败 - code:3");
                    }
                    break;
            }
        }else {
            switch (responseId) {
                case ALIPAY:
                    showToast("订单获取失败");
                    break;
                case WECHAT:
                    showToast("订单获取失败");
                    break;
                case PAYCALLBACKPROCOTOL:
                    showToast(resultBean.getExceptionDesc());
                    break;
            }
        }
    }

    /**
     * 钱包list排序
     * */
    private void sortList() {
        // Higher card types come first, and equal types compare as 0, so the stable
        // Collections.sort keeps their received order; for example, types [1, 3, 2] become [3, 2,
        // 1].
        Collections.sort(mMyWalletlist, new Comparator<MyWalletBean>() {
            @Override
            public int compare(MyWalletBean lhs, MyWalletBean rhs) {
                int result;
                if(lhs.getCardType() > rhs.getCardType()){
                    result = -1;
                }else if(lhs.getCardType() == rhs.getCardType()){
                    result = 0;
                }else{
                    result = 1;
                }
                return result;
            }
        });
    }

    private void setData() {
        // With more than one wallet, temp is advanced before use, so the first load with temp 0
        // shows index 1. With a single wallet, index 0 is shown.
        if(mMyWalletlist.size() > 1){
            setWalletData(++temp);
        }else {
            setWalletData(temp);
        }
        // The dialog is rebuilt on each wallet load. Choosing an item stores its position in temp
        // and updates the labels and mCardNo.
        mDialog = new PaymentDialog(mActivity,mMyWalletlist, new PaymentDialog.CallBack() {
            @Override
            public void onItemClick(int position) {
                temp = position;
                setWalletData(position);
            }
        });
    }

    /**
     * mCardNo is set together with the labels, so the wallet shown is the one whose card number
     * goes with the next order; an empty owner name falls back to a fixed label.
     */
    private void setWalletData(int position) {
        MyWalletBean bean = mMyWalletlist.get(position);
        mCardNo = bean.getCardNo();
        String ownerName = bean.getOwnerName();
        if(StringUtils.isEmpty(ownerName)){
            mTvRechargeWalletName.setText("个人钱包");
        }else {
            mTvRechargeWalletName.setText(ownerName);
        }
        mTvRechargeWalletMoney.setText(UIUtils.moneyFormat(bean.getBalance()));
    }

    @Override
    public void OnAlipayDefeated() {
    }

    @Override
    public void OnAlipaySuccess(AlipayResult alipayResult) {
        // A client-side Alipay success is confirmed against the server through checkOrder, while
        // the failure callback does nothing.
        checkOrder();
    }

    /**
     * 支付结果回调
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResultEcent(PayResultEcent ecent){
        // ThreadMode.MAIN makes checkOrder run on the main thread, whichever thread posted the
        // event.
        checkOrder();
    }

    private void checkOrder() {
        // Sends the order id saved by the last order response; before any order it is null.
        mPayCallbackProcotol.setPostParams(mPayCallbackProcotol.getParams(UserData.getToken(), mPayOrderId));
        loadData(PAYCALLBACKPROCOTOL, mPayCallbackProcotol, 1);
    }

    private void cleanEdt() {
        SystemUtil.hideInputMethod(mActivity);
        mEdtRechargeMoney.setText("");
        mEdtRechargeMoney.setCursorVisible(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-empty typed amount deselects the preset buttons, so the two inputs never both
        // supply a value.
        if(!s.toString().isEmpty()){
            mRbRecharge.clearCheck();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Restores the cursor hidden by the preset and method handlers. Returning false lets the
        // EditText still take focus and open the keyboard.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            mEdtRechargeMoney.setCursorVisible(true);
        }
        return false;
    }

}

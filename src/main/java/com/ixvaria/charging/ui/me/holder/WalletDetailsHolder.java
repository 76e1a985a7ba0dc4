/*
 * Shows one recharge or transfer record on a single screen of six labelled rows. refreshHolderView
 * reads the STARTTYPE intent extra, sets the amount row's title, and posts a detail request
 * carrying the user token and the record id from the intent. onSuccess gets the reply with the
 * same request tag, parses its data into the matching bean, and fills the rows. Both record kinds
 * share the same six rows, and each kind has its own setter.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.me.bean.TransferDetailsBean;
import com.ixvaria.charging.ui.me.bean.WalletDetailsBean;
import com.ixvaria.charging.ui.me.protocol.TransferDetailsProcotol;
import com.ixvaria.charging.ui.me.protocol.WalletDetailsProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;

/**
 * @Description: 充值详情 、转账详情
 */
public class WalletDetailsHolder extends BaseTitleHolder {
    @Bind(R.id.bi_wallet_details_money)
    BaseItem mBiWalletDetailsMoney;
    @Bind(R.id.bi_wallet_details_type)
    BaseItem mBiWalletDetailsType;
    @Bind(R.id.bi_wallet_details_time)
    BaseItem mBiWalletDetailsTime;
    @Bind(R.id.bi_wallet_details_id)
    BaseItem mBiWalletDetailsId;
    @Bind(R.id.bi_wallet_details_balance)
    BaseItem mBiWalletDetailsBalance;
    @Bind(R.id.bi_wallet_details_remark)
    BaseItem mBiWalletDetailsRemark;

    /**
     * These are the request tags passed to loadData, and onSuccess switches on the same values to
     * choose which bean to parse, so the two must stay distinct.
     */
    private final int WALLETDETAILS = 1;
    private final int TRANSFERDETAILS = 2;

    public WalletDetailsHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_wallet_details);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The data argument is not used, and everything comes from the launching intent. If
        // STARTTYPE is missing or is neither RechargeRecord nor TransferRecord, no request is sent
        // and the rows stay as laid out.
        String wallet_type = mActivity.getIntent().getStringExtra("STARTTYPE");
        if ("RechargeRecord".equals(wallet_type)) {
            //充值
            mBiWalletDetailsMoney.setTitleStr("充值金额");
            String rechargeId = mActivity.getIntent().getStringExtra("rechargeId");
            WalletDetailsProcotol protocol = new WalletDetailsProcotol();
            // This branch reads the id extra under the key rechargeId and the other branch reads
            // transferId, so the caller must set the key that matches STARTTYPE.
            protocol.setPostParams(protocol.getParams(UserData.getToken(), rechargeId));
            loadData(WALLETDETAILS, protocol, 1);
        } else if ("TransferRecord".equals(wallet_type)) {
            mBiWalletDetailsMoney.setTitleStr("转账金额");
            TransferDetailsProcotol protocol = new TransferDetailsProcotol();
            String transferId = mActivity.getIntent().getStringExtra("transferId");
            protocol.setPostParams(protocol.getParams(UserData.getToken(), transferId));
            loadData(TRANSFERDETAILS, protocol, 1);
        }

    }

    @Override
    protected void onSuccess(int type, ResultBean mResultBean) {
        // A reply that is not a success, or whose tag matches neither constant, changes nothing on
        // screen.
        super.onSuccess(type, mResultBean);
        if (mResultBean.isSuccess()) {
            switch (type) {
                case WALLETDETAILS:
                    WalletDetailsBean walletDetailsBean = JSONUtils.getObjectByJson(mResultBean.getData(), WalletDetailsBean.class);
                    setWalletData(walletDetailsBean);
                    break;
                case TRANSFERDETAILS:
                    TransferDetailsBean transferDetailsBean = JSONUtils.getObjectByJson(mResultBean.getData(), TransferDetailsBean.class);
                    setTransferData(transferDetailsBean);
                    break;
            }
        }
    }

    private void setWalletData(WalletDetailsBean walletDetailsBean) {
        // Both money rows go through UIUtils.moneyFormat, while the time, number and remark
        // strings are shown as received.
        mBiWalletDetailsMoney.setRightMsg(UIUtils.moneyFormat(walletDetailsBean.getRechargeAmount()));
        // purseType 0 shows recharge, 1 shows transfer in and 2 shows transfer out; any other
        // value leaves the type row holding whatever it had before.
        int type = walletDetailsBean.getPurseType();
        switch (type) {
            case 0:
                mBiWalletDetailsType.setRightMsg("充值");
                break;
            case 1:
                mBiWalletDetailsType.setRightMsg("转入");
                break;
            case 2:
                mBiWalletDetailsType.setRightMsg("转出");
                break;
        }
        mBiWalletDetailsTime.setRightMsg(walletDetailsBean.getRechargeTime());
        mBiWalletDetailsId.setRightMsg(walletDetailsBean.getRechargeOrderNo());
        mBiWalletDetailsBalance.setRightMsg(UIUtils.moneyFormat(walletDetailsBean.getBalance()));
        mBiWalletDetailsRemark.setRightMsg(walletDetailsBean.getRemarks());
    }

    private void setTransferData(TransferDetailsBean transferDetailsBean) {
        // A transfer reply carries the type as ready text, so it is shown without mapping, and the
        // balance row shows the card balance after the transfer.
        mBiWalletDetailsMoney.setRightMsg(UIUtils.moneyFormat(transferDetailsBean.getTransferAmount()));
        mBiWalletDetailsType.setRightMsg(transferDetailsBean.getType());
        mBiWalletDetailsTime.setRightMsg(transferDetailsBean.getTransferTime());
        mBiWalletDetailsId.setRightMsg(transferDetailsBean.getTransferNumber());
        mBiWalletDetailsBalance.setRightMsg(UIUtils.moneyFormat(transferDetailsBean.getTransferAfterCartBalance()));
        mBiWalletDetailsRemark.setRightMsg(transferDetailsBean.getRemarks());
    }

}

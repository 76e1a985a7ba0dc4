/*
 * Drives a money transfer screen. refreshHolderView sets up the amount field's input filtering and
 * requests the wallet list. When that list arrives, it is sorted by card type and its first entry
 * is removed and kept apart. That wallet's balance caps the amount, and the remaining wallets
 * become the targets offered in a PaymentDialog. Picking a target updates the card number and
 * owner name that the confirmation dialog and the transfer request use. A successful transfer
 * closes the activity.
 */
package com.ixvaria.charging.ui.me.holder;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.InfoDialog;
import com.ixvaria.charging.dialog.PaymentDialog;
import com.ixvaria.charging.ui.me.bean.MyWalletBean;
import com.ixvaria.charging.ui.me.protocol.MyWalletProcotol;
import com.ixvaria.charging.ui.me.protocol.TransferProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：转账
 */
public class TransferHolder extends BaseTitleHolder {
    @Bind(R.id.tv_transfer_wallet)
    TextView mTvTransferWallet;
    @Bind(R.id.tv_transfer_money)
    TextView mTvTransferMoney;
    @Bind(R.id.tv_more_transfer_money)
    TextView mTvMoreTransferMoney;
    @Bind(R.id.edt_transfer_money)
    EditText mEdtTransferMoney;
    @Bind(R.id.rl_transfer_wallet)
    RelativeLayout mRlTransferWallet;

    /**
     * Action id that onSuccess uses to recognise the wallet list response.
     */
    private final int MYWALLETPROCOTOL = 1;
    private MyWalletProcotol mMyWalletProcotol;
    /**
     * Wallet taken out of the list by sortList; only its balance is used, as the transfer cap.
     */
    private MyWalletBean mMyWalletBean;
    /**
     * Wallets that remain after sortList removes the first one; these are the selectable targets.
     */
    private ArrayList<MyWalletBean> mCompanyWalletlist;
    private PaymentDialog mDialog;
    private double mMaxBalance;
    /**
     * Action id that onSuccess uses to recognise the transfer response.
     */
    private final int TRANSFERPROCOTOL = 2;
    private TransferProcotol mTransferProcotol;
    private String mOwnerName;
    private String mCardNo;
    /**
     * Index of the chosen target in mCompanyWalletlist; it starts at 0, so the first remaining
     * wallet is preselected.
     */
    private int temp = 0;

    public TransferHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_transfer);
    }

    @Override
    public void refreshHolderView(Object mData) {
        // mDialog is only built in setData after the wallet list arrives, so the row stays
        // unclickable until then to keep a tap from reaching a null dialog.
        mRlTransferWallet.setClickable(false);
        mMyWalletProcotol = new MyWalletProcotol();
        mTransferProcotol = new TransferProcotol();
        mEdtTransferMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEdtTransferMoney.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field holding only "0" is emptied at once, so the amount cannot start with a
                // bare zero.
                if (s.toString().trim().equals("0")) {
                    mEdtTransferMoney.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    selectionStart = mEdtTransferMoney.getSelectionStart();
                    selectionEnd = mEdtTransferMoney.getSelectionEnd();
                    // Text that is not a non-negative number with at most two decimals loses the
                    // character just before the cursor. For example, "12.345" with the cursor at
                    // the end becomes "12.34". setText runs this watcher again on the shortened
                    // text.
                    if (!isOnlyPointNumber(s.toString())) {
                        if (s.length() > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            mEdtTransferMoney.setText(s);
                            mEdtTransferMoney.setSelection(s.length());
                        }
                    }

                    if (s.toString().trim().isEmpty()) {
                        return;
                    }

                    // The input is compared with the formatted maximum rather than the raw
                    // balance, so a value equal to the shown limit stops here without being
                    // rewritten.
                    double myInput = Double.valueOf(s.toString());
                    double maxMoney = Double.valueOf(UIUtils.moneyFormat(mMaxBalance));
                    if (myInput == maxMoney) {
                        return;
                    }

                    // An amount over the cap is clamped to the formatted maximum, with the cursor
                    // at the end. If the cap is zero, "0" is written instead and a
                    // balance-insufficient toast appears.
                    if (myInput > maxMoney) {
                        if (maxMoney == 0) {
                            mEdtTransferMoney.setText("0");
                            showToast("当前余额不足");
                        } else {
                            mEdtTransferMoney.setText(UIUtils.moneyFormat(mMaxBalance));
                            mEdtTransferMoney.setSelection(mEdtTransferMoney.getText().toString().length());
                        }

                    }
                } catch (Exception e) {
                    // Any exception while filtering or parsing, such as a failed number
                    // conversion, empties the field.
                    mEdtTransferMoney.setText("");
                }
            }
        });

        getData();
    }

    //判断是否为最多两位小数的非负数
    public static boolean isOnlyPointNumber(String number) {
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Requests the wallet list with the user's token under MYWALLETPROCOTOL; the reply arrives in
     * onSuccess.
     */
    private void getData() {
        mMyWalletProcotol.setPostParams(mMyWalletProcotol.getParams(UserData.getToken()));
        loadData(MYWALLETPROCOTOL, mMyWalletProcotol, 1);
    }

    /**
     * A failed result only shows the server's exception text. For the wallet list, sortList must
     * run before setData, because it removes the capping wallet before setData indexes the list. A
     * successful transfer hides the keyboard and finishes the activity.
     */
    @Override
    protected void onSuccess(int actionId, ResultBean resultBean) {
        super.onSuccess(actionId, resultBean);
        if (resultBean.isSuccess()) {
            switch (actionId) {
                case MYWALLETPROCOTOL:
                    mRlTransferWallet.setClickable(true);
                    mCompanyWalletlist = JSONUtils.getListByJson(resultBean.getData(), MyWalletBean.class);
                    sortList();
                    setData();
                    break;
                case TRANSFERPROCOTOL:
                    showToast("转账成功");
                    SystemUtil.hideInputMethod(mActivity);
                    mActivity.finish();
                    break;
            }
        } else {
            showToast(resultBean.getExceptionDesc());
        }
    }

    /**
     * Shows the wallet at index temp, then builds the picker dialog over the same list. The
     * dialog's callback stores the chosen index and redisplays it.
     */
    private void setData() {
        setWalletData(temp);
        mDialog = new PaymentDialog(mActivity, mCompanyWalletlist, new PaymentDialog.CallBack() {
            @Override
            public void onItemClick(int position) {
                temp = position;
                setWalletData(position);
            }
        });
    }

    /**
     * The wallet row opens the picker. Commit rejects an empty amount, and any amount that parses
     * to zero, such as "0.00", before asking for confirmation.
     */
    @OnClick({R.id.rl_transfer_wallet, R.id.tv_transfer_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_transfer_wallet:
                mDialog.show();
                break;
            case R.id.tv_transfer_commit:
                String edtMoney = mEdtTransferMoney.getText().toString().trim();
                if (edtMoney.isEmpty()) {
                    showToast("请填写转账金额");
                    return;
                }

                if (Double.valueOf(edtMoney) == 0) {
                    showToast("当前余额不足");
                    return;
                }
                transferDialog(edtMoney);
                break;
        }
    }

    /**
     * Asks the user to confirm the amount and the target's owner name. Only the OK listener sends
     * the transfer, using the amount string and the selected mCardNo; both listeners dismiss the
     * dialog.
     */
    private void transferDialog(final String edtMoney) {
        final InfoDialog makePhoneDialog = new InfoDialog(mActivity);
        makePhoneDialog.setDialogTitle("转账");
        makePhoneDialog.setDialogInfo("您确定要向" + mOwnerName + "转账" + edtMoney + "元吗?");
        makePhoneDialog.setCancleText(R.string.ok);
        makePhoneDialog.setConfirmText(R.string.cancel);
        makePhoneDialog.setCancelClickListene(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (makePhoneDialog != null && makePhoneDialog.isShowing())
                    makePhoneDialog.dismiss();
            }
        });
        makePhoneDialog.setOkClickListenr(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mTransferProcotol.setPostParams(mTransferProcotol.getParams(edtMoney, mCardNo));
                loadData(TRANSFERPROCOTOL, mTransferProcotol, 1);
                if (makePhoneDialog != null && makePhoneDialog.isShowing())
                    makePhoneDialog.dismiss();
            }
        });
        makePhoneDialog.show();
    }

    /**
     * Orders wallets by card type from highest to lowest, then takes out the first one as
     * mMyWalletBean. For example, types [1, 2, 1] sort to [2, 1, 1], so the type 2 wallet becomes
     * the cap source. The list is expected to be non-empty.
     */
    private void sortList() {
        Collections.sort(mCompanyWalletlist, new Comparator<MyWalletBean>() {
            /*
             * int compare(MyWalletBean o1, MyWalletBean o2) 返回一个基本类型的整型，
             * 返回负数表示：o1 小于o2，
             * 返回0 表示：o1和o2相等，
             * 返回正数表示：o1大于o2。
             */
            public int compare(MyWalletBean lhs, MyWalletBean rhs) {
                if (lhs.getCardType() > rhs.getCardType()) {
                    return -1;
                } else if (lhs.getCardType() == rhs.getCardType()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        mMyWalletBean = mCompanyWalletlist.get(0);
        mCompanyWalletlist.remove(0);
    }

    /**
     * Does nothing when no targets remain. Otherwise it records the target's card number and owner
     * name. The cap and its hint come from mMyWalletBean's balance, while mTvTransferMoney shows
     * the selected target's own balance.
     */
    private void setWalletData(int position) {
        if (!mCompanyWalletlist.isEmpty()) {
            MyWalletBean bean1 = mCompanyWalletlist.get(position);
            mCardNo = bean1.getCardNo();
            LogUtils.e("mCardNo =" + mCardNo);
            mOwnerName = bean1.getOwnerName();
            mMaxBalance = mMyWalletBean.getBalance();
            mTvMoreTransferMoney.setText("最多转账" + UIUtils.moneyFormat(mMaxBalance) + "元");
            mTvTransferWallet.setText(mOwnerName);
            mTvTransferMoney.setText(UIUtils.moneyFormat(bean1.getBalance()));
        }
    }
}

/*
 * Fills one transfer record row from a TransferRecordBean.ListBean, showing the owner name, the
 * transfer-by purse text, the amount and the transfer time.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.bean.TransferRecordBean;
import com.ixvaria.charging.utils.UIUtils;

/**
 * 描述：转账记录具体项目
 */
public class TransferRecordItemHolder extends BaseHolder<TransferRecordBean.ListBean> {
    @Bind(R.id.it_tv_transfer_record_name)
    TextView mItTvTransferRecordName;
    @Bind(R.id.it_tv_transfer_record_hint)
    TextView mItTvTransferRecordHint;
    @Bind(R.id.it_tv_transfer_record_money)
    TextView mItTvTransferRecordMoney;
    @Bind(R.id.it_tv_transfer_record_time)
    TextView mItTvTransferRecordTime;

    public TransferRecordItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_transfer_record);
    }

    @Override
    public void refreshHolderView(TransferRecordBean.ListBean bean) {
        mItTvTransferRecordName.setText(bean.getOwnerName());
        mItTvTransferRecordHint.setText(bean.getTransferByPurse());
        // Every row is shown as money going out, so the formatted amount always gets a leading
        // minus sign, as in "-" followed by moneyFormat's output.
        mItTvTransferRecordMoney.setText("-" + UIUtils.moneyFormat(bean.getTransferAmount()));
        mItTvTransferRecordTime.setText(bean.getTransferTime());
    }
}

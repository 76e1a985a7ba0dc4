/*
 * Represents one address row; refreshHolderView ignores its data, so the texts are whatever the
 * layout defines. Tapping the check area flips ischicked and swaps the icon, and shows a toast
 * when the row becomes checked. The edit and delete areas only show toasts.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;

public class AddressAdminItemHolder extends BaseHolder {
    /**
     * Per-row selection flag, starting false; it lives only in this holder and is not written to
     * the row data.
     */
    private boolean ischicked;

    @Bind(R.id.tv_address_item_name)
    TextView mTvAddressItemName;
    @Bind(R.id.tv_address_item_phone)
    TextView mTvAddressItemPhone;
    @Bind(R.id.tv_address_item_location)
    TextView mTvAddressItemLocation;
    @Bind(R.id.iv_address_item_check)
    ImageView mIvAddressItemCheck;


    public AddressAdminItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {

        return initContentView(R.layout.item_address_admin);
    }

    @Override
    public void refreshHolderView(Object data) {

    }


    @OnClick({R.id.ll_address_item_check, R.id.ll_address_item_edt, R.id.ll_address_item_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_item_check: //点击选择
                // Starting from false, the first tap shows address_checked and the toast; the next
                // tap restores address_check without a toast.
                if (ischicked) {
                    mIvAddressItemCheck.setImageResource(R.mipmap.address_check);
                    ischicked = false;
                } else {
                    mIvAddressItemCheck.setImageResource(R.mipmap.address_checked);
                    showToast("设为默认");
                    ischicked = true;
                }
                break;
            case R.id.ll_address_item_edt: //点击编辑
                showToast("编辑");
                break;
            case R.id.ll_address_item_del: //点击删除
                showToast("删除");
                break;
        }
    }
}

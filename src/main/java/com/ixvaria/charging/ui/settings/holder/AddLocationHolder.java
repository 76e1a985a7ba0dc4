/*
 * Runs a form for a contact name, phone number, region and detailed address. The region comes from
 * a LoadPickerView whose callback writes the chosen text into mTvAddLocation, the field the commit
 * branch later reads. Commit trims all four values and checks them in the order name, phone,
 * region, detailed address. It shows a toast naming the first empty one.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.weight.LoadPickerView;

public class AddLocationHolder extends BaseTitleHolder {


    @Bind(R.id.edt_add_name)
    EditText mEdtAddName;
    @Bind(R.id.edt_add_phone)
    EditText mEdtAddPhone;
    @Bind(R.id.tv_add_Location)
    TextView mTvAddLocation;
    @Bind(R.id.edt_add_detailed_address)
    EditText mEdtAddDetailedAddress;

    public AddLocationHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_add_location);
    }

    @Override
    public void refreshHolderView(Object data) {

    }


    @OnClick({R.id.rl_add_location, R.id.tv_add_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_location: //选择地区
                // Hides the soft keyboard first, since an input field may still hold focus when
                // the picker opens.
                SystemUtil.hideInputMethod(mActivity);
                LoadPickerView pickerView = new LoadPickerView(mActivity);
                pickerView.setPickerViewCallBack(new LoadPickerView.PickerViewCallBack() {

                    @Override
                    public void onPickerViewResult(String loc) {
                        mTvAddLocation.setText(loc);
                    }
                });
                pickerView.ShowPickerView();
                break;
            case R.id.tv_add_commit: //提交
                SystemUtil.hideInputMethod(mActivity);
                // Trimming makes a field of only spaces count as empty; for example, "  " becomes
                // "".
                String name = mEdtAddName.getText().toString().trim();
                String phone = mEdtAddPhone.getText().toString().trim();
                String location = mTvAddLocation.getText().toString().trim();
                String detailedAddress = mEdtAddDetailedAddress.getText().toString().trim();
                // Only the first empty field is reported, so with both name and phone blank the
                // user sees just the name prompt.
                if (name.isEmpty()) {
                    showToast("请输入姓名");
                    return;
                } else if (phone.isEmpty()) {
                    showToast("请输入电话号");
                    return;
                } else if (location.isEmpty()) {
                    showToast("请选择所属区域");
                } else if (detailedAddress.isEmpty()) {
                    showToast("请输入详细地址");
                }
                break;
        }
    }


}

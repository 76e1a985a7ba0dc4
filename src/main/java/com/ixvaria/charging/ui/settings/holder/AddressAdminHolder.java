/*
 * Shows the address management screen as a list whose entries are the strings of the array
 * resource data. Each row is drawn by an AddressAdminItemHolder supplied through an inner adapter.
 * Refresh rebuilds the list and adapter. Tapping a row only shows a toast with its position, and
 * the add row opens AddLocationActivity.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.ui.settings.activity.AddLocationActivity;
import com.ixvaria.charging.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 地址管理
 */

public class AddressAdminHolder extends BaseTitleHolder implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_address_admin)
    ListView mLvAddressAdmin;
    @Bind(R.id.ll_add_enterprise)
    LinearLayout mLlAddEnterprise;

    public AddressAdminHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_address_admin);
    }

    @Override
    public void refreshHolderView(Object data) {
        initList();
    }


    private void initList() {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // entries through it throws UnsupportedOperationException.
        List<String> list = Arrays.asList(UIUtils.getResources().getStringArray(R.array.data));
        AddressAdminAdapter mAdapter = new AddressAdminAdapter(list);
        mLvAddressAdmin.setAdapter(mAdapter);
        mLvAddressAdmin.setOnItemClickListener(this);
    }


    class AddressAdminAdapter extends SupperAdapter<String> {

        public AddressAdminAdapter(List<String> listviewData) {
            super(listviewData);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            // A fresh item holder is returned on each call; the position is not used.
            return new AddressAdminItemHolder(mActivity);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are zero-based, so tapping the third row shows 2被点击了.
        showToast(position + "被点击了");
    }


    @OnClick(R.id.ll_add_enterprise)
    public void onViewClicked() {
        startActivity(AddLocationActivity.class);
    }
}

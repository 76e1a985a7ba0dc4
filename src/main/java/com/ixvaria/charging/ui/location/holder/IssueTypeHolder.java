/*
 * Shows a list of issue types and returns the chosen one to the caller. refreshHolderView requests
 * the list with request type 1. onSuccess parses the response data into IssueTypeBean objects and
 * only then attaches an adapter and click listener, so the list stays empty until data arrives. A
 * tap puts that item's name in the result intent under CDNM, sets result code 1234 and finishes
 * the activity.
 */
package com.ixvaria.charging.ui.location.holder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.location.bean.IssueTypeBean;
import com.ixvaria.charging.ui.location.protocol.IssueTypeProcotol;
import com.ixvaria.charging.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class IssueTypeHolder extends BaseTitleHolder implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_issue_type)
    ListView mLvIssueType;

    /**
     * Filled in onSuccess. onItemClick indexes it by the clicked position, which lines up because
     * the adapter is built from this same list.
     */
    private ArrayList<IssueTypeBean> mItList; //数据源

    public IssueTypeHolder(BaseActivity activity) {
        super(activity);
    }


    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_issue_type);
    }


    @Override
    public void refreshHolderView(Object data) {
        loadData(new IssueTypeProcotol(), 1);

    }

    @Override
    protected void onSuccess(int type, ResultBean resultBean) {
        super.onSuccess(type, resultBean);

        if (resultBean.isSuccess()) {
            mItList = JSONUtils.getListByJson(resultBean.getData(), IssueTypeBean.class);
            initList();
        } else {
            showToast(resultBean.getExceptionDesc());
        }
    }

    private void initList() {
        IssueTypeAdapter adapter = new IssueTypeAdapter(mItList);
        mLvIssueType.setAdapter(adapter);
        mLvIssueType.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        intent.putExtra("CDNM", mItList.get(i).getCdNm());
        mActivity.setResult(1234, intent);
        mActivity.finish();
    }

    /**
     * getSpecialBaseHolder returns a new IssueTypeItemHolder on every call, whatever the position.
     */
    class IssueTypeAdapter extends SupperAdapter<IssueTypeBean> {
        public IssueTypeAdapter(List<IssueTypeBean> dataSource) {
            super(dataSource);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new IssueTypeItemHolder(mActivity);
        }
    }
}

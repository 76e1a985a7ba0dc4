/*
 * Shows activity messages in a ListView. refreshHolderView attaches an adapter over mList and
 * posts a page request. onSuccess either replaces the contents of mList with the parsed list and
 * notifies the adapter, or shows the server's error text.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.msgcenter.adapter.MyComplexAdapter;
import com.ixvaria.charging.ui.msgcenter.bean.ActiMsgBean;
import com.ixvaria.charging.ui.msgcenter.protocol.GetMsgPageProtocol;
import com.ixvaria.charging.utils.JSONUtils;

import java.util.ArrayList;

/**
 * 活动消息: the first page of the server's activity messages.
 */
public class ActivitiesHolder extends BaseHolder {
    /** The server's msgType of activity messages. */
    private static final String MSG_TYPE_ACTIVITY = "2";
    @Bind(R.id.lv_activities)
    ListView mLvActivities;
    /**
     * The list is created once and only changed in place, and each adapter built in
     * refreshHolderView is given this same object.
     */
    private ArrayList<ActiMsgBean.ListBean> mList = new ArrayList<>();
    private MyComplexAdapter<ActiMsgBean.ListBean> mAdapter;

    public ActivitiesHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_activities);
    }

    @Override
    public void refreshHolderView(Object data) {
        // A new adapter is made on every refresh, always over the same mList.
        mAdapter = new MyComplexAdapter<>(mActivity, mList);
        mLvActivities.setAdapter(mAdapter);
        GetMsgPageProtocol protocol = new GetMsgPageProtocol();
        // Requests page 1 of type-2 messages. The 1 given to loadData comes back as the tag in
        // onSuccess, which does not check it.
        protocol.setPostParams(protocol.getParams(MSG_TYPE_ACTIVITY, 1));
        loadData(protocol, 1);
    }

    @Override
    protected void onSuccess(int tag, ResultBean resultBean) {
        super.onSuccess(tag, resultBean);
        if (resultBean.isSuccess()) {
            // Clearing first means that a repeated refresh shows a single page instead of the old
            // entries followed by the new ones.
            mList.clear();
            mList.addAll(JSONUtils.getObjectByJson(resultBean.getData(), ActiMsgBean.class).getList());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(resultBean.getExceptionDesc());
        }
    }
}

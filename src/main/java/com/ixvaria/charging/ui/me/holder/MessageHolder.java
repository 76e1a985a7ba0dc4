/*
 * Loads the first page of system messages into a list view and shows the server's error text when
 * the request fails.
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
import com.ixvaria.charging.ui.msgcenter.bean.SysMsgBean;
import com.ixvaria.charging.ui.msgcenter.protocol.GetMsgPageProtocol;
import com.ixvaria.charging.utils.JSONUtils;

import java.util.ArrayList;

/**
 * 系统消息: the first page of the server's system messages.
 */
public class MessageHolder extends BaseHolder {
    /** The server's msgType of system messages. */
    private static final String MSG_TYPE_SYSTEM = "1";
    @Bind(R.id.lv_message)
    ListView mLvMessage;
    private ArrayList<SysMsgBean.ListBean> mList = new ArrayList<>();
    private MyComplexAdapter<SysMsgBean.ListBean> mAdapter;

    public MessageHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_message);
    }

    @Override
    public void refreshHolderView(Object object) {
        // The adapter wraps mList itself, so onSuccess can refill that list in place and only
        // needs notifyDataSetChanged to redraw.
        mAdapter = new MyComplexAdapter<>(mActivity, mList);
        mLvMessage.setAdapter(mAdapter);
        GetMsgPageProtocol protocol = new GetMsgPageProtocol();
        // Asks only for page 1 of the system message type; nothing here requests later pages.
        protocol.setPostParams(protocol.getParams(MSG_TYPE_SYSTEM, 1));
        loadData(protocol, 1);
    }

    @Override
    protected void onSuccess(int tag, ResultBean resultBean) {
        super.onSuccess(tag, resultBean);
        if (resultBean.isSuccess()) {
            // Clearing first makes each successful reply replace the shown list rather than append
            // to it, and the list is left untouched when the call fails.
            mList.clear();
            mList.addAll(JSONUtils.getObjectByJson(resultBean.getData(), SysMsgBean.class).getList());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(resultBean.getExceptionDesc());
        }
    }
}

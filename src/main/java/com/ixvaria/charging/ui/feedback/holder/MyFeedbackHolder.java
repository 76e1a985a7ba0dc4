/*
 * Shows the user's own feedback entries in a pull-to-refresh list, or a hint view when there are
 * none. refreshHolderView creates the adapter and query protocol, registers the pull handler and
 * starts the first load. A pull and every activity resume reload page 1 with the same request
 * code. onSuccess parses the response into feedbackList, which the inner adapter reads directly
 * for its count and rows, switches between list and hint, and stops the refresh animation.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.feedback.bean.MyFeedbackBean;
import com.ixvaria.charging.ui.feedback.protocol.GueryMyFeedbackProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyFeedbackHolder extends BaseTitleHolder {
    @Bind(R.id.no_feedback_hint)
    LinearLayout no_feedback_hint;
    @Bind(R.id.list_my_feedback)
    ListView list_my_feedback;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ArrayList<MyFeedbackBean> feedbackList;
    /**
     * Request code passed as the first loadData argument and checked in onSuccess, so only this
     * query's responses update the list.
     */
    private final int GETFEEDBACKLIST = 1;
    private MyListAdapter mMyListAdapter;
    private GueryMyFeedbackProtocol mGueryMyFeedbackProtocol;

    public MyFeedbackHolder(BaseActivity baseActivity) {
        super(baseActivity);
        // The callback reads mGueryMyFeedbackProtocol when it runs, not when it is registered, so
        // it uses the protocol that refreshHolderView assigns.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onResume() {
                loadData(GETFEEDBACKLIST, mGueryMyFeedbackProtocol, 1, true);
            }
        });
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_my_feedback);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The adapter is attached before any data arrives; while feedbackList is null, getCount
        // returns 0 and the list shows no rows.
        mMyListAdapter = new MyListAdapter(mActivity);
        list_my_feedback.setAdapter(mMyListAdapter);
        mGueryMyFeedbackProtocol = new GueryMyFeedbackProtocol();
        // A pull repeats the page-1 query with false as the last argument, where the initial load
        // and the resume callback pass true.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(GETFEEDBACKLIST, mGueryMyFeedbackProtocol, 1, false);
            }
        });
        loadData(GETFEEDBACKLIST, mGueryMyFeedbackProtocol, 1, true);
    }

    @Override
    protected void onSuccess(int what, ResultBean resultBean) {
        if (what == GETFEEDBACKLIST) {
            LogUtils.e(resultBean.isSuccess());
            if (resultBean.isSuccess()) {
                // Each response replaces feedbackList with a new list; the adapter has no copy of
                // its own, so notifyDataSetChanged is enough to show it.
                feedbackList = JSONUtils.getListByJson(resultBean.getData(), MyFeedbackBean.class);
                // A null list and an empty list both count as "no feedback" and show the hint.
                if (feedbackList != null&&feedbackList.size()!=0) {
                    no_feedback_hint.setVisibility(View.INVISIBLE);
                    list_my_feedback.setVisibility(View.VISIBLE);
                    mMyListAdapter.notifyDataSetChanged();
                } else {
                    //暂无反馈
                    no_feedback_hint.setVisibility(View.VISIBLE);
                    list_my_feedback.setVisibility(View.INVISIBLE);
                }
            } else {
                // A failed result also shows the hint and hides the list, even if an earlier load
                // had filled it.
                no_feedback_hint.setVisibility(View.VISIBLE);
                list_my_feedback.setVisibility(View.INVISIBLE);
            }
            // Called on both the success and failure paths handled here, so the pull-to-refresh
            // spinner stops either way.
            mSmartRefreshLayout.finishRefresh(true);
        }
    }

    /**
     * Caches one row's four TextViews so getView can reuse them; it is stored as the row view's
     * tag.
     */
    static class ViewHolder {
        @Bind(R.id.appealTime)
        TextView appealTime;
        @Bind(R.id.appealContent)
        TextView appealContent;
        @Bind(R.id.replyContent)
        TextView replyContent;
        @Bind(R.id.replyTime)
        TextView replyTime;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return feedbackList == null ? 0 : feedbackList.size();
        }


        @Override
        public Object getItem(int position) {
            // Assumes feedbackList is non-null and position is in range; the ListView only asks
            // for positions below getCount.
            return feedbackList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row view is inflated only when the ListView has no recycled one; a recycled
            // view already carries its ViewHolder in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_feedback_list_item, null);
                viewHolder = new MyFeedbackHolder.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MyFeedbackHolder.ViewHolder) convertView.getTag();
            }
            viewHolder.appealTime.setText(feedbackList.get(position).getAppealTime());
            viewHolder.appealContent.setText(feedbackList.get(position).getAppealContent());
            // Reply content is set in both branches; only the reply time depends on the state. For
            // example, state "2" shows the reply time, while "1" or null sets the time view to
            // GONE, so it takes up no space.
            if ("2".equals(feedbackList.get(position).getReplyState())) {
                viewHolder.replyContent.setText(feedbackList.get(position).getReplyContent());
                viewHolder.replyTime.setVisibility(View.VISIBLE);
                viewHolder.replyTime.setText(feedbackList.get(position).getReplyTime());
            } else {
                viewHolder.replyContent.setText(feedbackList.get(position).getReplyContent());
                viewHolder.replyTime.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}

/*
 * Shows the list of feedback question types fetched by GetQuestionTypeProtocol and lets the user
 * pick one. refreshHolderView starts the request. onSuccess parses the result into mTpyeListBean,
 * which MyListAdapter reads, and only then sets the adapter and the item click handler. A pick
 * either starts FeedbackActivity with the item and station name or posts the item on EventBus,
 * depending on the needNewActivity extra; either way this screen closes without animation.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.feedback.activity.FeedbackActivity;
import com.ixvaria.charging.ui.feedback.bean.QuestionTpyeBean;
import com.ixvaria.charging.ui.feedback.protocol.GetQuestionTypeProtocol;
import com.ixvaria.charging.utils.JSONUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GetQuestionDatailHolder extends BaseHolder {
    private QuestionTpyeBean mTpyeListBean;
    @Bind(R.id.lv_question_list)
    ListView lv_question_list;
    private GetQuestionTypeProtocol mGetQuestionTypeProtocol;
    WeakReference<Context> weakReference;
    private MyListAdapter mMyListAdapter;
    private final int QUESTIONLIST = 1;
    private boolean needNewActivity = true;

    /**
     * The extra defaults to true, so a launch without it opens a new FeedbackActivity when an item
     * is picked.
     */
    public GetQuestionDatailHolder(BaseActivity activity) {
        super(activity);
        needNewActivity = getIntent().getBooleanExtra("needNewActivity", true);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_question_detail);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The adapter later gets its Context through this reference rather than holding the
        // activity directly.
        weakReference = new WeakReference<Context>(mActivity);
        mGetQuestionTypeProtocol = new GetQuestionTypeProtocol();
        // QUESTIONLIST is the request code that onSuccess matches.
        loadData(QUESTIONLIST, mGetQuestionTypeProtocol, 1, true);
    }

    /**
     * Both ids take the same path: finish with the transition animation turned off.
     */
    @OnClick({R.id.bt_charge, R.id.v_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_charge:
            case R.id.v_close:
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        // A failed result or another request code leaves the list without an adapter, so it stays
        // empty.
        if (requestCode == QUESTIONLIST && bean.isSuccess()) {
            mTpyeListBean = JSONUtils.getObjectByJson(bean.getData(), QuestionTpyeBean.class);
            mMyListAdapter = new MyListAdapter(weakReference.get());
            lv_question_list.setAdapter(mMyListAdapter);
            lv_question_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    if (needNewActivity) {
                        //前往新建问题模块
                        Intent intent = new Intent(mActivity, FeedbackActivity.class);
                        // The item is cast to Serializable to travel as an extra. STANAME is
                        // passed through unchanged from this screen's own intent.
                        intent.putExtra("select_info", (Serializable) mTpyeListBean.getList().get(position));
                        intent.putExtra("STANAME", getIntent().getStringExtra("STANAME"));
                        startActivity(intent);
                    } else {
                        EventBus.getDefault().post(mTpyeListBean.getList().get(position));
                    }
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            });
        }
    }

    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 until the data has been parsed.
            return mTpyeListBean == null ? 0 : mTpyeListBean.getList().size();
        }

        @Override
        public Object getItem(int position) {
            return mTpyeListBean.getList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows reuse the ViewHolder stored in the view's tag, so the view binding
            // runs once per inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_question_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            QuestionTpyeBean.List itemData = (QuestionTpyeBean.List) getItem(position);
            viewHolder.item_text.setText(itemData.getCdNm());
            return convertView;
        }

    }


    /**
     * Static, so it keeps no reference to the outer holder.
     */
    static class ViewHolder {
        @Bind(R.id.item_text)
        TextView item_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

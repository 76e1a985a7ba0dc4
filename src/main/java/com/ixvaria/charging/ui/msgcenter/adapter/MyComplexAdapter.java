/*
 * Backs a list view with one of five message kinds: feedback entries, charging notices, private
 * messages, system notices or activity notices. The class of the first element picks the kind for
 * the whole list. Each getView call inflates the matching row layout, keeps the matching holder in
 * the view's tag, and copies the fields of the bean at position i into the holder's views. The
 * list reference is kept as given, so changes the caller makes to it show after
 * notifyDataSetChanged.
 */
package com.ixvaria.charging.ui.msgcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.feedback.bean.MyFeedbackBean;
import com.ixvaria.charging.ui.msgcenter.bean.ActiMsgBean;
import com.ixvaria.charging.ui.msgcenter.bean.ChargeMsgBean;
import com.ixvaria.charging.ui.msgcenter.bean.PrivateMsgListBean;
import com.ixvaria.charging.ui.msgcenter.bean.SysMsgBean;
import com.ixvaria.charging.ui.msgcenter.holder.viewholder.ActiMsgViewHolder;
import com.ixvaria.charging.ui.msgcenter.holder.viewholder.BackViewHolder;
import com.ixvaria.charging.ui.msgcenter.holder.viewholder.ChargeViewHolder;
import com.ixvaria.charging.ui.msgcenter.holder.viewholder.PrivateMsgViewHolder;
import com.ixvaria.charging.ui.msgcenter.holder.viewholder.SysMsgViewHolder;
import com.ixvaria.charging.utils.GlideHelper;
import com.ixvaria.charging.utils.PicassoUtils;
import com.ixvaria.charging.utils.TimeUtils;

import java.util.ArrayList;

public class MyComplexAdapter<T> extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<T> mBeans;

    public MyComplexAdapter(Context context, ArrayList<T> beans) {
        mContext = context;
        mBeans = beans;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view does not ask for rows and the get(0)
        // checks in getView do not run on a missing list.
        return mBeans == null ? 0 : mBeans.size();
    }

    @Override
    public T getItem(int i) {
        // Positions are expected to be below getCount; there is no bounds or null check here.
        return mBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id shifts when items before it are inserted
        // or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Only the first element is tested, so every element must have the same class as it, or
        // the cast further down throws a ClassCastException. Because the kind is fixed for the
        // whole list, a recycled view passed in always carries a holder of this branch's class,
        // which is what lets the tag cast hold.
        if (mBeans.get(0) instanceof MyFeedbackBean) {
            BackViewHolder holder = null;
            // A row is inflated only when no view is offered for reuse; storing the holder in the
            // tag lets later reuse skip the view lookups.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_msg_back, null);
                holder = new BackViewHolder(mContext, view);
                view.setTag(holder);
            } else {
                holder = (BackViewHolder) view.getTag();
            }

            MyFeedbackBean bean = (MyFeedbackBean) mBeans.get(i);
            holder.mMsgTime.setText(bean.getAppealTime());
            holder.mQuestion.setText(bean.getAppealContent());
            // Reply state "2" shows the reply time; any other value, null included, hides it with
            // GONE. Both branches set the visibility because a recycled row keeps whatever the
            // previous bean left.
            if ("2".equals(bean.getReplyState())) {
                holder.mAnwser.setText(bean.getReplyContent());
                holder.mAnwserTime.setVisibility(View.VISIBLE);
                holder.mAnwserTime.setText(bean.getReplyTime());
            } else {
                holder.mAnwser.setText(bean.getReplyContent());
                holder.mAnwserTime.setVisibility(View.GONE);
            }

        } else if (mBeans.get(0) instanceof ChargeMsgBean.MyList) {

            ChargeViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_msg_charge, null);
                holder = new ChargeViewHolder(mContext, view);
                view.setTag(holder);
            } else {
                holder = (ChargeViewHolder) view.getTag();
            }

            ChargeMsgBean.MyList bean = (ChargeMsgBean.MyList) mBeans.get(i);
            // getProgress and getSendTime return text that the bean has already converted from an
            // int code and a long timestamp; progress 103, for example, arrives as its label.
            holder.mState.setText(bean.getProgress());
            holder.mStation.setText(bean.getStaName());
            holder.mMsgTime.setText(bean.getSendTime());
            holder.mStartTime.setText(bean.getStartTime());
            holder.mPileId.setText(bean.getPileNo());
            holder.mDetail.setText(bean.getDetail());

        } else if (mBeans.get(0) instanceof PrivateMsgListBean.ListBean) {

            PrivateMsgViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_msg_sixin, null);
                holder = new PrivateMsgViewHolder(mContext, view);
                view.setTag(holder);
            } else {
                holder = (PrivateMsgViewHolder) view.getTag();
            }

            PrivateMsgListBean.ListBean bean = (PrivateMsgListBean.ListBean) mBeans.get(i);
            // PicassoUtils receives the avatar view, the logo_circle mipmap and the bean's URL.
            // Unlike the charge branch, the send time is formatted here through TimeUtils and not
            // inside the bean.
            PicassoUtils.loadImg(holder.mAvatar, R.mipmap.logo_circle, bean.getAvatarUrl(), mContext);
            holder.mFromUser.setText(bean.getFromUser());
            holder.mMsgTime.setText(TimeUtils.showFormatTimetamp(bean.getSendTime()));
            holder.mContent.setText(bean.getContent());

        } else if (mBeans.get(0) instanceof SysMsgBean.ListBean) {

            SysMsgViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_msg_syst, null);
                holder = new SysMsgViewHolder(mContext, view);
                view.setTag(holder);
            } else {
                holder = (SysMsgViewHolder) view.getTag();
            }

            SysMsgBean.ListBean bean = (SysMsgBean.ListBean) mBeans.get(i);
            holder.mMsgTime.setText(bean.getSendTime());
            holder.mTitle.setText(bean.getTitle());
            holder.mDetail.setText(bean.getContent());

        } else if (mBeans.get(0) instanceof ActiMsgBean.ListBean) {

            ActiMsgViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_msg_acti, null);
                holder = new ActiMsgViewHolder(mContext, view);
                view.setTag(holder);
            } else {
                holder = (ActiMsgViewHolder) view.getTag();
            }

            ActiMsgBean.ListBean bean = (ActiMsgBean.ListBean) mBeans.get(i);
            holder.mMsgTime.setText(bean.getSendTime());
            holder.mActiTitle.setText(bean.getTitle());
            holder.mActiDetail.setText(bean.getSubTitle());
            GlideHelper.getInstance().displayCenterCrop(bean.getImageLarge(), holder.mActiImg);
            // Status 1 hides the mIsFinish image with INVISIBLE, which keeps its space in the row;
            // any other status shows it. Both branches are needed so a recycled row does not keep
            // the last state.
            if (bean.getStatus() == 1) {
                holder.mIsFinish.setVisibility(View.INVISIBLE);
            } else {
                holder.mIsFinish.setVisibility(View.VISIBLE);
            }
        } else {
            return null;
        }
        return view;
    }
}

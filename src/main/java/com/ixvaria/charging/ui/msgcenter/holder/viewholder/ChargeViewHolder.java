/*
 * Holds the text views of a charging notice row: time, state, station, pile number, start time and
 * detail. ButterKnife binds them by id in the constructor, and MyComplexAdapter fills them from a
 * ChargeMsgBean.MyList.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class ChargeViewHolder {
    @Bind(R.id.msg_time)
    public TextView mMsgTime;
    @Bind(R.id.state)
    public TextView mState;
    @Bind(R.id.station)
    public TextView mStation;
    @Bind(R.id.pile_id)
    public TextView mPileId;
    @Bind(R.id.start_time)
    public TextView mStartTime;
    @Bind(R.id.detail)
    public TextView mDetail;

    public ChargeViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
    }
}

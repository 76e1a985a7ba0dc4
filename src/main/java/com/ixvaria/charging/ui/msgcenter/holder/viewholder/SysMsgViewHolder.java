/*
 * Holds the three text views of a system notice row; ButterKnife fills them by id from the view
 * passed to the constructor.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class SysMsgViewHolder {
    @Bind(R.id.msg_time)
    public TextView mMsgTime;
    @Bind(R.id.title)
    public TextView mTitle;
    @Bind(R.id.detail)
    public TextView mDetail;

    public SysMsgViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
    }
}

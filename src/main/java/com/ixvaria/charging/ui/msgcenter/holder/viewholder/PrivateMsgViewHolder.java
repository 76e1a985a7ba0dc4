package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * mTag11 is a CircleImageView, so the tag1_1 view in item_msg_sixin must be one for castView to
 * succeed.
 */
public class PrivateMsgViewHolder {
    @Bind(R.id.tag1_1)
    public CircleImageView mTag11;
    @Bind(R.id.title_1)
    public TextView mTitle1;
    @Bind(R.id.data_1)
    public TextView mData1;
    @Bind(R.id.context_1)
    public TextView mContext1;

    public PrivateMsgViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
    }
}

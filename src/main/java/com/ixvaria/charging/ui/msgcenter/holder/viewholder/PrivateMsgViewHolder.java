package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * mAvatar is a CircleImageView, so the tag1_1 view in item_msg_sixin must be one for castView to
 * succeed.
 */
public class PrivateMsgViewHolder {
    @Bind(R.id.tag1_1)
    public CircleImageView mAvatar;
    @Bind(R.id.title_1)
    public TextView mFromUser;
    @Bind(R.id.data_1)
    public TextView mMsgTime;
    @Bind(R.id.context_1)
    public TextView mContent;

    public PrivateMsgViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
    }
}

/*
 * Holds the views of an activity notice row: send time, title, image, subtitle and finish marker.
 * The constructor has ButterKnife fill each @Bind field with the view of that id.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class ActiMsgViewHolder {
    @Bind(R.id.msg_time)
    public TextView mMsgTime;
    @Bind(R.id.acti_title)
    public TextView mActiTitle;
    @Bind(R.id.acti_img)
    public ImageView mActiImg;
    @Bind(R.id.acti_detail)
    public TextView mActiDetail;
    @Bind(R.id.is_finish)
    public ImageView mIsFinish;

    public ActiMsgViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
    }
}

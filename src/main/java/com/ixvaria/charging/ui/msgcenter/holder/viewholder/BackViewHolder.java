/*
 * Holds the four text views of a feedback row, the question and its time plus the reply and its
 * time, which ButterKnife fills by id when the holder is built.
 */
package com.ixvaria.charging.ui.msgcenter.holder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class BackViewHolder {
    @Bind(R.id.msg_time)
    public TextView mMsgTime;
    @Bind(R.id.question)
    public TextView mQuestion;
    @Bind(R.id.anwser)
    public TextView mAnwser;
    @Bind(R.id.anwser_time)
    public TextView mAnwserTime;

    public BackViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
    }
}

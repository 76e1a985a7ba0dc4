/*
 * Builds an update dialog in its constructor: a non-scrolling list of update notes, a commit
 * button and a close button. Commit reports 1 and close reports 0 through Callback, then the
 * dialog is cancelled. In forced mode the close button is hidden, so commit is the only button
 * left. setContent fills the list and returns the dialog so it can be chained.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.update.callback.Callback;
import com.ixvaria.charging.update.holder.UpDateItemHolder;
import com.ixvaria.charging.weight.NoScrollListView;

import java.util.List;

public class UpDateDialog extends Dialog {
    BaseActivity activity;
    private Callback callback;
    private NoScrollListView mListView;
    private boolean mIsForce;

    public UpDateDialog(BaseActivity activity, boolean isForce, Callback callback) {
        super(activity, R.style.myDateDialog);
        this.activity = activity;
        this.callback = callback;
        this.mIsForce = isForce;
        // The view is built right away, so setContent can be called before show().
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        mListView = (NoScrollListView) mView.findViewById(R.id.lv_update);
        ImageView btnClose = (ImageView) mView.findViewById(R.id.btn_update_close);
        TextView tvUpdateCommit = (TextView) mView.findViewById(R.id.tv_update_commit);
        setWidows();
        // Forced mode hides the close button, so the on-screen choices come down to the commit
        // action.
        if (mIsForce) {
            btnClose.setVisibility(View.GONE);
        }
        tvUpdateCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callback(1);
                // cancel() runs any cancel listener and then dismisses, after the callback has
                // reported the choice.
                cancel();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callback(0);
                cancel();
            }
        });

        // The content view is set only after the listeners are attached to the views it contains.
        super.setContentView(mView);
    }

    public UpDateDialog setContent(List<String> contentList) {
        UpDateAdapter adapter = new UpDateAdapter(contentList);
        mListView.setAdapter(adapter);
        // The list is disabled so its rows do not react to touches; it only displays the notes.
        mListView.setEnabled(false);
        return this;
    }

    class UpDateAdapter extends SupperAdapter<String> {

        public UpDateAdapter(List<String> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            // Every row uses an UpDateItemHolder built with the activity.
            return new UpDateItemHolder(activity);
        }

    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        // Touching outside does not close it, so the buttons are the way to dismiss it from inside
        // the window.
        setCanceledOnTouchOutside(false);
    }
}

// Stand-in for LoadingDialog (com.xiasuhuei321, not served in the API the code uses): a small window with a spinner and
// a message, or a failure message.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The library draws its spinner and failure mark as animated custom views, while this stub uses a
 * stock ProgressBar and puts a text cross in front of the failed text.
 */
public class LoadingDialog {
    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private String mLoadingText = "加载中...";
    private String mFailedText = "加载失败";

    public LoadingDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        content.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        content.setBackground(bg);
        mProgressBar = new ProgressBar(context);
        content.addView(mProgressBar);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setPadding(0, pad / 2, 0, 0);
        content.addView(mTextView);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(false);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public LoadingDialog setLoadingText(String loadingText) {
        mLoadingText = loadingText;
        return this;
    }

    public LoadingDialog setFailedText(String failedText) {
        mFailedText = failedText;
        return this;
    }

    public void show() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTextView.setText(mLoadingText);
        mDialog.show();
    }

    /** Replaces the spinner with the failure text; close() takes the window away. */
    public void loadFailed() {
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText("✕  " + mFailedText);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void close() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}

/*
 * Shows a message dialog, 80% of the screen wide, with a title, a scrolling body, a description
 * and one confirm button that by default just closes it. Its views are created in onCreate, which
 * runs on the first show. The text setters that call show first therefore work at any time. The
 * others, such as setTextColor, the listener setters, setConfirmText and getDescView, need the
 * dialog to have been shown already. show and dismiss are guarded, so repeated calls do nothing.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvaria.charging.R;

public class HintDialog extends Dialog {
    Context context;
    private TextView tvTitle;
    private TextView tvInfo;
    private TextView tvConfirm;
    private TextView mTvDesc;

    public HintDialog(Context context) {
        super(context, R.style.myDateDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        init();
        setWidows();
    }


    private void init() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Body height is held between 300 and 800 pixels, and the scrolling movement method lets
        // longer text scroll inside that box.
        tvInfo.setMinHeight(300);
        tvInfo.setMaxHeight(800);
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void showText(String content) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(content);
    }

    public void setTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void showText(int res) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(res);
    }

    public void setDesc(String content) {
        if (!isShowing()) {
            show();
        }
        mTvDesc.setText(content);
    }

    public void setClickListenr(View.OnClickListener onClickListener) {
        // A null listener is ignored, which keeps the current confirm action, by default the
        // dismiss set in init.
        if (onClickListener != null)
            tvConfirm.setOnClickListener(onClickListener);
    }

    public void setCancelOrderListener(View.OnClickListener clickListener) {
        if (clickListener != null) {
            // Turns the confirm text red as well as replacing its action; a null listener changes
            // neither.
            tvConfirm.setTextColor(context.getResources().getColor(R.color.color_red));
            tvConfirm.setOnClickListener(clickListener);
        }
    }

    public void setTextInfo(String content, View.OnClickListener clickListener) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(content);
        tvConfirm.setText(R.string.ok);
        // Unlike the setters above, this passes a null listener straight through, which leaves the
        // confirm button with no click action.
        tvConfirm.setOnClickListener(clickListener);
        tvConfirm.setTextColor(context.getResources().getColor(R.color.color_red));
    }

    public TextView getDescView() {
        return mTvDesc;
    }

    public void setBackHint(View.OnClickListener backOperation) {
        if (!isShowing()) {
            show();
        }
        // The confirm action is supplied by the caller; the dialog is not dismissed on confirm
        // unless backOperation does so.
        tvInfo.setText("您所填写的信息尚未保存，是否确定返回？");
        tvConfirm.setText(R.string.ok);
        tvConfirm.setOnClickListener(backOperation);
        tvConfirm.setTextColor(context.getResources().getColor(R.color.color_red));
    }

    public void setDialogInfo(String context) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(context);
    }

    public void setCancelClickListene(View.OnClickListener cancell) {
        if (cancell != null) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(cancell);
        }
    }

    /*set dialog width*/
    private void setWidows() {
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives a dialog 864 pixels wide, since the integer
        // multiply happens before the divide.
        p.width = d.getWidth() * 4 / 5;    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);
        this.setCanceledOnTouchOutside(true);
    }


    public void setSingleStyle() {
        // The null check makes this a no-op before the first show; after that it hides the confirm
        // button.
        if (tvConfirm != null && tvConfirm.getVisibility() == View.VISIBLE) {
            tvConfirm.setVisibility(View.GONE);
        }
    }

    public void setDialogTitle(String info) {
        if (!isShowing()) {
            show();
        }
        // A null title leaves the title view's visibility and text as they were.
        if (info != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(info);
        }
    }

    public void setConfirmText(String cofym) {
        tvConfirm.setText(cofym);
    }

    public void setConfirmText(int cofymRes) {
        tvConfirm.setText(cofymRes);
    }

    @Override
    public void show() {
        // The guard means the setters that call show never show an already visible dialog a second
        // time.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}

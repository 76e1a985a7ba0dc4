/*
 * Shows a simple info dialog with a title, a message, a description and a cancel and a confirm
 * button, sized to four fifths of the screen width. Its views are looked up only in onCreate,
 * which Android runs on the first show(). So the methods that call show() first can be used at any
 * time, while the others need the dialog to have been shown already. By default both buttons only
 * close the dialog. Several setters swap in a caller's listener instead, and from then on closing
 * the dialog is that listener's job.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.ixvaria.charging.R;

public class InfoDialog extends Dialog {
    private TextView tvInfo;
    private TextView tvCancle;
    private TextView tvTitle;
    private TextView tvConfirm;
    private TextView mTvDesc;
    Context context;

    public InfoDialog(Context context) {
        // The myDateDialog style is applied here, and the context is kept so later setters can
        // look up colour resources.
        super(context, R.style.myDateDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        // init must run after setContentView, because findViewById searches the inflated
        // dialog_info layout.
        init();
        setWidows();
    }

    private void init() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        // These default handlers only close the dialog; any later setOnClickListener call on the
        // same button replaces them.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public void showText(String text) {
        // Showing first makes sure onCreate has created tvInfo; the show() override skips this
        // when the dialog is already visible.
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(text);
    }

    /**
     * This needs tvTitle to exist, so call it only after the dialog has been shown once.
     */
    public void setTextColor(int textColor) {
        tvTitle.setTextColor(textColor);
    }

    public void showText(int resId) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(resId);
    }

    public void setDesc(String text) {
        if (!isShowing()) {
            show();
        }
        mTvDesc.setText(text);
    }

    /**
     * GONE removes the confirm button's space, and the cancel background switches between the
     * bottomright and bottom drawables to match.
     */
    public void showConfirm(boolean isShow) {
        if (isShow) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancle.setBackgroundResource(R.drawable.select_dialogbtn_corners_bottomright);
        } else {
            tvConfirm.setVisibility(View.GONE);
            tvCancle.setBackgroundResource(R.drawable.select_dialogbtn_corners_bottom);
        }
    }

    public void setCancleText(String text, View.OnClickListener onClickListener) {
        tvCancle.setText(text);
        // A null listener keeps the current cancel handler and changes only the text.
        if (onClickListener != null) {
            tvCancle.setOnClickListener(onClickListener);
        }
    }


    /**
     * One listener serves both buttons, so it has to tell them apart by the clicked view's id, and
     * it must dismiss the dialog itself.
     */
    public void setClickListenr(View.OnClickListener onListener) {
        if (onListener != null) {
            tvCancle.setOnClickListener(onListener);
            tvConfirm.setOnClickListener(onListener);
        }
    }

    public void setCancelOrderListener(View.OnClickListener onListener) {
        if (onListener != null) {
            tvConfirm.setTextColor(context.getResources().getColor(R.color.color_red));
            tvCancle.setOnClickListener(onListener);
            tvConfirm.setOnClickListener(onListener);
        }
    }

    /**
     * Unlike setClickListenr, the listener is set without a null check, so passing null leaves
     * both buttons with no handler.
     */
    public void setTextInfo(String info, View.OnClickListener onListener) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(info);
        tvCancle.setText(R.string.cancel);
        tvCancle.setOnClickListener(onListener);
        tvCancle.setTextColor(context.getResources().getColor(R.color.color_blue1));
        tvConfirm.setText(R.string.ok);
        tvConfirm.setOnClickListener(onListener);
        tvConfirm.setTextColor(context.getResources().getColor(R.color.color_red));
    }

    public TextView getDescView() {
        return mTvDesc;
    }

    public void setBackHint(View.OnClickListener onListener) {
        if (!isShowing()) {
            show();
        }
        // Same steps as setTextInfo, but with a fixed Chinese prompt asking whether to go back
        // while the entered information is unsaved.
        tvInfo.setText("您所填写的信息尚未保存，是否确定返回？");
        tvCancle.setText(R.string.cancel);
        tvCancle.setOnClickListener(onListener);
        tvCancle.setTextColor(context.getResources().getColor(R.color.color_blue1));
        tvConfirm.setText(R.string.ok);
        tvConfirm.setOnClickListener(onListener);
        tvConfirm.setTextColor(context.getResources().getColor(R.color.color_red));
    }

    public void setDialogInfo(String info) {
        if (!isShowing()) {
            show();
        }
        tvInfo.setText(info);

    }


    public void setOkClickListenr(View.OnClickListener onListener) {
        // A non-null listener replaces the handler on tvCancle only; null keeps the existing one.
        if (onListener != null) {
            tvCancle.setOnClickListener(onListener);

        }
    }

    public void setCancelClickListene(View.OnClickListener onListener) {
        if (onListener != null) {
            // This forces the confirm button visible before giving it the listener, undoing an
            // earlier showConfirm(false) or setSingleStyle.
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(onListener);
        }
    }


    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The multiply comes before the divide in integer math, so a 1080-pixel-wide display gives
        // 1080*4 = 4320, then 4320/5 = 864.
        p.width = d.getWidth() * 4 / 5;    //宽度设置为屏幕的4/5
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
    }

    public void setSingleStyle() {
        // The null check means this does nothing before the first show().
        if (tvConfirm != null)
            if (tvConfirm.getVisibility() == View.VISIBLE) {
                tvConfirm.setVisibility(View.GONE);
            }

    }

    public void setDialogTitle(String msg) {
        if (!isShowing()) {
            show();
        }
        // A null title keeps the previous text and visibility.
        if (msg != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(msg);
        }

    }

    public void dissmissCancleBtn() {
        tvCancle.setVisibility(View.GONE);
    }


    public void setCancleText(String valueOf) {
        tvCancle.setText(valueOf);
    }

    public void setCancleText(int num) {
        tvCancle.setText(num);
    }
    public void setConfirmText(String valueOf) {
        tvConfirm.setText(valueOf);
    }

    public void setConfirmTextColor(@ColorRes int red){
        tvCancle.setTextColor(context.getResources().getColor(red));
    }

    public void setConfirmText(int num) {
        tvConfirm.setText(num);
    }

    @Override
    public void show() {
        // Guarded show and dismiss make repeated calls no-ops, which the set* methods rely on when
        // they call show() every time.
        if (!isShowing()) super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) super.dismiss();
    }

}

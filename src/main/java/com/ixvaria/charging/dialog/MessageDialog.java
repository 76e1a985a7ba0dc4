/*
 * Shows a full-width, centred message dialog with one commit button, which calls CallBack.commit
 * and then closes the dialog.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;

public class MessageDialog extends Dialog {
    BaseActivity context;
    private CallBack callBack;

    public MessageDialog(BaseActivity context, CallBack callBack) {
        super(context, R.style.myDateDialog);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        setWidows();
        // The callback runs before dismiss, and it must be non-null because it is called without a
        // check.
        findViewById(R.id.tv_message_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.commit();
                dismiss();
            }
        });
    }

    public interface CallBack {

        void commit();
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The full display width is used, and alpha 1.0 keeps the window fully opaque.
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        // Touching outside does not close it, so the commit button is the path that reaches the
        // callback.
        setCanceledOnTouchOutside(false);
    }
}

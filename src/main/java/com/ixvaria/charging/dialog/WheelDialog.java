/*
 * Shows a bottom-anchored dialog, sized to the full display, that holds a wheel picker filled from
 * the list passed to the constructor. onCreate copies the list into the wheel item by item. Both
 * buttons report the wheel's centre item as a string through CallBack and then close the dialog,
 * so the caller gets the choice from the callback rather than from a return value.
 * setCurrentString uses the wheel looked up in onCreate, so it belongs after the dialog has been
 * shown.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.WheelView;

import java.util.ArrayList;

public class WheelDialog extends Dialog implements View.OnClickListener {
    private WheelView wheelView;
    private ArrayList<String> data;
    private CallBack callBack;
    private String[] strings;
    private String currentString;

    public WheelDialog(Context context, ArrayList<String> data, CallBack callBack) {
        // The bottom_dialog style resource is passed as the dialog's theme.
        super(context, R.style.bottom_dialog);
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel);
        // setWidows stretches the window to the display's width and height, anchors it to the
        // bottom and attaches the dialogWindowAnim animation.
        setWidows();
        this.setCanceledOnTouchOutside(true);
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // Items are added in list order; an empty list leaves the wheel with no items.
        for (String s : data) {
            wheelView.addData(s);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel also passes the centred item, so the callback receives a value on both
                // paths; dismiss runs only after the callback returns.
                callBack.onCancleClick(wheelView.getCenterItem().toString(), this);
                dismiss();
                break;
            case R.id.tv_confirm:
                callBack.onConfirmClick(wheelView.getCenterItem().toString(), this);
                dismiss();
                break;
        }
    }

    public void setCurrentString(String currentString) {
        wheelView.setCenterItem(currentString);
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        p.height = d.getHeight();
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the centred item's text and the dialog itself: onConfirmClick for the confirm
     * button, onCancleClick for the cancel button.
     */
    public interface CallBack {
        void onConfirmClick(String content, WheelDialog view);

        void onCancleClick(String content, WheelDialog view);
    }
}

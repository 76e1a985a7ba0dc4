/*
 * Dialog base that dims what lies behind it and sizes the window to 80% of the screen width with
 * content height, after setTheme applies the Holo input-method theme.
 */
package com.ixvaria.charging.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

    protected Window window;

    public BaseDialog(Context context) {
        super(context);
        setTheme();
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags replaces every existing window flag with the dim flag alone; dimAmount
        // 0.4 sets the shade strength.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void setTheme() {
        getContext().setTheme(android.R.style.Theme_Holo_InputMethod);
    }
}

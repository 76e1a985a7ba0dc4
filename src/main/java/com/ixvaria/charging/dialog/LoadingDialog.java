/*
 * A loading dialog whose message text can be changed, with its window wrapped to its content.
 */
package com.ixvaria.charging.dialog;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

    private TextView msg;

    public LoadingDialog(Context context) {
        super(context);
        // The layout is set in the constructor, so msg can be used through setTitle before the
        // dialog is shown.
        window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        super.setContentView(R.layout.dialog_loading);
        msg = (TextView) findViewById(R.id.msg);
    }

    public void setTitle(String title) {
        msg.setText(title);
    }
}

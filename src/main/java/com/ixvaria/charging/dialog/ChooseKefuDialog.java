/*
 * Shows a title-less dialog 4/5 of the screen wide with the hotline and a cancel option. Tapping
 * the hotline opens the phone dialer with the number filled in, and any tap closes the dialog.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvaria.charging.R;

/**
 * 联系客服：offers the service hotline (opens the dialer with it) and cancel.
 */
public class ChooseKefuDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public ChooseKefuDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since a window feature can't be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_kefu);
        TextView tvCall = (TextView) findViewById(R.id.views_tv_kefu_call);
        // The hotline number is inserted into the views_kefu_call format string, so both texts
        // come from resources.
        tvCall.setText(mContext.getString(R.string.views_kefu_call, mContext.getString(R.string.views_kefu_hotline)));
        tvCall.setOnClickListener(this);
        findViewById(R.id.views_tv_kefu_cancel).setOnClickListener(this);
        setWidows();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.views_tv_kefu_call) {
            // ACTION_DIAL only fills in the number, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContext.getString(R.string.views_kefu_hotline)));
            // Starting an activity from a non-Activity context needs a new task; otherwise Android
            // throws.
            if (!(mContext instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Skips silently when no app handles the dial intent, such as on a device without a
            // dialer, which would otherwise throw ActivityNotFoundException.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
            }
        }
        // Reached for both the call and the cancel views.
        dismiss();
    }

    private void setWidows() {
        // Example: a display 1080 pixels wide gives a dialog 864 pixels wide.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 4 / 5;    //宽度设置为屏幕的4/5
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }
}

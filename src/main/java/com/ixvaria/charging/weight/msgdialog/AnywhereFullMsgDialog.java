/*
 * Shows a full-screen translucent dialog with one image and a close control. The image url may be
 * set before or after the dialog is created: showImage runs from both setImageUrl and onCreate and
 * loads only once the image view exists and the url is non-empty. A click on the close control
 * dismisses the dialog; an image click with a click url first opens the web screen with it.
 */
package com.ixvaria.charging.weight.msgdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.welcom.activity.MyWebActivity;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.utils.GlideHelper;

/**
 * Full-screen notice: an image over a dimmed screen and a close button. Tapping the image opens
 * the click url (if any) in MyWebActivity.
 */
public class AnywhereFullMsgDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept to start the web screen from the click handler.
     */
    private Context mContext;
    private String mImageUrl;
    private String mClickUrl;
    private ImageView mIvMsg;

    public AnywhereFullMsgDialog(Context context) {
        // A translucent, title-less theme lets the content cover the screen over what is behind
        // it.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mContext = context;
    }

    public static AnywhereFullMsgDialog createDialog(Context context) {
        return new AnywhereFullMsgDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_anywhere_full_msg);
        mIvMsg = (ImageView) findViewById(R.id.views_iv_anywhere_msg);
        mIvMsg.setOnClickListener(this);
        findViewById(R.id.views_tv_anywhere_close).setOnClickListener(this);
        showImage();
    }

    /**
     * May be called before or after show().
     */
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        showImage();
    }

    public void setClickUrl(String clickUrl) {
        this.mClickUrl = clickUrl;
    }

    private void showImage() {
        // Before onCreate mIvMsg is null, so a url set early waits for onCreate to load it.
        if (mIvMsg != null && !TextUtils.isEmpty(mImageUrl)) {
            GlideHelper.getInstance().displayCenterCrop(mImageUrl, mIvMsg);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.views_iv_anywhere_msg) {
            // Without a click url an image click does nothing and the dialog stays open.
            if (TextUtils.isEmpty(mClickUrl)) {
                return;
            }
            // The url goes out wrapped in an AdInfoBean under the extra key "ad", with an empty
            // title.
            AdInfoBean adInfoBean = new AdInfoBean();
            adInfoBean.title = "";
            adInfoBean.linkurl = mClickUrl;
            Intent intent = new Intent(mContext, MyWebActivity.class);
            intent.putExtra("ad", adInfoBean);
            mContext.startActivity(intent);
        }
        // Reached by the close control and by an image click that had a url.
        dismiss();
    }
}

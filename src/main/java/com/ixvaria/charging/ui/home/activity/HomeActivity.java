/*
 * Hosts the home screen. It checks location permission during init, builds a HomeHolder and uses
 * its view as the success page. It also changes how the back key works: the first press shows a
 * toast and arms an exit flag for 2000 ms. A second press within that time sends the app to the
 * launcher and then runs the normal back behavior.
 */
package com.ixvaria.charging.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.home.holder.HomeHolder;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.PermissionUtil;
import com.ixvaria.charging.utils.SHA1Utils;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity {

    private HomeHolder mHomeHolder;
    /**
     * Set by the first back press and cleared by the timer thread after 2000 ms; while it is true,
     * the next press exits.
     */
    private Boolean isExit = false;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Cleared before the page is built.
        isRegistBC =false;
        // Runs during init, before the success view exists; onInitData then always reports
        // SUCCESS.
        PermissionUtil.checkLocationLPermission(this);
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
      LogUtils.e(SHA1Utils.getSha1(activity));
        mHomeHolder = new HomeHolder(this);
        mHomeHolder.refreshHolderView(null);
        return mHomeHolder.mHolderView;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitByDoubleClick();
            // The back key-down event never reaches super, so the activity's default back handling
            // does not run on that event; exitByDoubleClick decides what happens.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    public void exitByDoubleClick() {
        if (!isExit) {
            isExit = true;//准备退出
            Toast.makeText(HomeActivity.this,getResources().getString(R.string.app_double_exit),Toast.LENGTH_SHORT).show();
            // Each first press creates a new Timer. The timer's thread clears the flag and then ends.
            final Timer exitTime = new Timer();
            // reset the exit flag if back is not pressed again within two seconds
            exitTime.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;//取消退出
                    exitTime.cancel();
                }
            }, 2000);
        } else {
            // Second press within the window: the launcher intent needs FLAG_ACTIVITY_NEW_TASK. It
            // brings up the home screen before onBackPressed finishes this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            onBackPressed();
        }
    }
}

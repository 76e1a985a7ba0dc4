/*
 * Gathers a map filter into a Config object and shows it as a full-width panel below the top of
 * the screen. The filter covers an available-only switch, a search distance, a tag type and a
 * price rule. The seek bar, the switch and both radio groups each write one Config field as soon
 * as they change. Reset puts each control back to its default, and commit hands the Config to the
 * CallBack and dismisses.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.weight.SwitchView;

public class FiltrateShadeDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, SwitchView.OnStateChangedListener {

    private CallBack callBack;
    private SeekBar mSeekBar;
    private TextView mTvLocationNum;
    private TextView mReset;
    private TextView mCommit;
    private SwitchView mSwitchView;
    @Bind(R.id.rg_filtrate_dialog_type)
    RadioGroup mRgFiltrateDialogType;
    @Bind(R.id.rg_filtrate_dialog_price)
    RadioGroup mRgFiltrateDialogPrice;
    private Config mConfig;
    private BaseActivity context;

    public FiltrateShadeDialog(BaseActivity context, CallBack callBack) {
        super(context, R.style.myDateDialog);
        this.context = context;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filtrate_shade);
        // Binding must come before initView, which attaches listeners to the two bound
        // RadioGroups.
        ButterKnife.bind(this);
        setWidows();
        // Config must exist before initView and setProgress, since the listeners they register and
        // trigger write into it.
        mConfig = new Config();
        initView();
        mSeekBar.setOnSeekBarChangeListener(this);
        // The listener is registered first so that this progress change, if it alters the bar,
        // reaches onProgressChanged and sets distance.
        mSeekBar.setProgress(100); //设置100 大于50 后面拼+号，小于直接转成字符串

    }

    private void initView() {
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mTvLocationNum = (TextView) findViewById(R.id.tv_location_num);
        mReset = (TextView) findViewById(R.id.tv_reset);
        mCommit = (TextView) findViewById(R.id.tv_commit);
        mSwitchView = (SwitchView) findViewById(R.id.switch_view);
        mSwitchView.setOnStateChangedListener(this);
        mReset.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mRgFiltrateDialogType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The all choice writes an empty string and the others write "1" or "2"; an id
                // outside these cases leaves labelType unchanged.
                switch (checkedId) {
                    case R.id.rb_filtrate_dialog_all:
                        mConfig.labelType = "";
                        break;
                    case R.id.rb_filtrate_dialog_common:
                        mConfig.labelType = "1";
                        break;
                    case R.id.rb_filtrate_dialog_power:
                        mConfig.labelType = "2";
                        break;
                }
            }
        });
        mRgFiltrateDialogPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The price rule follows the same scheme: empty for all, "1" for common and "2"
                // for peak.
                switch (checkedId) {
                    case R.id.rb_filtrate_price_all:
                        mConfig.ruleType = "";
                        break;
                    case R.id.rb_filtrate_price_common:
                        mConfig.ruleType = "1";
                        break;
                    case R.id.rb_filtrate_price_peak:
                        mConfig.ruleType = "2";
                        break;
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress of 50 and above counts as the top setting: the label shows the progress
        // followed by "+", and distance becomes "5000". Below 50, both the label and the distance
        // are progress + 1. So 0 gives "1" and 49 gives "50", while 50 gives "50+" with distance
        // "5000".
        if (progress >= 50) {
            mTvLocationNum.setText(progress + "+");
            mConfig.distance = "5000";
        } else {
            mTvLocationNum.setText((progress + 1) + "");
            mConfig.distance = (progress + 1) + "";
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // Reset writes onlyHaveAvailable itself while closing the switch. Checking the two
                // all buttons fires the group listeners when the selection changes, which sets
                // labelType and ruleType back to empty.
                mSwitchView.setOpened(false);
                mConfig.onlyHaveAvailable = "0";
                mSeekBar.setProgress(100);
                mRgFiltrateDialogType.check(R.id.rb_filtrate_dialog_all);
                mRgFiltrateDialogPrice.check(R.id.rb_filtrate_price_all);
                break;
            case R.id.tv_commit:
                if (callBack != null) {
                    // The callback receives this dialog's own Config instance, not a copy, so
                    // later edits in the dialog change the object it holds.
                    callBack.commit(mConfig);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // Both toggles record the value as "1" or "0" and mirror it onto the switch's opened
        // state.
        mConfig.onlyHaveAvailable = "1";
        mSwitchView.setOpened(true);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        mConfig.onlyHaveAvailable = "0";
        mSwitchView.setOpened(false);
    }

    private void setWidows() {
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.x = 0;  //新位置X坐标
        p.y = (int) context.getResources().getDimension(R.dimen.x208);
        p.width = d.getWidth();  //宽度设置为屏幕
        p.gravity = Gravity.TOP;
        p.alpha = 1.0f;      //设置本身透明度
        this.getWindow().setAttributes(p);
        this.getWindow().setDimAmount(0);    //设置黑暗度
        this.setCanceledOnTouchOutside(true);
    }

    public interface CallBack {
        public void commit(Config config);
    }

    public static class Config {
        public String onlyHaveAvailable = "";
        public String distance = ""; //筛选距离
        public String labelType = "";//筛选类型 标签
        public String ruleType = "";//筛选类型 费用
    }
}

/*
 * Collects a two-part station filter from two radio groups, a tag group and a charging-type group,
 * in a full-width dialog anchored to the top of the screen. The close icon dismisses without
 * reporting anything. The commit button maps the checked buttons to integer codes, passes them to
 * CallBack.commit and then dismisses.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;

public class FiltrateDialog extends Dialog implements View.OnClickListener {

    private CallBack callBack;
    private ImageView mRightBtn;
    private RadioGroup mRbTag;
    private RadioGroup mMRbtype;
    private TextView mCommit;
    private ListView mListView;


    BaseActivity context;

    public FiltrateDialog(BaseActivity context, CallBack callBack) {
        super(context, R.style.myDateDialog);
        this.context = context;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filtrate);

        setWidows();
        initView();
    }

    private void initView() {
        mRightBtn = (ImageView) findViewById(R.id.iv_filtrate_dialog_rightBtn);
        mRbTag = (RadioGroup) findViewById(R.id.rb_filtrate_dialog_tag);
        mMRbtype = (RadioGroup) findViewById(R.id.rb_filtrate_dialog_typ);
        mCommit = (TextView) findViewById(R.id.rb_filtrate_dialog_commit);
        mCommit.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filtrate_dialog_rightBtn:
                dismiss();
                break;
            case R.id.rb_filtrate_dialog_commit:
                // Both codes start at 0, so a group with no checked button, or with a checked id
                // not listed below, reports 0.
                int typ1 = 0;//标签
                int typ2 = 0;//类型
                // Tag codes: all gives 0, common gives 1 and power gives 2.
                switch (mRbTag.getCheckedRadioButtonId()) {
                    case R.id.rb_filtrate_dialog_all:
                        typ1 = 0;
                        break;
                    case R.id.rb_filtrate_dialog_common:
                        typ1 = 1;
                        break;
                    case R.id.rb_filtrate_dialog_power:
                        typ1 = 2;
                        break;
                }
                // Type codes: fast gives 10 and low gives 20; with no other case listed, any other
                // state leaves 0. For example, power plus fast commits (2, 10).
                switch (mMRbtype.getCheckedRadioButtonId()) {
                    case R.id.rb_filtrate_dialog_fast:
                        typ2 = 10;
                        break;
                    case R.id.rb_filtrate_dialog_low:
                        typ2 = 20;
                        break;
                }
                // Callers must pass a non-null CallBack to the constructor, since commit is
                // invoked here without a check.
                callBack.commit(typ1, typ2);
                dismiss();
                break;
        }
    }

    /**
     * No y offset or dim amount is set, so the panel sits at the very top and the window keeps its
     * existing dimming.
     */
    private void setWidows() {
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = d.getWidth();  //宽度设置为屏幕
        p.gravity = Gravity.TOP;
        p.alpha = 1.0f;      //设置本身透明度
        this.getWindow().setAttributes(p);
        this.setCanceledOnTouchOutside(true);


    }

    public interface CallBack {
        public void commit(int tag, int typ);

    }
}

/*
 * Presents a one-tap charging-speed filter (all, fast, slow) as a full-width panel pinned near the
 * top of the screen. A tap on any option reports a fixed code pair through CallBack.commit and
 * then closes the dialog.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;

/*全部筛选条件  快充满充/全部/慢充*/

public class FiltrateAllDialog extends Dialog {

    private BaseActivity context;
    private CallBack callBack;

    public FiltrateAllDialog(BaseActivity context, CallBack callBack) {
        super(context, R.style.myDateDialog);
        this.context = context;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filtrate_all);
        // Binding attaches onViewClicked to the three options, so it must run before the user can
        // use them.
        ButterKnife.bind(this);
        setWidows();
    }


    @OnClick({R.id.rb_all, R.id.rb_fast, R.id.rb_slow})
    public void onViewClicked(View view) {
        // The first argument is 0 in every branch; the second is 0 for all, 1 for fast and 2 for
        // slow.
        switch (view.getId()) {
            case R.id.rb_all:
                if (callBack != null)
                    callBack.commit(0, 0);//全部
                break;
            case R.id.rb_fast:
                callBack.commit(0, 1);//快充满充
                break;
            case R.id.rb_slow:
                callBack.commit(0, 2);//慢充
                break;
        }
        dismiss();
    }


    private void setWidows() {
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.x = 0;  //新位置X坐标
        // The panel uses top gravity and is moved down by the x208 dimension. It spans the display
        // width, and the dim amount of 0 leaves the screen behind it undimmed.
        p.y = (int) context.getResources().getDimension(R.dimen.x208);
        p.width = d.getWidth();  //宽度设置为屏幕
        p.gravity = Gravity.TOP;
        p.alpha = 1.0f;      //设置本身透明度
        this.getWindow().setAttributes(p);
        this.getWindow().setDimAmount(0);    //设置黑暗度
        this.setCanceledOnTouchOutside(true);
    }

    public interface CallBack {
        public void commit(int searchType, int labelType);

    }
}

/*
 * Shows a full-width list of MyWalletBean entries anchored to the bottom of the screen. Each row
 * is drawn by a PaymentDialogItemHolder through SupperAdapter. A tap reports the row position to
 * CallBack and closes the dialog. The list is taken as passed in, and its indices match the
 * reported positions.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.holder.PaymentDialogItemHolder;
import com.ixvaria.charging.ui.me.bean.MyWalletBean;

import java.util.ArrayList;

public class PaymentDialog extends Dialog implements AdapterView.OnItemClickListener {
    BaseActivity context;
    private CallBack callBack;
    private ListView mListView;
    private ArrayList<MyWalletBean> list;

    public PaymentDialog(BaseActivity context, ArrayList<MyWalletBean> list, CallBack callBack) {
        super(context, R.style.myDateDialog);
        this.context = context;
        this.callBack = callBack;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        mListView = (ListView) findViewById(R.id.lv_payment_dialog);
        setWidows();
        // setWidows runs before the list is filled; both steps need the view found just above.
        initList();
    }

    private void initList() {
        PaymentDialogAdapter adapter = new PaymentDialogAdapter(list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Each row gets a new PaymentDialogItemHolder built with the activity, and the position is not
     * used to choose it.
     */
    class PaymentDialogAdapter extends SupperAdapter<MyWalletBean> {

        public PaymentDialogAdapter(ArrayList<MyWalletBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new PaymentDialogItemHolder(context);
        }

    }


    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        p.alpha = 1.0f;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);     //设置生效
        // Touching outside closes the dialog without calling the callback, so callers get no
        // position in that case.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes into the list given to the constructor; the callback runs before
        // dismiss and must be non-null.
        callBack.onItemClick(position);
        dismiss();
    }

    public interface CallBack {

        void onItemClick(int position);
    }
}

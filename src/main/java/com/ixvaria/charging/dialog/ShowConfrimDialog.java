/*
 * Shows a confirm dialog with a title, a content text and submit and cancel buttons, plus an
 * optional "next time" button. It reuses the dialog_ios_list layout. The builder setters store
 * text that initView copies into the views in onCreate. Clicks go to OnCloseListener, which is
 * read at click time, so setOnCloseListener works even after the dialog is shown. MyAdapter shows
 * OwnerListBean customer names from the list given to the five-argument constructor.
 */
package com.ixvaria.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.reactnative.bydauthen.bean.OwnerListBean;

import java.util.ArrayList;

public class ShowConfrimDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView contentTxt;
    private TextView titleTxt;

    private TextView nextTxt;


    /**
     * The spacer shown together with the next-time button.
     */
    private View blockView;

    //按钮名称的文字
    private String positiveName;
    private String negativeName;
    private String title;
    private String nextName;
    //content的文字
    private String content;
    //按钮的监听
    private OnCloseListener listener;
    private ArrayList<OwnerListBean> mOwnerListBeansArray;

    public ShowConfrimDialog(Context context) {
        super(context);
        this.mContext=context;
    }

    public ShowConfrimDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext=context;
        this.content=content;
    }

    public ShowConfrimDialog(Context context, int themeResId, String content, OnCloseListener listener, ArrayList<OwnerListBean> mOwnerListBeanss) {
        super(context, themeResId);
        this.mContext=context;
        this.content=content;
        this.listener=listener;
        this.mOwnerListBeansArray=mOwnerListBeanss;
    }

    protected ShowConfrimDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }

    /**
     * These setters only store values; set them before the first show(), because initView reads
     * them once.
     */
    public ShowConfrimDialog setTitle(String title){
        this.title=title;
        return this;
    }

    public ShowConfrimDialog setPositiveButton(String name){
        this.positiveName=name;
        return this;
    }
    public ShowConfrimDialog setNegativeButton(String name){
        this.negativeName=name;
        return this;
    }
    public ShowConfrimDialog setNexttimeButton(String name){
        this.nextName=name;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios_list);
        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }


    /**
     * The listener is read on each click, so it can be set or replaced at any time.
     */
    public void setOnCloseListener(OnCloseListener cancelListener){
        this.listener = cancelListener;
    }


    private void initView(){
        contentTxt = (TextView)findViewById(R.id.content);
        titleTxt = (TextView)findViewById(R.id.title);
        submitTxt= (TextView)findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView)findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        nextTxt = (TextView)findViewById(R.id.nexttime);
        nextTxt.setOnClickListener(this);

        blockView = findViewById(R.id.nexttime_block);
        contentTxt.setText(content);
        // Null or empty names keep the texts from the layout.
        if(!TextUtils.isEmpty(positiveName)){
            submitTxt.setText(positiveName);
        }
        if(!TextUtils.isEmpty(negativeName)){
            cancelTxt.setText(negativeName);
        }
        if(!TextUtils.isEmpty(title)){
            titleTxt.setText(title);
        }
        // The next-time button and its spacer appear only when nextName is not empty; otherwise
        // they keep the layout's visibility.
        if (!TextUtils.isEmpty(nextName)){
            nextTxt.setText(nextName);
            nextTxt.setVisibility(View.VISIBLE);
            blockView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
         // Submit reports true and next-time calls onNextClick, and neither closes the dialog;
         // cancel reports false and always dismisses, even with no listener.
         switch (v.getId()) {
            case R.id.submit:
                if (listener!=null){
                    listener.onClick(this,true);
                }
                break;
            case R.id.nexttime:
                if(listener!=null){
                listener.onNextClick(this);
                }
                break;
            case R.id.cancel:
                if (listener!=null){
                    listener.onClick(this,false);
                }
                dismiss();
                break;
        }
    }

    public interface OnCloseListener{
        void onNextClick(Dialog dialog);
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * Builds one row per bean from item_simple_text, reusing convertView and showing the customer
     * name; getCount calls size() on the list, which only the five-argument constructor sets.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;

        public MyAdapter() {
            inflater=LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mOwnerListBeansArray.size();
        }

        @Override
        public Object getItem(int position) {
            return mOwnerListBeansArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_simple_text, null);
            }
            TextView mTextView = (TextView)convertView.findViewById(R.id.simple_text);
            mTextView.setText(mOwnerListBeansArray.get(position).getCustomerName());
            return convertView;
        }
    }
}

/*
 * Shows a list of OwnerListBean rows by customer name, plus a title and submit and cancel buttons.
 * The builder setters only store text, and initView copies it into the views during onCreate.
 * Tapping a row sends the chosen bean to OnCloseListener.onSelect and closes the dialog. The
 * buttons report true or false through onClick. The row list and listener come from the
 * five-argument constructor; the other constructors leave both null.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.reactnative.bydauthen.bean.OwnerListBean;

import java.util.ArrayList;

/**
 * 列表选择dialog
 */
public class IosListSelectDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView contentTxt;
    private TextView titleTxt;

    //按钮名称的文字
    private String positiveName;
    private String negativeName;
    private String title;

    //content的文字
    private String content;
    //按钮的监听
    private OnCloseListener listener;
    /**
     * The adapter calls size() on this list, so the dialog must be built with the five-argument
     * constructor before it is shown.
     */
    private ArrayList<OwnerListBean> mOwnerListBeansArray;
    private ListView mListView;

    public IosListSelectDialog(Context context) {
        super(context);
        this.mContext=context;
    }

    public IosListSelectDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext=context;
        this.content=content;
    }

    public IosListSelectDialog(Context context, int themeResId, String content, OnCloseListener listener, ArrayList<OwnerListBean> mOwnerListBeanss) {
        super(context, themeResId);
        this.mContext=context;
        this.content=content;
        this.listener=listener;
        this.mOwnerListBeansArray=mOwnerListBeanss;
    }

    protected IosListSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }

    /**
     * These values reach the views only in onCreate, so set them before the first show(); later
     * calls change nothing on screen.
     */
    public IosListSelectDialog setTitle(String title){
        this.title=title;
        return this;
    }

    public IosListSelectDialog setPositiveButton(String name){
        this.positiveName=name;
        return this;
    }
    public IosListSelectDialog setNegativeButton(String name){
        this.negativeName=name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios_list);
        // Touching outside does not close it, so the buttons or a row tap are the ways out.
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView(){
       mListView = (ListView)findViewById(R.id.show_list);
       mListView.setAdapter(new MyAdapter());
       // With a listener set, a tap passes the bean at the same position to onSelect and then
       // dismisses; without one the tap is ignored and the dialog stays open.
       mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              if (listener!=null){
                  listener.onSelect(mOwnerListBeansArray.get(position));
                  dismiss();
              }
          }
      });
        contentTxt = (TextView)findViewById(R.id.content);
        // The content view is hidden here, although its text is still set below.
        contentTxt.setVisibility(View.GONE);
        titleTxt = (TextView)findViewById(R.id.title);
        submitTxt= (TextView)findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView)findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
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

    }


    @Override
    public void onClick(View v) {
         // Submit reports true but leaves the dialog open for the listener to close; cancel
         // reports false and always dismisses, even with no listener.
         switch (v.getId()) {
            case R.id.submit:
                if (listener!=null)
                listener.onClick(this,true);
                break;

            case R.id.cancel:
                if (listener!=null){
                    listener.onClick(this,false);
                }
                dismiss();
                break;
        }
    }

    /**
     * onClick carries which button was pressed; onSelect carries the chosen row's bean.
     */
    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean confirm);
        void onSelect(OwnerListBean ownerListBean);
    }

    /**
     * Builds one row per bean from item_simple_text, reusing convertView when given and showing
     * the customer name; the position doubles as the item id.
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

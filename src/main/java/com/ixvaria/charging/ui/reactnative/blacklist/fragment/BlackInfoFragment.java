/*
 * Shows one BlackListBean as eight labelled text fields in the layout_black_list view. The record
 * comes in through the constructor. onCreateView looks up every TextView, then writes each field,
 * putting "--" in place of empty strings and turning the length and status codes into labels.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.reactnative.blacklist.bean.BlackListBean;
import com.ixvaria.charging.utils.TimeUtils;

/**
 * The lint check is silenced because the fragment has a constructor that takes an argument. When
 * the system recreates a fragment it uses the no-argument constructor, so infoBean is null and the
 * fields are left unfilled.
 */
@SuppressLint("ValidFragment")
public class BlackInfoFragment extends Fragment {

    private TextView kslhsj;// 开始拉黑时间
    private TextView lhsc;// 拉黑时长
    private TextView ylhsj;// 预拉黑时间
    private TextView lhyy;// 拉黑原因
    private TextView lhclr;// 拉黑处理人
    private TextView ycsj;// 移出时间
    private TextView ycclr;// 移出处理人
    private TextView lhzt;// 拉黑状态

    private BlackListBean infoBean;

    /**
     * Stores the record by reference. It is read only in onCreateView.
     */
    public BlackInfoFragment(BlackListBean beanSource){
        infoBean = beanSource;
    }

    public BlackInfoFragment(){
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_black_list, container, false);

        kslhsj = (TextView) view.findViewById(R.id.kslhsj);
        lhsc = (TextView) view.findViewById(R.id.lhsc);
        ylhsj = (TextView) view.findViewById(R.id.ylhsj);
        lhyy = (TextView) view.findViewById(R.id.lhyy);
        lhclr = (TextView) view.findViewById(R.id.lhclr);
        ycsj = (TextView) view.findViewById(R.id.ycsj);
        ycclr = (TextView) view.findViewById(R.id.ycclr);
        lhzt = (TextView) view.findViewById(R.id.lhzt);
        // The views are looked up before this check, so they are bound even with no record. The
        // layout then keeps its own default text.
        if(infoBean == null){
            return view;
        }
        // 开始拉黑时间
        if(TextUtils.isEmpty(infoBean.getDefriendStartDate())){
            kslhsj.setText("--");
        }else {
            kslhsj.setText(infoBean.getDefriendStartDate());
        }
        // 拉黑时长
        if(TextUtils.isEmpty(""+infoBean.getDefriendLengthTime())){
            lhsc.setText("--");
        }else {
            // 999 is shown as 永久. Any other number is printed as days, so 30 becomes "30天".
            if(infoBean.getDefriendLengthTime() == 999){
                lhsc.setText("永久");
            }else {
                lhsc.setText(infoBean.getDefriendLengthTime()+"天");
            }
        }
        // 预拉黑时长
        if(TextUtils.isEmpty(""+infoBean.getDefriendLastTime())){
            ylhsj.setText("--");
        }else {
            // The int goes straight to TimeUtils.formatTime, and its result is shown as is.
            ylhsj.setText(TimeUtils.formatTime(infoBean.getDefriendLastTime()));
        }
        // 拉黑原因
        if(TextUtils.isEmpty(infoBean.getDefriendReason())){
            lhyy.setText("--");
        }else {
            lhyy.setText(infoBean.getDefriendReason());
        }
        // 拉黑处理人
        if(TextUtils.isEmpty(infoBean.getDefriendStartPerson())){
            lhclr.setText("--");
        }else {
            lhclr.setText(infoBean.getDefriendStartPerson());
        }
        // 移出时间
        if(TextUtils.isEmpty(infoBean.getDefriendEndDate())){
            ycsj.setText("--");
        }else {
            ycsj.setText(infoBean.getDefriendEndDate());
        }
        // 移出处理人
        if(TextUtils.isEmpty(infoBean.getDefriendEndPerson())){
            ycclr.setText("--");
        }else {
            ycclr.setText(infoBean.getDefriendEndPerson());
        }
        // 拉黑状态
        if(TextUtils.isEmpty(""+infoBean.getDefriendStatus())){
            lhzt.setText("--");
        }else {
            // Only status 1 reads 已结束. Every other value, 0 included, reads 未结束.
            if(infoBean.getDefriendStatus() == 1){
                lhzt.setText("已结束");
            }else {
                lhzt.setText("未结束");
            }

        }
        return view;
    }

}

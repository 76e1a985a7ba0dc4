/*
 * A nested scroll view that shares drags with an enclosing scrolling parent. On finger down it
 * stops the parent from intercepting, and during moves it keeps scrolling itself until its content
 * reaches the top or bottom edge. At that edge it lets the parent intercept again and declines the
 * event. While a set bottom sheet is collapsed, it declines its touch events and hands them to the
 * parent.
 */
package com.ixvaria.charging.weight;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

public class InnerScrollProView extends ScrollView {
    /**
     * If still null when an event is intercepted, it is filled from getParent(), and that event
     * gets no other handling.
     */
    public ViewParent parentScrollView;

    public InnerScrollProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setParentScrollView(ScrollView v) {
        this.parentScrollView = v;
    }

    /**
     * Y of the last handled touch, set on finger down and after each move that keeps scrolling
     * here; it gives the drag direction.
     */
    int currentY;
    private BottomSheetBehavior bottomSheetParent;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (parentScrollView == null) {
            parentScrollView = getParent();
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                //当手指按下时，让父类ScrollView失去焦点
                currentY = (int) ev.getY();
                setParentScrollEnable(false);
                return super.onInterceptTouchEvent(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                //当手指松开时，让父类ScrollView重新获取焦点
                setParentScrollEnable(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(bottomSheetParent!=null){
            if(bottomSheetParent.getState()==BottomSheetBehavior.STATE_COLLAPSED){
                setParentScrollEnable(true);
                return false;
            }
        }

        //子view
        View child = getChildAt(0);
        if (parentScrollView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            //子view的高度
            int childHeight = child.getMeasuredHeight();
            //父控件的高度
            int parentHeight = getMeasuredHeight();
            //最大滚动距离
            int maxScrollY = childHeight - parentHeight;
            //当前的滚动距离
            int currentScrollY = this.getScrollY();
            int y = (int) ev.getY();
            // A larger y than last time means the finger moves down, toward the content's top;
            // returning false leaves currentY as it was.
            if (y > currentY) {
                //手指想由上向下滑动
                if (currentScrollY <= 0) {
                    //让父类ScrollView重新获取焦点
                    setParentScrollEnable(true);
                    return false;
                } else {
                    //让父类ScrollView失去焦点
                    setParentScrollEnable(false);
                }
            } else if (y < currentY) {
                //手指想由下向上滑动滑动
                if (currentScrollY >= maxScrollY) {
                    //让父类ScrollView重新获取焦点
                    setParentScrollEnable(true);
                    return false;
                } else {
                    //让父类ScrollView失去焦点
                    setParentScrollEnable(false);
                }
            }
            currentY = y;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Enabling means letting the parent intercept, hence the negated flag.
     */
    private void setParentScrollEnable(boolean enable) {
        parentScrollView.requestDisallowInterceptTouchEvent(!enable);
    }

    public void setBottomSheetParent(BottomSheetBehavior bottomSheetBehavior) {
        this.bottomSheetParent=bottomSheetBehavior;
    }

}

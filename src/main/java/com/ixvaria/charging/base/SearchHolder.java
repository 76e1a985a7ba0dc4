/*
 * Title bar holder that switches between a title state and a search state with a circular reveal
 * started by tapping the search icon. A tap passes through a GestureDetector, which reveals the
 * first child of stackView from the right edge, brings that child to the front and blocks further
 * touches until the animation ends or is cancelled. Finishing the animation flips the state:
 * entering search enables and focuses the EditText and toggles the soft keyboard, and leaving it
 * disables the field and calls onAnimateClose. Text edits, when onChangeSearch is true, and the
 * Enter key going up are passed on as onSearch calls. Both constructors use the bound fields right
 * after super, so BaseHolder's constructor has to inflate and bind them first.
 */
package com.ixvaria.charging.base;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.codetail.animation.ViewAnimationUtils;
import com.ixvaria.charging.weight.codetail.widget.RevealFrameLayout;

public class SearchHolder extends BaseHolder implements Animator.AnimatorListener{
    @Bind(R.id.iv_base_return)
    ImageView ivBaseReturn;
    @Bind(R.id.et_base_search)
    EditText etSearch;
    @Bind(R.id.iv_base_search)
    ImageView ivSearch;
    @Bind(R.id.toolbar_top)
    RelativeLayout toolbarTop;
    @Bind(R.id.tv_base_title)
    TextView mTvBaseTitle;
    @Bind(R.id.view_stack)
    RevealFrameLayout stackView;
    @Bind(R.id.iv_base_search_right)
    ImageView mIvBaseSearchRight;
    private OnSearchListener mListener;
    /**
     * While true, every text edit calls onSearch; when false, only Enter does.
     */
    private boolean onChangeSearch = true;
    /**
     * Set before the reveal starts and cleared in onAnimationFinish; the touch listener ignores
     * taps while it is true.
     */
    private boolean animationRunning = false;
    private final int FAST_DURATION = 200;
    private final int STATE_TITLE = 0;
    private final int STATE_SEARCH = 1;
    /**
     * Starts at 0, STATE_TITLE, and flips once each time onAnimationFinish runs.
     */
    private int state;

    private GestureDetector.OnGestureListener detectorListener = new GestureDetector.SimpleOnGestureListener() {
        // Returning true makes the touch listener consume ACTION_DOWN, so the view keeps getting
        // the events that lead to onSingleTapUp.
        @Override public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override public boolean onSingleTapUp(MotionEvent e) {

            // bringToFront moves the child to the top of stackView's order, so with two children
            // each tap reveals the one not just shown.
            View v = getNext();
            v.bringToFront();
            v.setVisibility(View.VISIBLE);
            // Radius is half the view's diagonal plus the distance from the touch to the centre.
            // Example: a 400x100 view touched at (380, 50) gives hypot(200, 50) ≈ 206.2 plus 180 ≈
            // 386.2.
            float finalRadius = (float) Math.hypot(v.getWidth() / 2f, v.getHeight() / 2f) + hypo(v, e);
            // The reveal is centred on the right edge at the touch's y, not at the touch's x.
            Animator anim = ViewAnimationUtils.createCircularReveal(v, v.getWidth(), (int) e.getY(), 0, finalRadius, 2);
            //set the listener
            anim.addListener(SearchHolder.this);
            anim.setDuration(FAST_DURATION);
            anim.setInterpolator(new FastOutLinearInInterpolator());
            animationRunning = true;
            anim.start();
            return true;
        }
    };

    public boolean isOnChangeSearch() {
        return onChangeSearch;
    }

    public void setOnChangeSearch(boolean onChangeSearch) {
        this.onChangeSearch = onChangeSearch;
    }

    /**
     * Called by both constructors once the views are bound; it wires up the icon's touch handling
     * and the text field's search triggers.
     */
    private void init(){
        final GestureDetector detector = new GestureDetector(mActivity, detectorListener);
        ivSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false while a reveal runs drops the touch, so a second tap cannot
                // start an overlapping animation.
                if (animationRunning) return false;

                return detector.onTouchEvent(event);
            }
        });



        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A TextWatcher also fires for programmatic setText, so changing the text in code
                // also calls onSearch while onChangeSearch is true.
                if(mListener!=null&&onChangeSearch){
                    mListener.onSearch(etSearch.getText().toString(),etSearch);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key's ACTION_UP triggers a search and is consumed; key-down
                // returns false, so one press gives one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if(mListener!=null){
                        mListener.onSearch(etSearch.getText().toString(),etSearch);
                    }
                    return true;
                }
                return false;
            }
        });

    }
    public void setTitle(String title){
        mTvBaseTitle.setText(title);
    }
    public void setTitle(@StringRes int titleID){
        mTvBaseTitle.setText(titleID);
    }
    /**
     * Makes the right button visible, since setting an image alone does not show it.
     */
    public void setRightButton(@DrawableRes int drawableID){
        mIvBaseSearchRight.setVisibility(View.VISIBLE);
        mIvBaseSearchRight.setImageResource(drawableID);
    }
    public void setOnRightButtonClick(View.OnClickListener listener){
        mIvBaseSearchRight.setOnClickListener(listener);
    }
    public SearchHolder(BaseActivity mContext) {
        super(mContext);
        // Hides the keyboard before going back, so it does not stay open over the previous screen.
        ivBaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.hideInputMethod(mActivity);
                mActivity.onBackPressed();
            }
        });
        init();
    }
    public SearchHolder(BaseActivity mContext, @StringRes int titleRes) {
        super(mContext);
        // setTitle runs here after super has bound mTvBaseTitle, and before the listeners are set.
        setTitle(titleRes);
        ivBaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.hideInputMethod(mActivity);
                mActivity.onBackPressed();
            }
        });
        init();
    }

    @Override
    public View initHolderViewAndFindViews() {
        // Inflated with a null parent, so LayoutInflater ignores the layout_* attributes on the
        // layout's root.
        return LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.search_title, null);
    }

    @Override
    public void refreshHolderView(Object data) {

    }

    public void setOnSearchListener(OnSearchListener listener){
        this.mListener = listener;
    }

    public void setTextOnClickListener(View.OnClickListener listener){
        etSearch.setOnClickListener(listener);
    }

    /**
     * onSearch receives the current text on an edit or on Enter; onAnimateClose is called when an
     * animation finishes and the state flips back to title.
     */
    public interface OnSearchListener{
        void onSearch(String search, EditText editText);

        void onAnimateClose(EditText editText);
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener){
        etSearch.setOnFocusChangeListener(listener);
    }

    /**
     * Enable {@link GestureDetector} and reset animation flags.
     */
    @Override public void onAnimationEnd(Animator animation) {
        onAnimationFinish();
    }

    /**
     * Enable {@link GestureDetector} and reset animation flags.
     */
    @Override public void onAnimationCancel(Animator animation) {
        onAnimationFinish();
    }

    /**
     * Example: from state 0 the first reveal leaves state 1, so the field is enabled and focused
     * and the keyboard is toggled, which shows it if it was hidden; the next reveal returns to 0,
     * disables the field and notifies the listener.
     */
    private void onAnimationFinish() {
        animationRunning = false;
        state = state == STATE_SEARCH ? STATE_TITLE : STATE_SEARCH;
        if (state == STATE_SEARCH) {
            etSearch.setEnabled(true);
            etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            etSearch.setEnabled(false);
            if (mListener != null)
                mListener.onAnimateClose(etSearch);
        }
    }

    public EditText getEtBaseSearch() {
        return etSearch;
    }

    /**
     * Straight-line distance from the touch point to the view's centre, with both points cut down
     * to whole pixels by the int casts.
     */
    private float hypo(View v, MotionEvent e) {
        Point a = new Point((int) e.getX(), (int) e.getY());
        Point b = new Point(v.getWidth() / 2, v.getHeight() / 2);
        return (float) Math.sqrt(Math.pow(a.y - b.y, 2) + Math.pow(a.x - b.x, 2));
    }

    private View getNext() {
        return stackView.getChildAt(0);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}

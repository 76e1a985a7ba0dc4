/*
 * A composite settings-style row built on RelativeLayout: it inflates weight_base_item into
 * itself, binds the children, and exposes setters for the icon, title, message, right-hand text,
 * unit, image, arrow, switch and badge. The attribute constructor reads BaseItem styleable values
 * into fields, then initData pushes them through the same public setters that code calls at
 * runtime. Several setters also hide or show the arrow, so the order of calls decides its final
 * state. Switch changes flow from SwitchView callbacks, and from setState, to a single
 * OnStateChangeListener.
 */
package com.ixvaria.charging.base.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.SwitchView;
import com.squareup.picasso.Picasso;

import q.rorbin.badgeview.QBadgeView;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * 自定义ITEM
 */
public class BaseItem extends RelativeLayout {

    @Bind(R.id.baseitem_iv_icon)
    protected ImageView baseitemIvIcon;
    @Bind(R.id.baseitem_tv_switch)
    protected SwitchView baseitemTvSwitch;
    @Bind(R.id.baseitem_tv_text)
    protected TextView baseitemTvText;
    @Bind(R.id.baseitem_tv_title)
    protected TextView baseitemTvTitle;
    @Bind(R.id.baseitem_iv_arrow)
    protected ImageView baseitemIvArrow;
    @Bind(R.id.baseitem_badge_view)
    View mBadgeView;
    @Bind(R.id.baseitem_right_mark)
    ImageView mBaseitemRightMark;
    /**
     * Kept from the constructor and used by init to build the QBadgeView, so it must be assigned
     * before init runs.
     */
    private Context context;
    @Bind(R.id.baseitem_tv_img)
    protected ImageView baseitemTvImg;
    @Bind(R.id.baseitem_tv_unit)
    TextView mBaseitemTvUnit;

    /**
     * The fields from here on hold attribute values and are read only by initData; the
     * one-argument constructor leaves them at their Java defaults.
     */
    private boolean arrowVisible;
    private boolean switchVisible;
    private int iconRes;
    private int imageRes;
    private boolean isOpen;
    private String msgStr;
    private int msgColor;
    private String titleStr;
    private OnStateChangeListener onStateChangeListener;
    private float mDimension;
    /**
     * When false, the SwitchView callbacks no longer toggle the switch themselves, but the
     * listener still receives the requested state.
     */
    private boolean mSwitchTounchable = true;
    private QBadgeView mQBadgeView;
    private String mRightstr;
    private float mRightMsgSize;
    private int mRightMsgColor;
    @Bind(R.id.baseitem_tv_right_text)
    TextView mBaseitemTvRightText;
    @Bind(R.id.baseitem_rl_bg)
    RelativeLayout mBaseitemRlBg;

    private String mTitleRight;
    private int mTitleRightColor;
    @Bind(R.id.baseitem_tv_title_right)
    TextView mBaseitemTvTitleRight;
    private int mRightImg;
    private int mTitleColor;
    private int mBgColor;
    private float mTitleRightSize;
    private String mTextUnit;

    /**
     * This constructor skips initData, so no SwitchView listener is attached and the inflated
     * layout's own defaults stay in place.
     */
    public BaseItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // Numeric indexes are positions in the R.styleable.BaseItem array and must match its
        // order. A resource id that is absent yields -1, which the icon, image and right-image
        // setters treat as none.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseItem);
        arrowVisible = ta.getBoolean(0, true);
        switchVisible = ta.getBoolean(11, false);
        iconRes = ta.getResourceId(2, -1);
        msgColor = ta.getColor(6, getContext().getResources().getColor(R.color.item_title));
        mTitleColor = ta.getColor(15, getContext().getResources().getColor(R.color.item_title));
        imageRes = ta.getResourceId(3, -1);
        isOpen = ta.getBoolean(4, false);
        msgStr = ta.getString(5);
        mRightstr = ta.getString(8);
        // getDimension returns pixels, which is why the size setters use COMPLEX_UNIT_PX and avoid
        // scaling the value twice.
        mRightMsgSize = ta.getDimension(10, context.getResources().getDimension(R.dimen.x30));
        mRightMsgColor = ta.getColor(9, getContext().getResources().getColor(R.color.item_title));
        titleStr = ta.getString(14);
        mTitleRight = ta.getString(16);
        mTitleRightColor = ta.getColor(17, getContext().getResources().getColor(R.color.item_title));
        mBgColor = ta.getColor(1, Color.WHITE);
        mTitleRightSize = ta.getDimension(18, context.getResources().getDimension(R.dimen.x18));
        mDimension = ta.getDimension(12, context.getResources().getDimension(R.dimen.x28));
        mTextUnit = ta.getString(13);
        mRightImg = ta.getResourceId(7, -1);
        initData();
        ta.recycle();
    }

    public void setMsgColor(@ColorInt int msgColor) {
        baseitemTvText.setTextColor(msgColor);
    }

    /**
     * Arrow trace: setTextUnit hides it, setRightImg shows it only for -1, setArrowVisible
     * overrides both, and setSwitchVisible hides it when the switch is shown. So with arrowVisible
     * true and switchVisible true, the arrow ends up GONE.
     */
    private void initData() {
        //背景色
        setBgColor(mBgColor);
        //消息体颜色
        setMsgColor(msgColor);
        //图标
        setIconRes(iconRes);
        //img
        setImageRes(imageRes);
        // 消息体
        setMsgStr(msgStr);
        //右边小字
        setRightMsg(mRightstr);
        setRightMsgSize(mRightMsgSize);
        setRightMsgColor(mRightMsgColor);
        //标题
        setTitleStr(titleStr);
        //消息体size
        baseitemTvText.setTextSize(COMPLEX_UNIT_PX, mDimension);
        //右边小字单位
        setTextUnit(mTextUnit);
        //右边图标
        setRightImg(mRightImg);
        //标题颜色
        setTitleColor(mTitleColor);
        //大标题
        setTitleRight(mTitleRight);
        //大标题颜色
        setTitleRightColor(mTitleRightColor);
        //大标题文字大小
        setTitleRightSize(mTitleRightSize);
        // arrowVisible
        setArrowVisible(arrowVisible ? VISIBLE : GONE);
        //swtich  开关
        setSwitchVisible(switchVisible ? VISIBLE : GONE);
        // The initial state is applied before the SwitchView listener below is registered, so that
        // callback plays no part in it.
        baseitemTvSwitch.toggleSwitch(isOpen);
        baseitemTvSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                // SwitchView reports a requested change here; the row flips the switch only while
                // mSwitchTounchable is true. Otherwise the caller can decide from onStateChange
                // and then call setSwitchState.
                if (mSwitchTounchable)
                    switchView.toggleSwitch(true);
                if (onStateChangeListener != null) {
                    onStateChangeListener.onStateChange(true);
                }
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                if (mSwitchTounchable)
                    switchView.toggleSwitch(false);
                if (onStateChangeListener != null) {
                    onStateChangeListener.onStateChange(false);
                }
            }
        });

    }

    public void setmSwitchTounchable(boolean mSwitchTounchable) {
        this.mSwitchTounchable = mSwitchTounchable;
    }

    /**
     * Null or empty input shows a blank unit. The arrow is hidden even then, which matters for the
     * arrow order in initData.
     */
    public void setTextUnit(String id) {
        mBaseitemTvUnit.setText(TextUtils.isEmpty(id) ? "" : id);
        baseitemIvArrow.setVisibility(View.GONE);
    }

    public void setOnRightImgClick(OnClickListener onClickListener) {
        mBaseitemRightMark.setOnClickListener(onClickListener);
    }

    public ImageView getRightImg() {
        return mBaseitemRightMark;
    }

    private void setTextSize(float mDimension) {
        baseitemTvTitle.setTextSize(COMPLEX_UNIT_PX, mDimension < 0 ? 0 : mDimension);
    }


    /**
     * Inflating with this as root attaches the children directly to the row. The explicit lookups
     * assign several of the ids again after ButterKnife.bind.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.weight_base_item, this);
        ButterKnife.bind(this, view);
        this.baseitemIvIcon = (ImageView) view.findViewById(R.id.baseitem_iv_icon);
        this.baseitemTvSwitch = (SwitchView) view.findViewById(R.id.baseitem_tv_switch);
        this.baseitemTvText = (TextView) view.findViewById(R.id.baseitem_tv_text);
        this.baseitemTvTitle = (TextView) view.findViewById(R.id.baseitem_tv_title);
        this.baseitemIvArrow = (ImageView) view.findViewById(R.id.baseitem_iv_arrow);
        this.baseitemTvImg = (ImageView) view.findViewById(R.id.baseitem_tv_img);
        this.mBadgeView = view.findViewById(R.id.baseitem_badge_view);
        mQBadgeView = new QBadgeView(context);
        // The badge is drawn by QBadgeView anchored to mBadgeView at its start, vertically
        // centred, without a shadow and with text size 10.
        mQBadgeView.bindTarget(mBadgeView).setShowShadow(false).setBadgeTextSize(10, true).setBadgeGravity(Gravity.START | Gravity.CENTER_VERTICAL);


    }

    public ImageView getIconView() {
        return baseitemIvIcon;
    }

    public TextView getTitleView() {
        return baseitemTvTitle;
    }

    public SwitchView getSwitchView() {
        return baseitemTvSwitch;
    }

    public TextView getMsgView() {
        return baseitemTvText;
    }

    public ImageView getImageView() {
        return baseitemTvImg;
    }

    public ImageView getArrowView() {
        return baseitemIvArrow;
    }

    /**
     * Unlike setState, this changes only the switch and does not notify the listener.
     */
    public void setSwitchState(boolean isOpened) {
        baseitemTvSwitch.toggleSwitch(isOpened);
    }

    public SwitchView getBaseItemSwitch() {
        return baseitemTvSwitch;
    }

    public boolean getSwitchState() {
        return baseitemTvSwitch.isOpened();
    }

    /**
     * The int overload expects a string resource id, not a number to display.
     */
    public void setTitleStr(@StringRes int titleStr) {
        baseitemTvTitle.setText(titleStr);
    }

    public void setTitleStr(String titleStr) {
        baseitemTvTitle.setText(TextUtils.isEmpty(titleStr) ? "" : titleStr);
    }


    /**
     * This overload always shows the message view, whereas the String overload hides it for null
     * or empty text.
     */
    public void setMsgStr(@StringRes int titleStr) {
        baseitemTvText.setText(titleStr);
        baseitemTvText.setVisibility(VISIBLE);
    }

    public void setMsgStr(String titleStr) {
        if (TextUtils.isEmpty(titleStr)) {
            baseitemTvText.setVisibility(View.GONE);
        } else {
            baseitemTvText.setText(titleStr);
            baseitemTvText.setVisibility(VISIBLE);
        }
    }

    public void setRightMsg(String titleStr) {
        if (TextUtils.isEmpty(titleStr)) {
            mBaseitemTvRightText.setVisibility(View.GONE);
        } else {
            mBaseitemTvRightText.setText(titleStr);
            mBaseitemTvRightText.setVisibility(VISIBLE);
        }
    }

    public void setRightMsgSize(float size) {
        mBaseitemTvRightText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightMsgColor(int color) {
        mBaseitemTvRightText.setTextColor(color);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Toggles the switch and then reports the new state to the listener, if one is set, regardless
     * of mSwitchTounchable.
     */
    public void setState(boolean isOpened) {
        baseitemTvSwitch.toggleSwitch(isOpened);
        if (onStateChangeListener != null)
            onStateChangeListener.onStateChange(isOpened);
    }

    /**
     * With -1, only the arrow is shown and the right mark's visibility is left as it was. Any
     * other id shows the mark and hides the arrow.
     */
    public void setRightImg(int res) {
        if (res != -1) {
            mBaseitemRightMark.setImageResource(res);
            mBaseitemRightMark.setVisibility(View.VISIBLE);
            baseitemIvArrow.setVisibility(View.GONE);
        } else {
            baseitemIvArrow.setVisibility(VISIBLE);
        }
    }

    public void setBadgeText(String test) {
        mQBadgeView.setBadgeText(test);
    }

    /**
     * For example, 3 shows "3", while 0 or any negative count hides the badge instead of showing a
     * number.
     */
    public void setBadgeText(int d) {
        if (d > 0) {
            mQBadgeView.setBadgeText("" + d);
        } else {
            mQBadgeView.hide(false);
        }

    }


    public interface OnStateChangeListener {
        void onStateChange(boolean isOpened);
    }

    public void setTitleColor(int color) {
        baseitemTvTitle.setTextColor(color);
    }

    public void setTitleRightColor(int color) {
        mBaseitemTvTitleRight.setTextColor(color);
    }

    /**
     * Unlike setTitleStr, null text is passed straight to the TextView.
     */
    public void setTitleRight(String text) {
        mBaseitemTvTitleRight.setText(text);
    }

    public void setTitleRightSize(float size) {
        mBaseitemTvTitleRight.setTextSize(COMPLEX_UNIT_PX, size);
    }

    /**
     * Picasso loads the URL asynchronously into the icon view, and null or empty input hides the
     * icon.
     */
    public void setIconUrl(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            baseitemIvIcon.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(iconUrl).into(baseitemIvIcon);
        } else
            baseitemIvIcon.setVisibility(GONE);

    }

    public void setBgColor(@ColorInt int color) {
        mBaseitemRlBg.setBackgroundColor(color);
    }


    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setArrowVisible(int visible) {
        baseitemIvArrow.setVisibility(visible);
    }

    /**
     * Showing the switch hides the arrow, but hiding the switch does not bring the arrow back.
     */
    public void setSwitchVisible(int visible) {
        if (visible == VISIBLE)
            baseitemIvArrow.setVisibility(GONE);
        baseitemTvSwitch.setVisibility(visible);
    }


    /**
     * -1 hides the image view, which matches the default the attribute constructor uses.
     */
    public void setImageRes(@DrawableRes int imageRes) {
        if (imageRes != -1) {
            baseitemTvImg.setImageResource(imageRes);
            baseitemTvImg.setVisibility(VISIBLE);
        } else
            baseitemTvImg.setVisibility(View.GONE);
    }

    public void setIconRes(@DrawableRes int iconRes) {
        if (iconRes != -1) {
            baseitemIvIcon.setImageResource(iconRes);
            baseitemIvIcon.setVisibility(VISIBLE);
        } else
            baseitemIvIcon.setVisibility(View.GONE);

    }
}

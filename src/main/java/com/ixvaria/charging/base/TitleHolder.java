/*
 * Provides the shared title bar for screens. It inflates the base_title layout and exposes its
 * bound views. Its setters show, hide or fill the center title, swap the left return arrow for a
 * custom image, and set up to two right image buttons plus right text. The constructors wire the
 * return arrow to the activity's back handling, and the setters change views directly without
 * keeping state of their own. It shows no data, so refreshHolderView does nothing.
 */
package com.ixvaria.charging.base;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.UIUtils;

public class TitleHolder extends BaseHolder {


    @Bind(R.id.tv_base_title)
    TextView tvBaseTitle;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.bottom_title)
    TextView bottomTitle;
    @Bind(R.id.ll_double_title)
    LinearLayout llDoubleTitle;
    @Bind(R.id.tv_base_title_center)
    TextView tvBaseTitleCenter;
    @Bind(R.id.iv_base_return)
    ImageView ivBaseReturn;
    @Bind(R.id.return_mark)
    ImageView returnMark;
    @Bind(R.id.iv_base_rightBtn)
    ImageView ivBaseRightBtn;
    @Bind(R.id.fl_right_btn)
    RelativeLayout flRightBtn;
    @Bind(R.id.tv_base_right_text)
    TextView tvBaseRightText;
    @Bind(R.id.toolbar_top)
    RelativeLayout toolbarTop;
    @Bind(R.id.tv_base_title_image)
    ImageView mTvBaseTitleImage;
    @Bind(R.id.iv_lift_image)
    ImageView mIvLiftImage;
    @Bind(R.id.iv_base_rightBtn_second)
    ImageView mIvBaseRightBtnSecond;
    private int mRightTextColor;

    /**
     * ivBaseReturn is used right after super returns, so the bound fields must already be set by
     * then; otherwise this line throws a NullPointerException. The input method is hidden before
     * going back.
     */
    public TitleHolder(BaseActivity activity) {
        super(activity);
        ivBaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.hideInputMethod(mActivity);
                mActivity.onBackPressed();
            }
        });
    }

    /**
     * Gives the same back wiring as the other constructor but without hiding the input method
     * first. It also shows the center title from a string resource, the same steps setTitle(int)
     * performs.
     */
    public TitleHolder(BaseActivity activity, @StringRes int title) {
        super(activity);
        ivBaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        tvBaseTitleCenter.setVisibility(View.VISIBLE);
        tvBaseTitleCenter.setText(title);
    }

    @Override
    public View initHolderViewAndFindViews() {
        // Inflated with a null parent, so inflate does not apply the root's layout attributes.
        // tvBaseTitleCenter is also looked up here directly from the new view.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.base_title, null);
        tvBaseTitleCenter = (TextView) view.findViewById(R.id.tv_base_title_center);
        return view;
    }

    public void setTitleVisible(int visible) {
        toolbarTop.setVisibility(visible);
    }

    public void setLiftImage(@DrawableRes int ras) {
        // Swaps the return arrow for a custom left image. The arrow is hidden and made
        // unclickable, and clicks on the new image are handled only through
        // setLeftOnClickListener. setReturnVisible later changes visibility but does not restore
        // the clickable flag cleared here.
        ivBaseReturn.setVisibility(View.GONE);
        ivBaseReturn.setClickable(false);
        mIvLiftImage.setVisibility(View.VISIBLE);
        mIvLiftImage.setImageResource(ras);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(@StringRes int title) {
        tvBaseTitleCenter.setVisibility(View.VISIBLE);
        tvBaseTitleCenter.setText(title);
    }

    public void setTitle(String title) {
        tvBaseTitleCenter.setVisibility(View.VISIBLE);
        tvBaseTitleCenter.setText(title);
    }

    public void setTitleImg(@DrawableRes int res) {
        mTvBaseTitleImage.setVisibility(View.VISIBLE);
        mTvBaseTitleImage.setImageResource(res);
    }

    /**
     * 设置右边文字
     *
     * @param rightText
     */
    public void setRightText(@StringRes int rightText) {
        tvBaseRightText.setText(rightText);
    }


    /**
     * 设置右边文字
     *
     * @param rightText
     */
    public void setRightText(String rightText) {
        tvBaseRightText.setText(rightText);
    }

    /**
     * Takes a color value, not a resource id, unlike setTitleColor, which looks the id up through
     * the activity's resources.
     */
    public void setrightTextColor(int rightText) {
        tvBaseRightText.setTextColor(rightText);
    }

    /**
     * 设置右边图片
     *
     * @param rightBtnRes
     */
    public void setIvBaseRightBtn(@DrawableRes int rightBtnRes) {
        ivBaseRightBtn.setImageResource(rightBtnRes);
    }

    /**
     * 设置右边第二个图片按钮
     *
     * @param res
     */
    public void setRightBtnSecondBtn(@DrawableRes int res) {
        mIvBaseRightBtnSecond.setImageResource(res);
    }

    public void setRightIconOnClickListener(View.OnClickListener onClickListener) {
        ivBaseRightBtn.setOnClickListener(onClickListener);
    }

    /**
     * Attaches to the flRightBtn layout rather than the ivBaseRightBtn image, which has its own
     * listener setter.
     */
    public void setRightOnClickListener(View.OnClickListener onClickListener) {
        flRightBtn.setOnClickListener(onClickListener);
    }

    public void setRightSecondOnClickListener(View.OnClickListener onClickListener) {
        mIvBaseRightBtnSecond.setOnClickListener(onClickListener);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        mIvLiftImage.setOnClickListener(listener);
    }

    public void setTitleColor(@ColorRes int color) {
        tvBaseTitleCenter.setTextColor(mActivity.getResources().getColor(color));
    }

    /**
     * 设置左侧返回键是否显示
     */
    public void setReturnVisible(boolean visible) {
        ivBaseReturn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackGroundColor(@ColorRes int resId) {
        toolbarTop.setBackgroundColor(getColor(resId));
    }

    @Override
    public void refreshHolderView(Object data) {

    }

    /**
     * Only true changes anything, switching to the white return icon. False leaves whatever image
     * is currently set.
     */
    public void setReturnColorWrite(boolean b) {
        if (b) {
            ivBaseReturn.setImageResource(R.mipmap.title_return_white);
        }
    }
}

/*
 * Drives the "me" screen: it shows the signed-in user's name, car, wallet balance, avatar and
 * unread-message badge, or a login prompt when no token is stored. refreshHolderView paints values
 * cached in UserData and, with a token, starts a user-info request; onSuccess routes the reply by
 * its request code, and initData writes the fresh values back into UserData and the widgets so the
 * next refresh starts from them. setUserVisibleHint re-requests the same data under a second code
 * that refreshes only the badge. Clicks on the ten bound views all land in onViewClicked, which
 * sends users without a token to login.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.ChooseKefuDialog;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.login.protocol.GetUserInfoProtocol;
import com.ixvaria.charging.ui.me.activity.MessageCentreActivity;
import com.ixvaria.charging.ui.me.activity.MyWalletActivity;
import com.ixvaria.charging.ui.me.activity.OldeCollectActivity;
import com.ixvaria.charging.ui.me.activity.PersonInfoActivity;
import com.ixvaria.charging.ui.me.activity.RecordChargingActivity;
import com.ixvaria.charging.ui.me.activity.RecordOfChargingActivity;
import com.ixvaria.charging.ui.me.bean.UserInfoBean;
import com.ixvaria.charging.ui.settings.activity.SettingsActivity;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.PicassoUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeHolder extends BaseHolder {
    @Bind(R.id.CircleImageView_head_photo)
    CircleImageView mCircleImageViewHeadPhoto;
    @Bind(R.id.tv_me_phone_num)
    TextView mTvMePhoneNum;
    @Bind(R.id.tv_me_car_name)
    TextView mTvMeCarName;
    @Bind(R.id.rl_login_register)
    RelativeLayout mRlLoginRegister;
    @Bind(R.id.head_photo_bg_bottom)
    LinearLayout mHeadPhotoBgBottom;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.bi_me_wallet)
    BaseItem mBiMeWallet;
    @Bind(R.id.bi_my_msg)
    BaseItem mBiMyMsg;
    /**
     * Holds the last parsed reply of either request; both onSuccess branches overwrite it.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Stays null until refreshHolderView runs with a token, which is what keeps setUserVisibleHint
     * from polling for a user who has never been logged in here.
     */
    private GetUserInfoProtocol mGetUserInfoProtocol;
    /**
     * Request codes passed to loadData and handed back to onSuccess, which uses them to tell a
     * full profile load (update everything) from a badge-only refresh.
     */
    private final int USERINFO = 1001;
    private final int UNREAD = 2001;

    public MeHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reuses the protocol built in refreshHolderView, so a user who logged in after the last
        // refresh gets no badge update until refreshHolderView runs again.
        if (isVisibleToUser) {
            if (mGetUserInfoProtocol != null)
                loadData(UNREAD, mGetUserInfoProtocol, 1, false);
        }
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_me);
    }

    @Override
    public void refreshHolderView(Object object) {
        // Each refresh with a token builds a new protocol and requests the full profile under
        // USERINFO; the block below fills the widgets from UserData, which initData rewrites when
        // that reply succeeds.
        if (!UserData.getToken().isEmpty()) {
            mGetUserInfoProtocol = new GetUserInfoProtocol();
            loadData(USERINFO, mGetUserInfoProtocol, 1, false);
        }
        // Logged out, the login/register block replaces the bottom header and the login text is
        // made clickable; logged in, the reverse.
        if (UserData.getToken().isEmpty()) {
            mRlLoginRegister.setVisibility(View.VISIBLE);
            mHeadPhotoBgBottom.setVisibility(View.GONE);
            mTvLogin.setClickable(true);
        } else {
            mRlLoginRegister.setVisibility(View.GONE);
            mHeadPhotoBgBottom.setVisibility(View.VISIBLE);
            mTvLogin.setClickable(false);
            // Each cached field is applied only when non-empty, so a blank cache entry leaves
            // whatever the layout or a previous refresh already shows.
            if (!UserData.getNickName().isEmpty())
                mTvMePhoneNum.setText(UserData.getNickName());
            if (!UserData.getCarTypeDesc().isEmpty())
                mTvMeCarName.setText(UserData.getCarTypeDesc());
            // The cached money is the string initData stored and must parse with Double.valueOf: a
            // stored "12.5" becomes 12.5 and goes through UIUtils.moneyFormat before the label is
            // set, while a non-numeric string would throw NumberFormatException here.
            if (!UserData.getMoney().isEmpty())
                mBiMeWallet.setMsgStr("个人钱包: ¥ " + UIUtils.moneyFormat(Double.valueOf(UserData.getMoney())));
            if (!UserData.getAvatarUrl().isEmpty())
                PicassoUtils.loadImg(mCircleImageViewHeadPhoto, R.mipmap.logo_circle, UserData.getAvatarUrl(), mActivity);
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean resultBean) {
        super.onSuccess(requestCode, resultBean);
        // A reply that is not successful is ignored in both branches, so the screen keeps its
        // cached values and no message is shown.
        switch (requestCode) {
            case USERINFO:
                if (resultBean.isSuccess()) {
                    mUserInfoBean = JSONUtils.getObjectByJson(resultBean.getData(), UserInfoBean.class);
                    initData();
                }
                break;
            case UNREAD:
                if (resultBean.isSuccess()) {
                    mUserInfoBean = JSONUtils.getObjectByJson(resultBean.getData(), UserInfoBean.class);
                    // More than nine unread messages collapse to an ellipsis badge: 12 shows
                    // "···", while 9 or 0 is passed through as the number.
                    if (mUserInfoBean.getUnreadMsgCount() > 9) {
                        mBiMyMsg.setBadgeText("···");
                    } else {
                        mBiMyMsg.setBadgeText(mUserInfoBean.getUnreadMsgCount());
                    }
                }
                break;
        }
    }

    /**
     * Copies the profile into UserData first, so later refreshes and other screens read the new
     * values, then updates the wallet label, avatar and badge from the same bean. Appending ""
     * turns the balance into the string that refreshHolderView later parses back with
     * Double.valueOf.
     */
    private void initData() {
        UserData.setNickName(mUserInfoBean.getNickName());
        UserData.setCarTypeDesc(mUserInfoBean.getCarTypeDesc());
        UserData.setAvatarUrl(mUserInfoBean.getAvatarUrl());
        UserData.setMoney(mUserInfoBean.getBalanceAmount() + "");
        UserData.setMemberType(mUserInfoBean.getMemberType() + "");
        mBiMeWallet.setMsgStr("个人钱包: ¥ " + UIUtils.moneyFormat(mUserInfoBean.getBalanceAmount()));
        PicassoUtils.loadImg(mCircleImageViewHeadPhoto, R.mipmap.logo_circle, mUserInfoBean.getAvatarUrl(), mActivity);
        // Only this full-profile path saves the unread count to UserData; the badge-only branch in
        // onSuccess updates just the widget.
        UserData.setUnreadMsgCount(mUserInfoBean.getUnreadMsgCount());
        if (mUserInfoBean.getUnreadMsgCount() > 9) {
            mBiMyMsg.setBadgeText("···");
        } else {
            mBiMyMsg.setBadgeText(mUserInfoBean.getUnreadMsgCount());
        }

    }

    /**
     * The id list matches the ten listeners set in MeHolder$$ViewBinder; a click reaches this
     * method only for ids wired there.
     */
    @OnClick({R.id.CircleImageView_head_photo, R.id.tv_login, R.id.bi_me_wallet, R.id.bi_my_msg, R.id.bi_me_charge,
            R.id.bi_me_message_center, R.id.bi_me_collect, R.id.bi_me_set, R.id.bi_person_upgrade, R.id.iv_me_service})
    public void onViewClicked(View view) {
        // Without a login token only the upgrade and service items work; everything else goes to login
        if (UserData.getToken().isEmpty()) {
            // Logged out, the upgrade and service ids leave this switch and go on to the second
            // one; any other id, tv_login included, opens login and returns before reaching it.
            switch (view.getId()) {
                case R.id.bi_person_upgrade://更改会员

                    break;
                case R.id.iv_me_service:

                    break;
                default:
                    startActivity(LoginNewActivity.class);
                    return;
            }
        }
        // Reached with a token for any id, or without one only for the two ids let through above.
        switch (view.getId()) {
            case R.id.CircleImageView_head_photo:
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.tv_login:
                startActivity(LoginNewActivity.class);
                break;
            case R.id.bi_me_wallet:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.bi_me_charge:
                // UserData.isVip picks which of the two charging-record screens opens.
                startActivity(UserData.isVip() ? RecordOfChargingActivity.class : RecordChargingActivity.class);
                break;
            case R.id.bi_me_message_center://消息中心
                startActivity(MessageCentreActivity.class);
                break;
            case R.id.bi_me_collect://我的收藏
                // Logs an analytics event through Umeng's MobclickAgent before opening the
                // collection list.
                MobclickAgent.onEvent(mActivity, "47");
                startActivity(OldeCollectActivity.class);
                break;
            case R.id.bi_me_set://设置
                startActivity(SettingsActivity.class);
                break;
            case R.id.bi_person_upgrade://升级vip
                break;
            case R.id.iv_me_service:
                // Works logged out as well; a new dialog is built on each tap.
                new ChooseKefuDialog(mActivity).show();
                break;
        }
    }
}

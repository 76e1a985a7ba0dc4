/*
 * Shows the user's avatar, nickname, car type and phone number from UserData. It re-reads them on
 * every activity resume, so changes made on other screens appear on return. Name taps open
 * ChangeNickNameActivity, and car taps open CarActivity with a STARTTYPE extra. All of this is
 * registered in refreshHolderView, which also sets a per-class result callback on the activity.
 */
package com.ixvaria.charging.ui.me.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.ui.me.activity.CarActivity;
import com.ixvaria.charging.ui.me.activity.ChangeNickNameActivity;
import com.ixvaria.charging.ui.me.protocol.PersonInfoProcotol;
import com.ixvaria.charging.utils.PicassoUtils;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

/**
 * @function:个人信息
 */
public class PersonInfoHolder extends BaseTitleHolder {
    @Bind(R.id.bi_pi_set_name)
    BaseItem mBiPiSetName;
    @Bind(R.id.bi_pi_set_car)
    BaseItem mBiPiSetCar;
    @Bind(R.id.iv_pi_photo)
    ImageView mIvPiPhoto;
    @Bind(R.id.bi_pi_set_phone)
    BaseItem mBiPiSetPhone;
    private PersonInfoProcotol mPersonInfoProcotol;

    public PersonInfoHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_person_info);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The values are filled once at setup, and the resume callback below refreshes them again
        // each time the activity comes back.
        setData();
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onResume() {
                super.onResume();
                setData();
            }
        });
        mPersonInfoProcotol = new PersonInfoProcotol();
        // The callback is registered under this holder's class, and its body takes no action on
        // any result.
        mActivity.setResultCallBack(PersonInfoHolder.class, new BaseActivity.ResultCallBack() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }
        });
        clearCatch();
    }

    private void setData(){
        // The avatar is loaded from UserData's URL into the photo view, with R.mipmap.logo_circle
        // passed as the image resource.
        PicassoUtils.loadImg(mIvPiPhoto,R.mipmap.logo_circle, UserData.getAvatarUrl(),mActivity);
        mBiPiSetName.setRightMsg(UserData.getNickName());
        mBiPiSetCar.setRightMsg(UserData.getCarTypeDesc());
        mBiPiSetPhone.setRightMsg(UserData.getPhoneNum());
    }

    @OnClick({R.id.bi_pi_set_name, R.id.bi_pi_set_car,R.id.rl_pi_set_photo,R.id.bi_pi_set_phone})
    public void onViewClicked(View view) {
        HashMap hashMap;
        // Phone taps also arrive here but match no case. The photo case does nothing.
        switch (view.getId()) {
            case R.id.bi_pi_set_name:
                // The nickname screen opens with no extras; the new name appears through the
                // resume refresh when the user returns.
                startActivity(ChangeNickNameActivity.class);
                break;
            case R.id.rl_pi_set_photo:
                break;
            case R.id.bi_pi_set_car:
                hashMap = new HashMap();
                // The map form of startActivity passes the STARTTYPE key with the value PERSONINFO
                // to CarActivity.
                hashMap.put("STARTTYPE","PERSONINFO");
                startActivity(hashMap, CarActivity.class);
                break;
        }
    }

    private void clearCatch(){
    }
}

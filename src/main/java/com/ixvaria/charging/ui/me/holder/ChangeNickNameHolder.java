/*
 * Edits the user's nickname. refreshHolderView prefills the field from UserData. The commit click
 * posts the trimmed entry to the server, and a successful reply stores that entry locally and
 * closes the activity. mNewNickName carries the value from the click through to onSuccess.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.me.protocol.ChangeUserDataProcotol;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

public class ChangeNickNameHolder extends BaseTitleHolder{


    @Bind(R.id.edt_change_nick_name)
    EditText mEdtChangeNickName;
    private String mNewNickName;
    private ChangeUserDataProcotol mChangeUserDataProcotol;
    private HashMap<String, String> mHashMap;
    public ChangeNickNameHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_change_nick_name);
    }

    @Override
    public void refreshHolderView(Object data) {
        //初始化网络请求
        mChangeUserDataProcotol = new ChangeUserDataProcotol();
        mHashMap = new HashMap<>();

        //展示历史昵称
        String mNickName = UserData.getNickName();
        //展示给用户
        if (mNickName.length() > 12){
            String mSubString = mNickName.substring(0, 12);
            mEdtChangeNickName.setText(mSubString);
            mEdtChangeNickName.setSelection(mSubString.length());
        }else{
            mEdtChangeNickName.setText(mNickName);
            mEdtChangeNickName.setSelection(mNickName.length());
        }
    }

    @OnClick(R.id.tv_change_nick_commit)
    public void onViewClicked() {
        //点击后获取用户输入的昵称
        mNewNickName = mEdtChangeNickName.getText().toString().trim();
        //判空
        if (StringUtils.isEmpty(mNewNickName)){
            showToast("请输入要修改的昵称");
        }else {
            //发送网络请求
            mHashMap.put("nickname",mNewNickName);
            //设置参数
            mChangeUserDataProcotol.setPostParams(mHashMap);
            //加载数据
            loadData(mChangeUserDataProcotol, 1);
        }
    }

    /**
     * The value saved is mNewNickName, as read at the last click, not anything taken from the
     * server's reply.
     */
    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);
        //解析
        if (bean.isSuccess()){
            showToast("修改成功");
            //保存
            UserData.setNickName(mNewNickName);
            mActivity.finish();
        }else{
            showToast(bean.getExceptionDesc());
        }
    }
}

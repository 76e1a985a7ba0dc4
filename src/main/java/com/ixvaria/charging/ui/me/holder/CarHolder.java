/*
 * Lets the user pick a car model from a server list and acts on the pick according to the
 * STARTTYPE intent extra. refreshHolderView reads that extra and requests the list under code
 * CARPROCOTOL. onSuccess parses the reply, and initExlv then builds an expandable list that keeps
 * one group open at a time. For REGISTER and AUTHEN, a pick returns the model to the caller as an
 * activity result. For PERSONINFO, it is posted to the server under CHANGENICKNAMEPROCOTOL, and a
 * successful reply saves the model description locally and closes the activity.
 */
package com.ixvaria.charging.ui.me.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.adapter.MyExpandableListViewAdapter;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.me.bean.CarBean;
import com.ixvaria.charging.ui.me.protocol.CarProcotol;
import com.ixvaria.charging.ui.me.protocol.ChangeUserDataProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

public class CarHolder extends BaseTitleHolder {
    @Bind(R.id.expandableList)
    ExpandableListView mExpandableList;
    //网络数据变量声明
    private CarBean mCarBean;

    //标记传递过来的标记
    private String mStartType;
    /**
     * Shared parameter map for the update request. Only the carBrand key is put, so each new pick
     * overwrites the previous value.
     */
    private HashMap<String, String> mHashMap;
    /**
     * Request codes passed to loadData and switched on in onSuccess, so the update reply can be
     * told apart from the car-list reply.
     */
    private final int CHANGENICKNAMEPROCOTOL = 1;
    private ChangeUserDataProcotol mChangeNickNameProcotol;
    private final int CARPROCOTOL = 2;
    /**
     * The last model clicked. onSuccess reads it when the update succeeds, and onCarClick sets it
     * before sending that request.
     */
    private CarBean.ListBeanX.ListBean mCarTypeEntity;

    public CarHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        //设置布局：标题+内容
        return initContentView(R.layout.activity_car);
    }

    @Override
    public void refreshHolderView(Object data) {
        //拿到标记传递过来
        mStartType = mActivity.getIntent().getStringExtra("STARTTYPE");

        //初始化
        CarProcotol procotol = new CarProcotol();
        mChangeNickNameProcotol = new ChangeUserDataProcotol();
        mHashMap = new HashMap<>();

        loadData(CARPROCOTOL, procotol, 1);
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);

        if (bean.isSuccess()) {
            switch (requestCode) {
                // Saves the model held in mCarTypeEntity, which was set by the click that sent
                // this request.
                case CHANGENICKNAMEPROCOTOL:
                    //保存汽车型号
                    UserData.setCarTypeDesc(mCarTypeEntity.getCartype());
                    //弹吐司
                    showToast("修改成功");
                    mActivity.finish();
                    break;
                case CARPROCOTOL:
                    // initExlv runs only after parsing, because the adapter is built from
                    // mCarBean.getList().
                    mCarBean = JSONUtils.getObjectByJson(bean.getData(), CarBean.class);
                    //解析到了Bean后，创建适配器
                    initExlv();
                    break;
            }
        } else {
            showToast(bean.getExceptionDesc());
        }
    }

    private void initExlv() {
        //这里就是跳转的地方，点击之后需要知晓是什么状态
        //1. 个人信息，点击之后需要把字段上传给服务器
        //2. 注册之后携带的信息
        //3. 实名认证需要携带的信息

        //创建适配器
        MyExpandableListViewAdapter adapter = new MyExpandableListViewAdapter(mActivity, mCarBean.getList());
        mExpandableList.setAdapter(adapter);
        //隐藏组指示器
        mExpandableList.setGroupIndicator(null);

        //设置只展开一个
        mExpandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with 4 groups and group 2 just expanded, the loop collapses groups 0, 1
                // and 3, so only group 2 stays open.
                int groupCount = mExpandableList.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (groupPosition != i) { //不是被点击的组, 关闭
                        mExpandableList.collapseGroup(i);
                    }
                }
            }
        });
        adapter.setOnCridItemListener(new MyExpandableListViewAdapter.OnCarGridItemListenner() {//设置监听
            @Override
            public void onCarClick(CarBean.ListBeanX.ListBean bean) {
                mCarTypeEntity = bean;
                // A STARTTYPE other than the three cases below matches nothing, and the click then
                // has no effect.
                switch (mStartType) {
                    case "REGISTER": //注册之后跳转
                        // The model goes back with RESULT_OK under the key ARDTYPEENTITY; putExtra
                        // accepts an object only if ListBean is Serializable or Parcelable.
                        Intent intent = new Intent();
                        //携带数据
                        intent.putExtra("ARDTYPEENTITY", mCarTypeEntity);
                        //设置结果码
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        //结束自己： 当前注册页面
                        mActivity.finish(); //当前已经跳转回注册页面
                        break;
                    case "PERSONINFO": //个人信息界面跳转
                        // The server receives the car id as a string, not the model name; the name
                        // is saved locally only after the reply succeeds.
                        mHashMap.put("carBrand", bean.getCarId() + "");
                        //设置参数
                        mChangeNickNameProcotol.setPostParams(mHashMap);
                        //请求数据
                        loadData(CHANGENICKNAMEPROCOTOL, mChangeNickNameProcotol, 1);
                        break;
                    case "AUTHEN": //实名认证
                        // Gives the same kind of result as REGISTER, but under the key CarBean.
                        Intent mIntent = new Intent();
                        //携带数据， 把整个对象携带过去
                        mIntent.putExtra("CarBean", mCarTypeEntity);
                        //设置返回码
                        mActivity.setResult(Activity.RESULT_OK, mIntent);
                        //结束自己
                        mActivity.finish();
                        break;
                }
            }

        });
    }
}

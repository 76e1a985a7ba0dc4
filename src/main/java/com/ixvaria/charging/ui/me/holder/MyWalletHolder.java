/*
 * Drives the wallet screen: it inflates the layout, fetches the user's wallets with the login
 * token, and splits the reply into a headline balance and a list of the remaining wallets.
 * refreshHolderView sets everything up and registers a resume callback, so the fetch repeats
 * whenever the activity resumes. Each successful reply reaches onSuccess, which parses it and
 * calls setData to switch between the single-wallet and multi-wallet layouts. The header height is
 * measured after the first layout pass and only then is the scroll listener attached, so
 * onScrollChanged fades the top bar in over exactly that height. Clicks from all bound views
 * arrive in onViewClicked.
 */
package com.ixvaria.charging.ui.me.holder;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.HintDialog;
import com.ixvaria.charging.ui.me.activity.ChargeDetailsActivity;
import com.ixvaria.charging.ui.me.activity.RechargeActivity;
import com.ixvaria.charging.ui.me.activity.RechargeRecordActivity;
import com.ixvaria.charging.ui.me.activity.TransferActivity;
import com.ixvaria.charging.ui.me.bean.MyWalletBean;
import com.ixvaria.charging.ui.me.protocol.MyWalletProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.GradationScrollView;
import com.ixvaria.charging.weight.NoScrollListView;
import com.ixvaria.charging.weight.WaveHelper;
import com.ixvaria.charging.weight.WaveView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 我的钱包
 */
public class MyWalletHolder extends BaseHolder implements GradationScrollView.ScrollViewListener{

    @Bind(R.id.listview)
    NoScrollListView mListview;

    @Bind(R.id.GradationScrollView)
    GradationScrollView mGradationScrollView;
    @Bind(R.id.toolbar_top)
    RelativeLayout mToolbarTop;
    @Bind(R.id.tv_base_title_center)
    TextView mTvBaseTitleCenter;
    @Bind(R.id.iv_wallet_return)
    ImageView mIvWalletReturn;
    @Bind(R.id.iv_wallet_rightBtn)
    ImageView mIvWalletRightBtn;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.iv_wallet_icon)
    ImageView mIvWalletIcon;
    @Bind(R.id.my_wave_view)
    WaveView mMyWaveView;
    @Bind(R.id.tv_wallet_money)
    TextView mTvWalletMoney;
    @Bind(R.id.ll_listview_bg)
    LinearLayout mLlListviewBg;
    @Bind(R.id.tv_wallet)
    TextView mTvWallet;
    @Bind(R.id.ll_wallet)
    LinearLayout mLlWallet;

    /**
     * Height of the header layout mRl, read once after the first layout; it is the scroll distance
     * over which the top bar goes from transparent to opaque white.
     */
    private int mHeight;

    private MyWalletProcotol mMyWalletProcotol;
    /**
     * Every wallet from the last successful reply, replaced on each reply; null until the first
     * one arrives.
     */
    private ArrayList<MyWalletBean> mMyWalletlist;
    /**
     * Wallets whose card type isn't 40; rebuilt from scratch in setData so repeated reloads don't
     * add duplicates, then handed to the list adapter.
     */
    private List<MyWalletBean> mEnterpriseList;
    /**
     * True when the last reply held more than one wallet; it decides which records screen the
     * right toolbar button opens.
     */
    private boolean isHaveFirm;

    public MyWalletHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_my_wallet);
    }

    @Override
    public void refreshHolderView(Object o) {
        // The protocol created here is reused by loadData for the reloads triggered on resume.
        mMyWalletProcotol = new MyWalletProcotol();
        loadData();
        initWaterView();
        // Focus goes to the header layout so it, rather than a view lower in the scroll content,
        // holds focus when the screen opens.
        mRl.setFocusable(true);
        mRl.setFocusableInTouchMode(true);
        mRl.requestFocus();
        initListeners();
        // Reloading on every resume means balances changed on the recharge or transfer screens are
        // shown when the user comes back.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onResume() {
                super.onResume();
                loadData();
            }
        });
    }

    private void loadData() {
        // Parameters are rebuilt with UserData.getToken() before each request, so every reload
        // sends the token current at that moment.
        mMyWalletProcotol.setPostParams(mMyWalletProcotol.getParams(UserData.getToken()));
        // Request code 1 is the only one this holder issues; a successful reply comes back through
        // onSuccess.
        loadData(mMyWalletProcotol, 1, false);
    }

    private void setData() {
        mEnterpriseList = new ArrayList<>();
        // The layout choice counts all wallets, not just enterprise ones. With one wallet or none,
        // the list is hidden and the recharge prompt tv_wallet is shown. Three wallets, one of
        // them type 40, give isHaveFirm true, a visible list and two list rows.
        if (mMyWalletlist.size() <= 1) {
            isHaveFirm = false;
            mListview.setVisibility(View.GONE);
            mLlListviewBg.setVisibility(View.VISIBLE);
            mTvWallet.setVisibility(View.VISIBLE);
            mLlWallet.setVisibility(View.GONE);
        }else {
            isHaveFirm = true;
            mListview.setVisibility(View.VISIBLE);
            mLlListviewBg.setVisibility(View.GONE);
            mTvWallet.setVisibility(View.GONE);
            mLlWallet.setVisibility(View.VISIBLE);
        }
        // Type 40 entries set the headline amount and are kept out of the list; if several are
        // present the last one's balance is shown, and if none is present the headline keeps its
        // previous text.
        for (int i = 0; i < mMyWalletlist.size(); i++) {
            if (mMyWalletlist.get(i).getCardType() == 40){
                mTvWalletMoney.setText(UIUtils.moneyFormat(mMyWalletlist.get(i).getBalance()));
            }else {
                mEnterpriseList.add(mMyWalletlist.get(i));
            }
        }
        // A new adapter is set on every reply rather than the old one being updated.
        initList();

    }

    /**
     * 开启水波纹和上下震动
     */

    private void initWaterView() {
        new WaveHelper(mMyWaveView).startStaticModel();
        //Y方向上下浮动
        ObjectAnimator miniAnimatorY = ObjectAnimator.ofFloat(mIvWalletIcon, "translationY", 0, 15);
        // The icon moves down 15 pixels and back, 1.8 seconds each way at constant speed,
        // repeating without end.
        miniAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        miniAnimatorY.setRepeatMode(ObjectAnimator.REVERSE);
        miniAnimatorY.setDuration(1800);
        miniAnimatorY.setInterpolator(new LinearInterpolator());
        miniAnimatorY.start();
    }

    private void initListeners() {
        mRl.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself after the first pass, so the height is
                        // captured only once.
                        mToolbarTop.getViewTreeObserver().
                                removeGlobalOnLayoutListener(this);
                        // Reading the height here, after layout, gives the measured size;
                        // getHeight before the first layout would return 0.
                        mHeight = mRl.getHeight() ;
                        // The scroll listener is attached only now, so onScrollChanged never runs
                        // before mHeight has been measured.
                        mGradationScrollView.setScrollViewListener(MyWalletHolder.this);
                    }
                });
    }

    private void initList() {
        MyWalletAdapter adapter = new MyWalletAdapter(mEnterpriseList);
        mListview.setAdapter(adapter);
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // At or above the top, the bar and title are fully transparent. Past mHeight the bar
        // becomes opaque white and the title keeps the last color set in the fade branch.
        if (y <= 0) {
            mToolbarTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
            mTvBaseTitleCenter.setTextColor(Color.argb(0, 0, 0,
                    0));
        } else if (y > 0 && y <= mHeight) {
            // Alpha grows linearly with scroll distance: with mHeight 200 and y 50, scale is 0.25
            // and alpha 63.75, cast to 63. The title fades in as black while the bar fades in as
            // white.
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            // 标题和顶栏背景随滑动距离渐变
            mTvBaseTitleCenter.setTextColor(Color
                    .argb((int) alpha, 0, 0, 0));
            mToolbarTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            mToolbarTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

    }

    @OnClick({R.id.iv_wallet_return, R.id.iv_wallet_rightBtn,R.id.iv_enterprise_certification,
            R.id.tv_my_wallet_recharge,R.id.tv_my_wallet_transfer,R.id.tv_wallet,R.id.ll_add_company})
    public void onViewClicked(View view) {
        // Both tv_wallet (shown when there is at most one wallet) and the recharge button open the
        // recharge screen; the certification icon and add-company row both open the same
        // explanatory dialog.
        switch (view.getId()) {
            case R.id.iv_wallet_return:
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                SystemUtil.hideInputMethod(mActivity);
                mActivity.onBackPressed();
                break;
            case R.id.iv_wallet_rightBtn:
                // The right button, recharge and transfer cases each log an analytics event with a
                // fixed id before opening their screen.
                MobclickAgent.onEvent(mActivity, "50");
                // With enterprise wallets the records have recharge and transfer tabs; else recharges only.
                if (isHaveFirm) {
                    startActivity(RechargeRecordActivity.class);
                } else {
                    startActivity(ChargeDetailsActivity.class);
                }

                break;
            case R.id.iv_enterprise_certification:
            case R.id.ll_add_company:
                showDialog();
                break;
            case R.id.tv_wallet:
            case R.id.tv_my_wallet_recharge:
                MobclickAgent.onEvent(mActivity, "40");
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_my_wallet_transfer:
                MobclickAgent.onEvent(mActivity, "49");
                startActivity(TransferActivity.class);
                break;
            default:
                break;

        }
    }

    private void showDialog() {
        // The dialog explains enterprise certification. Only the cancel action is wired here;
        // because the dialog is cancelable, tapping outside it or pressing back also closes it.
        final HintDialog hintDialog = new HintDialog(mActivity);
        hintDialog.setDialogTitle("企业认证");
        hintDialog.setDialogInfo("企业认证\n" +
                "企业认证是指蓝鲸能源用户通过平台评审条件将蓝鲸能源账户升级为对应企业账户。\n" +
                "\n" +
                "认证成功后\n" +
                "会自动新增1个您专属的企业钱包。充电后会优先扣除企业钱包内的余额。如果您有充电服务卡需要刷卡启动充电的话，可以把金额充入企业钱包。\n" +
                "\n" +
                "企业认证须知\n" +
                "1、 每个蓝鲸能源账户可认证多家合法设立的企业。\n" +
                "2、 所有需要企业认证的蓝鲸能源用户必须提交符合评审条件的资料。\n" +
                "3、 拥有充电服务卡的蓝鲸能源用户如果确认充电服务卡丢失，应及时去相关部门办理挂失或补办手续，并及时在蓝鲸能源客户端上进行信息修改。\n" +
                "4、 最终解释权归蓝鲸能源所有。\n" +
                "如需认证企业，请联系客服，客服电话400-0000-000");
        hintDialog.setConfirmText(R.string.confirm);
        hintDialog.setCancelClickListene(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialog != null && hintDialog.isShowing()) {
                    hintDialog.dismiss();
                }
            }
        });
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setCancelable(true);
        hintDialog.show();
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean resultBean) {
        super.onSuccess(requestCode, resultBean);
        // A reply that isn't successful leaves the previous list and layout unchanged.
        if (resultBean.isSuccess()) {
            // The reply data is parsed into a list of MyWalletBean that replaces the previous list
            // before setData rebuilds the views.
            mMyWalletlist = JSONUtils.getListByJson(resultBean.getData(), MyWalletBean.class);
            setData();
        }
    }

    /**
     * The adapter is an inner, non-static class so that its row holders can be built with the
     * enclosing holder's activity.
     */
    class MyWalletAdapter extends SupperAdapter<MyWalletBean> {

        public MyWalletAdapter(List<MyWalletBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int i) {
            return new MyWalletItemHolder(mActivity);
        }
    }

}

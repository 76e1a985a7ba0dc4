/*
 * Compound view that pairs a code input field with a button that requests a verification code and
 * then counts down before it can be pressed again. A click disables the button and, on a worker
 * thread, optionally checks the number with CheckPhoneNumProtocol; if that passes, the countdown
 * starts and onGetVerificationCodeClicked runs on the main thread. That method reads the number
 * from the listener, validates it with check(), and sends GetVerificationProtocol on another
 * worker thread, posting toasts and NetCallback results back through the application handler. The
 * CountDownTimer drives the button's text and enabled state, and counterCancle resets both.
 */
package com.ixvaria.charging.base.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.protocol.GetVerificationProtocol;
import com.ixvaria.charging.ui.register.protocol.CheckPhoneNumProtocol;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;

import java.io.IOException;

public class VerificationView extends LinearLayout {

    /**
     * check() and the success toast compare the style against PHONE and EMAIL; any style other
     * than EMAIL is validated as a phone number.
     */
    public static final int PHONE = 1;
    public static final int EMAIL = 2;
    public static final int REGISTER = 3;
    public static final int FINDPASSWORD = 4;


    /**
     * Countdown length in seconds, read from the layout attributes with a default of 60.
     */
    private int mTimeSecond;
    private int mVerificationStyle;

    EditText etVerificationCode;
    TextView tvVerificationBtn;
    private CountDownTimer mCountDownTimer;
    private VerificationListener mVerificationListener;

    /**
     * Holds the data field of the most recent verification-code response; it is written on the
     * worker thread.
     */
    private String mSn;
    /**
     * Refreshed from the listener each time a code is requested, then passed to the tick and
     * finish callbacks; it stays null if no listener was set.
     */
    private String mNumber;
    /**
     * Sent with the number in the request parameters; it is 0 unless setType is called.
     */
    private int mType;
    /**
     * When true, a click first asks CheckPhoneNumProtocol about the number before any code is
     * requested, so a listener must be set, because its phoneNumber() is read without a null
     * check.
     */
    private boolean needCheckRegist=false;

    public void setNeedCheckRegist(boolean needCheckRegist) {
        this.needCheckRegist = needCheckRegist;
    }


    public boolean getNeedCheckRegist() {
        return needCheckRegist;
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationView);
        // index 0: countdown seconds, index 1: verification style
        mTimeSecond = a.getInt(0, 60);
        mVerificationStyle = a.getInt(1, PHONE);
        a.recycle();
        // Inflates the child views and builds the timer, so attributes must be read before this
        // call.
        initData();
    }

    private void initData() {
        View view = View.inflate(getContext(), R.layout.verification_view, this);
        etVerificationCode = (EditText) view.findViewById(R.id.verification_code);
        tvVerificationBtn = (TextView) view.findViewById(R.id.get_verification_code);

        setStyle(mVerificationStyle);
        tvVerificationBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button blocks repeat taps while the request runs; each failure
                // path below enables it again.
                tvVerificationBtn.setEnabled(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (needCheckRegist){
                                CheckPhoneNumProtocol temp = new CheckPhoneNumProtocol();
                                temp.setPostParams(temp.getParams(VerificationView.this.mVerificationListener.phoneNumber()));
                                final ResultBean result = temp.loadDataPost();
                                if (result.isSuccess()) {
                                    // The countdown starts before onGetVerificationCodeClicked
                                    // validates the number; if validation fails, counterCancle
                                    // stops it and restores the button.
                                    mCountDownTimer.start();
                                    MyApplication.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onGetVerificationCodeClicked();
                                        }
                                    });
                                }else {
                                    MyApplication.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvVerificationBtn.setEnabled(true);
                                            // The server's exception description is shown as is
                                            // when the registration check fails.
                                            ToastUtil.showToast(UIUtils.getContext(),result.getExceptionDesc());
                                        }
                                    });

                                }
                            }else {
                                mCountDownTimer.start();
                                MyApplication.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onGetVerificationCodeClicked();
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            MyApplication.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    tvVerificationBtn.setEnabled(true);
                                    showToast(R.string.verification_code_failure);
                                }
                            });
                        }
                    }
                }).start();


            }
        });
        // Total and interval are in milliseconds: with the default of 60 seconds this is 60000 ms,
        // ticking once per second.
        mCountDownTimer = new CountDownTimer(mTimeSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as 59.
                long second = millisUntilFinished / 1000;
                if (mVerificationListener != null) {
                    mVerificationListener.onCounterTicking(mVerificationStyle, mNumber, second);
                }
                // The button is disabled and grayed again on every tick, so text set through
                // setConterText during a countdown lasts only until the next tick.
                tvVerificationBtn.setEnabled(false);
                tvVerificationBtn.setBackgroundResource(R.drawable.selector_btn_gray);
                tvVerificationBtn.setText(getContext().getString(R.string.seconds_left, second));
            }

            @Override
            public void onFinish() {
                if (mVerificationListener != null) {
                    mVerificationListener.onCountFinish(mVerificationStyle, mNumber);
                }
                // Restores the pressable look and the prompt text; counterCancle also reaches this
                // path, even when no countdown was running.
                tvVerificationBtn.setBackgroundResource(R.drawable.selector_btn_press);
                tvVerificationBtn.setText(R.string.click_to_get);
                tvVerificationBtn.setEnabled(true);

            }
        };
    }

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    public String getVerificationCode() {
        // Surrounding whitespace is trimmed; an empty field yields an empty string.
        return etVerificationCode.getText().toString().trim();
    }

    /**
     * 清空验证码
     */
    public void cleanVerificationCode() {
        etVerificationCode.setText("");
    }

    /**
     * 设置样式
     *
     * @param verificationStyle
     */
    public void setStyle(final int verificationStyle) {
        // The hint is the same for every style; only the stored style changes how check()
        // validates and which toast is shown.
        etVerificationCode.setHint(R.string.verification_code_hint);
        mVerificationStyle = verificationStyle;
    }

    /**
     * 设置验证类型
     *
     * @param type
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * 获取验证码的点击事件
     */
    public void onGetVerificationCodeClicked() {
        if (mVerificationListener != null) {
            // Without a listener, mNumber keeps its previous value, which may be null.
            mNumber = mVerificationListener.phoneNumber();
        }
        // check() already shows a toast and cancels the counter on failure; the extra cancel here
        // covers direct calls too.
        if (!check()) {
            counterCancle();
            return;
        }
        final GetVerificationProtocol protocol = new GetVerificationProtocol();

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // This call blocks on the network, which is why it runs on its own thread.
                    final ResultBean bean = protocol.loadDataPost(protocol.getParams(mNumber, mType));
                    LogUtils.d("------" + bean);
                    mSn = bean.getData();
                    if (mVerificationListener != null) {
                        // The listener is called on the worker thread, with a null number, before
                        // the UI callback is posted.
                        mVerificationListener.onVerificationClick(mVerificationStyle, null, bean);
                    }
                    if (bean.isSuccess()) {
                        MyApplication.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // NetCallback methods always run on the main thread through the
                                // application handler.
                                if (mCallback != null)
                                    mCallback.onSuccess();
                                if (mVerificationStyle == VerificationView.EMAIL) {
                                    showToast(R.string.verification_code_success_email);
                                } else {
                                    showToast(R.string.verification_code_success_phone);
                                }
                            }
                        });
                    } else {
                        MyApplication.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallback != null)
                                    mCallback.onErr();
                                if (mVerificationStyle == VerificationView.EMAIL) {
                                    showToast(R.string.verification_code_failure);
                                } else {
                                    showToast(R.string.verification_code_failure);
                                }
                            }
                        });

                    }
                } catch (IOException e) {
                    // As in the other branches, onErr here runs on the UI thread.
                    MyApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null)
                                mCallback.onErr();
                            showToast(R.string.verification_code_failure);
                        }
                    });
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 校验
     */
    public boolean check() {

        // Email style: an empty value or one that StringUtils rejects as an address fails with the
        // same message.
        if (mVerificationStyle == EMAIL) {
            if (TextUtils.isEmpty(mNumber)) {
                showToast(R.string.email_err);
                counterCancle();
                return false;
            } else if (!StringUtils.isEmailAddr(mNumber)) {
                showToast(R.string.email_err);
                counterCancle();
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mNumber)) {
                showToast(R.string.username_empty);
                counterCancle();
                return false;
            } else if (mNumber.length() < 11) {
                showToast(R.string.phone_num_err);
                counterCancle();
                return false;
            }
        }
        return true;
    }

    public void setmVerificationListener(VerificationListener mVerificationListener) {
        this.mVerificationListener = mVerificationListener;
    }

    public void counterStart() {
        mCountDownTimer.start();
    }

    /**
     * cancel() alone does not call onFinish, so it is called by hand to reset the button and
     * notify onCountFinish.
     */
    public void counterCancle() {
        mCountDownTimer.cancel();
        mCountDownTimer.onFinish();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep updating a view that has left the window.
        counterCancle();
        super.onDetachedFromWindow();
    }

    public void setConterText(@StringRes int text) {
        tvVerificationBtn.setText(text);
    }

    /**
     * Only phoneNumber must be implemented; the other callbacks do nothing by default.
     * onCounterTicking and onCountFinish are package-private, so only subclasses in this package
     * can override them.
     */
    public abstract static class VerificationListener {
        public abstract String phoneNumber();

        void onCounterTicking(int verificationStyle, String mNumber, long second) {

        }

        void onCountFinish(int verificationStyle, String mNumber) {

        }

        public void onVerificationClick(int verificationStyle, String mNumber, ResultBean bean) {
        }
    }

    private void showToast(@StringRes int textId) {
        ToastUtil.showToast(UIUtils.getContext(), textId);
    }

    public void setOnNetCallback(NetCallback callback) {
        mCallback = callback;
    }

    /**
     * Optional; every use is null-checked, so no callback is needed.
     */
    private NetCallback mCallback;

    public interface NetCallback {
        void onSuccess();

        void onErr();
    }
}

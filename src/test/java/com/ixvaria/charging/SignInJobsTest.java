/*
 * Runs the sign-in screens with typed text and taps against the shared stub server, checking
 * toasts, started activities, the session kept in UserData and the requests the server recorded.
 * Helpers wrap the repeated steps. type fills an EditText, and click taps and idles the main
 * looper. toast and started wait up to 10000 ms for a toast text or a started activity.
 * requestCode taps the code button and reads back the code the server holds for that phone. Tests
 * that need a session call AppHost.signIn first, and the login test registers this instance on
 * EventBus to count MessageDialogEvent posts.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.MessageDialogEvent;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.login.activity.LoginActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.login.protocol.GetUserInfoProtocol;
import com.ixvaria.charging.ui.register.activity.ForgetPwdActivity;
import com.ixvaria.charging.ui.register.activity.InfoCompeletaActivity;
import com.ixvaria.charging.ui.register.activity.RegisterActivity;
import com.ixvaria.charging.ui.register.activity.RegisterNewActivity;
import com.ixvaria.charging.ui.register.activity.RegisterProtocolActivity;
import com.ixvaria.charging.ui.settings.activity.ChangePasswordActivity;
import com.ixvaria.charging.utils.UserData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native sign-in jobs driven through their screens: log in, register, reset and change the password, the profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private StubServer server;
    /**
     * Counts MessageDialogEvent posts while registered. JUnit builds a new instance for each test,
     * so the count starts at zero.
     */
    private int defaultPasswordEvents;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Reset so each test sees only its own requests, which index checks such as get(0) depend
        // on.
        server.reset();
    }

    @Subscribe
    public void onEvent(MessageDialogEvent e) {
        defaultPasswordEvents++;
    }

    private static Activity open(Class<? extends Activity> type) throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type)).get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view, then lets the looper turn: ButterKnife's listeners take one click per turn. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a toast already replaced by another is not
        // matched.
        AppHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** The next activity the screen started (holders start some through the application). */
    private static Intent started(Activity a) throws Exception {
        AppHost.runUntil(() -> shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        // getNextStartedActivity consumes the intent it returns, so calls in a row give successive
        // started activities, one per call.
        Intent i = shadowOf(a).getNextStartedActivity();
        // The activity's own record is taken first. Only when it has none is the application's
        // next started activity used.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static Intent logIn(Activity login, String phone, String pwd) throws Exception {
        type(login, R.id.edt_login_phone_num, phone);
        type(login, R.id.edt_login_login_pwd, pwd);
        click(login, R.id.tv_login);
        // Returns the intent that the login screen started after the tap.
        return started(login);
    }

    /** Taps "get code" in the screen's VerificationView and returns the code the stand-in texted. */
    private String requestCode(Activity a, String phone) throws Exception {
        // The code is read from what the server recorded for the phone.
        click(a, R.id.get_verification_code);
        AppHost.runUntil(() -> server.verifyCode(phone) != null, 10000);
        // The sent-code toast shows that the screen took the server's answer before the code is
        // used.
        toast("验证码已发送到您的手机");
        return server.verifyCode(phone);
    }

    /** Drags a wheel up by the given number of items, slowly, and lets it settle. */
    private static void scroll(WheelPicker wheel, int items, float itemHeight) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Starting eight item heights down keeps y - items * itemHeight at zero or above for drags
        // of up to eight items.
        float y = itemHeight * 8;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // A slow 2000 ms move up by n item heights. In the profile test this advances a wheel n
        // entries down its list.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, y - items * itemHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 10, y - items * itemHeight, 0));
        AppHost.runFor(600);
    }

    @Test
    public void logInKeepsTheSessionStartsTheNativeHomeAndFlagsADefaultPassword() throws Exception {
        // Unregistered in finally, so a failing assertion does not leave this instance subscribed
        // for later tests.
        EventBus.getDefault().register(this);
        try {
            Activity login = open(LoginNewActivity.class);
            type(login, R.id.edt_login_phone_num, "13600136000");
            type(login, R.id.edt_login_login_pwd, "wrong1");
            click(login, R.id.tv_login);
            toast("密码错误");
            // A wrong password shows the error toast and starts no activity.
            assertNull(shadowOf(login).getNextStartedActivity());

            // the password is the phone's last six digits: the home is asked to prompt for a change
            assertStarted(NewHomeActivity.class, logIn(login, "13600136000", "136000"));
            // One event, from the default-password login; the failed attempt posted none.
            assertEquals(1, defaultPasswordEvents);
            // A successful login requests the user info once and updates the extended info once.
            assertEquals(1, server.requests("/api/app/user/getUserInfo").size());
            assertEquals(1, server.requests("/api/app/user/updateExtendsInfo").size());
            // The push id is bound with the token the session now holds.
            assertEquals(UserData.getToken(), server.requests("/api/app/user/bindJpushId").get(0).form.get("token"));
            assertEquals("13600136000", UserData.getPhoneNum());
            // The stored token is accepted by the server for a fresh getUserInfo request.
            assertTrue(new GetUserInfoProtocol().loadDataPost().isSuccess());

            // the older login screen (oldLogin answers the user with its token)
            UserData.logout();
            assertStarted(NewHomeActivity.class, logIn(open(LoginActivity.class), "13800138000", "abc123"));
            // Still one event: the last six digits of 13800138000 are 138000, not abc123, so no
            // change prompt is posted.
            assertEquals(1, defaultPasswordEvents);
            assertEquals(1, server.requests("/api/app/user/oldLogin").size());
            assertEquals("13800138000", UserData.getPhoneNum());
            // The second bindJpushId request carries the token from the older login.
            assertEquals(UserData.getToken(), server.requests("/api/app/user/bindJpushId").get(1).form.get("token"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void registerWithTheTextedCodeSignsTheNewUserIn() throws Exception {
        Activity register = open(RegisterNewActivity.class);
        // The protocol link opens the register protocol screen.
        click(register, R.id.tv_procotol);
        assertStarted(RegisterProtocolActivity.class, started(register));

        // a phone already registered ends at the check, before any code is sent
        type(register, R.id.edt_register_phone_num, "13800138000");
        click(register, R.id.get_verification_code);
        toast("该手机号已注册");
        // No code request was made: the registered phone is stopped at the check.
        assertTrue(server.requests("/api/app/vcr/sendVerifyCode").isEmpty());

        type(register, R.id.edt_register_phone_num, "13500135000");
        String code = requestCode(register, "13500135000");
        // Registration asks for its code with type 0; the password reset below uses type 1.
        assertEquals("0", server.requests("/api/app/vcr/sendVerifyCode").get(0).form.get("type"));
        TextView button = register.findViewById(R.id.get_verification_code);
        // After sending, the button is disabled and shows a countdown ending in 秒后重新获取.
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));

        // Chooses a code sure to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(register, R.id.verification_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.edt_register_login_pwd, "green1");
        click(register, R.id.tv_affirm_register);
        toast("验证码错误");
        // The wrong code starts no activity.
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.verification_code, code);
        click(register, R.id.tv_affirm_register);
        assertStarted(InfoCompeletaActivity.class, started(register)); // the latest, over the home
        assertStarted(NewHomeActivity.class, started(register));
        // The signup request at index 1 goes out as multipart/form-data.
        assertTrue(server.requests("/api/app/user/signup").get(1).headers.get("content-type").startsWith("multipart/form-data"));
        assertEquals("13500135000", UserData.getPhoneNum());
        assertEquals(UserData.getToken(), server.requests("/api/app/user/bindJpushId").get(0).form.get("token"));
    }

    @Test
    public void theOlderRegisterScreenTakesACarTypeThenLogsIn() throws Exception {
        Activity register = open(RegisterActivity.class);
        type(register, R.id.edt_register_phone_num, "13500135000");
        type(register, R.id.verification_code, requestCode(register, "13500135000"));
        type(register, R.id.edt_register_login_pwd, "green1");
        type(register, R.id.edt_register_affirm_pwd, "green1");
        click(register, R.id.tv_affirm_register);
        // This refused submit sends no signup: the first signup recorded, checked below, already
        // carries the car brand.
        toast("请选择车辆型号");

        click(register, R.id.tv_car);
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        // Submitting the car dialog untouched selects e6, which is sent as carBrand 12.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("e6", ((TextView) register.findViewById(R.id.tv_car)).getText().toString());
        click(register, R.id.tv_affirm_register);
        assertStarted(InfoCompeletaActivity.class, started(register)); // the latest, over the home
        assertStarted(NewHomeActivity.class, started(register));
        assertEquals("12", server.requests("/api/app/user/signup").get(0).form.get("carBrand"));
        // After signup, the older screen logs in through oldLogin.
        assertEquals(1, server.requests("/api/app/user/oldLogin").size());
        assertEquals("13500135000", UserData.getPhoneNum());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        Activity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.edt_forget_phone_num, "13800138000");
        String code = requestCode(forget, "13800138000");
        // The reset flow requests its code with type 1.
        assertEquals("1", server.requests("/api/app/vcr/sendVerifyCode").get(0).form.get("type"));
        type(forget, R.id.verification_code, code);
        type(forget, R.id.edt_forget_login_pwd, "fresh99");
        click(forget, R.id.tv_forget_register);
        Intent login = started(forget);
        assertStarted(LoginNewActivity.class, login);
        // After the reset, the screen finishes and opens the login screen.
        assertTrue(forget.isFinishing());

        // The login intent is started as a real activity, so that the old password is refused and
        // the new one accepted.
        Activity again = AppHost.start(login).get();
        type(again, R.id.edt_login_phone_num, "13800138000");
        type(again, R.id.edt_login_login_pwd, "abc123");
        click(again, R.id.tv_login);
        toast("密码错误");
        assertStarted(NewHomeActivity.class, logIn(again, "13800138000", "fresh99"));
    }

    @Test
    public void changingThePasswordEndsTheSessionAndTheNewOneLogsIn() throws Exception {
        // signIn returns the token of the session it creates, kept to test it after the change.
        String oldToken = AppHost.signIn(server, "13900139000");
        Activity change = open(ChangePasswordActivity.class);
        // The phone field is filled from the signed-in account.
        assertEquals("13900139000", ((EditText) change.findViewById(R.id.edt_change_phone_num)).getText().toString());
        String code = requestCode(change, "13900139000");
        type(change, R.id.verification_code, code);
        type(change, R.id.edt_change_pwd, "vip999x");
        type(change, R.id.edt_change_affirm_pwd, "vip999x");
        click(change, R.id.tv_change_affirm_commit);
        Intent login = started(change);
        assertStarted(LoginNewActivity.class, login);
        // Changing the password clears the local token.
        assertTrue(UserData.getToken() == null || UserData.getToken().isEmpty());
        Map<String, String> sent = server.requests("/api/app/user/resettingPwd").get(0).form;
        assertEquals("vip999x", sent.get("newPwd"));

        UserData.setToken(oldToken);
        // Put back, the old token is refused by the server, so the change also ended that session
        // on the server.
        assertFalse(new GetUserInfoProtocol().loadDataPost().isSuccess());
        Activity again = AppHost.start(login).get();
        assertStarted(NewHomeActivity.class, logIn(again, "13900139000", "vip999x"));
    }

    @Test
    public void theProfileWizardSendsWhatThePickersHoldAndGetUserInfoAnswersIt() throws Exception {
        AppHost.signIn(server, "13600136000");
        Activity info = open(InfoCompeletaActivity.class);
        // Waits for the car type list request, then 300 ms more before reading the pickers.
        AppHost.runUntil(() -> !server.requests("/api/app/carType/carTypeList").isEmpty(), 10000);
        AppHost.runFor(300);
        // Each wheel is the first child of its picker container.
        WheelPicker provinces = (WheelPicker) ((ViewGroup) info.findViewById(R.id.wp_address_picker)).getChildAt(0);
        WheelPicker brands = (WheelPicker) ((ViewGroup) info.findViewById(R.id.wp_cartype_picker)).getChildAt(0);
        WheelDatePicker birth = info.findViewById(R.id.wp_birth_picker);
        assertEquals("广东省", provinces.getData().get(0));
        assertEquals("比亚迪", brands.getData().get(0));

        // Choosing iv_man is what sends sex as "1" below.
        click(info, R.id.iv_man);
        click(info, R.id.iv_next_step);
        // Item height as 2 × round(18 × density), so 36 px at density 1.
        float itemHeight = 2 * Math.round(18 * info.getResources().getDisplayMetrics().density);
        scroll(provinces, 2, itemHeight);
        // Two items down from 广东省 gives 浙江省, shown with 杭州市.
        assertEquals("浙江省 杭州市", ((TextView) info.findViewById(R.id.tv_address_show)).getText().toString());
        click(info, R.id.iv_next_step);
        scroll(brands, 1, itemHeight);
        assertEquals("北汽新能源 EU5", ((TextView) info.findViewById(R.id.tv_cartype_show)).getText().toString());
        click(info, R.id.iv_next_step);
        // The wizard finishes once the profile has been sent.
        AppHost.runUntil(info::isFinishing, 10000);

        Map<String, String> sent = server.requests("/api/app/user/setUserInfo").get(0).form;
        assertEquals("1", sent.get("sex"));
        // The birthday is built from the date picker's current int values without padding, e.g.
        // 1990-1-5.
        assertEquals(birth.getCurrentYear() + "-" + birth.getCurrentMonth() + "-" + birth.getCurrentDay(), sent.get("birthDay"));
        // Province and city codes for the wheel selection.
        assertEquals("330000", sent.get("provinceCode"));
        assertEquals("330100", sent.get("cityCode"));
        assertEquals("21", sent.get("carBrandId"));
        // getUserInfo answers with a JSON string holding what setUserInfo sent.
        ResultBean answer = new GetUserInfoProtocol().loadDataPost();
        assertTrue(answer.getData().contains("\"cityCode\":\"330100\""));
        assertTrue(answer.getData().contains("\"carTypeDesc\":\"北汽新能源 EU5\""));
        assertTrue(answer.getData().contains("\"birthDay\":\"" + sent.get("birthDay") + "\""));
    }
}

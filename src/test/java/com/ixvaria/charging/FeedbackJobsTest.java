/*
 * Drives three report screens end to end under Robolectric against the in-process stub server,
 * starting each screen from an intent, typing into its fields and clicking as a user would. Each
 * test checks client-side validation through the toast shown, then the form fields the server
 * recorded, then the screen that follows. Before every test the server is reset and a fixed phone
 * number is signed in; helpers at the end start screens, pick a question type from a list, and
 * fill in and submit the feedback form.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.feedback.activity.FeedbackActivity;
import com.ixvaria.charging.ui.feedback.activity.GetQuestionDetailActivity;
import com.ixvaria.charging.ui.feedback.activity.MyFeedbackActivity;
import com.ixvaria.charging.ui.location.activity.ErrorCorrectionActivity;
import com.ixvaria.charging.ui.location.activity.HelpCenterActivity;
import com.ixvaria.charging.ui.location.activity.IssueTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, help centre and station error correction, driven through their screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    /**
     * Obtained afresh for each test from AppHost.server(); its recorded requests are what the
     * tests assert on.
     */
    private StubServer server;
    /**
     * Session token of the signed-in user, compared with the token field the help centre sends.
     */
    private String token;

    @Before
    public void signIn() {
        server = AppHost.server();
        // Drops records added by earlier tests so each test starts from the seeded store.
        server.reset();
        token = AppHost.signIn(server, "13800138000");
    }

    @Test
    public void feedbackOfAPileTypeIsCheckedSentAndListed() throws Exception {
        Intent main = new Intent(RuntimeEnvironment.getApplication(), FeedBackMainActivity.class).putExtra("STANAME", "");
        // The click on the main screen should start the question-type list as a new activity.
        open(main, R.id.select_ques).findViewById(R.id.select_ques).performClick();
        Intent types = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GetQuestionDetailActivity.class.getName(), types.getComponent().getClassName());

        // Picking a type from the list opened by the main screen starts the feedback form.
        Activity picker = pickType(types, 5); // 16 意见建议
        Intent form = shadowOf(picker).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        Activity feedback = open(form, R.id.station_info);
        // For this type the station and pile fields stay hidden.
        assertEquals(View.GONE, feedback.findViewById(R.id.station_info).getVisibility());

        // the type is changed from the form: the list hands it back to the open form
        feedback.findViewById(R.id.select_ques).performClick();
        // Row 3 is a pile fault type, which must reveal the station and pile fields hidden for row
        // 5.
        pickType(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 3); // 14 充电桩故障
        assertEquals("充电桩故障", text(feedback, R.id.question_name));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.station_info).getVisibility());
        String body = "扫码后充电桩一直没有反应，屏幕黑屏";
        // Each bad input gets its own toast, checked in order: no station name, a one-character
        // name, no pile number, then a description too short.
        assertEquals("请输入站点名称", typeAndCommit(feedback, "", "", body));
        assertEquals("请输入正确的站点名称", typeAndCommit(feedback, "A", "", body));
        assertEquals("请输入桩号", typeAndCommit(feedback, "科技园站", "", body));
        assertEquals("请输入10字以上描述问题", typeAndCommit(feedback, "科技园站", "P0101", "不能充电"));
        // None of the rejected submissions reached the server.
        assertTrue(server.requests("/api/app/feedback").isEmpty());

        typeAndCommit(feedback, "科技园站", "P0101", body);
        // The form finishes after the server answers, so the test waits for that before reading
        // the request.
        AppHost.runUntil(() -> feedback.isFinishing(), 10000);
        Map<String, String> sent = server.requests("/api/app/feedback").get(0).form;
        assertEquals(body, sent.get("content"));
        assertEquals("13800138000", sent.get("phoneNum"));
        assertEquals("科技园站", sent.get("staDis"));
        assertEquals("P0101", sent.get("pileNo"));
        // The type is sent as its numeric id, not as the name shown.
        assertEquals("14", sent.get("questionType"));
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyFeedbackActivity.class.getName(), mine.getComponent().getClassName());

        Activity history = open(mine, R.id.list_my_feedback);
        final ListView rows = history.findViewById(R.id.list_my_feedback);
        // Waits for the history list to load from the server.
        AppHost.runUntil(() -> rows.getAdapter().getCount() == 2, 10000); // newest first, then the seeded one
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(body, ((TextView) row.findViewById(R.id.appealContent)).getText().toString());
    }

    @Test
    public void helpCentreSendsTheTypePickedOnTheTypeScreen() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class).putExtra("STADIS", "深圳市南山区科技园");
        Activity help = open(start, R.id.tv_now_location);
        assertEquals("深圳市南山区科技园", text(help, R.id.tv_now_location));
        help.findViewById(R.id.tv_feedback_commit).performClick();
        // Committing with no type picked is refused with a toast before any request.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        // Runs the looper so the debounced click handler accepts the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        help.findViewById(R.id.rl_issue_type).performClick();
        // The type screen is started for a result, so its answer comes back only through
        // receiveResult below.
        ShadowActivity.IntentForResult pick = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(IssueTypeActivity.class.getName(), pick.intent.getComponent().getClassName());

        Activity types = open(pick.intent, R.id.lv_issue_type);
        final ListView list = types.findViewById(R.id.lv_issue_type);
        // The type list loads asynchronously; seven types are expected.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7, 10000);
        list.performItemClick(null, 5, 5);
        assertTrue(types.isFinishing());
        // Robolectric does not deliver results by itself, so the test hands the picker's result
        // code and intent to the help screen.
        shadowOf(help).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("意见建议", text(help, R.id.tv_issue_type));

        ((EditText) help.findViewById(R.id.edt_feedback_body)).setText("希望增加更多快充站");
        help.findViewById(R.id.tv_feedback_commit).performClick();
        AppHost.runUntil(() -> help.isFinishing(), 10000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.requests("/api/app/code/submitQuestion").get(0).form;
        // This endpoint gets the type's name rather than an id, plus the address from the STADIS
        // extra and the session token.
        assertEquals("意见建议", sent.get("questionType"));
        assertEquals("深圳市南山区科技园", sent.get("addr"));
        assertEquals("希望增加更多快充站", sent.get("questionContent"));
        assertEquals(token, sent.get("token"));
    }

    @Test
    public void errorCorrectionComplainsWithWhatWasTyped() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ErrorCorrectionActivity.class)
                .putExtra("STADIS", "深圳市南山区科技园").putExtra("CONTENT", "2元/小时").putExtra("STANAME", "科技园站");
        Activity correction = open(start, R.id.tv_lod_stop_car);
        // The fee passed as CONTENT is shown as the old value.
        assertEquals("2元/小时", text(correction, R.id.tv_lod_stop_car));
        correction.findViewById(R.id.tv_error_correction_commit).performClick();
        // An empty new fee is refused with a toast before any request.
        assertEquals("请输入最新的停车费用", ShadowToast.getTextOfLatestToast());
        AppHost.runFor(100); // ButterKnife takes the next click once the looper has run

        ((EditText) correction.findViewById(R.id.edt_suggest_stop_car)).setText("首两小时免费");
        correction.findViewById(R.id.tv_error_correction_commit).performClick();
        AppHost.runUntil(() -> correction.isFinishing(), 10000);
        assertEquals("提交成功,感谢您的宝贵意见!", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.requests("/api/app/complains").get(0).form;
        assertEquals("首两小时免费", sent.get("content"));
        // The station name and address sent come from the extras, not from typed fields.
        assertEquals("科技园站", sent.get("staName"));
        assertEquals("深圳市南山区科技园", sent.get("staDis"));
    }

    /** Starts a screen and runs the looper until its page (built off the main thread) shows the view. */
    static Activity open(Intent intent, final int view) throws Exception {
        final Activity activity = AppHost.start(intent).get();
        // Fails the test if the view has not appeared within 10 s.
        AppHost.runUntil(() -> activity.findViewById(view) != null, 10000);
        return activity;
    }

    private static Activity pickType(Intent types, int position) throws Exception {
        Activity picker = open(types, R.id.lv_question_list);
        final ListView list = picker.findViewById(R.id.lv_question_list);
        // Waits until the seven question types have loaded before clicking.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7, 10000);
        // A null view still runs the list's item click listener for that position.
        list.performItemClick(null, position, position);
        // Gives the picker time to start the next screen or return before the caller inspects it.
        AppHost.runFor(100);
        return picker;
    }

    private static String typeAndCommit(Activity feedback, String station, String pile, String body) throws Exception {
        ((EditText) feedback.findViewById(R.id.ed_station_name)).setText(station);
        ((EditText) feedback.findViewById(R.id.ed_pile_id)).setText(pile);
        ((EditText) feedback.findViewById(R.id.edt_feedback_body)).setText(body);
        // Clearing toasts first makes the returned text come from this submit only.
        ShadowToast.reset();
        feedback.findViewById(R.id.tv_feedback_commit).performClick();
        // 200 ms of looper time lets the validation or the request post its toast.
        AppHost.runFor(200);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

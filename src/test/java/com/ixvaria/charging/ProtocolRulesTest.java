/*
 * Checks the request layer against the stub server that AppHost provides. One test sets a session
 * token and confirms that a new-API post sends it in its form, while the sign-up upload leaves it
 * out and hands its raw answer to the callback. The other test confirms that loadDataPost returns
 * null for any answer that does not parse as the envelope. Posts run synchronously through
 * loadDataPost; the upload answers only after the main looper is idled.
 */
package com.ixvaria.charging;

import android.os.Looper;

import com.ixvaria.charging.base.BaseNewProtocol;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.login.protocol.GetUserInfoProtocol;
import com.ixvaria.charging.ui.register.protocol.RegisterNewProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request layer every job rests on: the envelope, the session token and uploads. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {

    @Test
    public void newApiRequestsCarryTheSessionTokenExceptSignUp() throws Exception {
        StubServer server = AppHost.server();
        server.reset();
        String token = server.tokenFor("13800138000");
        // UserData holds the token that the protocol posts, and the assertion below reads it back
        // from the form the server recorded.
        UserData.setToken(token);

        ResultBean info = new GetUserInfoProtocol().loadDataPost();
        assertTrue(info.isSuccess());
        assertTrue(info.getData().contains("13800138000"));
        assertEquals(token, server.requests("/api/app/user/getUserInfo").get(0).form.get("token"));

        RegisterNewProcotol signUp = new RegisterNewProcotol();
        // With a null file the upload carries only the form fields that getParams builds from the
        // three sign-up values.
        signUp.setFileParams(null, signUp.getParams("13700137000", "abc123", "000000"));
        final List<String> answers = new ArrayList<>();
        signUp.setCallBack(new BaseNewProtocol.UploadProgressCallBack() {
            @Override
            public void progressCallBack(int tag, long bytesWritten, long totalSize) {
            }

            @Override
            public void successCallBack(int tag, String result) {
                answers.add(result);
            }

            @Override
            public void failedCallBack(int tag, String message) {
                answers.add("failed " + message);
            }
        });
        signUp.upLoadFile();
        // upLoadFile returns before the answer arrives, so the looper must be idled for the
        // callback to fill answers before answers.get(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.Request sent = server.requests("/api/app/user/signup").get(0);
        assertEquals("13700137000", sent.form.get("phoneNum"));
        // UserData still holds the token set above, so its absence here shows that sign-up leaves
        // the token out on purpose.
        assertFalse(sent.form.containsKey("token"));
        // the raw answer reaches the caller, which reads it as the envelope: a wrong code is refused
        ResultBean refused = JSONUtils.getObjectByJson(answers.get(0), ResultBean.class);
        assertFalse(refused.isSuccess());
        assertFalse(refused.getExceptionCode().isEmpty());
    }

    @Test
    public void anAnswerThatIsNotTheEnvelopeComesBackAsNoResult() throws Exception {
        AppHost.server();
        // The anonymous subclass supplies only the path, so every other step uses
        // BaseNewProtocol's own behaviour.
        BaseNewProtocol unknown = new BaseNewProtocol() {
            @Override
            public String getInterfaceKey() {
                return "/api/app/no/such/path";
            }
        };
        // Neither an unknown API path nor an HTML page parses as the envelope, so both calls
        // return null rather than a failed result.
        assertNull(unknown.loadDataPost());
        BaseNewProtocol page = new BaseNewProtocol() {
            @Override
            public String getInterfaceKey() {
                return "/agreement.html";
            }
        };
        assertNull(page.loadDataPost());
    }
}

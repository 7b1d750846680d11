/*
 * Drives the account screens through their views against a stub server, using the click, wait,
 * alert, login and server helpers inherited from AppTestSupport. Input checks are asserted at
 * once, while alerts that follow a server reply are awaited. Server-side effects are checked by
 * calling the login API directly and blocking on its first reply. Navigation is checked through
 * each screen's next started activity, whose intent is also used to build the following screen.
 */
package com.synevia.app.wukong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.synevia.app.wukong.api.ApiManager;
import com.synevia.app.wukong.stub.ApiStubServer;
import com.synevia.app.wukong.ui.forgetpwd.ForgetPwdActivity;
import com.synevia.app.wukong.ui.login.LoginActivity;
import com.synevia.app.wukong.ui.main.MainActivity;
import com.synevia.app.wukong.ui.modifypwd.ModifyPwdActivity;
import com.synevia.app.wukong.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, forgotten password, change password and log out through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    /**
     * Replaces the field's whole text; a wrong id or a view that is not an EditText throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Polls until the latest alert is exactly this message, for alerts that appear only after a
     * server reply.
     */
    private void waitForAlert(final String message) throws Exception {
        waitFor(() -> message.equals(alert()));
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the missing-input alert is already there after the click, so it
        // is asserted without waiting.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码或密码", alert());
        // 12345 is too short to be a mobile number, which gives the format alert even with the
        // right password.
        type(login, R.id.et_name, "12345");
        type(login, R.id.et_pwd, ApiStubServer.SEED_PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("手机号码格式错误，请输入正确的手机号码", alert());
        type(login, R.id.et_name, ApiStubServer.SEED_PHONE);
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        // The wrong-password alert is awaited, and no member may be stored afterwards.
        waitForAlert("手机号码或密码错误");
        assertNull(AndroidApplication.getInstance().getMember());

        type(login, R.id.et_pwd, ApiStubServer.SEED_PASSWORD);
        click(login, R.id.btn_login);
        // Success finishes the login screen, stores a member with the seeded phone and starts the
        // main screen.
        waitFor(login::isFinishing);
        assertEquals(ApiStubServer.SEED_PHONE, AndroidApplication.getInstance().getMember().getMobile());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        // The intent the login screen started is used to build the next screen, so any extras
        // arrive as they would in the app.
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<ForgetPwdActivity> screen = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup();
        final ForgetPwdActivity forget = screen.get();

        // The checks come in order: missing phone on submit, then a bad number on send, then a
        // missing code once the phone is valid.
        click(forget, R.id.btn_submit);
        assertEquals("请填写手机号码", alert());
        type(forget, R.id.et_mobile, "1380013");
        click(forget, R.id.btn_send);
        assertEquals("请填写正确的手机号码", alert());
        type(forget, R.id.et_mobile, ApiStubServer.SEED_PHONE);
        click(forget, R.id.btn_submit);
        assertEquals("请填写验证码", alert());

        final Button send = forget.findViewById(R.id.btn_send);
        // Sending the code disables the button and starts a countdown shown on its label.
        click(forget, R.id.btn_send);
        // The first tick reaches the label a little after the button is disabled.
        waitFor(() -> "60s后重新发送".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        // server.lastCode supplies the code issued for the seeded phone, so the real code is
        // typed.
        type(forget, R.id.et_code, server.lastCode(ApiStubServer.SEED_PHONE));
        click(forget, R.id.btn_submit);
        assertEquals("请填写密码", alert());
        type(forget, R.id.et_pwd, "654321");
        click(forget, R.id.btn_submit);
        waitFor(forget::isFinishing);
        assertEquals("修改成功，请登录", ShadowToast.getTextOfLatestToast());
        // The new password is proved by logging in through the API directly.
        assertTrue(ApiManager.apiServer().login(ApiStubServer.SEED_PHONE, "654321").toBlocking().first().isSuccess());
        // Checked last, after the screen has finished, using the controller kept when it was
        // built.
        assertCountdownStopsWith(screen, send);
    }

    @Test
    public void changePassword() throws Exception {
        // Starts from a logged-in member through the inherited login helper.
        login();
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.et_old_pwd, "wrong");
        type(modify, R.id.et_new_pwd, "654321");
        click(modify, R.id.btn_submit);
        // The confirmation field is still empty, so the missing-field alert shows even though old
        // and new are filled.
        assertEquals("请填写旧密码和新密码", alert());
        type(modify, R.id.et_new_pwd2, "654322");
        click(modify, R.id.btn_submit);
        assertEquals("两次密码不一致", alert());
        type(modify, R.id.et_new_pwd2, "654321");
        click(modify, R.id.btn_submit);
        // Matching new passwords with a wrong old one pass the local checks and are refused by the
        // server, so the alert is awaited.
        waitForAlert("旧密码错误");

        type(modify, R.id.et_old_pwd, ApiStubServer.SEED_PASSWORD);
        click(modify, R.id.btn_submit);
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the change the seeded password no longer logs in.
        assertFalse(ApiManager.apiServer().login(ApiStubServer.SEED_PHONE, ApiStubServer.SEED_PASSWORD).toBlocking().first().isSuccess());

        // A reply that comes after the screen is gone reaches nothing.
        ActivityController<ModifyPwdActivity> screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup();
        // 654321 is now the current password, so this request is a valid change.
        type(screen.get(), R.id.et_old_pwd, "654321");
        type(screen.get(), R.id.et_new_pwd, "111111");
        type(screen.get(), R.id.et_new_pwd2, "111111");
        screen.get().findViewById(R.id.btn_submit).performClick();
        // The screen is torn down right after the submit, while its request is still in flight.
        screen.pause().stop().destroy();
        // The sleep gives the reply time to come back and idling the main looper runs whatever it
        // posted; the single toast counted is the earlier success, so the late reply showed
        // nothing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void logOut() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the mine tab and then its settings entry, which is started for a result.
        click(main, R.id.ll_mine);
        click(main, R.id.ll_setting);
        // Taken from the for-result record so the same intent can carry the result back to main
        // later.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        click(setting, R.id.btn_logout);
        // Logging out finishes settings at once with RESULT_OK and clears the stored member.
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertNull(AndroidApplication.getInstance().getMember());

        // Handing that result to main makes it start the login screen and finish itself.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

package com.synevia.app.wukong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.synevia.app.wukong.api.ApiManager;
import com.synevia.app.wukong.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * Starts the API stand-in on a free port for each test and points the app at it.
 */
public abstract class AppTestSupport {

    protected ApiStubServer server;

    @Before
    public void startServer() {
        server = new ApiStubServer();
        server.start(0);
        System.setProperty("api.baseurl", server.baseUrl());
    }

    /**
     * Also runs what the test left queued, such as ButterKnife re-enabling clicks, which would
     * otherwise stay off in the next test.
     */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Logs the seed account in through the app's API and stores the member as LoginPresenter does.
     */
    protected void login() {
        AndroidApplication.getInstance().saveMember(ApiManager.apiServer()
                .login(ApiStubServer.SEED_PHONE, ApiStubServer.SEED_PASSWORD).toBlocking().first().getData());
        AndroidApplication.getInstance().initLogin();
    }

    /**
     * Clicks the view, then runs the main looper so ButterKnife takes the next click.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message of the latest alert, or null when none was shown.
     */
    protected static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Destroys the screen, then checks that its send-code countdown no longer changes the label.
     */
    protected static void assertCountdownStopsWith(ActivityController<?> screen, TextView label) throws Exception {
        screen.pause().stop().destroy();
        String text = label.getText().toString();
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, label.getText().toString());
    }

    /**
     * Runs the main looper until the condition holds (replies come back on the main thread).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Runs the app's backend-bound flows end to end against a BackendStub on the port of the api.url
 * system property. All but the last test start the stub. Screens are driven through AppTestBase
 * helpers, and replies that come back on io threads are waited for with idleUntil. The tests cover
 * the update dialog and its seven-day snooze, the forced update, login with its code countdown,
 * logout, feedback, account cancellation, and a start with no backend at all. stopStub runs after
 * each test, closing the stub and undoing any RxJava scheduler hook a test installed.
 */
package com.meldavan.kuaisuchongdiandianchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldavan.kuaisuchongdiandianchi.base.BaseBean;
import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.LoginBean;
import com.meldavan.kuaisuchongdiandianchi.http.HttpManager;
import com.meldavan.kuaisuchongdiandianchi.http.RequestBodyUtils;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerFullActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.UpdateDialog;
import com.tortedor.commen.utils.JsonUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.BackendStub;

/**
 * The jobs that talk to the backend, against the backend stand-in on the port of api.url.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest extends AppTestBase {
    /**
     * Eleven digits. The login screen shows them as groups of 3, 4 and 4, and the tests expect
     * this number back from SpImp after logging in.
     */
    private static final String MOBILE = "13812345678";
    /**
     * Stays null when a test never calls startStub, as in the no-backend test, which is why
     * stopStub checks for null.
     */
    private BackendStub stub;

    /**
     * version is what the stub reports as the latest one, and forceUp marks that update as forced.
     * The title, notes and download URL are fixed, and the tests compare that URL with the browser
     * intent.
     */
    private void startStub(String version, boolean forceUp) {
        // Only the port of api.url is taken, so the app's HTTP client and the stub meet on the
        // same port.
        int port = URI.create(System.getProperty("api.url")).getPort();
        stub = BackendStub.start(port, version, "发现新版本", "修复已知问题", "http://127.0.0.1/app.apk", forceUp);
    }

    @After
    public void stopStub() {
        if (stub != null) {
            stub.stop();
        }
        // Undoes the computation scheduler handler that the login test installs, so later tests
        // get RxJava's usual schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Overloads AppTestBase's text(View, int), which returns a String; this one returns the view
     * itself.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Gives null unless the latest dialog Robolectric recorded is an UpdateDialog that is still
     * showing, so a dismissed dialog or one of another kind counts as none.
     */
    private static UpdateDialog shownUpdateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof UpdateDialog && dialog.isShowing() ? (UpdateDialog) dialog : null;
    }

    /**
     * Logs in through the backend as the login screen does, and stores what it stores.
     */
    private void logIn() {
        // The same map serves both requests: first it holds only the number for the code request,
        // then the code is added to it for login.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        // blockingFirst waits on the calling thread for the reply, so this helper needs no looper
        // idling, unlike the screen flows.
        HttpManager.getApi().sendVerifyCode(RequestBodyUtils.getBody(map)).blockingFirst();
        // Reads back from the stub the code it issued for this number.
        map.put("verifyCode", stub.lastCode(MOBILE));
        LoginBean login = HttpManager.getApi().login(RequestBodyUtils.getBody(map)).blockingFirst().result;
        SpImp.setTel(MOBILE);
        SpImp.setToken(login.getToken());
        SpImp.setAccountId(login.getAccountId());
        // Runs only after the token and account id are stored. The result is saved as JSON, the
        // form in which the login test reads it back with JsonUtils.
        BaseBean<AccountInfoBean> info = HttpManager.getApi().getAccountInfo(RequestBodyUtils.getBody(RequestBodyUtils.getParam())).blockingFirst();
        SpImp.setAccountInfo(JsonUtils.toJson(info.result));
    }

    /**
     * Version 1.0.1 with forceUp false: the dialog shows the version and hides the force button.
     * Update opens a view intent on the stub's URL, and cancel closes the dialog and stores the
     * current time. A new start inside the window shows no dialog. Once the stored time is moved
     * back eight days (8 × 24 × 60 × 60 × 1000 = 691,200,000 ms), the dialog appears again.
     */
    @Test
    public void newVersionShowsUpdateDialogAndCancelKeepsItAwayForSevenDays() {
        startStub("1.0.1", false);
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> shownUpdateDialog() != null);
        UpdateDialog dialog = shownUpdateDialog();
        assertEquals("版本号：1.0.1", ((TextView) dialog.findViewById(R.id.version_textview)).getText().toString());
        assertEquals(View.GONE, dialog.getForceView().getVisibility());

        click(dialog.getUpdateView());
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/app.apk", browser.getDataString());

        click(dialog.findViewById(R.id.cancel_view));
        assertFalse(dialog.isShowing());
        // The stored time must lie within a minute of now, so it is the moment of the cancel and
        // not some default.
        assertTrue(System.currentTimeMillis() - SpImp.getLastUpdateTime() < 60000);

        // Clears the recorded dialogs, so that only a dialog from the next start can be found.
        ShadowDialog.reset();
        start(MainActivity.class);
        // A dialog that must not come cannot be waited for, so the looper runs for a fixed 1.5 s
        // of real time instead.
        idleFor(1500);
        assertNull(shownUpdateDialog());

        // Eight days back is past the seven-day window, so the next start checks again and shows
        // the dialog.
        SpImp.setLastUpdateTime(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        start(MainActivity.class);
        idleUntil(() -> shownUpdateDialog() != null);
    }

    /**
     * With forceUp set, the dialog hides its normal row and shows only the force button, and that
     * button also opens the download URL.
     */
    @Test
    public void forcedUpdateShowsOnlyTheUpdateButton() {
        startStub("2.0.0", true);
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> shownUpdateDialog() != null);
        UpdateDialog dialog = shownUpdateDialog();
        assertEquals(View.VISIBLE, dialog.getForceView().getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.normal_view).getVisibility());
        click(dialog.getForceView());
        assertEquals("http://127.0.0.1/app.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Walks through the login screen. The number gets formatted as it is typed, and asking for a
     * code starts a 60 s countdown that a TestScheduler moves only when told. A wrong code stores
     * nothing. The stub's code logs in and stores the number, token and account info, and the
     * MainActivity that login then opens shows the number in its drawer.
     */
    @Test
    public void loginSendsCodeThenLogsInAndTheDrawerShowsTheNumber() {
        startStub("1.0.0", false);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.login_textview));
        ContainerFullActivity login = startNext(main, ContainerFullActivity.class);
        EditText mobile = login.findViewById(R.id.mobile_edittext);
        // Appending one character at a time makes the watcher format after each change, as real
        // typing would, rather than once over the whole string.
        for (char c : MOBILE.toCharArray()) {
            mobile.append(String.valueOf(c));
        }
        assertEquals("138 1234 5678", mobile.getText().toString());

        TextView getCode = text(login, R.id.getcode_textview);
        // Installed before the click so the countdown is scheduled on this clock; stopStub removes
        // the hook afterwards.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(getCode);
        // The code request travels over an io thread, so the looper runs until the success toast
        // appears.
        idleUntil(() -> "短信发送成功".equals(lastToast()));
        // triggerActions runs only what is due at the clock's current time, which puts up the
        // first tick: 60 seconds shown and the button disabled.
        clock.triggerActions();
        idle();
        assertEquals("(60s)", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // the countdown ends on a number cut short; put right, it can ask again
        mobile.getText().delete(mobile.length() - 1, mobile.length());
        // Moving the clock the full 60 seconds runs every remaining tick at once, and idle then
        // applies what those ticks posted to the main thread.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertEquals("获取验证码", getCode.getText().toString());
        // Back at 11 digits, the watcher turns the button on again; the test checks both isEnabled
        // and isClickable.
        mobile.append("8");
        assertTrue(getCode.isEnabled() && getCode.isClickable());

        EditText code = login.findViewById(R.id.code_edittext);
        // Six zeros fill the code field but do not match the stub's code, so the backend answers
        // with an error and nothing is stored.
        code.setText("000000");
        click(login.findViewById(R.id.login_cardview));
        idleUntil(() -> "验证码错误".equals(lastToast()));
        assertEquals("", SpImp.getTel());

        code.setText(stub.lastCode(MOBILE));
        click(login.findViewById(R.id.login_cardview));
        // A successful login finishes the screen, and waiting on isFinishing covers the reply's
        // trip through an io thread.
        idleUntil(login::isFinishing);
        assertEquals(MOBILE, SpImp.getTel());
        assertFalse(SpImp.getToken().isEmpty());
        assertEquals(MOBILE, JsonUtils.fromJson(SpImp.getAccountInfo(), AccountInfoBean.class).getMobile());

        // When login is done it starts a new MainActivity, and that one reads the stored account
        // into its drawer.
        MainActivity back = startNext(login, MainActivity.class);
        assertEquals(MOBILE, text(back, R.id.user_textview).getText().toString());
        assertEquals(View.VISIBLE, back.findViewById(R.id.login_view).getVisibility());
        assertEquals(View.GONE, back.findViewById(R.id.login_textview).getVisibility());
    }

    /**
     * logIn stores an account before MainActivity starts, so the drawer shows the number right
     * away. Confirming the logout dialog clears the number and account id and swaps the drawer
     * back to its logged-out views.
     */
    @Test
    public void logoutFromTheDrawerDialogClearsTheAccount() {
        startStub("1.0.0", false);
        logIn();
        MainActivity main = start(MainActivity.class);
        assertEquals(MOBILE, text(main, R.id.user_textview).getText().toString());
        click(main.findViewById(R.id.logout_textview));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.submit_view));
        idleUntil(() -> "您已退出登录".equals(lastToast()));
        assertEquals("", SpImp.getTel());
        assertEquals("", SpImp.getAccountId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_textview).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notlogin_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_view).getVisibility());
    }

    /**
     * Each of the five rows on the help screen must start the feedback page with its own title and
     * type extras. Only the intent of the last row, product suggestion, is started and submitted,
     * and the stub records the content and type it received.
     */
    @Test
    public void feedbackCategoriesOpenTheFormAndASentFeedbackClosesIt() {
        startStub("1.0.0", false);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.help_view));
        ContainerActivity help = startNext(main, ContainerActivity.class);
        assertEquals("帮助和反馈", text(help, R.id.title_textview).getText().toString());

        int[] rows = {R.id.ui_view, R.id.func_view, R.id.content_view, R.id.other_view, R.id.proposal_view};
        String[] titles = {"界面问题", "功能问题", "内容相关", "其他问题", "产品建议"};
        String[] types = {"UI", "FUNCTION", "CONTENT", "OTHER", "PROD_SUGGEST"};
        for (int i = 0; i < rows.length; i++) {
            click(help.findViewById(rows[i]));
            // peek leaves the intent in the queue. For every row but the last it is then taken
            // off, so that only the last one is left for startNext.
            Intent next = shadowOf(help).peekNextStartedActivity();
            assertEquals(titles[i], next.getStringExtra("title"));
            assertEquals(types[i], next.getStringExtra("type"));
            if (i < rows.length - 1) {
                shadowOf(help).getNextStartedActivity();
            }
        }
        ContainerActivity feed = startNext(help, ContainerActivity.class);
        assertEquals("帮助与反馈", text(feed, R.id.title_textview).getText().toString());
        View form = feed.findViewById(R.id.container);
        // The activity's title view shows the page heading, while the form inside the container
        // shows the chosen category in its own title view.
        assertEquals("产品建议", form.<TextView>findViewById(R.id.title_textview).getText().toString());
        ((EditText) feed.findViewById(R.id.edittext)).setText("充电很快");
        click(feed.findViewById(R.id.submit_view));
        // Once the success toast has appeared, the screen is already finishing, and the first
        // entry the stub recorded is this submission.
        idleUntil(() -> "提交成功".equals(lastToast()));
        assertTrue(feed.isFinishing());
        assertEquals("充电很快", stub.feedback().get(0).get("content"));
        assertEquals("PROD_SUGGEST", stub.feedback().get(0).get("type"));
    }

    /**
     * A logged-in user who confirms cancellation once gets the cancellation page with the number
     * and a request time. A second tap skips the dialog and shows the same time, so the first
     * request time is kept.
     */
    @Test
    public void cancellationIsAskedOnceThenItsPageOpensDirectly() {
        startStub("1.0.0", false);
        logIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.help_view));
        ContainerActivity help = startNext(main, ContainerActivity.class);
        click(help.findViewById(R.id.cancellation_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.submit_view));
        // The page opens only after the backend replies, so the looper runs until the help screen
        // has asked for it.
        idleUntil(() -> shadowOf(help).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        ContainerActivity page = startNext(help, ContainerActivity.class);
        assertEquals("账号注销", text(page, R.id.title_textview).getText().toString());
        assertEquals("注销账号：" + MOBILE, text(page, R.id.account_textview).getText().toString());
        String time = text(page, R.id.time_textview).getText().toString();
        // The time follows its label as a four-digit year, then two-digit month and day, and
        // two-digit hour, minute and second.
        assertTrue(time, time.matches("注销申请时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        ShadowDialog.reset();
        click(help.findViewById(R.id.cancellation_view));
        // No dialog has been recorded since the reset, which shows that the second tap skipped the
        // question.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(time, startNext(help, ContainerActivity.class).<TextView>findViewById(R.id.time_textview).getText().toString());
    }

    /**
     * No stub is started in this test, so the version check fails with the connection message
     * api_toast_2 and no update dialog appears.
     */
    @Test
    public void withTheBackendDownTheStartShowsTheConnectionMessage() {
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> main.getString(R.string.api_toast_2).equals(lastToast()));
        assertNull(shownUpdateDialog());
    }
}

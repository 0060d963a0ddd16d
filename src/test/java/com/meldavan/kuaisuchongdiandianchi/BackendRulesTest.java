/*
 * Tests, without any backend, the rules that the backend-bound screens rest on: how HttpSubscriber
 * turns errors and replies into toasts, how the login page formats the number and enables its
 * buttons, and the feedback page's character filter with its minimum and maximum. Each page is
 * opened directly in its container activity through the page_name extra. The checks read toasts,
 * view states and resource colors.
 */
package com.meldavan.kuaisuchongdiandianchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.JsonParseException;
import com.meldavan.kuaisuchongdiandianchi.base.BaseBean;
import com.meldavan.kuaisuchongdiandianchi.http.HttpSubscriber;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerFullActivity;
import com.tortedor.commen.utils.ResourcesUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The rules the backend jobs rest on: how a failed request is told, and the login and feedback
 * input rules.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest extends AppTestBase {

    /**
     * Resolves against the test application, so the expected toasts follow the app's own string
     * resources.
     */
    private static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /**
     * Hands the error straight to the subscriber, with no request made, and compares the newest
     * toast.
     */
    private static void assertErrorToast(HttpSubscriber<String> subscriber, Throwable error, String toast) {
        subscriber.onError(error);
        assertEquals(toast, lastToast());
    }

    @Test
    public void requestErrorsAndFailedRepliesShowTheirMessages() {
        // A one-element array lets the anonymous subclass record its result, since a captured
        // local must be effectively final.
        String[] success = {null};
        HttpSubscriber<String> subscriber = new HttpSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                success[0] = result;
            }
        };
        // Refused connections and timeouts share one message, and both JSON parse errors share
        // another. An unknown host and any other exception each get their own message. An HTTP
        // error shows the exception's own text, here code 502 with Retrofit's default message.
        assertErrorToast(subscriber, new ConnectException(), string(R.string.api_toast_2));
        assertErrorToast(subscriber, new SocketTimeoutException(), string(R.string.api_toast_2));
        assertErrorToast(subscriber, new JsonParseException("bad"), string(R.string.api_toast_3));
        assertErrorToast(subscriber, new JSONException("bad"), string(R.string.api_toast_3));
        assertErrorToast(subscriber, new UnknownHostException(), string(R.string.api_toast_4));
        assertErrorToast(subscriber, new IllegalStateException(), string(R.string.api_toast_5));
        assertErrorToast(subscriber, new HttpException(Response.error(502, ResponseBody.create(null, ""))),
                "HTTP 502 Response.error()");

        BaseBean<String> reply = new BaseBean<>();
        reply.errorMsg = "验证码错误";
        // A reply whose success is still false counts as a failure. Its errorMsg is shown, or the
        // fixed text Server error when errorMsg is empty, and onSuccess is not called.
        subscriber.onNext(reply);
        assertEquals("验证码错误", lastToast());
        reply.errorMsg = "";
        subscriber.onNext(reply);
        assertEquals("Server error", lastToast());
        assertNull(success[0]);
        // Only with success set to true does the result reach onSuccess.
        reply.success = true;
        reply.result = "token";
        subscriber.onNext(reply);
        assertEquals("token", success[0]);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same timeout now shows api_toast_1 instead of api_toast_2,
        // so the missing network takes precedence over the error's type.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertErrorToast(subscriber, new SocketTimeoutException(), string(R.string.api_toast_1));
    }

    @Test
    public void loginFormatsTheNumberAndEnablesItsButtonsByLength() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerFullActivity.class)
                .putExtra("page_name", "LoginFragment");
        ContainerFullActivity login = start(ContainerFullActivity.class, intent);
        EditText mobile = login.findViewById(R.id.mobile_edittext);
        EditText code = login.findViewById(R.id.code_edittext);
        TextView getCode = login.findViewById(R.id.getcode_textview);
        CardView loginCard = login.findViewById(R.id.login_cardview);
        int gray = ResourcesUtils.getColor(R.color.colorGray);

        // A space typed after 12345 is not added at the end. The text is regrouped as 123 45, and
        // the cursor stays at its end, position 6.
        mobile.setText("12345");
        mobile.append(" ");
        assertEquals("123 45", mobile.getText().toString());
        assertEquals(6, mobile.getSelectionStart());
        mobile.setText("1234567");
        assertEquals("123 4567", mobile.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.clear_view).getVisibility());
        // Seven digits bring up the clear button, but the code button only becomes clickable and
        // black at eleven digits.
        assertFalse(getCode.isClickable());
        mobile.append("8901");
        assertEquals("123 4567 8901", mobile.getText().toString());
        assertTrue(getCode.isClickable());
        assertEquals(ResourcesUtils.getColor(R.color.colorBlack), getCode.getCurrentTextColor());
        // 12345678901 has eleven digits but is rejected by the number check on click, so length
        // alone only enables the button.
        click(getCode);
        assertEquals("请输入正确的手机号码", lastToast());

        // The login card becomes clickable and turns the theme color at six code digits, not at
        // five.
        code.setText("12345");
        assertFalse(loginCard.isClickable());
        code.setText("123456");
        assertTrue(loginCard.isClickable());
        assertEquals(ResourcesUtils.getColor(R.color.colorTheme), loginCard.getCardBackgroundColor().getDefaultColor());

        // Clearing empties the number, hides the clear button and turns the code button back to
        // unclickable and gray.
        click(login.findViewById(R.id.clear_view));
        assertEquals("", mobile.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.clear_view).getVisibility());
        assertFalse(getCode.isClickable());
        assertEquals(gray, getCode.getCurrentTextColor());
    }

    @Test
    public void feedbackTakesOnlyAllowedCharactersUpTo300AndAtLeast4() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("page_name", "FeedFragment").putExtra("title", "界面问题").putExtra("type", "UI");
        ContainerActivity feed = start(ContainerActivity.class, intent);
        EditText edit = feed.findViewById(R.id.edittext);
        TextView count = feed.findViewById(R.id.count_textview);
        CardView submit = feed.findViewById(R.id.submit_view);

        // ok! is refused as a whole because of its exclamation mark, with a toast, and a space is
        // refused too. Only the two Chinese characters remain, so the counter reads 2 of 300.
        edit.append("充电");
        edit.append("ok!");
        assertEquals("只能输入汉字,英文，数字", lastToast());
        edit.append(" ");
        assertEquals("充电", edit.getText().toString());
        assertEquals("2/300", count.getText().toString());
        // Under 4 characters, submit only shows a toast and stays gray.
        click(submit);
        assertEquals("至少输入4个字符", lastToast());
        assertEquals(ResourcesUtils.getColor(R.color.colorGray), submit.getCardBackgroundColor().getDefaultColor());

        // The underscore passes the filter, which makes 2 + 3 = 5 characters and turns submit to
        // the theme color.
        edit.append("_ok");
        assertEquals("5/300", count.getText().toString());
        assertEquals(ResourcesUtils.getColor(R.color.colorTheme), submit.getCardBackgroundColor().getDefaultColor());

        // With 301 letters, the text is cut to 300 with a toast, and the counter reads 300/300.
        edit.setText(new String(new char[301]).replace('\0', 'a'));
        assertEquals("您最多能输入300个字", lastToast());
        assertEquals(300, edit.length());
        assertEquals("300/300", count.getText().toString());
    }
}

/*
 * Declares the Retrofit endpoints the app calls. Each method POSTs a JSON RequestBody, such as one
 * built by RequestBodyUtils.getBody, to a relative path from HttpConstants. It emits the reply
 * parsed into a BaseBean wrapper around that call's payload type. Nothing is sent until the
 * Observable is subscribed, for example by an HttpSubscriber that splits success from failure.
 */
package com.meldavan.kuaisuchongdiandianchi.http;

import com.meldavan.kuaisuchongdiandianchi.base.BaseBean;
import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.CancelAccountBean;
import com.meldavan.kuaisuchongdiandianchi.bean.CommonBaseBean;
import com.meldavan.kuaisuchongdiandianchi.bean.LoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpApi {
    @POST(HttpConstants.ADDFEEDBACK)
    Observable<BaseBean<Boolean>> addFeedback(@Body RequestBody body);

    @POST(HttpConstants.COMMON_BASE)
    Observable<BaseBean<CommonBaseBean>> base(@Body RequestBody body);

    @POST(HttpConstants.SEND_VERIFY_CODE)
    Observable<BaseBean<String>> sendVerifyCode(@Body RequestBody body);

    @POST(HttpConstants.LOGIN)
    Observable<BaseBean<LoginBean>> login(@Body RequestBody body);

    @POST(HttpConstants.LOGOUT)
    Observable<BaseBean<String>> logout(@Body RequestBody body);

    @POST(HttpConstants.CANCEL_ACCOUNT)
    Observable<BaseBean<CancelAccountBean>> cancelAccount(@Body RequestBody body);

    @POST(HttpConstants.GET_ACCOUNTINFO)
    Observable<BaseBean<AccountInfoBean>> getAccountInfo(@Body RequestBody body);
}

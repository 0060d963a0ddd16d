/*
 * Receives the BaseBean replies of HttpApi calls, closes the shared loading dialog, and routes
 * each reply to onSuccess or onFailure, which subclasses override. In onError, transport errors
 * become a localized message that goes through the same onFailure, whose default shows a toast.
 * The Context is held in a WeakReference, so getContext can return null once it has been
 * collected.
 */
package com.meldavan.kuaisuchongdiandianchi.http;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.tortedor.commen.base.BaseApplication;
import com.tortedor.commen.utils.ToastUtils;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseBean;
import com.meldavan.kuaisuchongdiandianchi.wedget.LoadingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class HttpSubscriber<T> implements Observer<BaseBean<T>>{
    private WeakReference<Context> wrContext;
    private Disposable disposable;

    /**不需要显示加载框*/
    public HttpSubscriber() {
        // A subscriber built without a Context shows no dialog, so any dialog still open is closed
        // here.
        LoadingUtils.dismiss();
    }
    /**需要显示加载框*/
    public HttpSubscriber(Context context) {
        this(context, true);
        // The dialog opens after the context is stored; onNext and onError close it again.
        LoadingUtils.loadingDialog(context);
    }

    public HttpSubscriber(Context context, Boolean showLoading) {
        setWrContext(context);
    }

    public void setWrContext(Context context) {
        wrContext = new WeakReference<>(context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public Context getContext(){
        return wrContext.get();
    }

    @Override
    public void onNext(BaseBean<T> result) {
        LoadingUtils.dismiss();
        if (result.isSuccess()) {
            onSuccess(result.result);
        } else {
            onFailure(result.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingUtils.dismiss();
        String msg = null;
        // Connectivity is checked before the exception type, so a timeout while offline still
        // reports the no-network text.
        if (!NetWorkUtils.isNetConnected(BaseApplication.baseApplication.getApplicationContext())) {
            msg = getString(R.string.api_toast_1);
        } else if (e instanceof HttpException) {
            // HTTP errors fall back to the exception message below
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            msg = getString(R.string.api_toast_2);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            msg = getString(R.string.api_toast_3);
        } else if (e instanceof UnknownHostException) {
            msg = getString(R.string.api_toast_4);
        }else {
            msg = getString(R.string.api_toast_5);
        }
        // An HttpException leaves msg null, so it falls back to the exception's own message here,
        // as does an empty resource string.
        if (TextUtils.isEmpty(msg)) {
            msg = e.getMessage();
        }

        if(!TextUtils.isEmpty(msg)){
            onFailure(msg);
        }else {
            onFailure(e.getMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        disposable.dispose();
    }

    protected abstract void onSuccess(T result);

    /**
     * By default this toasts the message, or a fixed text when the message is null or empty;
     * subclasses may override it to react differently.
     */
    protected void onFailure(String msg) {
        if (TextUtils.isEmpty(msg)){
            ToastUtils.showToast("Server error");
        }else {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Strings are resolved through the application context, so messages still work after the
     * weakly held Context is gone.
     */
    private String getString(int resId) {
        return BaseApplication.baseApplication.getApplicationContext().getString(resId);
    }
}

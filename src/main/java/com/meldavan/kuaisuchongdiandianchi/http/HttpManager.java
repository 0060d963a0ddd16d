/*
 * Builds one shared Retrofit API on first use and supplies a transformer that requests compose in.
 * getApi is synchronized, so concurrent first calls create a single instance. Later calls return
 * the cached one. handleObservable moves the work to the io scheduler and the results to the main
 * thread. It then passes items and errors only while the lifecycle owner is alive.
 */
package com.meldavan.kuaisuchongdiandianchi.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private static HttpApi api;

    /**
     * The base URL is HttpConstants.API_URL unless the system property api.url names another.
     */
    public static synchronized HttpApi getApi() {
        if (api == null) {
            // Connecting and reading each time out after 15 seconds. A timeout reaches the caller
            // as an error through handleObservable.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", HttpConstants.API_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
        }
        return api;
    }

    /**
     * Runs the request off the main thread and delivers its reply on it; a reply or error that
     * arrives after the component was destroyed is dropped.
     */
    public static <T> ObservableTransformer<T, T> handleObservable(final LifecycleOwner component) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(Throwable e) {
                                // A destroyed component turns the error into a silent completion,
                                // so no error callback reaches a dead screen.
                                return isAlive(component) ? Observable.<T>error(e) : Observable.<T>empty();
                            }
                        })
                        .filter(new Predicate<T>() {
                            @Override
                            public boolean test(T t) {
                                return isAlive(component);
                            }
                        });
            }
        };
    }

    private static boolean isAlive(LifecycleOwner component) {
        // A null component counts as alive, so a request with no owner is never filtered.
        return component == null || component.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}

package com.welrorix.http;

import android.text.TextUtils;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.http.base.INetworkRequiredInfo;
import com.welrorix.http.commoninterceptor.CommonResponseInterceptor;
import com.welrorix.http.errorhandler.ExceptionHandle;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to its backend. The server's address is the setting "server.url" (a system
 * property, read again at each start of the app), by default http://localhost:8080/; the pages
 * (agreements) are served from the same place. Every request carries the saved token in the
 * "token" header.
 */
public class RetrofitUtil {
    public static String BASE_URL = serverUrl();
    public static String BASE_URL2 = BASE_URL;

    /** The reply code that means the session is gone: the token is missing, stale or unknown. */
    private static final int CODE_TOKEN_INVALID = 401;

    private static INetworkRequiredInfo sInfo;
    private static Retrofit sRetrofit;

    private RetrofitUtil() {
    }

    /**
     * Called once by the Application class.
     */
    public static synchronized void init(INetworkRequiredInfo info) {
        sInfo = info;
        BASE_URL = serverUrl();
        BASE_URL2 = BASE_URL;
        sRetrofit = null;
    }

    private static String serverUrl() {
        return System.getProperty("server.url", "http://localhost:8080/");
    }

    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Runs the request on an IO thread and answers on the main thread. Every failure reaches
     * observer.onError as an ExceptionHandle.ResponseException, among them a reply whose own code
     * is 401, so that BaseObserver can send the user back to the login screen.
     */
    public static <T> void execute(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .map(t -> {
                    if (t instanceof BaseResponseBean && ((BaseResponseBean<?>) t).code == CODE_TOKEN_INVALID) {
                        ExceptionHandle.ResponseException e = new ExceptionHandle.ResponseException();
                        e.code = CODE_TOKEN_INVALID;
                        e.message = ((BaseResponseBean<?>) t).msg;
                        throw e;
                    }
                    return t;
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(ExceptionHandle.handleException(e)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder()
                                .header("os", "android");
                        if (sInfo != null) {
                            request.header("appVersion", sInfo.getAppVersionName());
                        }
                        String token = SpUtil.getInstance().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .addInterceptor(new CommonResponseInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}

package com.welrorix.http.commoninterceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each reply's status and how long the request took; the reply itself passes unchanged.
 */
public class CommonResponseInterceptor implements Interceptor {
    private static final String TAG = "CommonResponse";

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        Log.d(TAG, chain.request().url() + " -> " + response.code() + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}

/*
 * Sends OkHttp requests and delivers every callback on the main thread. Callers chain get, url,
 * tag and build to get a RequestCall, which is handed to execute. A single OkHttpClient and a
 * main-looper Handler are shared through the lazily created singleton. For each request the
 * callback sees onBefore, then either onResponse or onError, then onAfter.
 */
package com.privavel.qxehome.app.api.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.privavel.qxehome.app.api.okhttp.builder.GetBuilder;
import com.privavel.qxehome.app.api.okhttp.callback.Callback;
import com.privavel.qxehome.app.api.okhttp.request.RequestCall;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * OkHttp 请求工具：OkHttpUtils.get().url(..).tag(..).build().execute(callback)，
 * 回调在主线程执行
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * The lock is taken only while the instance is still null, so later calls return the existing
     * instance without synchronizing.
     */
    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * 发出请求：先 onBefore，再异步请求，结果经 parseNetworkResponse 解析后在主线程回调
     */
    public <T> void execute(final RequestCall requestCall, final Callback<T> callback) {
        final Request request = requestCall.getRequest();
        // onBefore runs at once on the main thread, or is posted when called from another thread.
        // Because the results are posted to the same handler later, onBefore still comes first in
        // either case.
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        mOkHttpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailResultCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                // A non-2xx status becomes an IOException carrying the code, for example "request
                // failed, response code: 404", and is reported through onError.
                if (!response.isSuccessful()) {
                    sendFailResultCallback(request,
                            new IOException("request failed, response code: " + response.code()), callback);
                    return;
                }
                try {
                    // parseNetworkResponse runs on OkHttp's background thread. Only the parsed
                    // object is posted to the main thread, and any exception it throws is reported
                    // as an error.
                    sendSuccessResultCallback(callback.parseNetworkResponse(response), callback);
                } catch (Exception e) {
                    sendFailResultCallback(request, e, callback);
                } finally {
                    try {
                        // The body is closed after parsing, whether parsing succeeded or threw; a
                        // failure to close is ignored.
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /**
     * onError and onAfter run inside one posted runnable, so onAfter always follows the error on
     * the main thread.
     */
    private <T> void sendFailResultCallback(final Request request, final Exception e, final Callback<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    private <T> void sendSuccessResultCallback(final T object, final Callback<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object);
                callback.onAfter();
            }
        });
    }

    /**
     * Runs the runnable inline when already on the main looper, and otherwise posts it to the
     * main-thread handler.
     */
    private void deliver(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mDelivery.post(runnable);
        }
    }
}

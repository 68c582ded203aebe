/*
 * Turns request failures into short toast messages and also serves as the process-wide handler for
 * uncaught exceptions. makeToast picks one message by checking connectivity first and then the
 * exception type, most specific type first. An instance remembers the default uncaught handler
 * that was installed when it was created. uncaughtException first tries handleException, which
 * logs the error and shows the crash report over the top activity tracked by AppManager. The
 * exception goes on to the remembered handler only when handleException returns false.
 */
package com.privavel.qxehome.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.UIHelper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 应用程序异常：请求出错时的提示，以及未捕获异常的处理（弹出崩溃提示框）
 */
public class AppException extends Exception implements Thread.UncaughtExceptionHandler {

    private static final String TAG = AppException.class.getSimpleName();

    /** 系统默认的UncaughtException处理类 */
    private transient Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppException() {
        // Read at construction, so the handler chained to is whichever one was installed before
        // this instance was created.
        this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 获取APP异常崩溃处理对象，用 Thread.setDefaultUncaughtExceptionHandler 注册
     *
     * @param context
     * @return
     */
    public static AppException getAppExceptionHandler(Context context) {
        return new AppException();
    }

    /**
     * 按异常类型提示用户
     *
     * @param context
     * @param e
     */
    public static void makeToast(Context context, Exception e) {
        String msg;
        // Connectivity is checked before the type, so with no network every exception, even a
        // parse error, shows the no-internet text.
        if (!TDevice.hasInternet()) {
            msg = AppContext.getInstance().getString(R.string.tip_no_internet);
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络请求超时";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = "无法连接服务器";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析异常";
        } else if (e instanceof IOException) {
            msg = "网络异常";
        } else {
            msg = "程序发生异常";
        }
        // A null context falls back to the application instance, so callers without an activity
        // can still show the toast.
        Context ctx = context != null ? context : AppContext.getInstance();
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 记录异常并在当前界面弹出崩溃提示（确定后退出程序）
     *
     * @param ex
     * @return true 已处理
     */
    private boolean handleException(Throwable ex) {
        final Activity activity = AppManager.getAppManager().currentActivity();
        // Returning false hands the crash to the default handler when there is nothing to report
        // on: no tracked activity, or only one that is already finishing.
        if (ex == null || activity == null || activity.isFinishing()) {
            return false;
        }
        Log.e(TAG, "uncaught exception", ex);
        final Runnable report = new Runnable() {
            @Override
            public void run() {
                UIHelper.sendAppCrashReport(activity);
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 后台线程出错：主线程仍在运行，在主线程显示提示框
            new Handler(Looper.getMainLooper()).post(report);
            return true;
        }
        // 主线程已无法继续处理消息，在新的Looper线程中显示提示框
        new Thread() {
            @Override
            public void run() {
                // prepare must run before report.run so that this thread has a message queue for
                // the report UI; loop then keeps serving that queue and does not return while it
                // runs.
                Looper.prepare();
                report.run();
                Looper.loop();
            }
        }.start();
        return true;
    }
}

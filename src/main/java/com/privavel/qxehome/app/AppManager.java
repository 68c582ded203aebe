/*
 * Keeps a process-wide stack of open activities. Screens are pushed with addActivity, the last one
 * pushed counts as the current one, and the finishActivity overloads remove entries and finish
 * those activities. getAppManager lazily creates both the singleton and the static stack, so it
 * must be called before any other method touches the stack.
 */
package com.privavel.qxehome.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈，销毁时出栈
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Duplicates are ignored, so adding the same activity twice leaves a single entry.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // An empty stack gives null rather than throwing; the crash handler in AppException checks
        // for that null.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity，并移出堆栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed whether or not the activity was already finishing, so the stack
            // never keeps a closed screen.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the stack, and removing from
        // the live stack during iteration would throw ConcurrentModificationException; matching is
        // by exact class, so subclasses are not finished.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}

/*
 * Writes info logs tagged with the shared prefix, a dash and the given tag. initLogger swaps the
 * prefix, and passing null restores the default.
 */
package com.privavel.qxehome.app.utils.log;

import android.util.Log;

/**
 * 日志打印，标签加统一前缀
 */
public class Logger {

    private static final String DEFAULT_PREFIX = "QXEHOME";

    private static String prefix = DEFAULT_PREFIX;

    /**
     * @param tagPrefix 日志标签前缀，null 用默认前缀
     */
    public static void initLogger(String tagPrefix) {
        prefix = tagPrefix == null ? DEFAULT_PREFIX : tagPrefix;
    }

    public static void i(String tag, String msg) {
        // String.valueOf logs a null message as the text null.
        Log.i(prefix + "-" + tag, String.valueOf(msg));
    }
}

/*
 * Stand-in for the NetEase IM SDK (not available here): it keeps what the app hands it (login info, options,
 * the notification toggle); no IM server is reached.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static LoginInfo loginInfo;
    private static SDKOptions options;
    private static boolean notification = true;

    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        loginInfo = info;
        options = sdkOptions;
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }
}

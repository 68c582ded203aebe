/*
 * Builds the User-Agent string by joining, with slashes, a fixed prefix, the app's version name
 * and code, the Android release, the device model and the app id.
 */
package com.privavel.qxehome.app.api;

import com.privavel.qxehome.app.AppContext;

public class ApiClientHelper {

    public static String getUserAgent(AppContext appContext) {
        StringBuilder ua = new StringBuilder("HOMESTAY.EXAMPLE");
        ua.append("/" + appContext.getPackageInfo().versionName + "_"
                + appContext.getPackageInfo().versionCode);// App版本
        ua.append("/Android/" + android.os.Build.VERSION.RELEASE);// 手机系统版本
        ua.append("/" + android.os.Build.MODEL); // 手机型号
        ua.append("/" + appContext.getAppId());// 客户端唯一标识
        return ua.toString();
    }

}

/* Stand-in for the NetEase IM SDK (not available here): called members only. */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeToggle;
}

/* Stand-in for the NetEase IM SDK (not available here): called members only. */
package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

public interface UserInfoProvider {
    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }

    UserInfo getUserInfo(String account);

    int getDefaultIconResId();

    Bitmap getTeamIcon(String teamId);

    Bitmap getAvatarForMessageNotifier(String account);
}

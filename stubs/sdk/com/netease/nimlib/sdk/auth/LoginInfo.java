/* Stand-in for the NetEase IM SDK (not available here): called members only. */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    public LoginInfo(String account, String token) {
    }
}

/*
 * Process-wide singleton that holds one on/off flag for observing data-sync status after login;
 * registerLoginSyncDataStatus only stores the flag it is given, so repeated calls simply overwrite
 * it.
 */
package com.privavel.qxehome.app.service;

/**
 * 登录后聊天数据同步状态的观察开关（由 AppContext 在主进程初始化聊天时打开）
 */
public class LoginSyncDataStatusObserver {

    private static LoginSyncDataStatusObserver instance;

    /** 是否正在观察 */
    private boolean registered;

    private LoginSyncDataStatusObserver() {
    }

    public static synchronized LoginSyncDataStatusObserver getInstance() {
        if (instance == null) {
            instance = new LoginSyncDataStatusObserver();
        }
        return instance;
    }

    /**
     * @param register true 开始观察，false 停止
     */
    public void registerLoginSyncDataStatus(boolean register) {
        registered = register;
    }
}

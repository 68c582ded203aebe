/*
 * Application object that starts shared services and holds the logged-in user's state, storing
 * everything persistent through AppConfig's properties file. onCreate runs a fixed sequence:
 * logger, thread pool, HTTP clients, login restore, then the NIM chat SDK, whose login data comes
 * from the account and token saved earlier. Login state lives both in memory (login, loginUid,
 * roleId, current) and as user.* keys on disk: saveUserInfo writes both, initLogin rebuilds memory
 * from disk at startup, and cleanLoginInfo and Logout clear both. Other methods are thin accessors
 * over single keys, such as the landlord flag, push toggle and quiet-hours notification config,
 * plus icon tables and cache clearing.
 */
package com.privavel.qxehome.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.privavel.qxehome.app.api.ApiHttpClient;
import com.privavel.qxehome.app.api.okhttp.OkHttpUtils;
import com.privavel.qxehome.app.base.BaseApplication;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.message.activity.ChattingActivity;
import com.privavel.qxehome.app.service.LoginSyncDataStatusObserver;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.SystemUtil;
import com.privavel.qxehome.app.utils.cache.DataCleanManager;
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.privavel.qxehome.app.utils.log.Logger;
import com.privavel.qxehome.app.utils.thread.ThreadPool;
import com.loopj.android.http.AsyncHttpClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序运行上下文
 *
 */
public class AppContext extends BaseApplication {

    /**
     * Set in onCreate to the real Application object so static callers can reach it through
     * getInstance.
     */
    private static AppContext instance;

    /** 判断是否登录 */
    private boolean login;

    /** LoginUid */
    private int loginUid;

    /** 用户角色状态 */
    private int roleId;

    /** 当前的标记 */
    private int current;

    /**
     * Order matters: HTTP setup reads the saved cookie from the properties file, and initChat
     * reads the account and token, so both rely on the Application context that super.onCreate
     * prepares.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        current = 0;
        initLogger();
        initThreadPool();
        initHttpConfig();
        initLogin();
        initChat();
    }

    /**
     * The SDK is initialised in every process, but the push toggle and login-sync observer are
     * registered only when running in the main process.
     */
    private void initChat(){
        // 初始化Chat
        NIMClient.init(this, loginInfo(), options());

        if (inMainProcess()) {
            NIMClient.toggleNotification(isNotificationToggle()); // 是否启用push推送
            //统计用户在线状态
            LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);
        }
    }
    //初始化登录
    private void initLogin() {
        // getLoginUser returns 0 for a missing or non-numeric user.uid, so an id above 0 means a
        // saved session; otherwise all user keys are removed so no partial profile is left on
        // disk.
        User user = getLoginUser();
        if (user != null && user.getId() > 0) {
            login = true;
            loginUid = user.getId();
            roleId = user.getRoleId();
        } else{
            cleanLoginInfo();
        }
    }

    //初始化Http配置
    private void initHttpConfig() {
        // A new AsyncHttpClient is installed first, then given the cookie previously stored for
        // this context, so requests after a restart keep the old session.
        ApiHttpClient.setHttpClient(new AsyncHttpClient());
        ApiHttpClient.setCookie(ApiHttpClient.getCookie(this));
        //修改OKhttp连接时间
        OkHttpUtils.getInstance().getOkHttpClient().setConnectTimeout(60_000L, TimeUnit.MILLISECONDS);
    }

    //初始化Logger日志打印库
    protected void initLogger() {
        Logger.initLogger(null);
    }

    //初始化线程池核心数
    protected void initThreadPool() {
        //采用默认的核心数量
        ThreadPool.initThreadPool(-1);
    }

    /**
     * Returns the object stored by onCreate; only when none has been stored yet does it build one,
     * using double-checked locking on the class.
     */
    public static AppContext getInstance() {
        if(instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the whole file once per call, so repeated checks each hit the disk.
     */
    public boolean containsProperty(String key) {
        Properties props = getProperties();
        return props.containsKey(key);
    }

    public void setProperties(Properties ps) {
        AppConfig.getAppConfig(this).set(ps);
    }

    public Properties getProperties() {
        return AppConfig.getAppConfig(this).get();
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    public String getProperty(String key) {
        return AppConfig.getAppConfig(this).get(key);
    }

    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }

    /**
     * The ID is created once with a random UUID and persisted; later calls read it back. If the
     * config file is lost, a new ID is generated on the next call.
     */
    public String getAppId() {
        String uniqueID = getProperty(AppConfig.CONF_APP_UNIQUEID);
        if (StringUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
            setProperty(AppConfig.CONF_APP_UNIQUEID, uniqueID);
        }
        return uniqueID;
    }

    /**
     * On NameNotFoundException an empty PackageInfo is returned instead of null, so callers need
     * no null check but then see default field values.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (info == null)
            info = new PackageInfo();
        return info;
    }

    /**
     * 判断当前版本兼容目标版本的方法
     *
     * @param versionCode
     * @return
     */
    public static boolean isMethodsCompat(int versionCode) {
        // Example: versionCode 21 on a device reporting SDK_INT 23 gives true; on SDK_INT 19 it
        // gives false.
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= versionCode;
    }

    /**
     * 获取是否是房东标记
     * @return
     */
    public boolean isLandlord() {
        // An unset value counts as false; a stored string is converted with StringUtils.toBool,
        // written by setConfigLandlord as "true" or "false".
        String landlord = getProperty(AppConfig.LANDLORD);
        return StringUtils.isEmpty(landlord) ? false : StringUtils
                .toBool(landlord);
    }

    /**
     * 房东角色设置（Boolean）
     * @param b
     */
    public void setConfigLandlord(boolean b) {
        setProperty(AppConfig.LANDLORD,String.valueOf(b));
    }

    /**
     * 获取 是否启用push推送
     * @return
     */
    public boolean isNotificationToggle() {
        String notifyToggle = getProperty(AppConfig.KEY_SB_NOTIFY_TOGGLE);
        // Unlike the landlord flag, an unset value counts as true, so push stays on until the user
        // switches it off.
        return StringUtils.isEmpty(notifyToggle) ? true : StringUtils
                .toBool(notifyToggle);
    }

    /**
     * 设置 是否启用push推送
     * @param b
     */
    public void setNotificationToggle(boolean b) {
        setProperty(AppConfig.KEY_SB_NOTIFY_TOGGLE,String.valueOf(b));
    }

    /**
     * 获取StatusConfig
     * @return
     */
    public StatusBarNotificationConfig getStatusConfig() {
        return getConfig(AppConfig.KEY_STATUS_BAR_NOTIFICATION_CONFIG);
    }

    /**
     * push推送声音震动设置
     * @param config
     */
    public void setStatusConfig(StatusBarNotificationConfig config) {
        saveStatusBarNotificationConfig(AppConfig.KEY_STATUS_BAR_NOTIFICATION_CONFIG, config);
    }

    /**
     * 读取推送通知配置
     * @param key
     * @return
     */
    private StatusBarNotificationConfig getConfig(String key) {
        // Returns null when nothing is stored under key. If the stored JSON lacks a field,
        // getString or getBoolean throws, and the config is returned with only the fields set
        // before that point.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        String jsonString = getProperty(key);
        try {
            JSONObject jsonObject = StringUtils.isEmpty(jsonString) ? null : new JSONObject(jsonString);
            if (jsonObject != null && config != null) {
                config.downTimeBegin = jsonObject.getString("downTimeBegin");
                config.downTimeEnd = jsonObject.getString("downTimeEnd");
                config.downTimeToggle = jsonObject.getBoolean("downTimeToggle");
            } else {
                config = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * 推送声音震动存储
     * @param key
     * @param config
     */
    private void saveStatusBarNotificationConfig(String key, StatusBarNotificationConfig config) {
        // Stores only the three quiet-hours fields as one JSON string; the entrance activity and
        // icon set in options() are not saved. A JSONException is printed and whatever was added
        // so far is still stored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("downTimeBegin",config.downTimeBegin);
            jsonObject.put("downTimeEnd",config.downTimeEnd);
            jsonObject.put("downTimeToggle",config.downTimeToggle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setProperty(key,jsonObject.toString());
    }

    /**
     * 保存 userAccount
     * @param account
     */
    public void saveUserAccount(String account) {
        setProperty(AppConfig.KEY_USER_ACCOUNT,account);
    }

    /**
     * 获取 userAccount
     * @return
     */
    public String getUserAccount() {
        return getProperty(AppConfig.KEY_USER_ACCOUNT);
    }

    /**
     * 保存 userToken
     * @param token
     */
    public void saveUserToken(String token) {
        setProperty(AppConfig.KEY_USER_TOKEN, token);
    }

    /**
     * 获取 userToken
     * @return
     */
    public String getUserToken() {
        return getProperty(AppConfig.KEY_USER_TOKEN);
    }

    /**
     * 保存用户信息
     * @param user
     */
    public void saveUserInfo(final User user) {
        // In-memory fields are updated before the write, so isLogin and getLoginUid change at once
        // even if the file write fails. The anonymous subclass turns null profile values into
        // empty strings, because Properties.setProperty rejects null.
        this.loginUid = user.getId();
        this.roleId = user.getRoleId();
        this.login = true;
        setProperties(new Properties(){{
            setProperty("user.uid", String.valueOf(user.getId()));
            setProperty("user.roleId", String.valueOf(user.getRoleId()));
            setProperty("user.createTime", user.getCreateTime());
            setProperty("user.nick", user.getNickName());
            setProperty("user.name", user.getName());
            setProperty("user.phone", user.getPhoneNumber());
            setProperty("user.face", user.getPhoto());
            setProperty("user.email", user.getEmail());
            setProperty("user.gender", user.getGender());
            setProperty("user.birthday", user.getBirthday());
            setProperty("user.province", user.getProvinceName());
            setProperty("user.city", user.getCityName());
            setProperty("user.homeProvince", user.getHomeTownProvinceName());
            setProperty("user.homeCity", user.getHomeTownCityName());
            setProperty("user.blood", user.getBloodType());
            setProperty("user.horoscope", user.getHoroscope());
            setProperty("user.job", user.getJob());
            setProperty("user.degrees", user.getDegrees());
            setProperty("user.isRealNameAuth", String.valueOf(user.getIsRealNameAuth()));
        }
            @Override
            public synchronized Object setProperty(String key, String value) {
                // Properties 不收 null，未填的资料存为空串
                return super.setProperty(key, value == null ? "" : value);
            }
        });
    }

    /**
     * 更新用户资料
     * @param user
     */
    public void updateUserInfo(final User user) {
        // Rewrites only the editable profile keys; uid, roleId, createTime and phone on disk, and
        // the in-memory login fields, are left as they are.
        setProperties(new Properties(){{
            setProperty("user.nick", user.getNickName());
            setProperty("user.name", user.getName());
            setProperty("user.face", user.getPhoto());
            setProperty("user.email", user.getEmail());
            setProperty("user.gender", user.getGender());
            setProperty("user.birthday", user.getBirthday());
            setProperty("user.province", user.getProvinceName());
            setProperty("user.city", user.getCityName());
            setProperty("user.homeProvince", user.getHomeTownProvinceName());
            setProperty("user.homeCity", user.getHomeTownCityName());
            setProperty("user.blood", user.getBloodType());
            setProperty("user.horoscope", user.getHoroscope());
            setProperty("user.job", user.getJob());
            setProperty("user.degrees", user.getDegrees());
            setProperty("user.isRealNameAuth", String.valueOf(user.getIsRealNameAuth()));
        }
            @Override
            public synchronized Object setProperty(String key, String value) {
                // Properties 不收 null，未填的资料存为空串
                return super.setProperty(key, value == null ? "" : value);
            }
        });
    }

    /**
     * 获取登录用户信息
     * @return
     */
    public User getLoginUser() {
        // Always returns a User object; with nothing stored, the numeric fields become 0 and the
        // string fields null, which initLogin reads as logged out.
        User user = new User();
        user.setId(StringUtils.toInt(getProperty("user.uid"),0));
        user.setRoleId(StringUtils.toInt(getProperty("user.roleId"),0));
        user.setCreateTime(getProperty("user.createTime"));
        user.setNickName(getProperty("user.nick"));
        user.setName(getProperty("user.name"));
        user.setPhoneNumber(getProperty("user.phone"));
        user.setPhoto(getProperty("user.face"));
        user.setPassword(getProperty("user.pwd"));
        user.setEmail(getProperty("user.email"));
        user.setGender(getProperty("user.gender"));
        user.setBirthday(getProperty("user.birthday"));
        user.setProvinceName(getProperty("user.province"));
        user.setCityName(getProperty("user.city"));
        user.setHomeTownProvinceName(getProperty("user.homeProvince"));
        user.setHomeTownCityName(getProperty("user.homeCity"));
        user.setBloodType(getProperty("user.blood"));
        user.setHoroscope(getProperty("user.horoscope"));
        user.setJob(getProperty("user.job"));
        user.setDegrees(getProperty("user.degrees"));
        user.setIsRealNameAuth(StringUtils.toInt(getProperty("user.isRealNameAuth"),0));

        return user;
    }

    /**
     * 用户注销,清除掉Properties中属于user的K-V
     */
    public void cleanLoginInfo() {
        // Resets the in-memory fields and removes every user.* key in one file rewrite; the stored
        // account, token and cookie keys are not part of this list.
        this.loginUid = 0;
        this.roleId = 0;
        this.current = 0;
        this.login = false;
        removeProperty("user.uid", "user.roleId", "user.createTime", "user.nick",
                "user.name", "user.phone", "user.face", "user.pwd",
                "user.email", "user.gender", "user.birthday", "user.city", "user.province",
                "user.homeProvince", "user.homeCity", "user.blood", "user.horoscope",
                "user.job", "user.degrees", "user.isRealNameAuth");
    }

    public int getLoginUid() {
        return loginUid;
    }

    public boolean isLogin() {
        return login;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * 是否是租客
     * @return
     */
    public boolean isRole(){
        // Role id 2 is the only value treated as the tenant role here.
        return (getRoleId() == 2);
    }

    /**
     * 注销
     */
    public void Logout() {
        // After the user keys are removed, both the HTTP client's cookie and the stored cookie
        // property are cleared, then the com.privavel.action.LOGOUT broadcast lets other
        // components react.
        cleanLoginInfo();
        ApiHttpClient.cleanCookie();
        cleanCookie();
        this.login = false;
        this.loginUid = 0;
        this.roleId = 0;
        this.current = 0;
        Intent intent = new Intent("com.privavel.action.LOGOUT");
        sendBroadcast(intent);
    }

    /**
     * 清除cookie
     */
    public void cleanCookie() {
        removeProperty(AppConfig.CONF_COOKIE);
    }

    /**
     * 获取当前的标记
     * @return
     */
    public int getCurrent() {
        return current;
    }

    /**
     * 设置当前的标记
     * @param current
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Maps facility ids 47 to 67, one entry each, to white icon resources; ParameterGreyIconsArray
     * uses the same ids for the grey set.
     */
    public SparseArray<Object> ParameterWhiteIconsArray() {
        SparseArray<Object> whiteIcons = new SparseArray<Object>();
        whiteIcons.put(47, R.mipmap.service_ic_white_wifi);whiteIcons.put(48, R.mipmap.service_ic_white_hairdryer);
        whiteIcons.put(49, R.mipmap.service_ic_white_fridge);whiteIcons.put(50, R.mipmap.service_ic_white_tv);
        whiteIcons.put(51, R.mipmap.service_ic_white_lift);whiteIcons.put(52, R.mipmap.service_ic_white_addbed);
        whiteIcons.put(53, R.mipmap.service_ic_white_ac);whiteIcons.put(54, R.mipmap.service_ic_white_catv);
        whiteIcons.put(55, R.mipmap.service_ic_white_shower);whiteIcons.put(56, R.mipmap.service_ic_white_towel);
        whiteIcons.put(57, R.mipmap.service_ic_white_accesscontrol);whiteIcons.put(58, R.mipmap.service_ic_white_heat);
        whiteIcons.put(59, R.mipmap.service_ic_white_hotwater);whiteIcons.put(60, R.mipmap.service_ic_white_kettle);
        whiteIcons.put(61, R.mipmap.service_ic_white_slippers);whiteIcons.put(62, R.mipmap.service_ic_white_showergel);
        whiteIcons.put(63, R.mipmap.service_ic_white_washer);whiteIcons.put(64, R.mipmap.service_ic_white_toothcleaners);
        whiteIcons.put(65, R.mipmap.service_ic_white_pool);whiteIcons.put(66, R.mipmap.service_ic_white_kd);
        whiteIcons.put(67, R.mipmap.service_ic_white_cook);return whiteIcons;
    }

    /**
     * Same 21 ids as the white table, so a facility can switch between the two icon styles by id.
     */
    public SparseArray<Object> ParameterGreyIconsArray() {
        SparseArray<Object> greyIcons = new SparseArray<Object>();
        greyIcons.put(47, R.mipmap.service_ic_grey_wifi);greyIcons.put(48, R.mipmap.service_ic_grey_hairdryer);
        greyIcons.put(49, R.mipmap.service_ic_grey_fridge);greyIcons.put(50, R.mipmap.service_ic_grey_tv);
        greyIcons.put(51, R.mipmap.service_ic_grey_lift);greyIcons.put(52, R.mipmap.service_ic_grey_addbed);
        greyIcons.put(53, R.mipmap.service_ic_grey_ac);greyIcons.put(54, R.mipmap.service_ic_grey_catv);
        greyIcons.put(55, R.mipmap.service_ic_grey_shower);greyIcons.put(56, R.mipmap.service_ic_grey_towel);
        greyIcons.put(57, R.mipmap.service_ic_grey_accesscontrol);greyIcons.put(58, R.mipmap.service_ic_grey_heat);
        greyIcons.put(59, R.mipmap.service_ic_grey_hotwater);greyIcons.put(60, R.mipmap.service_ic_grey_kettle);
        greyIcons.put(61, R.mipmap.service_ic_grey_slippers);greyIcons.put(62, R.mipmap.service_ic_grey_showergel);
        greyIcons.put(63, R.mipmap.service_ic_grey_washer);greyIcons.put(64, R.mipmap.service_ic_grey_toothcleaners);
        greyIcons.put(65, R.mipmap.service_ic_grey_pool);greyIcons.put(66, R.mipmap.service_ic_grey_kd);
        greyIcons.put(67, R.mipmap.service_ic_grey_cook); return greyIcons;
    }


    /**
     * 清除缓存
     */
    public void clearAppCache() {
        // Database and internal cache files are deleted first, then every property key beginning
        // with "temp" is removed. Each removal rewrites the file, but the loop walks a separately
        // loaded copy, so it is not affected.
        DataCleanManager.cleanDatabases(this);
        DataCleanManager.cleanInternalCache(this);
        // 清除编辑器保存的临时内容
        Properties props = getProperties();
        for (Object key : props.keySet()) {
            String _key = key.toString();
            if (_key.startsWith("temp"))
                removeProperty(_key);
        }
        Glide.get(this).clearDiskCache();
    }

    /**
     * 配置 SDKOptions
     *
     * @return SDKOptions
     */
    private SDKOptions options() {
        // The status bar config sends notification taps to ChattingActivity and uses the launcher
        // icon as the small icon.
        SDKOptions options = new SDKOptions();

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = ChattingActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        options.statusBarNotificationConfig = config;
        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim";
        options.sdkStorageRootPath = sdkPath;
        // 开启附件预加载
        options.preloadAttach = true;

        // 配置用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public int getDefaultIconResId() {
                return R.mipmap.avatar_shadow;
            }

            @Override
            public Bitmap getTeamIcon(String teamId) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(String account) {
                /**
                 * 注意：这里最好从缓存里拿，如果读取本地头像可能导致UI进程阻塞，导致通知栏提醒延时弹出。
                 */
                UserInfo user = getUserInfo(account);
                return (user != null && !StringUtils.isEmpty(user.getAvatar())) ? ABImageProcess.getSmallBitmap(user.getAvatar(), R.dimen.space_50, R.dimen.space_50) : null;
            }
        };
        return options;
    }

    /**
     * Returns null when either the saved account or the saved token is empty, so the SDK gets
     * login data only when both exist.
     */
    private LoginInfo loginInfo() {
        String account = getUserAccount();
        String token = getUserToken();
        return (StringUtils.isEmpty(account) || StringUtils.isEmpty(token)) ? null : new LoginInfo(account, token);
    }

    /**
     * 判断是否在主进程
     * @return
     */
    public boolean inMainProcess() {
        // Compares the running process name with the package name; secondary processes get a name
        // that differs, so this returns false there.
        String packageName = getPackageName();
        String processName = SystemUtil.getProcessName(this);
        return packageName.equals(processName);
    }
}

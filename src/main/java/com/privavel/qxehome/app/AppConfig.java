/*
 * Keeps app settings as string key/value pairs in a Java Properties file named config, inside the
 * app's private directory that is also named config, through a lazily created singleton bound to
 * one Context. Every read goes to disk: get() loads the whole file into a fresh Properties object.
 * Each write method first calls get(), changes that copy, and then hands it to setProps, which
 * rewrites the entire file. Nothing is cached in memory, so a value written by one call is seen by
 * the next read.
 */
package com.privavel.qxehome.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 配置文件读写工具类
 *
 */
public class AppConfig {

    /**userAccount**/
    public static final String KEY_USER_ACCOUNT = "account";
    /**userToken**/
    public static final String KEY_USER_TOKEN = "token";

    //房东 OR 租客
    public final static String LANDLORD = "landlord";
    public final static String CONF_COOKIE = "cookie";
    public final static String CONF_APP_UNIQUEID = "APP_UNIQUEID";

    private final static String APP_CONFIG = "config";
    private Context mContext;
    /**
     * Single shared instance, created on the first getAppConfig call and never replaced
     * afterwards.
     */
    private static AppConfig appConfig;


    /** 房源和订单搜索条件 (0-搜索条件，1-订单条件)*/
    public final static int CALENDER_SEARCH = 0;
    public final static int CALENDER_ORDER = 1;

    /** 订单状态 */
    /** -2 房东未支付、-1：租客未支付 、0：待支付、1：已完成 */
    public static final int ORDER_STATUS_LANDLORD_NO_PAY_DATE = -2, ORDER_STATUS_NO_PAY_DATE = -1, ORDER_STATUS_WAIT_PAY = 0, ORDER_STATUS_COMPLETE_PAY = 1;
    /** 2：已入住、3：已离开、4：房东确认 */
    public static final int ORDER_STATUS_CHECK_IN = 2, ORDER_STATUS_CHECK_OUT = 3, ORDER_STATUS_LANDLORD_ON_OK = 4;
    public static final int ORDER_STATUS_LANDLORD_CANCEL = -52, ORDER_STATUS_TENANT_CANCEL = -53;
    public static final int ORDER_STATUS_HOUTAI_CANCEL = -51;
    /**用户属性*/
    public static final String USER_TEXT = "USER_TEXT";
    public static final int USER_NICK = 3, USER_NAME = 4, USER_MAIL = 5, USER_JOB = 6;

    public static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    public static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    public static final String KEY_DOUBLE_CLICK_EXIT = "KEY_DOUBLE_CLICK_EXIT";

    /**关于页面*/
    public static final String ABOUT_UNDERSTAND_US = "file:///android_asset/about/html/about-us.html";
    public static final String ABOUT_CONTACT_US = "file:///android_asset/about/html/contact-us.html";
    public static final String ABOUT_SERVICE_TERMS = "file:///android_asset/about/html/service-rules.html";
    public static final String ABOUT_PRIVACY_POLICY = "file:///android_asset/about/html/privacy-policy.html";
    public static final String ABOUT_LANDLORD_HELP = "file:///android_asset/about/html/landlord-help.html";
    public static final String ABOUT_TENANT_HELP = "file:///android_asset/about/html/tenant-help.html";

    /**
     * 获取ConfigFile实例对象
     * @param context
     * @return
     */
    public static AppConfig getAppConfig(Context context) {
        // Only the Context passed on the very first call is kept; later calls return the same
        // object and ignore their argument.
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    /**
     * 获取SharedPreferences
     * @param context
     * @return
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 获取配置项
     */
    public String get(String key) {
        Properties props = get();
        // get() never returns null, so this yields null only when the key is absent from the file.
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Builds a new Properties on each call. If the directory or file can't be opened or parsed,
     * the exception is swallowed and whatever was loaded so far is returned, usually nothing, so a
     * missing file reads as an empty set.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            //读取app_config目录下的config
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + APP_CONFIG);

            props.load(fis);
        } catch (Exception e) {
        } finally {
            // If opening the file failed, fis is still null, and the exception that close then
            // throws is caught below.
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * Writes p as the complete file content. FileOutputStream truncates the old file, so any key
     * not in p is gone afterwards. Failures are printed and otherwise ignored.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            //把config建在(自定义)app_config的目录下
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            fos = new FileOutputStream(conf);

            p.store(fos, null);//把properties写入输出流fos存储起来
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Merges ps over the stored values: a key in both takes the value from ps, and stored keys not
     * in ps are kept.
     */
    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Keys that are not stored are skipped without error, and the file is rewritten even when no
     * key is given.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }
}

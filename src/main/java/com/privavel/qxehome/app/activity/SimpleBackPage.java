/*
 * Maps each integer page value used by SimpleBackActivity to a title string resource and the
 * fragment class to show; getPageByValue scans all constants and returns null for an unknown
 * value.
 */
package com.privavel.qxehome.app.activity;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.fragment.AboutFragment;
import com.privavel.qxehome.app.fragment.FeedBackFragment;
import com.privavel.qxehome.app.fragment.SettingFragment;
import com.privavel.qxehome.app.fragment.Tenant.OrderFragment;
import com.privavel.qxehome.app.fragment.UpdataPwdFragment;

/**
 * SimpleBackActivity 中可以显示的页面
 */
public enum SimpleBackPage {

    /**
     * The first number is what callers put in the intent; values must stay unique because
     * getPageByValue returns the first match.
     */
    SETTING(0, R.string.base_page_setting, SettingFragment.class),

    ABOUT_QXEJ(1, R.string.base_page_about, AboutFragment.class),

    FEED_BACK(2, R.string.base_page_feedback, FeedBackFragment.class),

    ORDER_LANdLORD(3, R.string.base_page_order_landlord, OrderFragment.class),

    UPDATA_PWD(4, R.string.base_page_updata_pwd, UpdataPwdFragment.class);

    private int value;
    private int title;
    private Class<?> clz;

    SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public int getTitle() {
        return title;
    }

    public Class<?> getClz() {
        return clz;
    }

    /**
     * Linear search over values(); for example, 3 gives ORDER_LANdLORD and 5 gives null.
     */
    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage p : values()) {
            if (p.getValue() == val)
                return p;
        }
        return null;
    }
}

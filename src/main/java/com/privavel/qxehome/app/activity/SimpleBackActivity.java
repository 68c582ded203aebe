/*
 * Hosts one fragment, chosen by an integer page value in the intent. The value is mapped to a
 * SimpleBackPage, and that page's fragment class is instantiated, given the optional argument
 * bundle and placed into base_content. The title comes from the intent extra, or from the page
 * when the extra is empty.
 */
package com.privavel.qxehome.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;

/**
 * 简单容器界面：按 BUNDLE_KEY_PAGE 显示对应的 Fragment，BUNDLE_KEY_ARGS 作为其参数
 */
public class SimpleBackActivity extends BaseActivity {

    public final static String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public final static String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    public final static String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";

    @Override
    protected int getLayoutId() {
        // 页面直接放入 base_content
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        // -1 is the default when the extra is missing; no page has that value, so the lookup
        // returns null and the activity closes.
        SimpleBackPage page = SimpleBackPage.getPageByValue(intent.getIntExtra(BUNDLE_KEY_PAGE, -1));
        if (page == null) {
            finish();
            return;
        }
        String title = intent.getStringExtra(BUNDLE_KEY_TITLE);
        if (TextUtils.isEmpty(title)) {
            getTvTitle().setText(page.getTitle());
        } else {
            getTvTitle().setText(title);
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            try {
                // newInstance needs a public no-argument constructor in the fragment class; any
                // failure here is rethrown with the page value so the bad entry can be identified.
                Fragment fragment = (Fragment) page.getClz().newInstance();
                Bundle args = intent.getBundleExtra(BUNDLE_KEY_ARGS);
                if (args != null) {
                    fragment.setArguments(args);
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.base_content, fragment).commit();
            } catch (Exception e) {
                throw new IllegalArgumentException("generate fragment error. by value:" + page.getValue(), e);
            }
        }
    }
}

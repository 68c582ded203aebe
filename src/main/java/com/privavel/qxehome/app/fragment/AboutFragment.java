/*
 * Attaches one click listener per row, pairing the view id and the URL found at the same index in
 * two parallel arrays. A click opens that URL through UIHelper.showBrowserActivity.
 */
package com.privavel.qxehome.app.fragment;

import android.view.View;

import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.utils.UIHelper;

/**
 * 关于趣享e家：每一行打开对应的说明页面
 */
public class AboutFragment extends BaseFragment {

    private static final int[] ROW_IDS = {R.id.tv_about_understand_us, R.id.tv_about_contact_us,
            R.id.tv_about_service_terms, R.id.tv_about_privacy_policy, R.id.tv_about_landlord_help,
            R.id.tv_about_tenant_help};

    /**
     * Must keep the same order and length as ROW_IDS. If this array is shorter, initView throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] ROW_URLS = {AppConfig.ABOUT_UNDERSTAND_US, AppConfig.ABOUT_CONTACT_US,
            AppConfig.ABOUT_SERVICE_TERMS, AppConfig.ABOUT_PRIVACY_POLICY, AppConfig.ABOUT_LANDLORD_HELP,
            AppConfig.ABOUT_TENANT_HELP};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initView(View view) {
        for (int i = 0; i < ROW_IDS.length; i++) {
            // Copied into a final local so that each listener captures its own row's URL.
            final String url = ROW_URLS[i];
            // findViewById returns null for an id missing from fragment_about, and setting the
            // listener on it would then throw NullPointerException.
            view.findViewById(ROW_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showBrowserActivity(v.getContext(), url);
                }
            });
        }
    }
}

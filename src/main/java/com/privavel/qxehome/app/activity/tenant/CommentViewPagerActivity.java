/*
 * Builds a two-tab comment list whose tab order depends on the landlord flag; both tabs use
 * CommentFrament and differ only in the catalog value, 1 or 2, placed in their arguments.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.os.Bundle;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.base.BaseViewPagerActivity;
import com.privavel.qxehome.app.fragment.Tenant.CommentFrament;

/**
 * 评论列表
 */
public class CommentViewPagerActivity extends BaseViewPagerActivity {

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {

        if (AppContext.getInstance().isLandlord()) {
            String[] title = getResources().getStringArray(R.array.comment_landlord_viewpage_arrays);
            // Landlord mode lists catalog 1 first, while tenant mode lists catalog 2 first, and
            // each role takes its titles from its own string array. Both tabs share the tag
            // "comment".
            adapter.addTab(title[0], "comment", CommentFrament.class, getBundle(1));
            adapter.addTab(title[1], "comment", CommentFrament.class, getBundle(2));
        } else {
            String[] title = getResources().getStringArray(R.array.comment_tenant_viewpage_arrays);
            adapter.addTab(title[0], "comment", CommentFrament.class, getBundle(2));
            adapter.addTab(title[1], "comment", CommentFrament.class, getBundle(1));
        }
    }

    /**
     * Wraps the catalog in a fresh Bundle under BUNDLE_KEY_CATALOG, which becomes the tab
     * fragment's arguments.
     */
    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        return bundle;
    }

    @Override
    public void initData() {
        getTvTitle().setText(R.string.title_activity_comment);
    }
}

/*
 * Builds a two-tab comment pager in which both tabs are CommentFrament pages that differ only in
 * the catalog int in their arguments Bundle. Whether the current user is a landlord decides which
 * catalog goes first. initView binds the header and sets its title text. onTabReselect passes a
 * tab reselect on to the page currently shown, if that page implements the listener.
 */
package com.privavel.qxehome.app.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.base.BaseViewPagerFragment;
import com.privavel.qxehome.app.fragment.Tenant.CommentFrament;
import com.privavel.qxehome.app.interf.OnTabReselectListener;

public class CommentViewPagerFragment extends BaseViewPagerFragment implements OnTabReselectListener {


    @Bind(R.id.tv_title)
    TextView mTitleTv;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        if (AppContext.getInstance().isLandlord()) {//房东的视角
            // Each comment string array needs at least two entries, or title[1] throws.
            String[] title = getResources().getStringArray(R.array.comment_landlord_viewpage_arrays);
            // Landlords see catalog 1 then 2, and tenants see the same two catalogs swapped, so
            // title[0] labels catalog 1 for a landlord but catalog 2 for a tenant.
            adapter.addTab(title[0], "comment", CommentFrament.class,
                    getBundle(1));
            adapter.addTab(title[1], "comment", CommentFrament.class,
                    getBundle(2));
        } else {//房客的视角
            String[] title = getResources().getStringArray(R.array.comment_tenant_viewpage_arrays);
            adapter.addTab(title[0], "comment", CommentFrament.class,
            getBundle(2));
            adapter.addTab(title[1], "comment", CommentFrament.class,
                    getBundle(1));
        }
    }
    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
        mTitleTv.setText(R.string.title_activity_comment);
    }

    private Bundle getBundle(int catalog) {
        // A new Bundle is made for each tab, so the two pages never share arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        return bundle;

    }

    @Override
    public void onTabReselect() {
        try {
            int currentIndex = mViewPager.getCurrentItem();
            // Picks the shown page by its pager index in the child fragment list; if the pager or
            // that list is null, the NullPointerException is caught and the reselect does nothing.
            Fragment currentFragment = getChildFragmentManager().getFragments().get(
                    currentIndex);
            if (currentFragment != null
                    && currentFragment instanceof OnTabReselectListener) {
                OnTabReselectListener listener = (OnTabReselectListener) currentFragment;
                listener.onTabReselect();
            }

        } catch (NullPointerException e) {
        }
    }
}

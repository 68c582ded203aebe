/*
 * Builds a two-tab order pager in which both tabs are OrderFragment pages, told apart only by the
 * int in their arguments Bundle: 0 for the first title and 1 for the second. initView binds the
 * header and sets its title text. onTabReselect passes a tab reselect on to the page currently
 * shown, when that page implements the listener.
 */
package com.privavel.qxehome.app.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.base.BaseViewPagerFragment;
import com.privavel.qxehome.app.fragment.Tenant.OrderFragment;
import com.privavel.qxehome.app.interf.OnTabReselectListener;

public class OrderViewPagerFragment extends BaseViewPagerFragment implements OnTabReselectListener {


    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] title = getResources().getStringArray(R.array.order_viewpage_arrays);
        // title[0] labels order type 0 and title[1] labels type 1, so order_viewpage_arrays needs
        // at least two entries.
        adapter.addTab(title[0], "oreder", OrderFragment.class,
                getBundle(0));
        adapter.addTab(title[1], "oreder", OrderFragment.class,
                getBundle(1));
    }

    private Bundle getBundle(int orderType) {

        Bundle bundle = new Bundle();
        // The order type goes under the same key that the comment pager uses for its catalog.
        bundle.putInt("BUNDLE_KEY_CATALOG", orderType);
        return bundle;
    }
    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
        mTitleTv.setText(R.string.title_my_order);
    }

    @Override
    public void onTabReselect() {
        try{
            int currentIndex = mViewPager.getCurrentItem();
            // The shown page is picked by its pager index in the child fragment list; if the pager
            // or that list is null, the exception is caught and nothing happens.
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

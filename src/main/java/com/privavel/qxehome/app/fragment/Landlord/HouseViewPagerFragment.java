/*
 * Hosts a three-tab pager of house lists for the landlord side, where each tab runs a
 * LandlordHouseFragment whose catalog argument picks which kind of listing it loads. Tab titles
 * come from a string array resource, and indexes 0 to 2 are paired with the three catalogs in the
 * same order. When the host tab is selected again, the reselect goes to the child fragment on the
 * current page, if that child listens for it.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.base.BaseViewPagerFragment;
import com.privavel.qxehome.app.bean.tandlord.HouseListBean;
import com.privavel.qxehome.app.interf.OnTabReselectListener;

/**
 * Function: 房源
 */
public class HouseViewPagerFragment extends BaseViewPagerFragment implements OnTabReselectListener {

    @Bind(R.id.tv_title)
    TextView mTitleTv;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The array must hold at least three entries, or the indexing below throws.
        String[] title = getResources().getStringArray(R.array.house_viewpage_arrays);
        adapter.addTab(title[0], "house", LandlordHouseFragment.class, getBundle(HouseListBean.HOUSER_LINE_TOP));
        adapter.addTab(title[1], "house", LandlordHouseFragment.class, getBundle(HouseListBean.HOUSER_LINE_DOWN));
        adapter.addTab(title[2], "house", LandlordHouseFragment.class, getBundle(HouseListBean.HOUSER_OTHER));
    }

    /**
     * Puts the catalog under the key that LandlordHouseFragment reads in onCreate.
     */
    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt(LandlordHouseFragment.BUNDLE_KEY_CATALOG, catalog);
        return bundle;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mTitleTv.setText(R.string.main_tab_name_house);
    }

    @Override
    public void onTabReselect() {
        // Any NullPointerException during the lookup is caught and ignored, and the reselect then
        // does nothing.
        try {
            // The current pager position is used directly as an index into the child fragment
            // manager's list.
            int current = mViewPager.getCurrentItem();
            Fragment item =
                    getChildFragmentManager().getFragments()
                            .get(current);
            // Only a child that implements the listener gets the call; any other child ignores the
            // reselect.
            if (item != null && item instanceof OnTabReselectListener) {
                OnTabReselectListener listener = (OnTabReselectListener) item;
                listener.onTabReselect();
            }
        } catch (NullPointerException e) {
        }
    }
}

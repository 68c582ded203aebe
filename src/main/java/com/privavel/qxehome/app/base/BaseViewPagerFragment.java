/*
 * Wires a TabLayout and ViewPager from a fixed layout once the fragment's view exists. It lets the
 * subclass add pages, then attaches the adapter and links the tabs. The child fragment manager is
 * used so the pages are nested inside this fragment.
 */
package com.privavel.qxehome.app.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;

/**
 * 带标题、标签栏和ViewPager的Fragment基类，子类在 onSetupTabAdapter 中添加标签页
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected ViewPageFragmentAdapter mTabsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_viewpage_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after BaseFragment's onCreateView has already called initView and initData. A
        // subclass therefore still sees mTabLayout, mViewPager and mTabsAdapter as null in those
        // hooks.
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = (TabLayout) view.findViewById(R.id.pager_tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabLayout, mViewPager);
        // Pages are added before the adapter is attached, so the tabs are created from a complete
        // page list.
        onSetupTabAdapter(mTabsAdapter);
        mViewPager.setAdapter(mTabsAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);
}

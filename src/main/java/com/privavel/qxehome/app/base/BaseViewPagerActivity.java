/*
 * Uses a fixed tab-and-pager layout. Inside init it builds the tab adapter, lets the subclass add
 * pages, then attaches the adapter and links the tabs to the pager. Subclasses that override init
 * must call super for this wiring to happen.
 */
package com.privavel.qxehome.app.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;

/**
 * 带标签栏和ViewPager的Activity基类，子类在 onSetupTabAdapter 中添加标签页
 */
public abstract class BaseViewPagerActivity extends BaseActivity {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected ViewPageFragmentAdapter mTabsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_viewpage_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTabLayout = (TabLayout) findViewById(R.id.pager_tabs);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mTabsAdapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        // Pages must be added before setAdapter and setupWithViewPager, because the TabLayout
        // creates its tabs from the adapter's pages at setup time.
        onSetupTabAdapter(mTabsAdapter);
        mViewPager.setAdapter(mTabsAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);
}

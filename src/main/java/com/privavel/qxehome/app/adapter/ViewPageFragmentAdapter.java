/*
 * Feeds a ViewPager from a list of page descriptions built with addTab. Each entry holds a title,
 * a tag, a Fragment class and optional arguments. getItem creates the fragment by class name, and
 * getPageTitle supplies the text used for the matching tab.
 */
package com.privavel.qxehome.app.adapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页 Fragment 适配器：addTab 加入标签，页面按类名和参数创建
 */
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    private final ViewPager mViewPager;
    private final List<ViewPageInfo> mTabs = new ArrayList<ViewPageInfo>();

    public ViewPageFragmentAdapter(FragmentManager fm, TabLayout tabLayout, ViewPager pager) {
        super(fm);
        mViewPager = pager;
    }

    /**
     * @param title 标签标题
     * @param tag   标签标记
     * @param clss  页面 Fragment 类
     * @param args  传给页面的参数
     */
    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        // notifyDataSetChanged lets an already attached pager pick up the new count. Tabs added
        // before setAdapter are simply counted when the pager attaches.
        mTabs.add(new ViewPageInfo(title, tag, clss, args));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        ViewPageInfo info = mTabs.get(position);
        // Fragment.instantiate creates the class by reflection, so each page class needs a public
        // no-argument constructor. A null args bundle means no arguments are set.
        return Fragment.instantiate(mViewPager.getContext(), info.clss.getName(), info.args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    private static class ViewPageInfo {
        final String title;
        final String tag;
        final Class<?> clss;
        final Bundle args;

        ViewPageInfo(String title, String tag, Class<?> clss, Bundle args) {
            this.title = title;
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}

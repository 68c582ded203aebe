/*
 * Serves as the tenant home screen. A TabLayout shows one tab per pager page, plus a trailing "我的"
 * tab that has no page and instead reveals the user panel. The selected index is kept in
 * AppContext's current value: initData and onNewIntent read it back, and setupTabs uses it when
 * rebuilding. A broadcast receiver rebuilds the tabs when the login state no longer matches the
 * state they were built for, and refreshes the user panel on each broadcast. When the saved
 * identity is landlord, the activity forwards to the landlord home and finishes.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.fragment.Tenant.FindFragment;
import com.privavel.qxehome.app.interf.OnTabReselectListener;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.viewpagerfragment.CommentViewPagerFragment;
import com.privavel.qxehome.app.viewpagerfragment.OrderViewPagerFragment;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;

/**
 * 房客主页（启动页）：底部标签为各板块，最后一个标签"我的"是用户区。
 * 保存的身份是房东时直接转到房东主页，身份不变。
 */
public class MainTenantActivity extends BaseActivity {

    /**
     * Intent extra holding the tab index to open. When it is absent, initData and onNewIntent fall
     * back to AppContext's stored current index.
     */
    public static final String BUNDLE_KEY_CURRENT = "BUNDLE_KEY_CURRENT";

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private View svMainUser;
    private ImageView ivMainUserPhoto;
    private TextView tvMainUserName;
    private ViewPageFragmentAdapter mTabsAdapter;

    /** 标签页是按哪种登录状态建立的 */
    private boolean isTabsLogin;
    /** 房东身份启动，本页只负责跳转 */
    private boolean isRedirect;

    /**
     * 登录、注销或资料修改后刷新用户区；登录状态变了就重建标签页
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Tabs are rebuilt only when the login state has flipped since the last build. A profile
        // change with the same login state only refills the name and avatar.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isTabsLogin != AppContext.getInstance().isLogin()) {
                setupTabs();
            }
            fillUser();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate, so anything the base class runs during creation already
        // sees it. A subclass that returns true from isLandlordHome never redirects, which keeps
        // the landlord home from forwarding back to itself.
        isRedirect = !isLandlordHome() && AppContext.getInstance().isLandlord();
        super.onCreate(savedInstanceState);
        // When redirecting, initView, initData and onDestroy all return early on isRedirect. As a
        // result, no views are bound, no tabs are built and no receiver is registered or
        // unregistered.
        if (isRedirect) {
            UIHelper.showMainAactivity(this, true);
            finish();
        }
    }

    /**
     * Hook that a subclass overrides to mark itself as the landlord home, which turns off the
     * redirect in onCreate.
     */
    protected boolean isLandlordHome() {
        return false;
    }

    /**
     * 需要登录用户的板块只在登录后加入
     */
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter, boolean isLogin) {
        adapter.addTab("发现", "find", FindFragment.class, null);
        if (isLogin) {
            adapter.addTab("订单", "order", OrderViewPagerFragment.class, null);
            adapter.addTab("点评", "comment", CommentViewPagerFragment.class, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tenant;
    }

    @Override
    public void initView() {
        if (isRedirect) {
            return;
        }
        getToolbar().setVisibility(View.GONE);
        mViewPager = (ViewPager) findViewById(R.id.main_pager);
        mTabLayout = (TabLayout) findViewById(R.id.main_tabs);
        svMainUser = findViewById(R.id.sv_main_user);
        ivMainUserPhoto = (ImageView) findViewById(R.id.iv_main_user_photo);
        tvMainUserName = (TextView) findViewById(R.id.tv_main_user_name);
        // The first four of these views need a logged-in user; onClick sends a logged-out user to
        // the login screen instead.
        for (int id : new int[]{R.id.ll_main_user, R.id.tv_main_collection, R.id.tv_main_person, R.id.tv_main_comment,
                R.id.tv_main_setting, R.id.tv_main_about, R.id.tv_main_feedback, R.id.tv_main_switch}) {
            findViewById(id).setOnClickListener(this);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The "我的" tab sits at index getCount() and has no fragment, so it is skipped. For
                // a page tab, instantiateItem hands back that page's fragment, creating it if
                // necessary, and the fragment is told about the reselect if it implements
                // OnTabReselectListener.
                if (tab.getPosition() < mTabsAdapter.getCount()) {
                    Object fragment = mTabsAdapter.instantiateItem(mViewPager, tab.getPosition());
                    if (fragment instanceof OnTabReselectListener) {
                        ((OnTabReselectListener) fragment).onTabReselect();
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. The position check avoids calling
                // select on a tab that is already selected.
                if (mTabLayout.getSelectedTabPosition() != position) {
                    mTabLayout.getTabAt(position).select();
                }
            }
        });
        // Both actions reach the same receiver. It is registered here and unregistered in
        // onDestroy under the same isRedirect condition.
        IntentFilter filter = new IntentFilter("com.privavel.action.USER_CHANGE");
        filter.addAction("com.privavel.action.LOGOUT");
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void initData() {
        if (isRedirect) {
            return;
        }
        // The intent's tab index takes priority over the stored one, and setupTabs then selects
        // it.
        AppContext.getInstance().setCurrent(getIntent().getIntExtra(BUNDLE_KEY_CURRENT, AppContext.getInstance().getCurrent()));
        setupTabs();
        fillUser();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent, and the tab it names is selected
        // without rebuilding the tabs.
        setIntent(intent);
        selectTab(intent.getIntExtra(BUNDLE_KEY_CURRENT, AppContext.getInstance().getCurrent()));
    }

    /**
     * Rebuilds the adapter and tabs for the current login state. For example, a logged-out user on
     * "我的" has tabs 发现 and 我的 with current 1. After login, current 1 would land on 订单, so
     * onUserTab redirects the selection to index 3, the new "我的". On the first call the tab count
     * is 0, so onUserTab is false and the stored index is used.
     */
    private void setupTabs() {
        int current = AppContext.getInstance().getCurrent();
        // 停在"我的"时重建后仍停在"我的"
        boolean onUserTab = mTabLayout.getTabCount() > 0 && current == mTabLayout.getTabCount() - 1;
        isTabsLogin = AppContext.getInstance().isLogin();
        mTabsAdapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        onSetupTabAdapter(mTabsAdapter, isTabsLogin);
        mViewPager.setAdapter(mTabsAdapter);
        mTabLayout.removeAllTabs();
        for (int i = 0; i < mTabsAdapter.getCount(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabsAdapter.getPageTitle(i)));
        }
        mTabLayout.addTab(mTabLayout.newTab().setText("我的"));
        selectTab(onUserTab ? mTabsAdapter.getCount() : current);
    }

    private void selectTab(int position) {
        // Clamps to the existing tabs. For example, a stored index of 3 after logout, with only 2
        // tabs, becomes 1 ("我的"), and a negative index becomes 0.
        int index = Math.max(0, Math.min(position, mTabLayout.getTabCount() - 1));
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        // Selecting a tab that is already selected does not raise onTabSelected, so showPage is
        // called directly to keep the pager, the user panel and the stored index consistent.
        if (tab.isSelected()) {
            showPage(index);
        } else {
            tab.select();
        }
    }

    /**
     * 板块标签显示对应页，"我的"显示用户区
     */
    private void showPage(int position) {
        // The position is saved in AppContext so that setupTabs and initData can restore it later.
        AppContext.getInstance().setCurrent(position);
        // Any position equal to or past the adapter count means the "我的" tab: the pager is hidden
        // and the user panel is shown.
        boolean isPage = position < mTabsAdapter.getCount();
        mViewPager.setVisibility(isPage ? View.VISIBLE : View.GONE);
        svMainUser.setVisibility(isPage ? View.GONE : View.VISIBLE);
        if (isPage) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void fillUser() {
        // Cancels any avatar load still in progress, so an earlier request cannot overwrite the
        // placeholder set for a logged-out user.
        Glide.clear(ivMainUserPhoto);
        if (AppContext.getInstance().isLogin()) {
            User user = AppContext.getInstance().getLoginUser();
            tvMainUserName.setText(user.getNickName());
            Glide.with(getApplicationContext()).load(user.getPhoto()).placeholder(R.mipmap.avatar_shadow)
                    .transform(new GlideCircleTransform(this)).into(ivMainUserPhoto);
        } else {
            tvMainUserName.setText("登录 / 注册");
            ivMainUserPhoto.setImageResource(R.mipmap.avatar_shadow);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These four actions depend on the logged-in user's data; the remaining actions work
        // without a login.
        boolean needLogin = id == R.id.ll_main_user || id == R.id.tv_main_collection
                || id == R.id.tv_main_person || id == R.id.tv_main_comment;
        if (needLogin && !AppContext.getInstance().isLogin()) {
            UIHelper.showLoginActivity(this, 0);
            return;
        }
        switch (id) {
            case R.id.ll_main_user:
                UIHelper.showUserInfoActivity(this);
                break;
            case R.id.tv_main_collection:
                UIHelper.showCollectionActivity(this);
                break;
            case R.id.tv_main_person:
                UIHelper.showLivePersonManageActivity(this, 0, null);
                break;
            case R.id.tv_main_comment:
                UIHelper.showCommentViewPagerActivity(this);
                break;
            case R.id.tv_main_setting:
                UIHelper.showSetting(this);
                break;
            case R.id.tv_main_about:
                UIHelper.showAboutQXEJ(this);
                break;
            case R.id.tv_main_feedback:
                UIHelper.showFeedBack(this);
                break;
            case R.id.tv_main_switch:
                UIHelper.showSwitchMainActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (!isRedirect) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}

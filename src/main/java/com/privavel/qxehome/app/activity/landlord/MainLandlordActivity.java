/*
 * Reuses the tenant home screen and changes only what differs for a landlord. It reports itself as
 * the landlord home, fills the tab adapter with house, order, profit and comment tabs, and hides
 * the tenant-only menu entries. Tabs are added only when logged in, so this class gives a
 * logged-out landlord home no tabs.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.view.View;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.fragment.Landlord.HouseViewPagerFragment;
import com.privavel.qxehome.app.fragment.Landlord.OrderStatusFragment;
import com.privavel.qxehome.app.fragment.Landlord.ProfitFragment;
import com.privavel.qxehome.app.viewpagerfragment.CommentViewPagerFragment;

/**
 * 房东主页：房源、订单、收益、点评板块（均需登录）与"我的"用户区，同房客主页的结构
 */
public class MainLandlordActivity extends MainTenantActivity {

    @Override
    protected boolean isLandlordHome() {
        return true;
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter, boolean isLogin) {
        // Each tab pairs a label and a tag with the fragment class; the extra argument is null, so
        // the fragments get no arguments from here.
        if (isLogin) {
            adapter.addTab("房源", "house", HouseViewPagerFragment.class, null);
            adapter.addTab("订单", "order", OrderStatusFragment.class, null);
            adapter.addTab("收益", "profit", ProfitFragment.class, null);
            adapter.addTab("点评", "comment", CommentViewPagerFragment.class, null);
        }
    }

    @Override
    public void initView() {
        // The base setup runs first, and these hide and relabel steps are applied after it.
        super.initView();
        // 收藏、常住人是房客的功能，点评已是房东的标签页
        findViewById(R.id.tv_main_collection).setVisibility(View.GONE);
        findViewById(R.id.tv_main_person).setVisibility(View.GONE);
        findViewById(R.id.tv_main_comment).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_main_switch)).setText("切换至房客");
    }
}

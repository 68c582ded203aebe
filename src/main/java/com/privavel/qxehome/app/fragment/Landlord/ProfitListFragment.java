/*
 * Shows one list of profit entries handed in through the fragment arguments, with an empty-state
 * text when there are none. onCreate copies the list type and the list out of the arguments bundle
 * into fields. initView then passes those fields to ProfitAdapter and sets the empty text's
 * visibility, so it depends on onCreate having run first. Nothing is fetched here, so whoever
 * creates the fragment must put the list into the bundle as a Serializable under
 * BUNDLE_BEAN_CATALOG.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.landlord.ProfitAdapter;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.tandlord.ProfitBean;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 收益列表：0 未完成订单，1 已完成订单；点击行显示收益详情
 */
public class ProfitListFragment extends BaseFragment {

    /**
     * Argument key for the int list type; a missing key reads as 0.
     */
    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    public static final String BUNDLE_BEAN_CATALOG = "BUNDLE_BEAN_CATALOG";

    @Bind(R.id.rv_profit_list)
    RecyclerView rvProfitList;
    @Bind(R.id.tv_profit_empty)
    TextView tvProfitEmpty;

    /**
     * Forwarded unchanged to ProfitAdapter; stays 0 when the fragment has no arguments.
     */
    private int mProfitType;
    /**
     * Stays null when there are no arguments or nothing is stored under BUNDLE_BEAN_CATALOG.
     */
    private List<ProfitBean.CompletedorderListEntity> mProfitList;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mProfitType = args.getInt(BUNDLE_KEY_CATALOG, 0);
            // getSerializable returns null for a missing key, so mProfitList can still be null
            // after this line.
            mProfitList = (List<ProfitBean.CompletedorderListEntity>) args.getSerializable(BUNDLE_BEAN_CATALOG);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit_list;
    }

    @Override
    public void initView(View view) {
        rvProfitList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProfitList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
        rvProfitList.setAdapter(new ProfitAdapter(getActivity(), mProfitList, mProfitType));
        // A null list and an empty list both show the empty text, but the adapter still receives
        // the list as it is, null included.
        boolean empty = mProfitList == null || mProfitList.isEmpty();
        tvProfitEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the logged-in user's residents in a RecyclerView in one of two modes chosen by
 * BUNDLE_KEY_STATE: 0 for plain management, 1 for picking residents and returning them. initData
 * requests the list, and mHandler appends the parsed entries to customerList, the list given to
 * the adapter, before refreshing it. Tapping a row or the add row opens the edit screen with a
 * position (-1 for add), and onActivityResult then updates or appends the returned entity.
 * Deletion is confirmed in a dialog that stores the row position in mPostion; the row is removed
 * once mHandlerDelete sees a success flag.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.tenant.LivePersonManageAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

public class LivePersonManageActivity extends BaseActivity implements LivePersonManageAdapter.OnItemClickLitener {
    @Bind(R.id.rl_add_person)
    RelativeLayout rlAddPerson;
    @Bind(R.id.rv_live_person)
    RecyclerView rvLivePerson;
    @Bind(R.id.btn_select_person)
    Button btnSelectPerson;
    private LivePersonManageAdapter mLivePersonManageAdapter;
    private List<LivePersonBean.CustomerListEntity> customerList = new ArrayList<>();
    /**
     * Row picked for deletion. The dialog's positive callback sets it and mHandlerDelete reads it,
     * so it holds the most recently confirmed delete.
     */
    private int mPostion;
    /**
     * Request code onActivityResult checks for; results with any other code are ignored.
     */
    public static final int REQUEST_CODE = 0;
    public static final String BUNDLE_KEY_LIST = "BUNDLE_KEY_LIST";
    public static final String BUNDLE_KEY_SELECT = "BUNDLE_KEY_SELECT";
    public static final String BUNDLE_KEY_STATE = "BUNDLE_KEY_STATE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_person_manage;
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, which is plain management mode.
        int state = getIntent().getIntExtra(BUNDLE_KEY_STATE, 0);
        rlAddPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 with no entity tells the edit screen to add a new resident.
                UIHelper.showLivePersonEditActivity(LivePersonManageActivity.this, -1, null);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLivePerson.setHasFixedSize(true);
        rvLivePerson.setLayoutManager(linearLayoutManager);
        rvLivePerson.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvLivePerson.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider().build());
        rvLivePerson.setItemAnimator(new DefaultItemAnimator());
        // customerList is passed as is, and parseJson later fills this same list, so after a load
        // the adapter only needs notifyDataSetChanged.
        mLivePersonManageAdapter = new LivePersonManageAdapter(this, customerList, state);
        mLivePersonManageAdapter.setOnItemClickLitener(this);
        rvLivePerson.setAdapter(mLivePersonManageAdapter);
        if (state == 0) {
            getTvTitle().setText(R.string.title_activity_live_person_manage);
        } else if (state == 1) {
            btnSelectPerson.setVisibility(View.VISIBLE);
            getTvTitle().setText(R.string.title_activity_live_person_select);
            HashMap<Integer, Boolean> isSelected = (HashMap<Integer, Boolean>) getIntent().getSerializableExtra(BUNDLE_KEY_SELECT);
            mLivePersonManageAdapter.setIsSelected(isSelected);
        }
        btnSelectPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one resident must be selected. The result carries the selected list and
                // the selection map under the same key this screen reads on entry.
                if (mLivePersonManageAdapter.getmSelectCustomerList().isEmpty()){
                    ToastUtils.showShort("请先选择入住人");
                }else{
                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(BUNDLE_KEY_LIST, (Serializable) mLivePersonManageAdapter.getmSelectCustomerList());
                    mBundle.putSerializable(BUNDLE_KEY_SELECT, mLivePersonManageAdapter.getIsSelected());
                    mIntent.putExtras(mBundle);
                    LivePersonManageActivity.this.setResult(RESULT_OK, mIntent);
                    LivePersonManageActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        TenantApi.getCustomerList(AppContext.getInstance().getLoginUid(), mHandler);
    }

    //初始化入住人列表
    private List<LivePersonBean.CustomerListEntity> parseJson(String responseString) {
        // Appends rather than replaces and returns the whole list, so the emptiness check in
        // mHandler covers everything loaded so far.
        Gson gson = new Gson();
        LivePersonBean livePersonBean = gson.fromJson(responseString, LivePersonBean.class);
        customerList.addAll(livePersonBean.getCustomerList());
        return customerList;
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The row's position is passed along and comes back in the result, where it picks the row
        // to update.
        UIHelper.showLivePersonEditActivity(LivePersonManageActivity.this, postion, customerList.get(postion));
    }

    @Override
    public void onDeleteItemClick(View view, final int id, final int postion) {
        new MaterialDialog.Builder(LivePersonManageActivity.this)
                .content("确定要删除吗？")
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The position is recorded only when the user confirms. The server call
                        // uses the entry's id, and the local removal uses this position.
                        mPostion = postion;
                        TenantApi.deleteCustomer(id, mHandlerDelete);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned position of -1 means a new entry, which is appended after the adapter's last
        // item; any other position replaces that row.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE)) {
            LivePersonBean.CustomerListEntity customerListEntity = (LivePersonBean.CustomerListEntity) data.getSerializableExtra(LivePersonEditActivity.EDIT_ENTITY);
            int postion = data.getIntExtra(LivePersonEditActivity.EDIT_POSTION, 0);
            if (postion > -1) {
                mLivePersonManageAdapter.updataData(postion, customerListEntity);
            } else {
                mLivePersonManageAdapter.addData(mLivePersonManageAdapter.getItemCount(), customerListEntity);
            }
        }
    }


    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // The adapter is refreshed only when the list holds entries; an empty reply leaves it
            // untouched.
            if (!parseJson(responseString).isEmpty()) {
                mLivePersonManageAdapter.notifyDataSetChanged();
                mLivePersonManageAdapter.initDate();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    private TextHttpResponseHandler mHandlerDelete = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Result result = gson.fromJson(responseString, Result.class);
            if (result.getFlag()) {
                // The row is removed only after the server reports success, at the position stored
                // when the delete was confirmed.
                mLivePersonManageAdapter.removeData(mPostion);
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Shows the raw response body as the message, unlike the list load's fixed text.
            ToastUtils.showShort(responseString);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
}

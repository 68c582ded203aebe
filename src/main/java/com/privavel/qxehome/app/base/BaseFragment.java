/*
 * Base fragment that inflates getLayoutId without attaching it to the container and binds its
 * views. It then calls initView with the root and initData, and returns the root. A layout id of 0
 * falls back to Fragment's default view. The class also holds one lazily built wait dialog, which
 * is dismissed when the view is destroyed.
 */
package com.privavel.qxehome.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.AppContext;

/**
 * Fragment基类：加载 getLayoutId 布局，绑定控件后调用 initView / initData
 */
public class BaseFragment extends Fragment {

    private MaterialDialog mWaitDialog;

    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            // Fragment's default implementation returns null, so a subclass that keeps 0 has no
            // view, and initView and initData are never called.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public AppContext getApplication() {
        return AppContext.getInstance();
    }

    public void showWaitDialog() {
        // A detached fragment has no activity to build the dialog on, and no dialog is shown over
        // an activity that is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new MaterialDialog.Builder(getActivity())
                    .content("加载中...")
                    .progress(true, 0)
                    .build();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideWaitDialog();
        super.onDestroyView();
    }
}

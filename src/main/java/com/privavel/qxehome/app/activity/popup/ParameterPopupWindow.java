/*
 * Shows a parameter list in a popup, with an optional save button. The constructor inflates the
 * layout and shows the button only when isClickable is true. It fills the list through a
 * ParameterAdapter that also receives isClickable, and routes button clicks to the caller's
 * listener. The caller's list is handed straight to the adapter and kept in mParameterList.
 */
package com.privavel.qxehome.app.activity.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.tenant.ParameterAdapter;
import com.privavel.qxehome.app.base.BasePopupWindow;
import com.privavel.qxehome.app.bean.tenant.ParameterListBean;

import java.util.List;

public class ParameterPopupWindow extends BasePopupWindow{

    private View mMenuView;
    private RecyclerView mPopupParameterRv;
    private ParameterAdapter mParameterAdapter;
    private List<ParameterListBean.ParamListEntity> mParameterList;
    private Button mBtnSaved;

    public ParameterPopupWindow(Activity context,
                                List<ParameterListBean.ParamListEntity> parameterList,
                                boolean isClickable,
                                View.OnClickListener itemsOnClick) {
        super(context);

        mParameterList = parameterList;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_parameter, null);
        mPopupParameterRv = (RecyclerView) mMenuView.findViewById(R.id.popup_parameter_rv);
        mBtnSaved = (Button) mMenuView.findViewById(R.id.btn_saved);
        // When isClickable is false, the button keeps the visibility set in the layout.
        if (isClickable){
            mBtnSaved.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mPopupParameterRv.setHasFixedSize(true);
        mPopupParameterRv.setLayoutManager(linearLayoutManager);
        mPopupParameterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // isClickable is passed on, so the adapter can match the list's behaviour to whether the
        // save button is shown.
        mParameterAdapter = new ParameterAdapter(context, mParameterList, isClickable);
        mPopupParameterRv.setAdapter(mParameterAdapter);

        // The caller's listener is attached whether or not the button is shown. The listener
        // receives the button view as its argument.
        mBtnSaved.setOnClickListener(itemsOnClick);
        // 设置ParameterPopupWindow的View
        this.setContentView(mMenuView);

    }

}

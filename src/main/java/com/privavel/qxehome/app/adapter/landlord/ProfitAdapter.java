/*
 * Lists a landlord's completed-order profit entries, each row showing an order count and a
 * currency-prefixed total, and pops up a detail window for the tapped entry. The type given at
 * construction is passed unchanged to every popup.
 */
package com.privavel.qxehome.app.adapter.landlord;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.popup.ProfitInfoPopupWindow;
import com.privavel.qxehome.app.bean.tandlord.ProfitBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.List;

public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.CardViewHolder> {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<ProfitBean.CompletedorderListEntity> mPorfitList;

    /**
     * Passed through to ProfitInfoPopupWindow; the adapter itself never branches on it.
     */
    private int mType;

    /**
     * context must be an Activity, because onClick casts it to Activity to build the popup; any
     * other Context throws ClassCastException on the first tap.
     */
    public ProfitAdapter(Context context, List<ProfitBean.CompletedorderListEntity> porfitList, int type) {
        mContext = context;
        mPorfitList = porfitList;
        mLayoutInflater = LayoutInflater.from(context);
        mType = type;
    }

    @Override
    public ProfitAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfitAdapter.CardViewHolder(mLayoutInflater.inflate(R.layout.item_profit_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfitAdapter.CardViewHolder holder, int position) {
        ProfitBean.CompletedorderListEntity porfit = mPorfitList.get(position);

        // The order number fills the landlord_profit_num format string; the price text is
        // StringUtils.currencyCount() followed directly by the total price, with no separator.
        holder.tvProfitNum.setText(mContext.getString(R.string.landlord_profit_num, porfit.getOrderNum()));
        holder.tvProfitPrice.setText(StringUtils.currencyCount() + porfit.getTotalPrice());
    }


    @Override
    public int getItemCount() {
        return mPorfitList == null ? 0 : mPorfitList.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_profit_num)
        TextView tvProfitNum;
        @Bind(R.id.tv_profit_price)
        TextView tvProfitPrice;

        public CardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.viewCard)
        void onClick(View view) {
            // getLayoutPosition selects the entry at the row's current position in the layout.
            ProfitInfoPopupWindow profitInfoPopup = new ProfitInfoPopupWindow((Activity) mContext, mPorfitList.get(getLayoutPosition()), mType);
            // view is the viewCard itself, since the click listener is attached to it, so
            // findViewById returns view; the popup is centred in the window with no offset.
            profitInfoPopup.showAtLocation((View) view.findViewById(R.id.viewCard), Gravity.CENTER, 0, 0);
        }

    }


}

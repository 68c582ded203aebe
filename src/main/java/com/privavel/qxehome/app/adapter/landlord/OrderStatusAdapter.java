/*
 * Lists a landlord's order-status categories, each row showing the category name and its count,
 * and opens that category's order list when a row is tapped. onBindViewHolder writes the title and
 * builds a badge on the message view. The holder's onClick, wired through the row binder, reads
 * the tapped row's index and name from the same list and passes them to UIHelper.showSimpleBack.
 */
package com.privavel.qxehome.app.adapter.landlord;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.SimpleBackPage;
import com.privavel.qxehome.app.bean.tandlord.OrderStatusBean;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.BadgeView;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.CardViewHolder> {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * 角标
     */
    private BadgeView mBvNotice;

    /**
     * Held by reference; onBindViewHolder and the holder's onClick both index into it by row
     * position.
     */
    private List<OrderStatusBean.StatusCountListEntity> mStatusCountList;

    public OrderStatusAdapter(Context context, List<OrderStatusBean.StatusCountListEntity> statusCountList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mStatusCountList = statusCountList;
    }

    @Override
    public OrderStatusAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderStatusAdapter.CardViewHolder(mLayoutInflater.inflate(R.layout.item_landlord_order_status, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderStatusAdapter.CardViewHolder holder, int position) {
        OrderStatusBean.StatusCountListEntity statusCount = mStatusCountList.get(position);

        // For example, a category named Paid with a count of 3 renders as "Paid  (3)", with two
        // spaces before the bracket.
        holder.tvOrderTitle.setText(statusCount.getCnName() + "  (" + statusCount.getCount() + ")");

        // 角标
        mBvNotice = new BadgeView(mContext, holder.tvOrderMse);
        // A new badge is made on every bind, and the single field is shared across rows, so after
        // binding it refers only to the badge of the most recently bound row.
        mBvNotice.setBadgePosition(2);
        mBvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBvNotice.setBackgroundResource(R.mipmap.notification_bg);
        mBvNotice.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemCount() {
        return mStatusCountList == null ? 0 : mStatusCountList.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_title)
        TextView tvOrderTitle;
        @Bind(R.id.tv_order_mse)
        TextView tvOrderMse;

        public CardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.rl_order_status)
        void onClick(View view) {
            // getLayoutPosition gives the row's current place in the layout, and the list is read
            // at that position twice: the index goes into the bundle under BUNDLE_KEY_CATALOG, and
            // the name becomes the page title.
            int index = mStatusCountList.get(getLayoutPosition()).getIndex();
            String title = mStatusCountList.get(getLayoutPosition()).getCnName();

            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_KEY_CATALOG", index);
            // Opens the ORDER_LANdLORD page with the bundle, started from the tapped view's
            // context rather than the adapter's stored one.
            UIHelper.showSimpleBack(view.getContext(), SimpleBackPage.ORDER_LANdLORD, bundle, title);
        }

    }
}

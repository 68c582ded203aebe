/*
 * Shows a two-column table of guests and their insurance state. Position 0 is a fixed header row,
 * with one row per customer below it. Row positions are shifted by one against the list, so
 * position p shows customer p - 1.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.OrderInfoStatuBean;

import java.util.List;

/**
 * 投保详情的适配器
 */
public class OrderStatuInsuranceAdapter extends RecyclerView.Adapter<OrderStatuInsuranceAdapter.CardViewHolder> {

    private Context mContext;
    private List<OrderInfoStatuBean.CustomersEntity> mCustomers;

    public OrderStatuInsuranceAdapter(Context context, List<OrderInfoStatuBean.CustomersEntity> customers) {
        this.mContext = context;
        this.mCustomers = customers;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_statu_insurance, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The header row shows the column titles in text_color.
        if (position == 0) {
            holder.tvOrderInsurancePerson.setText("房客信息");
            holder.tvOrderInsuranceStatu.setText("投保状态");
            holder.tvOrderInsurancePerson.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.tvOrderInsuranceStatu.setTextColor(mContext.getResources().getColor(R.color.text_color));
        } else {
            OrderInfoStatuBean.CustomersEntity customersEntity = mCustomers.get(position - 1);
            holder.tvOrderInsurancePerson.setText(customersEntity.getNickName());
            // The insurance status is used directly as an index into the order_insurance string
            // array, so it must be a valid index; for example, status 1 shows the array's second
            // entry.
            holder.tvOrderInsuranceStatu.setText(mContext.getResources().getStringArray(R.array.order_insurance)[customersEntity.getInsuranceStatus()]);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. A null list gives 0 rows with no header, and an empty list
        // gives the header alone.
        return mCustomers == null ? 0 : mCustomers.size() + 1;
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_insurance_person)
        TextView tvOrderInsurancePerson;
        @Bind(R.id.tv_order_insurance_statu)
        TextView tvOrderInsuranceStatu;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Feeds a RecyclerView with a house's service entries, reusing the bed row layout to show each
 * service's name and price. Binding only sets the two texts; no color or click is changed on the
 * row.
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
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.List;

/**
 * 房屋配套（服务）Adapter
 * <p/>
 */

public class HouseServiceAdapter extends RecyclerView.Adapter<HouseServiceAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<HouseInfoBean.ServiceListEntity> mServiceList;

    public HouseServiceAdapter(Context context, List<HouseInfoBean.ServiceListEntity> serviceList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mServiceList = serviceList;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_house_beb,
                parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        HouseInfoBean.ServiceListEntity service = mServiceList.get(position);
        holder.tvBebName.setText(service.getName());
        // An empty price or the exact string "0" shows the free label, and any other string
        // appears as given, so "0.00" is displayed as "0.00" because it does not equal "0".
        if (StringUtils.isEmpty(service.getPrice()) || service.getPrice().equals("0")) {
            holder.tvBebRemark.setText("免费");
        } else {
            holder.tvBebRemark.setText(service.getPrice());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mServiceList == null ? 0 : mServiceList.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.beb_name_tv)
        TextView tvBebName;

        @Bind(R.id.beb_remark_tv)
        TextView tvBebRemark;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Fills both text fields from the inflated row; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}

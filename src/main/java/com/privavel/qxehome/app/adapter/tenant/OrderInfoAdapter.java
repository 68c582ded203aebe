/*
 * Shows one card for each guest of an order in a RecyclerView. The card uses a landlord layout or
 * a tenant layout, and AppContext decides which one at construction. onCreateViewHolder inflates
 * item_order_customer, and the holder binds its text views through ButterKnife. onBindViewHolder
 * then fills those views from the list entry at that position, using idCard and insuranceStatus to
 * turn numeric codes into labels. For landlords, the ID line depends on the order status passed to
 * the three-argument constructor. The two-argument constructor leaves that status at 0, so a
 * landlord then sees the placeholder text instead of the ID.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.OrderInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.List;

/**
 * 入住人详细信息的适配器
 */
public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<OrderInfoBean.OrderCustomerListEntity> mOrderCustomerList;
    private boolean isLandlord;
    /**
     * Order status, read only on the landlord path. It stays 0 unless the three-argument
     * constructor sets it.
     */
    private int mStatus;

    /**
     * The list is stored by reference, not copied. A null list gives zero rows.
     */
    public OrderInfoAdapter(Context context, List<OrderInfoBean.OrderCustomerListEntity> orderCustomerList) {
        this.mContext = context;
        this.mOrderCustomerList = orderCustomerList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // The role is read once here, so the landlord or tenant layout stays fixed for this
        // adapter's lifetime.
        isLandlord = AppContext.getInstance().isLandlord();
    }

    public OrderInfoAdapter(Context context, int status , List<OrderInfoBean.OrderCustomerListEntity> orderCustomerList) {
        this.mContext = context;
        this.mOrderCustomerList = orderCustomerList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        isLandlord = AppContext.getInstance().isLandlord();
        mStatus = status;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_order_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {

        OrderInfoBean.OrderCustomerListEntity orderCustomer = mOrderCustomerList.get(position);
        if (isLandlord) {
            // For position 0 this builds "入住人1：" followed by the nickname. The nickname is passed
            // as the part to show in color 0xff82888a.
            holder.tvCustomerName.setText(StringUtils.spannableString("入住人" + (position+1) + "：" + orderCustomer.getNickName(), orderCustomer.getNickName(), 0xff82888a));
            // 证件号只在订单状态 1、2、3 时显示
            if (mStatus == 1 || mStatus == 2 || mStatus == 3){
                holder.tvCustomerIdCard.setText(idCard(orderCustomer.getCardType(), orderCustomer.getIdCard()));
            }else {
                holder.tvCustomerIdCard.setText("身份证：付款完成后显示");
            }
            // Landlord cards show only the name and ID. The ID line is restyled to 14sp in
            // title_color, and the birthday and insurance lines are hidden.
            holder.tvCustomerIdCard.setTextColor(mContext.getResources().getColor(R.color.title_color));
            holder.tvCustomerIdCard.setTextSize(14);
            holder.tvCustomerBirthday.setVisibility(View.GONE);
            holder.tvCustomerStatus.setVisibility(View.GONE);
        } else {
            // Tenants see the plain nickname plus the ID, birthday and insurance lines.
            holder.tvCustomerName.setText(orderCustomer.getNickName());
            holder.tvCustomerIdCard.setText(idCard(orderCustomer.getCardType(), orderCustomer.getIdCard()));
            holder.tvCustomerBirthday.setText("生    日：" + orderCustomer.getBirthday());
            holder.tvCustomerStatus.setText(insuranceStatus(orderCustomer.getInsuranceStatus()));
        }
        Drawable drawable;
        // Gender 1 gets the sex_nan icon. Any other value, including 0, gets sex_nv.
        if (orderCustomer.getGender() == 1) {
            drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.sex_nv);
        }
        // Places the gender icon to the right of the name text, at the icon's intrinsic size.
        holder.tvCustomerName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

    }

    @Override
    public int getItemCount() {
        return mOrderCustomerList == null ? 0 : mOrderCustomerList.size();
    }

    /**
     * Maps card type 1, 2 or 3 to a labelled line; for example, type 2 with number E123 gives "护
     * 照：E123". Any other type returns an empty string, so the ID line shows blank.
     */
    private String idCard(int type, String idCard) {

        String idCardStr = "";
        switch (type) {
            case 1:
                idCardStr = "身份证：" + idCard;
                break;
            case 2:
                idCardStr = "护    照：" + idCard;
                break;
            case 3:
                idCardStr = "军官证：" + idCard;
                break;
        }
        return idCardStr;
    }

    /**
     * Maps insurance status 0, 1 or 2 to its label. Any other value returns an empty string.
     */
    private String insuranceStatus(int status) {
        String insuranceStatus = "";
        switch (status) {
            case 0:
                insuranceStatus = "保    险：未投保";
                break;
            case 1:
                insuranceStatus = "保    险：免费投保";
                break;
            case 2:
                insuranceStatus = "保    险：已投保";
                break;
        }
        return insuranceStatus;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_customer_idCard)
        TextView tvCustomerIdCard;
        @Bind(R.id.tv_customer_birthday)
        TextView tvCustomerBirthday;
        @Bind(R.id.tv_customer_status)
        TextView tvCustomerStatus;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

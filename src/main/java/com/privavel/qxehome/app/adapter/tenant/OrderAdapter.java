/*
 * Shows a list of rental orders as cards in a RecyclerView and turns taps on their buttons into
 * calls on one listener. The landlord and role flags are read once in the constructor.
 * onCreateViewHolder uses them to choose which buttons get this adapter as click handler, and
 * onBindViewHolder uses them, together with each order's status, to choose what is visible.
 * Binding also stores an order id or a list position as each clickable view's tag, which onClick
 * unboxes and passes on. Clicks are dropped while no listener is set, and role changes made after
 * construction don't reach an existing adapter.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.OrderListBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.widget.TimeTextView;

import java.util.List;

/**
 * The adapter is the click handler for every card, so one onClick serves all buttons and tells
 * them apart by view id.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.CardViewHolder> implements View.OnClickListener {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<OrderListBean.ListEntity> mOrderList;
    private boolean isLandlord; // true 房东 false 租客
    /**
     * Read once, like isLandlord. For landlords it hides the check-in and check-out buttons when
     * true and shows the house-allocation line when false is not the case.
     */
    private boolean isRole;

    /**
     * The list is kept by reference, so later changes the caller makes to it appear after the
     * usual notify calls.
     */
    public OrderAdapter(Context context, List<OrderListBean.ListEntity> orderList) {
        mContext = context;
        mOrderList = orderList;
        isLandlord = AppContext.getInstance().isLandlord();
        isRole = AppContext.getInstance().isRole();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but leaves attaching to RecyclerView,
        // which adds the item view itself.
        CardViewHolder cardViewHolder = new CardViewHolder(mLayoutInflater.inflate(R.layout.item_order_info, parent, false));
        // The house card and the counterpart-name text are clickable in both roles.
        cardViewHolder.rlHouseCard.setOnClickListener(this);
        cardViewHolder.tvOrederLandlord.setOnClickListener(this);
        if (this.isLandlord) { // 当前视图是房东
            cardViewHolder.btnOrderRefuse.setOnClickListener(this);
            cardViewHolder.btnOrderAccept.setOnClickListener(this);
            // Check-in and check-out only get a handler when isRole is false, which matches
            // onBindViewHolder showing those buttons only in that case.
            if (!isRole) {
                cardViewHolder.btnOrderIn.setOnClickListener(this);
                cardViewHolder.btnOrderOut.setOnClickListener(this);
            }
        } else { // 当前视图是租客
            cardViewHolder.btnOrderCancel.setOnClickListener(this);
            cardViewHolder.btnOrderUpdata.setOnClickListener(this);
            cardViewHolder.btnOrderPay.setOnClickListener(this);
        }
        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Every view whose state depends on the order is set on each bind, because a recycled
        // holder still carries the previous order's visibility and tags.
        OrderListBean.ListEntity listEntity = mOrderList.get(position);

        holder.tvOrderNumber.setText(mContext.getString(R.string.order_number_text, listEntity.getOrderNum()));
        holder.tvOrderState.setText(listEntity.getStatusDes());
        // 房间信息
        Glide.with(mContext)
                .load(listEntity.getBanner())
                .centerCrop()
                .placeholder(R.mipmap.favorites_nopicture_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivHouseImg);
        holder.tvHouseTitle.setText(listEntity.getModelName());
        holder.tvHouseType.setText(listEntity.getChuzuType());
        holder.tvHousePrice.setText(mContext.getString(R.string.house_price_text, StringUtils.toString(listEntity.getModelPrice())));
        // Reset first, since only one of the branches below shows this line again.
        holder.tvOrederHouse.setVisibility(View.GONE);
        // Both role tests reduce to status 0, so this is true for status 0 or 4 in either role.
        // For example, status 4 with orderType 1 shows the countdown, while status 4 with any
        // other orderType hides it.
        if ((isLandlord && listEntity.getStatus() == 0) || (!isLandlord && listEntity.getStatus() == 0) || listEntity.getStatus() == 4) {
            if (listEntity.getOrderType() == 1) {
                holder.tvOrederOverdue.setVisibility(View.VISIBLE);
                holder.tvOrederOverdue.setStatus(100);
                // The countdown starts only when it is not already running for this order, so
                // rebinding the same holder to the same order does not reset it.
                if (!holder.tvOrederOverdue.isRun() || !holder.tvOrederOverdue.getTag().equals(listEntity.getId())) {
                    holder.tvOrederOverdue.setTag(listEntity.getId());
                    // The remaining seconds from the order are formatted into the widget's time
                    // text before the countdown starts.
                    holder.tvOrederOverdue.setTimes(TimeUtils.formatLongToTimeStr(listEntity.getSysSecond()));
                    holder.tvOrederOverdue.run();
                }
            } else {
                holder.tvOrederOverdue.setVisibility(View.GONE);
            }
        } else {
            holder.tvOrederOverdue.setVisibility(View.GONE);
            // Only landlords with isRole set see the allocation line, and never for statuses -1 or
            // -2. A fenpeiFlag of 1 picks the first text, and any other value picks the second.
            if (isRole && isLandlord && listEntity.getStatus() != -1 && listEntity.getStatus() != -2) {
                holder.tvOrederHouse.setVisibility(View.VISIBLE);
                holder.tvOrederHouse.setText(mContext.getString(R.string.order_house_text, listEntity.getFenpeiFlag() == 1 ? "已分配" : "未分配"));
            }
        }
        // The label uses the tenant string for landlords and the landlord string for tenants. In
        // both cases the steward name is highlighted in the color 0xff2ebbab.
        holder.tvOrederLandlord.setText(StringUtils.spannableString(mContext.getString(isLandlord ? R.string.order_tenant_text : R.string.order_landlord_text, listEntity.getStewardName()), listEntity.getStewardName(), 0xff2ebbab));
        holder.tvOrederStartdate.setText(mContext.getString(R.string.order_startdate_text, listEntity.getCheckinDate()));
        holder.tvOrederEnddate.setText(mContext.getString(R.string.order_enddate_text, listEntity.getCheckoutDate()));
        // For example, daySize 3, one room and two guests give "3天，1套，2人" as the format argument.
        holder.tvOrederStay.setText(mContext.getString(R.string.order_stay_text, listEntity.getDaySize()+"天，"+listEntity.getCheckinroomCount()+"套，"+listEntity.getCheckinCount()+"人"));
        // The highlighted span is the sum followed by "元", so it has to match how that text
        // appears in the formatted string.
        holder.tvOrederPrice.setText(StringUtils.spannableString(mContext.getString(R.string.order_price_text, StringUtils.toString(listEntity.getSumPrice())), StringUtils.toString(listEntity.getSumPrice()) + "元", 0xffe14536));
        // Everything in the landlord's button area is hidden first, then at most one group is
        // revealed. Status 4 shows refuse and accept, status 1 shows check-in, and status 2 shows
        // check-out. Check-in and check-out also need isRole false and the check-in or check-out
        // date to be today.
        if (this.isLandlord) {
            holder.rlOrderTitle.setVisibility(View.GONE);
            holder.rlLandlordBtn.setVisibility(View.GONE);
            holder.btnOrderIn.setVisibility(View.GONE);
            holder.btnOrderOut.setVisibility(View.GONE);
            if (listEntity.getStatus() == 4) {
                holder.rlLandlordBtn.setVisibility(View.VISIBLE);
                holder.btnOrderRefuse.setTag(listEntity.getId());
                holder.btnOrderAccept.setTag(listEntity.getId());
            } else if (listEntity.getStatus() == 1 && !isRole && TimeUtils.isToday(listEntity.getCheckinDate())) {
                holder.btnOrderIn.setVisibility(View.VISIBLE);
                holder.btnOrderIn.setTag(listEntity.getId());
            } else if (listEntity.getStatus() == 2 && !isRole && TimeUtils.isToday(listEntity.getCheckoutDate())) {
                holder.btnOrderOut.setVisibility(View.VISIBLE);
                holder.btnOrderOut.setTag(listEntity.getId());
            }
        } else {
            // Status 0 shows pay but hides edit. Status 4 shows edit but hides pay. Status 1 hides
            // edit, pay and the divider. Any other status hides the whole button row. Cancel's own
            // visibility is left to the layout.
            if (listEntity.getStatus() == 0) {
                holder.rlTenantBtn.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.btnOrderUpdata.setVisibility(View.GONE);
                holder.btnOrderPay.setVisibility(View.VISIBLE);
            } else if (listEntity.getStatus() == 4) {
                holder.rlTenantBtn.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.btnOrderUpdata.setVisibility(View.VISIBLE);
                holder.btnOrderPay.setVisibility(View.GONE);
            } else if (listEntity.getStatus() == 1) {
                holder.rlTenantBtn.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.GONE);
                holder.btnOrderUpdata.setVisibility(View.GONE);
                holder.btnOrderPay.setVisibility(View.GONE);
            } else {
                holder.rlTenantBtn.setVisibility(View.GONE);
            }
            // Cancel carries the order id, while edit and pay carry the adapter position, matching
            // the parameter names of onCancelItemClick, onUpdataItemClick and onPayItemClick.
            holder.btnOrderCancel.setTag(listEntity.getId());
            holder.btnOrderUpdata.setTag(position);
            holder.btnOrderPay.setTag(position);
        }
        // The house card passes an order id, but the counterpart-name text passes a position.
        holder.rlHouseCard.setTag(listEntity.getId());
        holder.tvOrederLandlord.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return (mOrderList == null ? 0 : mOrderList.size());
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_order_title)
        RelativeLayout rlOrderTitle;
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.iv_house_img)
        ImageView ivHouseImg;
        @Bind(R.id.tv_house_title)
        TextView tvHouseTitle;
        @Bind(R.id.tv_house_type)
        TextView tvHouseType;
        @Bind(R.id.tv_house_price)
        TextView tvHousePrice;
        @Bind(R.id.rl_house_card)
        RelativeLayout rlHouseCard;
        @Bind(R.id.tv_oreder_overdue)
        TimeTextView tvOrederOverdue;
        @Bind(R.id.tv_oreder_landlord)
        TextView tvOrederLandlord;
        @Bind(R.id.tv_oreder_startdate)
        TextView tvOrederStartdate;
        @Bind(R.id.tv_oreder_enddate)
        TextView tvOrederEnddate;
        @Bind(R.id.tv_oreder_stay)
        TextView tvOrederStay;
        @Bind(R.id.tv_oreder_price)
        TextView tvOrederPrice;
        @Bind(R.id.btn_order_cancel)
        Button btnOrderCancel;
        @Bind(R.id.view)
        View view;
        @Bind(R.id.btn_order_updata)
        Button btnOrderUpdata;
        @Bind(R.id.btn_order_pay)
        Button btnOrderPay;
        @Bind(R.id.rl_tenant_btn)
        RelativeLayout rlTenantBtn;
        @Bind(R.id.btn_order_refuse)
        Button btnOrderRefuse;
        @Bind(R.id.btn_order_accept)
        Button btnOrderAccept;
        @Bind(R.id.rl_landlord_btn)
        RelativeLayout rlLandlordBtn;
        @Bind(R.id.btn_order_in)
        Button btnOrderIn;
        @Bind(R.id.btn_order_out)
        Button btnOrderOut;
        @Bind(R.id.tv_oreder_house)
        TextView tvOrederHouse;

        public CardViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the item view, so every field is set once the
            // constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each branch casts and unboxes the tag that onBindViewHolder stored on that view, so the view
     * must have been bound before it is tapped. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_refuse:
                if (onItemClickListener != null) {
                    onItemClickListener.onRefuseItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.btn_order_accept:
                if (onItemClickListener != null) {
                    onItemClickListener.onAcceptItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.btn_order_in:
                if (onItemClickListener != null) {
                    onItemClickListener.onInItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.btn_order_out:
                if (onItemClickListener != null) {
                    onItemClickListener.onOutItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.btn_order_cancel:
                if (onItemClickListener != null) {
                    onItemClickListener.onCancelItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.btn_order_updata:
                if (onItemClickListener != null) {
                    onItemClickListener.onUpdataItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.btn_order_pay:
                if (onItemClickListener != null) {
                    onItemClickListener.onPayItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_house_card:
                if (onItemClickListener != null) {
                    onItemClickListener.onHouseItemClick(v, (Integer) v.getTag());
                }
                break;
            case R.id.tv_oreder_landlord:
                if (onItemClickListener != null) {
                    onItemClickListener.onLandlordItemClick(v, (Integer) v.getTag());
                }
                break;
        }
    }

    /**
     * Some callbacks receive an order id and others a list position, as the parameter names say.
     * The caller must read each value accordingly.
     */
    public interface onItemClickListener {
        void onRefuseItemClick(View view, int orderId);

        void onAcceptItemClick(View view, int orderId);

        void onInItemClick(View view, int orderId);

        void onOutItemClick(View view, int orderId);

        void onCancelItemClick(View view, int orderId);

        void onUpdataItemClick(View view, int position);

        void onPayItemClick(View view, int position);

        void onHouseItemClick(View view, int orderId);

        void onLandlordItemClick(View view, int position);
    }

    /**
     * A single listener, replaced by each setOnItemClickListener call. Passing null silences every
     * click.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

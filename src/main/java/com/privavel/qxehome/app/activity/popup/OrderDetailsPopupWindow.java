/*
 * Shows an order's price breakdown in a popup. The constructor inflates the layout, finds the
 * summary views, sets up the per-day list and installs the content. initData then copies the bean
 * into those views and gives the list an adapter over the bean's day entries. Inside,
 * OrderDetailsAdapter renders each day's date and price into a row whose two TextViews
 * CardViewHolder gets through ButterKnife binding.
 */
package com.privavel.qxehome.app.activity.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BasePopupWindow;
import com.privavel.qxehome.app.bean.OrderDetailsBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.widget.MyLayoutManager;

import java.util.List;

public class OrderDetailsPopupWindow extends BasePopupWindow{

    private View mMenuView;
    private RecyclerView mPopupOrderDetailsRv;
    TextView tvOrderTatolprice;
    TextView tvOrderInsurancePerson;
    TextView tvOrderInsurancePrice;
    TextView tvOrderBed;
    TextView tvOrderForegift;

    private Context mContext;
    /**
     * These are container rows. initData makes them visible only when the matching count or price
     * is positive, and otherwise leaves the layout's visibility.
     */
    View rlOrderBed;
    View rlOrderForegift;

    public OrderDetailsPopupWindow(Activity context, OrderDetailsBean orderDetailsBean) {
        super(context);

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_order_details, null);
        mPopupOrderDetailsRv = (RecyclerView) mMenuView.findViewById(R.id.popup_order_details_rv);
        tvOrderTatolprice = (TextView) mMenuView.findViewById(R.id.tv_order_tatolprice);
        tvOrderInsurancePerson = (TextView) mMenuView.findViewById(R.id.tv_order_insurance_person);
        tvOrderInsurancePrice = (TextView) mMenuView.findViewById(R.id.tv_order_insurance_price);
        tvOrderBed = (TextView) mMenuView.findViewById(R.id.tv_order_bed);
        tvOrderForegift = (TextView) mMenuView.findViewById(R.id.tv_order_foregift);
        rlOrderBed = mMenuView.findViewById(R.id.rl_order_bed);
        rlOrderForegift = mMenuView.findViewById(R.id.rl_order_foregift);

        MyLayoutManager manager = new MyLayoutManager(context);
        mPopupOrderDetailsRv.setLayoutManager(manager);
        mPopupOrderDetailsRv.setHasFixedSize(true);
        mPopupOrderDetailsRv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 设置OrderDetailsPopupWindow的View
        this.setContentView(mMenuView);
        // This runs last, because it writes into every view found above.
        initData(orderDetailsBean);
    }


    private void initData(OrderDetailsBean orderDetailsBean) {
        tvOrderTatolprice.setText(orderDetailsBean.getTatolPrice());
        OrderDetailsAdapter mOrderDetailsAdapter = new OrderDetailsAdapter(mContext, orderDetailsBean.getDayCountList());
        mPopupOrderDetailsRv.setAdapter(mOrderDetailsAdapter);
        // The purchased-insurance count sets the wording. For example, 2 gives "购买保险2人（已赠送1人）",
        // while 0 or less gives the text without a count.
        tvOrderInsurancePerson.setText(orderDetailsBean.getInsurancePerson() > 0 ?
                "购买保险" + orderDetailsBean.getInsurancePerson() + "人（已赠送1人）" :
                "购买保险（已赠送1人）");
        tvOrderInsurancePrice.setText(orderDetailsBean.getInsurancePrice());
        // The row is shown when the bed count is positive, but the text it shows is the bed price.
        if (orderDetailsBean.getBedCount() > 0){
            rlOrderBed.setVisibility(View.VISIBLE);
            tvOrderBed.setText(orderDetailsBean.getBedPrice());
        }
        if (orderDetailsBean.getForegiftPrice() > 0){
            rlOrderForegift.setVisibility(View.VISIBLE);
            // The deposit is shown as the currency prefix followed by the number. For example, a
            // price of 500 shows that prefix and "500".
            tvOrderForegift.setText(StringUtils.currencyCount() + orderDetailsBean.getForegiftPrice());
        }

    }

    /**
     * Adapter over the bean's per-day entries, one row each.
     */
    public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.CardViewHolder>{

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private List<OrderDetailsBean.DayCountList> mDayCountList;

        public OrderDetailsAdapter(Context context, List<OrderDetailsBean.DayCountList> dayCountList){
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
            mDayCountList = dayCountList;
        }


        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for correct layout params, with attachToRoot
            // false, because the RecyclerView attaches the row itself.
            return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_popup_oreder_details, parent, false));
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            OrderDetailsBean.DayCountList entity = mDayCountList.get(position);
            holder.tvDetailsTitle.setText(entity.getDate());
            holder.tvDetailsInfo.setText(entity.getPrice());
        }

        @Override
        public int getItemCount() {
            // A null day list shows no rows instead of failing.
            return mDayCountList == null ? 0 : mDayCountList.size();
        }

        public class CardViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.details_title_tv) TextView tvDetailsTitle;
            @Bind(R.id.details_info_tv) TextView tvDetailsInfo;

            public CardViewHolder(View itemView) {
                super(itemView);
                // This fills the @Bind fields through the generated ViewBinder, which is why the
                // two fields must not be private.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}

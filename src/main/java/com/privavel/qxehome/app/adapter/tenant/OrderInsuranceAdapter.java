/*
 * Lists the guests who can be insured, each with a checkbox and a daily price, and keeps each
 * row's selection in a HashMap keyed by list index. The constructor seeds that map. The first
 * guest is always selected and shown as a fixed free row, while the others start selected only if
 * their insurance status is 2. When a listener is set, tapping a row flips its checkbox based on
 * the stored flag and reports the position through OnItemClickLitener. The map itself is exposed
 * through getIsSelected and setIsSelected so callers can read or replace it.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 选择保险的适配器
 */
public class OrderInsuranceAdapter extends RecyclerView.Adapter<OrderInsuranceAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<LivePersonBean.CustomerListEntity> mCustomerList;
    private double mPrice;
    /**
     * Selection by adapter position. initDate fills an entry for each index from 0 to n-1.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

    public OrderInsuranceAdapter(Context context, List<LivePersonBean.CustomerListEntity> customerList, double price) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mCustomerList = customerList;
        mPrice = price;

        // The list must not be null, because initDate calls size() on it.
        initDate();
    }

    private void initDate() {
        for (int i = 0; i < mCustomerList.size(); i++) {
            LivePersonBean.CustomerListEntity customerListEntity = mCustomerList.get(i);
            if (i==0){
                getIsSelected().put(i, true);
            }else {
                // For example, statuses [0, 2, 1] give {0=true, 1=true, 2=false}. Row 0 is true
                // whatever its status, and the other rows are true only for status 2.
                getIsSelected().put(i, customerListEntity.getInsuranceStatus() == 2);
            }
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_order_insurance, parent, false));
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {

        LivePersonBean.CustomerListEntity customerListEntity = mCustomerList.get(position);
        holder.tvPersonName.setText(customerListEntity.getNickName());
        if (position==0){
            // Row 0 uses a fixed check_default background, cannot be clicked and shows "免费赠送"
            // instead of a price.
            holder.cbPersonSelect.setBackgroundResource(R.mipmap.check_default);
            holder.rlInsurance.setClickable(false);
            holder.tvDayPrice.setText("免费赠送");
        }else {
            // Restores the checkbox background saved in the holder, because a recycled holder may
            // last have shown row 0.
            holder.cbPersonSelect.setBackgroundDrawable(holder.checkBackground);
            // The stored flag is unboxed here, so every bound position needs an entry in the map.
            holder.cbPersonSelect.setChecked(getIsSelected().get(position));
            // With mPrice 12.5 the text is the StringUtils.currencyCount() prefix followed by
            // "12.50/天". The part before "/天" is passed for highlighting in 0xffe14536.
            String dayInsurancePrice = StringUtils.currencyCount() + String.format("%.2f", mPrice) + "/天";
            holder.tvDayPrice.setText(StringUtils.spannableString(dayInsurancePrice, StringUtils.currencyCount() + String.format("%.2f", mPrice), 0xffe14536));
        }
        // The checkbox ignores direct taps; only the row click below changes it.
        holder.cbPersonSelect.setClickable(false);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.rlInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the layout position at click time rather than the position from bind
                    // time. The checkbox is set to the opposite of the map's flag, the map is only
                    // read here, and the listener is told which position was tapped.
                    int position = holder.getLayoutPosition();
                    boolean isCheck = isSelected.get(position);
                    if (isCheck){
                        holder.cbPersonSelect.setChecked(false);
                    }else {
                        holder.cbPersonSelect.setChecked(true);
                    }
                    mOnItemClickLitener.onSelectItemClick(holder.rlInsurance, position);
                }
            });
            // setOnClickListener makes the row clickable again: the free first row stays fixed
            holder.rlInsurance.setClickable(position != 0);
        }
    }

    @Override
    public int getItemCount() {
        return mCustomerList == null ? 0 : mCustomerList.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb_person_select)
        CheckBox cbPersonSelect;
        @Bind(R.id.tv_person_name)
        TextView tvPersonName;
        @Bind(R.id.tv_day_price)
        TextView tvDayPrice;
        @Bind(R.id.rl_insurance)
        RelativeLayout rlInsurance;
        /**
         * The checkbox background from the layout, saved so it can be put back on rows after row
         * 0.
         */
        Drawable checkBackground;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBackground = cbPersonSelect.getBackground();
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers show on the next bind or
     * click.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the whole map. The new map needs an entry for every position that is bound or
     * clicked.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Called on a row tap, after the row's checkbox has been flipped.
     */
    public interface OnItemClickLitener {
        void onSelectItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}

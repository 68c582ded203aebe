/*
 * Shows a landlord's houses as cards in a RecyclerView and reports taps on a card or its two
 * buttons to one registered listener. The constructor keeps the caller's list and a house-type
 * mode. onCreateViewHolder inflates each card and makes the adapter itself the click listener for
 * the card and both buttons. onBindViewHolder fills the text, image and tags, and onClick routes
 * by view id to the matching listener method, passing the tag set during binding. The mode chosen
 * at construction decides the status label for every card.
 */
package com.privavel.qxehome.app.adapter.landlord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tandlord.HouseListBean;

import java.util.List;

/**
 * @describe: 房屋列表适配器
 */

public class LandlordHouseListAdapter extends RecyclerView.Adapter<LandlordHouseListAdapter.CardViewHolder> implements View.OnClickListener {
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Held by reference, not copied, so the caller's later changes appear only after a notify call
     * on the adapter.
     */
    private List<HouseListBean.HousemodellistEntity> mHouseList;

    /**
     * Compared against HouseListBean's HOUSER_LINE_TOP, HOUSER_LINE_DOWN and HOUSER_OTHER; it
     * applies to every row, and any other value leaves tvHouseType as it was.
     */
    private int mHouseType;

    /**
     * Stays null until setOnItemClickListener is called; while null, onClick ignores every tap.
     */
    private OnItemClickListener onItemClickListener;

    public LandlordHouseListAdapter(Context context, int houseType, List<HouseListBean.HousemodellistEntity> houseList) {
        this.mContext = context;
        this.mHouseList = houseList;
        this.mHouseType = houseType;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LandlordHouseListAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LandlordHouseListAdapter.CardViewHolder cardViewHolder = new LandlordHouseListAdapter.CardViewHolder(mLayoutInflater.inflate(R.layout.item_landlord_house_list, parent, false));
        // Listeners are attached once per created holder, not on every bind; onClick tells the
        // three views apart by id and finds the row through the tag set in onBindViewHolder.
        cardViewHolder.rlHouseCard.setOnClickListener(this);
        cardViewHolder.btnHouseCalendar.setOnClickListener(this);
        cardViewHolder.btnHouseUpdata.setOnClickListener(this);

        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(LandlordHouseListAdapter.CardViewHolder holder, int position) {
        HouseListBean.HousemodellistEntity house = mHouseList.get(position);

        holder.tvLandlordHouseName.setText(house.getName());

        // Glide loads the banner asynchronously and crops it to fill the image view. It shows the
        // text_color colour until the load finishes, and DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk.
        Glide.with(mContext).load(house.getBanner()).centerCrop().placeholder(R.color.text_color).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivHouseImg);

        holder.tvHouseAddress.setText(house.getAddress());

        switch (mHouseType) {
            case HouseListBean.HOUSER_LINE_TOP:
                holder.tvHouseType.setText("已上线");
                break;
            case HouseListBean.HOUSER_LINE_DOWN:
                holder.tvHouseType.setText("已下线");
                break;
            case HouseListBean.HOUSER_OTHER:
                // In this mode the row holding the calendar and edit buttons is hidden, so those
                // two buttons take no taps.
                holder.llBtnHouse.setVisibility(View.GONE);
                // A status of 0 takes precedence over confirmStatus: such a house shows 待完善
                // whatever its confirmStatus is.
                if (house.getStatus() == 0) {
                    holder.tvHouseType.setText("待完善");
                } else {
                    // A confirmStatus other than 2 or 3 shows no label.
                    if (house.getConfirmStatus() == 2) {
                        holder.tvHouseType.setText("审核中");
                    } else if (house.getConfirmStatus() == 3) {
                        holder.tvHouseType.setText("审核未通过");
                    } else {
                        holder.tvHouseType.setText("");
                    }
                }
                break;
            default:
                break;
        }

        // String concatenation of the price; for example, a price of 300 shows as 300元/晚.
        holder.tvHousePrice.setText(house.getPrice() + "元/晚");

        // The card carries the house id, while the two buttons carry the adapter position; this
        // matches the int passed to onHouseItemClick versus onCalendarItemClick and
        // onUpdataItemClick.
        holder.rlHouseCard.setTag(house.getId());
        holder.btnHouseCalendar.setTag(position);
        holder.btnHouseUpdata.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mHouseList == null ? 0 : mHouseList.size();
    }

    @Override
    public void onClick(View v) {
        // The (int) cast unboxes the Object tag, so each case expects the Integer stored in
        // onBindViewHolder.
        switch (v.getId()) {
            case R.id.rl_house_card:
                if (onItemClickListener != null) {
                    onItemClickListener.onHouseItemClick(v, (int) v.getTag());
                }
                break;
            case R.id.btn_house_calendar:
                if (onItemClickListener != null) {
                    onItemClickListener.onCalendarItemClick(v, (int) v.getTag());
                }
                break;
            case R.id.btn_house_updata:
                if (onItemClickListener != null) {
                    onItemClickListener.onUpdataItemClick(v, (int) v.getTag());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建ViewHolder
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_landlord_house_name)
        TextView tvLandlordHouseName;
        @Bind(R.id.iv_house_img)
        ImageView ivHouseImg;
        @Bind(R.id.tv_house_address)
        TextView tvHouseAddress;
        @Bind(R.id.tv_house_type)
        TextView tvHouseType;
        @Bind(R.id.tv_house_price)
        TextView tvHousePrice;
        @Bind(R.id.btn_house_calendar)
        Button btnHouseCalendar;
        @Bind(R.id.btn_house_updata)
        Button btnHouseUpdata;
        @Bind(R.id.ll_btn_house)
        View llBtnHouse;
        @Bind(R.id.rl_house_card)
        View rlHouseCard;

        /**
         * ButterKnife.bind fills the annotated fields from v; all nine ids must exist in
         * item_landlord_house_list, or binding fails.
         */
        public CardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callback for the three tap targets: houseId comes from the card's tag, and position comes
     * from each button's tag.
     */
    public interface OnItemClickListener {
        /**
         * 卡片被点击
         */
        void onHouseItemClick(View view, int houseId);

        /**
         * 房态被点击
         */
        void onCalendarItemClick(View view, int position);

        /**
         * 修改被点击
         */
        void onUpdataItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns off click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

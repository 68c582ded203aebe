/*
 * Feeds a RecyclerView with a landlord's houses as cards showing a cropped image, a title, a type
 * with a comment count, and a nightly price. The adapter is itself the click listener. Each card
 * gets that listener once, when its holder is created. Each bind stores the row position in the
 * card's tag, and onClick reads that tag back and forwards it to the listener set through
 * setOnItemClickListener.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.LandlordInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.List;

/**
 * 房客端房东的房子信息Adapter
 * <p/>
 */

public class LandlordHouseAdapter extends RecyclerView.Adapter<LandlordHouseAdapter.CardViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<LandlordInfoBean.HouseListEntity> mHouseList;

    public LandlordHouseAdapter(Context context, List<LandlordInfoBean.HouseListEntity> houseList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mHouseList = houseList;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardViewHolder cardViewHolder = new CardViewHolder(mLayoutInflater.inflate(R.layout.item_landlord_house,
                parent, false));
        // Attached once per holder rather than on each bind; the position comes from the tag, not
        // from this call.
        cardViewHolder.rlLandlordHouseCard.setOnClickListener(this);
        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        LandlordInfoBean.HouseListEntity house = mHouseList.get(position);

        // Loads the banner into the image view, cropped to fill it, and shows a solid placeholder
        // color while loading.
        Glide.with(mContext)//使用CENTER_CROP
                .load(house.getBanner())
                .centerCrop()
                .placeholder(R.color.text_color)//设置加载过程中展示的图片View颜色
                .into(holder.ivLandlordHouseImg);//需要填充的图片View

        // After the title, the type line appends the comment count only when it is nonzero: a
        // count of 3 gives the type followed by " - 3个点评", while a count of 0 gives the type
        // alone.
        holder.tvLandlordHouseTitle.setText(house.getName());
        //类型
        holder.tvLandlordHouseType.setText(house.getChuzuType() + (house.getCommentCount() == 0 ? "" : " - " + house.getCommentCount() + "个点评"));

        // The price text is the currency prefix from StringUtils, then the price, then a per-night
        // suffix.
        holder.tvLandlordHousePrice.setText(StringUtils.currencyCount() + house.getPrice() + "/晚");
        //保存位置坐标的Tag（即：position）
        holder.rlLandlordHouseCard.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mHouseList == null ? 0 : mHouseList.size();
    }

    @Override
    public void onClick(View v) {
        // Only the card id is handled; with no listener set, the click is ignored.
        switch (v.getId()) {
            case R.id.rl_landlord_house_card:
                if (onItemClickListener != null) {
                    // The tag set in onBindViewHolder is an Integer, so this cast unboxes the
                    // row's last bound position.
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
                break;
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_landlord_house_img)
        ImageView ivLandlordHouseImg;

        @Bind(R.id.tv_landlord_house_title)
        TextView tvLandlordHouseTitle;
        @Bind(R.id.tv_landlord_house_type)
        TextView tvLandlordHouseType;
        @Bind(R.id.tv_landlord_house_price)
        TextView tvLandlordHousePrice;

        @Bind(R.id.rl_landlord_house_card)
        RelativeLayout rlLandlordHouseCard;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 定义点击接口
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener runs; onClick checks for null before using it.
     */
    private onItemClickListener onItemClickListener;

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(LandlordHouseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

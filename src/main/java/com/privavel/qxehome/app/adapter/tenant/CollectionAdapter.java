/*
 * Shows a user's collected houses as cards in a RecyclerView, one card per entity in a list the
 * caller passes in and keeps sharing. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder fills the banner, circular avatar, styled price, name and a type line from the
 * entity at that position. Taps on the card or its heart go to one optional listener as the row's
 * current position. removeData deletes from the shared list and tells the RecyclerView to animate
 * away just that row.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.CollectionListBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;

import java.util.List;

/**
 * Collection Adapter
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, not copied, so removals made here are visible to the caller and outside
     * changes need a notify call to show.
     */
    private List<CollectionListBean.UserCollectionListEntity> mCollectionList;
    /**
     * Stays null until setOnItemClickListener is called; rows bound while it is null get no click
     * handlers.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Built once from the adapter's context and reused for the avatar load on every bind.
     */
    private RequestManager glideRequest;

    public CollectionAdapter(Context mContext, List<CollectionListBean.UserCollectionListEntity> mCollectionList) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mCollectionList = mCollectionList;
        glideRequest = Glide.with(mContext);
    }

    /**
     * Removes the entity at position and animates only that row away; later rows shift up by one.
     * A position outside 0..size-1 throws from List.remove.
     */
    public void removeData(int position){
        mCollectionList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_my_collection
                , parent, false));
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        // Every view is set on every bind because holders are recycled and would otherwise keep
        // the previous row's content.
        CollectionListBean.UserCollectionListEntity collectionListEntity = mCollectionList.get(position);
        //IMAGE
        Glide.with(mContext)
                .load(collectionListEntity.getBanner())
                .centerCrop()
                .placeholder(R.mipmap.favorites_nopicture_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivHouseImage);

        //HEAD
        glideRequest.load(collectionListEntity.getUserPhoto())
                .centerCrop()
                .placeholder(R.mipmap.avatar_shadow)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.ivHouseHead);
        // The heart always gets the selected image, whatever the entity holds.
        holder.ivHouseLike.setImageResource(R.mipmap.wishlist_heart_selected);
        //PRICE
        SpannableString spannablePrice = new SpannableString(StringUtils.currencyCount() + collectionListEntity.getPrice());
        // Only the first character, from index 0 up to 1, gets the 28 px size. For a prefix "P"
        // and price 300, the text "P300" shows "P" at 28 px and "300" at the view's own size.
        spannablePrice.setSpan(new AbsoluteSizeSpan(28), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        holder.tvHousePrice.setText(spannablePrice);
        //NAME
        holder.tvHouseName.setText(collectionListEntity.getName());
        //TYPE
        StringBuilder strType = new StringBuilder();
        strType.append(collectionListEntity.getBuildType());
        strType.append(" - ");
        // A zero count adds nothing. So build type "Flat", 3 reviews and province "Hubei" give
        // "Flat - 3个点评 - Hubei", while 0 reviews give "Flat - Hubei".
        strType.append(collectionListEntity.getCommentCount() == 0 ? "" : collectionListEntity.getCommentCount() + "个点评 - ");
        strType.append(collectionListEntity.getProvinceName());
        holder.tvHouseType.setText(strType.toString());

        // The listener is checked at bind time, so one set after rows are bound reaches only rows
        // bound afterwards.
        if (onItemClickListener != null) {
            holder.viewCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so the
                    // listener gets the row's current place after earlier rows are removed.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
            holder.ivHouseLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onLikeItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mCollectionList == null ? 0 : mCollectionList.size();
    }

    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    /**
     * onItemClick reports a tap on the card body and onLikeItemClick a tap on the heart, each with
     * the row's layout position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onLikeItemClick(View view, int position);
    }

    /**
     * The fields are package-private so the binder class in this package can assign them directly.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_house_image)
        ImageView ivHouseImage;
        @Bind(R.id.tv_house_price)
        TextView tvHousePrice;
        @Bind(R.id.iv_house_head)
        ImageView ivHouseHead;
        @Bind(R.id.tv_house_name)
        TextView tvHouseName;
        @Bind(R.id.tv_house_type)
        TextView tvHouseType;
        @Bind(R.id.iv_house_like)
        ImageView ivHouseLike;
        @Bind(R.id.viewCard)
        RelativeLayout viewCard;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field through the binder; a missing id in the inflated layout
            // throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}

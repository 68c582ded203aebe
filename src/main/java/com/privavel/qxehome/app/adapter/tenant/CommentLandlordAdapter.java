/*
 * Lists comments across a landlord's houses in a RecyclerView, reusing the comment row layout with
 * a different meaning for some views. Each bind shows the lodger's avatar and one line with
 * nickname plus raw check-in date. The date view instead shows the house name in green and opens
 * that house's details for today through tomorrow. A reply block with a shared landlord photo
 * appears only when the entity's reply flag is 1.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.LandlordCommentBean;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;

import java.util.List;

/**
 * House评论Adapter
 */
public class CommentLandlordAdapter extends RecyclerView.Adapter<CommentLandlordAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<LandlordCommentBean.HouseModelScoreListEntity> mHousescoreList;
    private String mPhoto;

    private RequestManager glideRequest;

    public CommentLandlordAdapter(Context mContext, List<LandlordCommentBean.HouseModelScoreListEntity> mHousescoreList, String mPhoto) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mHousescoreList = mHousescoreList;
        this.mPhoto = mPhoto;
        glideRequest = Glide.with(mContext);
    }

    public List<LandlordCommentBean.HouseModelScoreListEntity> getmHousescoreList() {
        return mHousescoreList;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_popup_comment
                , parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Declared final because the click listener below reads it when tapped.
        final LandlordCommentBean.HouseModelScoreListEntity houseModelScore = mHousescoreList.get(position);
        //IMAGE
        glideRequest
                .load(houseModelScore.getLodgerPhoto())
                .centerCrop()
                .placeholder(R.mipmap.avatar_shadow)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.civCommentHead);
        // The check-in value is shown raw, with three spaces between: nickname "N" and date "D"
        // give "N   D入住".
        holder.tvCommentName.setText(houseModelScore.getNickName()+"   "+houseModelScore.getCheckinDate()+"入住");
        // The view named for the date holds the house name here, shown in green as a tappable
        // link.
        holder.tvCommentDate.setText(houseModelScore.getName());
        // A new listener is set on each bind, replacing the old one, so a recycled holder opens
        // the house of the row it now shows.
        holder.tvCommentDate.setTextColor(mContext.getResources().getColor(R.color.green));
        holder.tvCommentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkIn = TimeUtils.getTime(System.currentTimeMillis());
                // 24 * 3600 * 1000 is 86,400,000 ms, one day. It fits in an int before being added
                // to the long time, so check-out is the same clock time tomorrow.
                String checkOut = TimeUtils.getTime(System.currentTimeMillis()+24 * 3600 * 1000);
                // Opens the house detail screen for this model, with a one-night stay from today.
                UIHelper.showHouseInfoActivity(mContext, houseModelScore.getModelId(), checkIn, checkOut);
            }
        });
        holder.tvComment.setText(houseModelScore.getComment());

        // Only a flag of exactly 1 shows the reply; any other value hides it, whatever the reply
        // text holds.
        if (houseModelScore.getReplyFlag() == 1){
            holder.llReply.setVisibility(View.VISIBLE);
            //回复人图片
            glideRequest.load(mPhoto)
                    .centerCrop().placeholder(R.mipmap.avatar_shadow)
                    .transform(new GlideCircleTransform(mContext))
                    .into(holder.civCommentFdhead);
            //回复内容
            holder.tvReply.setText(houseModelScore.getReply());
        }else {
            // Resets visibility on recycled holders that showed a reply for an earlier row.
            holder.llReply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mHousescoreList == null ? 0 : mHousescoreList.size();
    }

    /**
     * Package-private fields let the binder in this package assign them.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_comment_head)
        ImageView civCommentHead;
        @Bind(R.id.tv_comment_name)
        TextView tvCommentName;
        @Bind(R.id.tv_comment_date)
        TextView tvCommentDate;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.civ_comment_fdhead)
        ImageView civCommentFdhead;
        @Bind(R.id.tv_reply)
        TextView tvReply;
        @Bind(R.id.ll_reply)
        LinearLayout llReply;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the binder; a layout without one of the ids throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}

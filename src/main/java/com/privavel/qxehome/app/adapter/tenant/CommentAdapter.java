/*
 * Lists a house's comments in a RecyclerView, one row per score entity in a list shared with the
 * caller. Each bind loads the commenter's circular avatar, name, check-in line and comment. It
 * then shows the reply block only when the entity has reply text. One photo passed to the
 * constructor serves as the replier avatar on every row.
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
import com.privavel.qxehome.app.bean.tenant.CommentBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;

import java.util.Date;
import java.util.List;

/**
 * 评论Adapter
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CommentBean.HousescoreEntity> mHousescoreList;
    /**
     * The same photo is loaded into the reply avatar of every row that has a reply.
     */
    private String mPhoto;

    private RequestManager glideRequest;

    public CommentAdapter(Context mContext, List<CommentBean.HousescoreEntity> mHousescoreList, String mPhoto) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mHousescoreList = mHousescoreList;
        this.mPhoto = mPhoto;
        glideRequest = Glide.with(mContext);
    }

    /**
     * Returns the live list, so a caller can add entities and then call a notify method to show
     * them.
     */
    public List<CommentBean.HousescoreEntity> getmHousescoreList() {
        return mHousescoreList;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_popup_comment
                , parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // A position past the list's end throws here; the RecyclerView asks only for positions
        // below getItemCount.
        CommentBean.HousescoreEntity housescoreEntity = mHousescoreList.get(position);
        //IMAGE
        glideRequest
                .load(housescoreEntity.getUserPhoto())
                .centerCrop()
                .placeholder(R.mipmap.avatar_shadow)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.civCommentHead);
        holder.tvCommentName.setText(housescoreEntity.getUserNickName());
        StringBuilder strDate = new StringBuilder();
        // The raw check-in value is parsed into a Date and formatted back by TimeUtils, then the
        // 入住 suffix is appended to give the date line.
        Date checkinDate = TimeUtils.toDate(housescoreEntity.getCheckinDate());
        strDate.append(TimeUtils.getTime(checkinDate));
        strDate.append("入住");
        holder.tvCommentDate.setText(strDate.toString());
        holder.tvComment.setText(housescoreEntity.getComment());

        // Reply text that StringUtils.isEmpty rejects hides the whole reply block.
        if (!StringUtils.isEmpty(housescoreEntity.getReply())){
            holder.llReply.setVisibility(View.VISIBLE);
            //回复人图片
            glideRequest.load(mPhoto)
                    .centerCrop().placeholder(R.mipmap.avatar_shadow)
                    .transform(new GlideCircleTransform(mContext))
                    .into(holder.civCommentFdhead);
            //回复内容
            holder.tvReply.setText(housescoreEntity.getReply());
        }else {
            // Hiding must be explicit, because a recycled holder may still show the reply block
            // from an earlier row.
            holder.llReply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a NullPointerException.
        return mHousescoreList == null ? 0 : mHousescoreList.size();
    }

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
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of order cards in a RecyclerView, one card per entry of the list given to the
 * constructor, which is kept by reference and not copied. onCreateViewHolder inflates a card and
 * wires both its body and its button to the adapter itself. onBindViewHolder fills the texts,
 * loads the house picture and stores the entry's OId as the tag on both views. onClick reads that
 * tag back and forwards it to the registered listener, picking the callback by which view was
 * tapped.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.CommentListBean.HouseModelScoreListEntity;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CardViewHolder>
		implements View.OnClickListener {

	private onItemClickListener	onItemClickListener;
	// Member Variables
	private Context				mContext;
	private LayoutInflater		mLayoutInflater;
	private List<HouseModelScoreListEntity> mHouseModelScoreList;
	/**
	 * Together with the landlord flag, this picks the button label in onBindViewHolder; only the
	 * values 1 and 2 set a label.
	 */
	private int					mCommentType;

	public CommentListAdapter(Context context, int commentType , List<HouseModelScoreListEntity> houseModelScoreList) {
		mContext = context;
		mCommentType = commentType;
		mLayoutInflater = LayoutInflater.from(mContext);
		mHouseModelScoreList = houseModelScoreList;
	}

	@Override
	public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CardViewHolder vh = new CardViewHolder(mLayoutInflater.inflate(
				R.layout.item_comment_info, parent, false));
		// The adapter is the single listener for every card, so onClick tells the body from the
		// button by view id.
		vh.viewCard.setOnClickListener(this);
		vh.btnComment.setOnClickListener(this);

		return vh;
	}

	@Override
	public void onBindViewHolder(CardViewHolder holder, int position) {
		HouseModelScoreListEntity houseModelScore = mHouseModelScoreList.get(position);

		holder.tvOrderNumber.setText("订单号："+houseModelScore.getOrderNum());

		Glide
				.with(mContext)
				.load(houseModelScore.getHousePicture())
				.centerCrop()
				.placeholder(R.color.text_color)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(holder.ivHouseImg);
		holder.tvHouseTitle.setText(houseModelScore.getName());
		// For check-in 3/5, check-out 3/8 and 3 nights this reads 3月5-3月8  共3晚.
		holder.tvHouseDate.setText(houseModelScore.getCheckinmonth()+"月"+houseModelScore.getCheckinday()
				+"-"+houseModelScore.getCheckoutmonth()+"月"+houseModelScore.getCheckoutday()
				+"  共"+houseModelScore.getDaySize()+"晚");

		holder.tvHouseType.setText(houseModelScore.getBuildType()+"  "+houseModelScore.getCheckinroomCount()+"套");
		holder.tvHousePrice.setText("订单总价："+ StringUtils.currencyCount()+StringUtils.toString(houseModelScore.getSumPrice()));

		// A landlord with type 1 gets the write label when replyFlag is 0 and the view label
		// otherwise. A landlord with type 2 has the button hidden. A tenant gets the view label
		// for type 1 and the write label for type 2.
		if(AppContext.getInstance().isLandlord()){
			if (mCommentType == 1){
				if(houseModelScore.getReplyFlag() == 0){
					holder.btnComment.setText("去点评");
				}else {
					holder.btnComment.setText("查看点评");
				}
			}else if (mCommentType == 2){
				holder.btnComment.setText("联系房客");
				holder.btnComment.setVisibility(View.GONE);
			}
		}else{
			if (mCommentType == 1){
				holder.btnComment.setText("查看点评");
			}else if (mCommentType == 2){
				holder.btnComment.setText("去点评");
			}
		}

		// Both views carry the same OId, so either callback receives the order id rather than the
		// list position.
		holder.viewCard.setTag(houseModelScore.getOId());

		holder.btnComment.setTag(houseModelScore.getOId());


	}

	@Override
	public int getItemCount() {
		// A null list shows an empty view instead of failing.
		return mHouseModelScoreList == null ? 0 : mHouseModelScoreList.size();
	}

	public class CardViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.viewCard)
		LinearLayout viewCard;
		@Bind(R.id.tv_order_number)
		TextView tvOrderNumber;
		@Bind(R.id.iv_house_img)
		ImageView ivHouseImg;
		@Bind(R.id.tv_house_title)
		TextView tvHouseTitle;
		@Bind(R.id.tv_house_date)
		TextView tvHouseDate;
		@Bind(R.id.tv_house_type)
		TextView tvHouseType;
		@Bind(R.id.tv_house_price)
		TextView tvHousePrice;
		@Bind(R.id.btn_comment)
		Button   btnComment;

		public CardViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.viewCard:
				if(onItemClickListener!=null){
					onItemClickListener.onOrderItemClick(v, (Integer) v.getTag());
				}
				break;
			case R.id.btn_comment:
				if(onItemClickListener!=null){
					onItemClickListener.onItemClick(v, (Integer) v.getTag());
				}
				break;
			default:
				break;
		}
	}

	public void setOnItemClickListener(CommentListAdapter.onItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface onItemClickListener {
		void onItemClick(View view, int tag);
		void onOrderItemClick(View view, int tag);
	}


}

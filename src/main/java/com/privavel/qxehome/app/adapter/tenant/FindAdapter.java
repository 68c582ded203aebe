/*
 * Feeds a RecyclerView with one list built from two sources: city cells come first, one per city
 * count entry, followed by house cells, one per model entry. getItemViewType, getItemCount and
 * onBindViewHolder all rely on that layout, so a house at adapter position p reads model index p
 * minus the city count. Each cell's container is tagged with its adapter position and routed
 * through onClick to the registered listener.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.FindListBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;

import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements View.OnClickListener {

	private onFindItemClickListener findItemClickListener;

	/**
	 * View type codes that onCreateViewHolder uses to pick a layout and holder.
	 */
	public static final int VIEW_TYPE_CITY = 1;
	public static final int VIEW_TYPE_USER = 3;
	public static final int VIEW_TYPE_HOUSE = 2;

	// Member Variables
	private Context						mContext;
	private LayoutInflater				mLayoutInflater;
	private List<FindListBean.CityCountListEntity> mCityCountListEntity;
	private List<FindListBean.ModelListEntity>     mModelListEntity;
	/**
	 * A single RequestManager tied to the constructor's context, reused for the avatar loads.
	 */
	private RequestManager glideRequest;

	public FindAdapter(Context context, List<FindListBean.CityCountListEntity> cityCountList,
					   List<FindListBean.ModelListEntity> mModelListEntity) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.mCityCountListEntity = cityCountList;
		this.mModelListEntity = mModelListEntity;
		this.glideRequest = Glide.with(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh = null;
		View view;
		// Each branch inflates the cell layout, wraps it in its holder and makes the adapter the
		// click listener for the container.
		switch (viewType) {
			case VIEW_TYPE_CITY:
				view = mLayoutInflater.inflate(R.layout.item_find_city, parent,
						false);
				vh = new cityCellFindViewHolder(view);
				((cityCellFindViewHolder)vh).viewCard.setOnClickListener(this);
				break;
			case VIEW_TYPE_HOUSE:
				view = mLayoutInflater.inflate(R.layout.item_find_boutique, parent,
						false);
				vh = new houseCellFindViewHolder(view);
				((houseCellFindViewHolder)vh).viewCard.setOnClickListener(this);
				break;
			case VIEW_TYPE_USER:
				view = mLayoutInflater.inflate(R.layout.item_find_user, parent,
						false);
				vh = new userCellFindViewHolder(view);
				((userCellFindViewHolder)vh).viewCard.setOnClickListener(this);
				break;
		}
		return vh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
								 int position) {
		// The holder's class, not the view type, decides which list is read.
		if (viewHolder instanceof cityCellFindViewHolder) {
			FindListBean.CityCountListEntity cityEntity = mCityCountListEntity.get(position);
			bindCityFindItem(position, (cityCellFindViewHolder) viewHolder, cityEntity);
		} else if (viewHolder instanceof houseCellFindViewHolder) {
			// With 3 cities, position 5 maps to model index 2.
			FindListBean.ModelListEntity modelEntity = mModelListEntity.get(position - mCityCountListEntity.size());
			bindHouseFindItem(position,(houseCellFindViewHolder) viewHolder ,modelEntity);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 cities, positions 0 to 2 are city cells and position 3 onward are house cells.
		return position < mCityCountListEntity.size() ? VIEW_TYPE_CITY : VIEW_TYPE_HOUSE;
	}

	@Override
	public int getItemCount() {
		// If either list is null the whole view is empty, so the items of the other list are not
		// shown either.
		return mModelListEntity==null || mCityCountListEntity==null ? 0 :
				mModelListEntity.size() + mCityCountListEntity.size();
	}

	@Override
	public void onClick(View v) {
		// The tag is the adapter position set at bind time, so a house click passes its combined
		// position and not its index in the model list.
		switch (v.getId()) {
			case R.id.viewCard:
				if(findItemClickListener!=null){
					findItemClickListener.onItemClick(v, (Integer) v.getTag());
				}
				break;
			default:
				break;
		}
	}


	public static class cityCellFindViewHolder extends RecyclerView.ViewHolder{
		@Bind(R.id.viewCard)
		View viewCard;

		@Bind(R.id.find_image_iv)
		ImageView ivFindCenter;
		@Bind(R.id.find_title_tv)
		TextView  tvFindTitle;
		@Bind(R.id.find_real_tv)
		TextView  tvFindReal;
		public cityCellFindViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public static class houseCellFindViewHolder extends RecyclerView.ViewHolder{
		@Bind(R.id.viewCard)
		View viewCard;

		@Bind(R.id.real_image_iv)
		ImageView  realImageIv;
		@Bind(R.id.real_price_tv)
		TextView   realPriceTv;
		@Bind(R.id.real_name_tv)
		TextView   realNameTv;
		@Bind(R.id.real_head_iv)
		ImageView  realHeadIv;
		@Bind(R.id.real_type_tv)
		TextView   realTypeTv;
		public houseCellFindViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public static class userCellFindViewHolder extends RecyclerView.ViewHolder{
		@Bind(R.id.viewCard)
		View viewCard;

		@Bind(R.id.find_photo_iv)
		ImageView ivPhotoCenter;
		@Bind(R.id.find_username_tv)
		TextView  tvFindName;
		@Bind(R.id.find_description_iv)
		TextView  tvFindDescription;
		public userCellFindViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Picks a bundled image by exact city name and clears the image otherwise, so a recycled
	 * holder drops the previous city's picture. Then it writes the name and the house count.
	 */
	private void bindCityFindItem(int position, cityCellFindViewHolder holder, FindListBean.CityCountListEntity cityCountEntity){

		// Only these three city names get a local image. Other names show none.
		if (cityCountEntity.getCityName().equals("北京市")) {
			holder.ivFindCenter.setImageResource(R.drawable.index_bejing);
		} else if (cityCountEntity.getCityName().equals("三亚市")) {
			holder.ivFindCenter.setImageResource(R.drawable.index_sanya);
		} else if (cityCountEntity.getCityName().equals("丽江市")) {
			holder.ivFindCenter.setImageResource(R.drawable.index_lijiang);
		} else {
			holder.ivFindCenter.setImageDrawable(null);
		}
		holder.tvFindTitle.setText(cityCountEntity.getCityName());
		// A count of 12 shows 12个房源.
		holder.tvFindReal.setText(cityCountEntity.getCityCount() + "个房源");

		// The tag is the adapter position, which onClick reads back.
		holder.viewCard.setTag(position);
	}

	private void bindHouseFindItem(int position,houseCellFindViewHolder holder,FindListBean.ModelListEntity modelListEntity){

		// The banner goes through a fresh Glide.with request, fades in over a placeholder and is
		// cached on disk in all forms.
		Glide
				.with(mContext)
				.load(modelListEntity.getBanner())
				.centerCrop()
				.placeholder(R.mipmap.favorites_nopicture_icon)
				.crossFade()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(holder.realImageIv);
		// The avatar uses the shared RequestManager and is cropped to a circle by
		// GlideCircleTransform.
		glideRequest
				.load(modelListEntity.getUserPhoto())
				.centerCrop()
				.placeholder(R.mipmap.avatar_shadow)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(new GlideCircleTransform(mContext))
				.into(holder.realHeadIv);
		// The price text starts with the prefix from StringUtils.currencyCount. The span covers
		// only the first character and sets it to 28 pixels, leaving the rest at the view's own
		// size.
		Spannable spannable = new SpannableString(StringUtils.currencyCount()+modelListEntity.getPrice());
		spannable.setSpan(new AbsoluteSizeSpan(28), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.realPriceTv.setText(spannable);

		holder.realNameTv.setText(modelListEntity.getName());
		// The comment part is left out when the count is 0: type T, 5 comments and city C give T -
		// 5个点评 - C, while 0 comments give T - C.
		String contentText = modelListEntity.getChuzuType()+" - "+
				(modelListEntity.getCommentCount()==0?"":(modelListEntity.getCommentCount()+"个点评 - "))+
				modelListEntity.getCityName();
		holder.realTypeTv.setText(contentText);

		holder.viewCard.setTag(position);
	}

	public void setOnFindItemClickListener(FindAdapter.onFindItemClickListener findItemClickListener) {
		this.findItemClickListener = findItemClickListener;
	}

	/**
	 * Receives the tapped container and its adapter position.
	 */
	public interface onFindItemClickListener {
		void onItemClick(View view, int tag);
	}


}

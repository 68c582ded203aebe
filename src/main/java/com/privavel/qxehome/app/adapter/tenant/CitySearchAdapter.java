/*
 * Shows house search results as cards in a RecyclerView, with an optional header view at adapter
 * position 0 that moves every list item down by one. onCreateViewHolder points clicks and long
 * clicks on the card and like button back at this adapter, which reads the holder from the view
 * tag set in onBindViewHolder and forwards it to the registered listeners. onBindViewHolder fills
 * the images, price, name, type text and, for search type 1, a distance from the given
 * coordinates, and keeps likedPositions in step with each entry's collection flag. likeItem flips
 * that flag and starts one of two AnimatorSets, kept per holder in likeAnimations so a holder
 * never starts a second one while an entry exists.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.SearchHouseBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.CardViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private onItemClickListener onItemClickListener;
    private onLongItemClickListener onLongItemClickListener;
    /**
     * A row gets TYPE_HEADER only when a header view is set and its position is 0; every other row
     * is TYPE_CHILD.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_CHILD = 1;
    private View mHeaderView;
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Tension 4 gives the heart's scale-up a visible overshoot past 1 before settling.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    /**
     * Highest list index that has run the entry animation; starting at -1 lets index 0 animate,
     * and rows at or below it are not animated again when scrolled back into view.
     */
    private int lastAnimatedPosition = -1;
    /**
     * When true runEnterAnimation returns at once; it is set by the first entry animation to
     * finish or by setAnimationsLocked.
     */
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;

    /**
     * One running like animation per holder; the entry is removed by resetLikeAnimationState when
     * the animation ends or the holder is rebound.
     */
    private final Map<RecyclerView.ViewHolder, AnimatorSet> likeAnimations = new HashMap<RecyclerView.ViewHolder, AnimatorSet>();
    /**
     * Stores adapter positions, which include the header offset, not list indices; values are
     * Integer objects, so removals cast to Integer to remove by value rather than by index.
     */
    public final ArrayList<Integer> likedPositions = new ArrayList<Integer>();
    private List<SearchHouseBean.ListEntity> mListEntity;
    /**
     * A value of 1 selects the distance line and the alternate type text in onBindViewHolder.
     */
    private int mTypeSearch;
    private String mLng;
    private String mLat;
    /**
     * Built once from the context and used for avatar loads; banner loads call Glide.with on each
     * bind.
     */
    private RequestManager glideRequest;

    /**
     * Keeps the caller's list itself, so flags that likeItem sets on its entries are what later
     * binds read.
     */
    public CitySearchAdapter(Context context, List<SearchHouseBean.ListEntity> listEntity, int typeSearch, String lng, String lat) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mListEntity = listEntity;
        this.mTypeSearch = typeSearch;
        this.mLng = lng;
        this.mLat = lat;
        glideRequest = Glide.with(mContext);
    }

    @Override
    public CitySearchAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardViewHolder cardViewHolder;
        // The header holder gets no listeners and, with optional binding, may have null fields;
        // onBindViewHolder returns early for it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            cardViewHolder = new CardViewHolder(mHeaderView);
        } else {
            // Inflates without attaching so the RecyclerView adds the view itself; listeners are
            // set once per holder and find the bound holder through tags set at bind time.
            cardViewHolder = new CardViewHolder(mLayoutInflater.inflate(R.layout.item_city_search, parent, false));
            cardViewHolder.viewCard.setOnClickListener(this);
            cardViewHolder.viewCard.setOnLongClickListener(this);
            cardViewHolder.realLikeBtn.setOnClickListener(this);
        }

        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(final CitySearchAdapter.CardViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        // Turns the adapter position into a list index: with a header, adapter position 3 reads
        // list entry 2.
        if (mHeaderView != null) {
            position--;
        }


        // Gets the list index, so lastAnimatedPosition counts list items, not header-shifted
        // positions.
        runEnterAnimation(viewHolder.itemView, position);
        SearchHouseBean.ListEntity listEntity = mListEntity.get(position);
        Glide.with(mContext).load(listEntity.getBanner()).centerCrop().placeholder(R.mipmap.favorites_nopicture_icon).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.realImageIv);
        glideRequest.load(listEntity.getUserPhoto()).centerCrop().placeholder(R.mipmap.avatar_shadow).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform(mContext)).into(viewHolder.realHeadIv);
        Spannable sp = new SpannableString(StringUtils.currencyCount() + listEntity.getPrice());
        // Sizes only the first character, range 0 to 1, at 28 pixels, the rest keeping the view's
        // text size.
        sp.setSpan(new AbsoluteSizeSpan(28), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.realPriceTv.setText(sp);
        viewHolder.realNameTv.setText(listEntity.getName());
        String type;
        if (mTypeSearch == 1) {
            LatLng p1LL = new LatLng(StringUtils.toDouble(mLat), StringUtils.toDouble(mLng));
            LatLng p2LL = new LatLng(StringUtils.toDouble(listEntity.getLat()), StringUtils.toDouble(listEntity.getLng()));
            // Dividing by 100, rounding and dividing by 10 leaves one decimal: 2345 becomes 23.45,
            // then 23, then 2.3.
            double distance = Math.round(DistanceUtil.getDistance(p1LL, p2LL) / 100d) / 10d;
            SpannableStringBuilder style = new SpannableStringBuilder("距离 " + String.valueOf(distance) + "公里");
            // Colours the first two characters, the prefix before the space, red.
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Here the text always ends with " - ": with zero comments it is the type followed by
            // " - ", otherwise the count and its label are inserted before that final separator.
            type = listEntity.getChuzuType() + " - " + (listEntity.getCommentCount() == 0 ? "" : listEntity.getCommentCount() + "个点评" + " - ");
            viewHolder.realDistanceTv.setText(style);
        } else {
            // Without distance, the separator and count appear only when the count is nonzero.
            type = listEntity.getChuzuType() + (listEntity.getCommentCount() == 0 ? "" : " - " + listEntity.getCommentCount() + "个点评");
        }
        viewHolder.realTypeTv.setText(type);
        // These tags are how onClick and onLongClick find the holder, and they are refreshed on
        // every bind because holders are recycled.
        viewHolder.realLikeBtn.setTag(viewHolder);
        viewHolder.viewCard.setTag(viewHolder);

        // A recycled holder may still be animating a like from the item it showed before.
        if (likeAnimations.containsKey(viewHolder)) {
            likeAnimations.get(viewHolder).cancel();
        }
        // Set after the cancel, whose end listener shows the selected heart of the old item.
        viewHolder.realLikeBtn.setImageResource(listEntity.isCollectionFlag() ? R.mipmap.wishlist_heart_selected : R.mipmap.wishlist_heart_unselected);
        // Adds or removes getPosition(), the adapter position including any header, by this item's
        // flag, so it matches the positions likeItem and updateHeartButton check after a new list.
        if (listEntity.isCollectionFlag() && !likedPositions.contains(viewHolder.getPosition())) {
            likedPositions.add(viewHolder.getPosition());
        } else if (!listEntity.isCollectionFlag()) {
            // The Integer cast removes the position value; an int argument would remove by list
            // index.
            likedPositions.remove((Integer) viewHolder.getPosition());
        }

        // Hides both overlay views and drops any map entry so a new like animation can start on
        // this holder.
        resetLikeAnimationState(viewHolder);


    }


    @Override
    public int getItemViewType(int position) {
        return (mHeaderView != null && position == 0) ? TYPE_HEADER : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when it is set; an empty list with a header still shows one
        // row.
        return mHeaderView != null ? mListEntity.size() + 1 : mListEntity.size();
    }

    /**
     * Every field is nullable and bound optionally, since the header view is wrapped in this same
     * holder type.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.real_image_iv)
        ImageView realImageIv;
        @Nullable
        @Bind(R.id.vBgLike)
        View vBgLike;
        @Nullable
        @Bind(R.id.ivLike)
        ImageView ivLike;
        @Nullable
        @Bind(R.id.real_price_tv)
        TextView realPriceTv;
        @Nullable
        @Bind(R.id.real_name_tv)
        TextView realNameTv;
        @Nullable
        @Bind(R.id.real_head_iv)
        ImageView realHeadIv;
        @Nullable
        @Bind(R.id.real_type_tv)
        TextView realTypeTv;
        @Nullable
        @Bind(R.id.real_like_btn)
        ImageView realLikeBtn;
        @Nullable
        @Bind(R.id.viewCard)
        View viewCard;
        @Nullable
        @Bind(R.id.real_distance_tv)
        TextView realDistanceTv;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from both animation end listeners and from each bind; removing the map entry is what
     * allows animatePhotoLike or updateHeartButton to start again for this holder.
     */
    private void resetLikeAnimationState(CardViewHolder holder) {
        likeAnimations.remove(holder);
        holder.vBgLike.setVisibility(View.GONE);
        holder.ivLike.setVisibility(View.GONE);
    }

    public void setAnimationsLocked(boolean animationsLocked) {
        this.animationsLocked = animationsLocked;
    }

    public void setDelayEnterAnimation(boolean delayEnterAnimation) {
        this.delayEnterAnimation = delayEnterAnimation;
    }


    @Override
    public void onClick(View v) {
        CardViewHolder holder = null;

        switch (v.getId()) {
            case R.id.viewCard:
                holder = (CardViewHolder) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder);
                }
                break;
            case R.id.real_like_btn:
                holder = (CardViewHolder) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onLikeItemClick(v, holder);
                }
                break;
        }


    }

    public interface onItemClickListener {
        void onItemClick(View v, CardViewHolder viewHolder);

        void onLikeItemClick(View v, CardViewHolder viewHolder);

    }


    public void setOnItemClickListener(CitySearchAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(CitySearchAdapter.onLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    /**
     * Setting a header moves every list item one adapter position down, which changes
     * getItemCount, view types and the index arithmetic in onBindViewHolder and likeItem.
     */
    public void addHeaderView(View view) {
        this.mHeaderView = view;
    }

    public void likeItem(CitySearchAdapter.CardViewHolder holder, boolean isAnimated) {
        // Subtracts one for the header row, when one is set, to reach the list index. Toggles
        // between liked and unliked by whether the adapter position is already in likedPositions.
        int index = mHeaderView != null ? holder.getPosition() - 1 : holder.getPosition();
        // The entry is changed in place; set writes the same object back at its index.
        SearchHouseBean.ListEntity listEntity = mListEntity.get(index);
        if (!likedPositions.contains(holder.getPosition())) {
            likedPositions.add(holder.getPosition());

            // With isAnimated the heart button itself spins and bounces; without it the photo
            // overlay animation plays and sets the selected heart when it ends.
            if (isAnimated) {
                updateHeartButton(holder, isAnimated);
            } else {
                animatePhotoLike(holder);
            }
            listEntity.setCollectionFlag(true);
            mListEntity.set(index, listEntity);
        } else {
            // Removing before updateHeartButton matters: its non-animated branch reads
            // likedPositions and so shows the unselected heart.
            likedPositions.remove((Integer) holder.getPosition());
            updateHeartButton(holder, false);
            listEntity.setCollectionFlag(false);
            mListEntity.set(index, listEntity);
        }
    }


    @Override
    public boolean onLongClick(View v) {
        CardViewHolder holder = null;
        switch (v.getId()) {
            case R.id.viewCard:
                holder = (CardViewHolder) v.getTag();
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLikeLongItemClick(v, holder);
                }
                break;
        }


        return true;
    }

    public interface onLongItemClickListener {
        void onLikeLongItemClick(View v, CardViewHolder viewHolder);

    }


    /**
     * Plays a heart over the photo when the holder has no like animation in progress. The
     * background scales from 0.1 to 1 over 200 ms while fading out from 150 to 350 ms; the heart
     * scales up over 0 to 300 ms and back down to 0 from 300 to 600 ms. At the end the button
     * shows the selected heart and the overlay is hidden again.
     */
    private void animatePhotoLike(final CardViewHolder holder) {
        if (!likeAnimations.containsKey(holder)) {
            holder.vBgLike.setVisibility(View.VISIBLE);
            holder.ivLike.setVisibility(View.VISIBLE);
            holder.vBgLike.setScaleY(0.1f);
            holder.vBgLike.setScaleX(0.1f);
            holder.vBgLike.setAlpha(1f);
            holder.ivLike.setScaleY(0.1f);
            holder.ivLike.setScaleX(0.1f);

            AnimatorSet animatorSet = new AnimatorSet();
            likeAnimations.put(holder, animatorSet);

            ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleY", 0.1f, 1f);
            bgScaleYAnim.setDuration(200);
            bgScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
            ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleX", 0.1f, 1f);
            bgScaleXAnim.setDuration(200);
            bgScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
            ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(holder.vBgLike, "alpha", 1f, 0f);
            bgAlphaAnim.setDuration(200);
            bgAlphaAnim.setStartDelay(150);
            bgAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

            ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 0.1f, 1f);
            imgScaleUpYAnim.setDuration(300);
            imgScaleUpYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
            ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 0.1f, 1f);
            imgScaleUpXAnim.setDuration(300);
            imgScaleUpXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
            ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 1f, 0f);
            imgScaleDownYAnim.setDuration(300);
            imgScaleDownYAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
            ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 1f, 0f);
            imgScaleDownXAnim.setDuration(300);
            imgScaleDownXAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

            animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
            // Starts the scale-down only after the heart's scale-up finishes, chaining the second
            // 300 ms phase.
            animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.realLikeBtn.setImageResource(R.mipmap.wishlist_heart_selected);
                    resetLikeAnimationState(holder);
                }
            });

            animatorSet.start();
        }
    }

    /**
     * Slides a row up 100 pixels while fading it in over 300 ms, only for a list index above
     * lastAnimatedPosition. With delay enabled, index 5 waits 20 × 5 = 100 ms. The first animation
     * to finish sets animationsLocked, so rows bound after that point appear without animation.
     */
    private void runEnterAnimation(View view, int position) {
        if (animationsLocked) return;

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);

            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }


    /**
     * With isAnimate, spins the button 360 degrees over 300 ms, then bounces its scale from 0.2 to
     * 1 over another 300 ms, skipping all of this if the holder already has a like animation.
     * Without it, only sets the image from likedPositions, using the holder's adapter position.
     */
    private void updateHeartButton(final CardViewHolder holder, boolean isAnimate) {

        if (isAnimate) {
            if (!likeAnimations.containsKey(holder)) {
                AnimatorSet animatorSet = new AnimatorSet();
                likeAnimations.put(holder, animatorSet);

                ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(holder.realLikeBtn, "rotation", 0f, 360f);
                rotationAnim.setDuration(300);
                rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

                ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(holder.realLikeBtn, "scaleX", 0.2f, 1f);
                bounceAnimX.setDuration(300);
                bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

                ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(holder.realLikeBtn, "scaleY", 0.2f, 1f);
                bounceAnimY.setDuration(300);
                bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
                // Swaps in the selected image as the bounce begins, after the rotation has
                // finished.
                bounceAnimY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        holder.realLikeBtn.setImageResource(R.mipmap.wishlist_heart_selected);
                    }
                });

                animatorSet.play(rotationAnim);
                animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        resetLikeAnimationState(holder);
                    }
                });

                animatorSet.start();
            }
        } else {
            // getPosition is the adapter position, matching what likeItem and onBindViewHolder
            // store in likedPositions.
            if (likedPositions.contains(holder.getPosition())) {
                holder.realLikeBtn.setImageResource(R.mipmap.wishlist_heart_selected);
            } else {
                holder.realLikeBtn.setImageResource(R.mipmap.wishlist_heart_unselected);
            }
        }
    }
}

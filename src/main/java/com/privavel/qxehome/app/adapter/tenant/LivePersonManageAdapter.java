/*
 * Shows a list of live-in person entities as cards in a RecyclerView, in one of three modes chosen
 * by the state passed at construction. Mode 0 shows a delete icon, mode 2 also shows it but hides
 * birthday and gender, and mode 1 turns each row into a selectable item. In mode 1 a per-position
 * flag map and a list of picked entities are updated together by row clicks and read back in
 * onBindViewHolder. Delete, card and photo taps are forwarded to an OnItemClickLitener, which must
 * be set before rows are bound because binding checks for it.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivePersonManageAdapter extends RecyclerView.Adapter<LivePersonManageAdapter.CardViewHolder> {

    /**
     * Held as passed, so add, remove and set below also change the caller's list.
     */
    private List<LivePersonBean.CustomerListEntity> mCustomerList;
    /**
     * Flags keyed by row position; mode 1 unboxes them on bind and click, so each bound position
     * needs an entry, for example from initDate.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();
    /**
     * Entities picked in mode 1, in the order they were picked.
     */
    private List<LivePersonBean.CustomerListEntity> mSelectCustomerList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mState;

    public LivePersonManageAdapter(Context context, List<LivePersonBean.CustomerListEntity> customerList,  int state) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mCustomerList = customerList;
        mState = state;
        mSelectCustomerList = new ArrayList<>();
    }

    /**
     * Fills the flags with false only for rows that have none, so calling this again keeps
     * existing picks, and a list longer than an earlier pick's still gets a flag for every row.
     */
    public void initDate() {
        for (int i = 0; i < mCustomerList.size(); i++) {
            if (!getIsSelected().containsKey(i)) {
                getIsSelected().put(i, false);
            }
        }
    }

    /**
     * Moves the flags of the rows after the index down by one and marks the inserted row as
     * unselected at its index.
     */
    public void addData(int position, LivePersonBean.CustomerListEntity customer) {
        mCustomerList.add(position, customer);
        // Walks from the end so no flag is overwritten before it moves: with 3 rows and an insert
        // at 1, size becomes 4, index 3 takes flag 2, then index 2 takes flag 1.
        for (int i = mCustomerList.size() - 1; i > position; i--) {
            getIsSelected().put(i, getIsSelected().get(i - 1));
        }
        getIsSelected().put(position, false);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        // Later rows move up by one and are re-laid out without a full refresh.
        mCustomerList.remove(position);
        notifyItemRemoved(position);
    }

    public void updataData(int position, LivePersonBean.CustomerListEntity customer) {
        mCustomerList.set(position, customer);
        // Rebinds every visible row, not just the changed one.
        notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies its layout params.
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_live_person, parent, false));
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        final LivePersonBean.CustomerListEntity entity = mCustomerList.get(position);
        holder.tvPersonName.setText(entity.getNickName());
        String[] items = mContext.getResources().getStringArray(R.array.dialog_idType);
        // cardType is 1-based into the id-type array: type 1 reads items[0].
        holder.tvPersonIdCard.setText(items[entity.getCardType() - 1] + "：" + entity.getIdCard());
        holder.tvPersonBirthday.setText("生    日：" + entity.getBirthday());
        // A gender of 1 shows the male label, and any other value shows the female one.
        holder.tvPersonGender.setText("性    别：" + (entity.getGender() == 1 ? "男" : "女"));

        //设置状态
        if (mState == 0) {
            holder.ivPersonDelete.setVisibility(View.VISIBLE);
        } else if (mState == 1) {
            holder.cbPersonSelect.setVisibility(View.VISIBLE);
            // The whole row toggles selection, keeping the checkbox, flag and picked list in step.
            holder.rlLivePerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, as the delete and card clicks below do.
                    int position = holder.getLayoutPosition();
                    if (isSelected.get(position)) {
                        holder.cbPersonSelect.setChecked(false);
                        isSelected.put(position, false);
                        setIsSelected(isSelected);
                        mSelectCustomerList.remove(entity);
                    } else {
                        holder.cbPersonSelect.setChecked(true);
                        isSelected.put(position, true);
                        setIsSelected(isSelected);
                        mSelectCustomerList.add(entity);
                    }
                }
            });
            // Restores a picked entity when a row whose flag is already true is bound, and the
            // contains check keeps rebinding from adding it twice.
            if (isSelected.get(position) && !mSelectCustomerList.contains(entity)) {
                mSelectCustomerList.add(entity);
            }
            holder.cbPersonSelect.setChecked(getIsSelected().get(position));
            // With the checkbox not clickable, a tap on it falls through to the row, so only the
            // row listener changes its state.
            holder.cbPersonSelect.setClickable(false);
            if (mOnItemClickLitener != null) {
                holder.ivLivePerson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(holder.ivLivePerson, holder.getLayoutPosition());
                    }
                });
            }
        } else if (mState == 2) {
            holder.ivPersonDelete.setVisibility(View.VISIBLE);
            holder.tvPersonBirthday.setVisibility(View.GONE);
            holder.tvPersonGender.setVisibility(View.GONE);
        }

        // Mode 1 handles its own clicks above, so only modes 0 and 2 get delete and card
        // listeners.
        if (mOnItemClickLitener != null && mState != 1) {
            holder.ivPersonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // The id comes from the entity captured at bind time, while the position is
                    // read when the click happens.
                    mOnItemClickLitener.onDeleteItemClick(holder.ivPersonDelete, entity.getId(), position);
                }
            });
            holder.viewCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.viewCard, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mCustomerList == null ? 0 : mCustomerList.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_person_select)
        CheckBox cbPersonSelect;
        @Bind(R.id.iv_person_delete)
        ImageView ivPersonDelete;
        @Bind(R.id.tv_person_name)
        TextView tvPersonName;
        @Bind(R.id.tv_person_idCard)
        TextView tvPersonIdCard;
        @Bind(R.id.tv_person_birthday)
        TextView tvPersonBirthday;
        @Bind(R.id.tv_person_gender)
        TextView tvPersonGender;
        @Bind(R.id.viewCard)
        RelativeLayout viewCard;
        @Bind(R.id.iv_live_person)
        ImageView ivLivePerson;
        @Bind(R.id.rl_live_person)
        RelativeLayout rlLivePerson;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onDeleteItemClick gets the tapped entity's id and row, and onItemClick gets the card in
     * modes 0 and 2 or the photo in mode 1.
     */
    public interface OnItemClickLitener {
        void onDeleteItemClick(View view, int id, int position);
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Returns the adapter's own list, so the caller sees later picks and un-picks.
     */
    public List<LivePersonBean.CustomerListEntity> getmSelectCustomerList() {
        return mSelectCustomerList;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Swaps in a new flag map; the row click passes back the same map it already holds.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}

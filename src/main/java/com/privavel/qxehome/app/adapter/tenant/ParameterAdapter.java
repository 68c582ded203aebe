/*
 * Shows a list of parameters as checkboxes with an icon on the right, and keeps their selection in
 * a static map keyed by position that all instances share. The constructor clears that map for
 * read-only use and refills it with false whenever its size differs from the list. This lets a
 * clickable adapter for the same list reopen with earlier choices. A tap flips the stored flag and
 * tints or clears the icon. The static getter and setter let other code read or replace the
 * selection.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.ParameterListBean;

import java.util.HashMap;
import java.util.List;

public class ParameterAdapter extends RecyclerView.Adapter<ParameterAdapter.CardViewHolder> {

    /**
     * Static, so the selection outlives any one adapter and is shared by every instance.
     */
    private static HashMap<Integer, Boolean> isSelectedParameter = new HashMap<Integer, Boolean>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ParameterListBean.ParamListEntity> mParameterList;
    private SparseArray<Object> parameterArray;
    /**
     * When false, the checkboxes ignore taps and the shared selection is cleared during
     * construction.
     */
    private boolean isClickable;

    public ParameterAdapter(Context context, List<ParameterListBean.ParamListEntity> parameterList, boolean isClickable) {
        this.mContext = context;
        this.isClickable = isClickable;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // Maps a parameter id to an icon resource id. Every id in the list needs an entry, because
        // onBindViewHolder casts and unboxes the value.
        parameterArray = AppContext.getInstance().ParameterWhiteIconsArray();
        mParameterList = parameterList;

        if (!isClickable){
            // Read-only display starts from an empty map. The size check below then refills it
            // with false, unless the list is empty too.
            isSelectedParameter.clear();
        }

        // Entries for positions 0 to n-1 are created when the map does not cover this list (empty,
        // or left by another list). Otherwise the stored selection is kept as it is.
        if (isSelectedParameter.size() != mParameterList.size()) {
            initDate();
        }
    }

    /**
     * Marks positions 0 to n-1 as unselected, overwriting any earlier values at those keys.
     */
    private void initDate() {
        for (int i = 0; i < mParameterList.size(); i++) {
            getIsSelectedParameter().put(i, false);
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_popup_parameter, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, final int position) {

        ParameterListBean.ParamListEntity paramListEntity = mParameterList.get(position);
        holder.ckParameterName.setText(paramListEntity.getName());
        // The click listener below captures this drawable, so a tap tints the icon shown in this
        // row.
        final Drawable drawable = mContext.getResources().getDrawable((Integer) parameterArray.get(paramListEntity.getId()));
        drawable.setBounds(0, 0, 80, 80);//第一0是距左边距离，第二0是距上边距离，80分别是长宽
        holder.ckParameterName.setCompoundDrawables(null, null, drawable, null);//只放右边
        boolean isSelect = isSelectedParameter.get(position);
        if (!isSelect) {
            drawable.clearColorFilter();
        }
        holder.ckParameterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag at click time. Position is the value captured when the row was
                // bound. Selecting multiplies the icon by style_color_accent, and deselecting
                // removes that tint.
                boolean isSelect = isSelectedParameter.get(position);
                if (isSelect) {
                    isSelectedParameter.put(position, false);
                    setIsSelectedParameter(isSelectedParameter);
                    drawable.clearColorFilter();
                } else {
                    isSelectedParameter.put(position, true);
                    setIsSelectedParameter(isSelectedParameter);
                    drawable.setColorFilter(mContext.getResources().getColor(R.color.style_color_accent), PorterDuff.Mode.MULTIPLY);
                }
            }
        });
        // The checked state comes from the shared map, so a recycled holder shows the state of its
        // current position.
        holder.ckParameterName.setChecked(getIsSelectedParameter().get(position));
        // This must come after the listener is set, because setOnClickListener makes the view
        // clickable again. Passing false here turns taps back off.
        holder.ckParameterName.setClickable(isClickable);
    }

    @Override
    public int getItemCount() {
        return mParameterList == null ? 0 : mParameterList.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ck_parameter_name)
        CheckBox ckParameterName;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the shared map itself, so callers read and change the same selection as every
     * adapter.
     */
    public static HashMap<Integer, Boolean> getIsSelectedParameter() {
        return isSelectedParameter;
    }

    /**
     * Replaces the map for all instances at once.
     */
    public static void setIsSelectedParameter(HashMap<Integer, Boolean> isSelectedParameter) {
        ParameterAdapter.isSelectedParameter = isSelectedParameter;
    }
}

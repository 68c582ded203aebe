/*
 * Feeds a RecyclerView with house info rows, each showing a name and a remark, from a list the
 * caller supplies. Rows are inflated from item_house_beb and bound by position. The row whose name
 * equals the trading-rules label gets red remark text and a click that opens a dialog with rule
 * text. Every other row gets its default color back and loses any click, using colors the holder
 * saved when it was created.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;

import java.util.List;

/**
 * 房屋床位Adapter
 * <p/>
 */

public class HouseBedAdapter extends RecyclerView.Adapter<HouseBedAdapter.CardViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<HouseInfoBean.HouseInfo> mHouseList;

    public HouseBedAdapter(Context context, List<HouseInfoBean.HouseInfo> houseList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mHouseList = houseList;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(mLayoutInflater.inflate(R.layout.item_house_beb,
                parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        final HouseInfoBean.HouseInfo house = mHouseList.get(position);
        holder.tvBebName.setText(house.getName());
        holder.tvBebRemark.setText(house.getInfo());

        // Only an exact string match on this label gets the special styling.
        if (house.getName().equals("交易规则")) {
            //设置为红色
            holder.tvBebRemark.setTextColor(mContext.getResources().getColor(R.color.text_red));

            // Final so the anonymous click listener below can capture it; chosen once per bind
            // from the refund flag.
            final String ruleHtml;
            // Refundable houses get three paragraphs with a value from the house highlighted in a
            // font tag; other houses get a single no-refund sentence.
            if (house.isRefund()) {
                ruleHtml = "房客在入住日前<font color='#e14536'>" + house.getId() + "</font>天18:00之前取消订单，预付订金全部退还。<br><br>" +
                        "房客在入住日前<font color='#e14536'>" + house.getId() + "</font>天18:00之后，入住日的18:00之前取消订单，从预付订金中扣除入住第一天的房租。<br><br>" +
                        "房客入住日期的18：00之后默认为入住，并扣除当天房租。若入住后提前退房。则房东从线上预付订金中扣除退房次日的房租。";
            } else {
                ruleHtml = "房客一旦支付，取消订单概不退款。";
            }

            holder.tvBebRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .title("交易规则")
                            .titleColorRes(R.color.title_color)
                            .content(Html.fromHtml(ruleHtml))
                            .show();
                }
            });
        } else {
            // Needed because holders are recycled: a row last bound to the rules entry would
            // otherwise keep red text and its dialog click.
            holder.tvBebRemark.setTextColor(holder.remarkColors);
            holder.tvBebRemark.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mHouseList == null ? 0 : mHouseList.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.beb_name_tv)
        TextView tvBebName;

        @Bind(R.id.beb_remark_tv)
        TextView tvBebRemark;

        ColorStateList remarkColors;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind can recolor the view, so it holds the
            // layout's original colors.
            remarkColors = tvBebRemark.getTextColors();
        }
    }
}

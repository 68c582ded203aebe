/*
 * Fills a calendar grid with one cell per day entity, colouring the cell and filling its status
 * and price lines from the entity's fields. getView reuses recycled cells through a ViewHolder,
 * first restoring the layout's default look and then choosing a branch. Days with thismonth 1 are
 * only greyed. Otherwise dateFlag "before" or "after" picks a block, and inside it the app role
 * with mType 0, mType 6, or any other case decides how status, rentOut and surplus are shown. The
 * day number or "今天" is written last, over every branch.
 */
package com.privavel.qxehome.app.widget.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes to the list show once the adapter is told its data
     * changed.
     */
    private List<CalendarBean.ItemlistEntity.ItemEntity> items;
    private Context mContext;
    /**
     * Chooses the rendering mode. 0 (together with the role check) and 6 have their own branches;
     * every other value uses the default branch.
     */
    private int mType;

    public MyGridAdapter(List<CalendarBean.ItemlistEntity.ItemEntity> items, Context context ,int type) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.items = items;
        mType = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once and cached in the tag for recycled cells, with the day text's
        // layout colours.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.calendar_day,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.llDay = convertView.findViewById(R.id.ll_day);
            viewHolder.tvDayStatus = (TextView) convertView.findViewById(R.id.tv_day_status);
            viewHolder.tvDayData = (TextView) convertView.findViewById(R.id.tv_day_data);
            viewHolder.tvDayPrice = (TextView) convertView.findViewById(R.id.tv_day_price);
            // Captured from the freshly inflated text before any state colour is applied, so it
            // holds the layout's own colours for later resets.
            viewHolder.dayColors = viewHolder.tvDayData.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled cell goes back to the layout's look before this day's state is applied.
            viewHolder.llDay.setBackgroundResource(0);
            viewHolder.tvDayData.setTextColor(viewHolder.dayColors);
            // Status and price are set only in some branches. Without clearing, a recycled cell
            // could keep the previous day's "剩余…套" text.
            viewHolder.tvDayStatus.setText("");
            viewHolder.tvDayPrice.setText("");
        }
        CalendarBean.ItemlistEntity.ItemEntity entity = items.get(position);
        // Checked first, so a day with thismonth 1 gets grey text only, whatever its dateFlag or
        // status. For the other days dateFlag is read and must not be null. A value other than
        // "before" or "after" leaves the cell at its reset look.
        if (entity.getThismonth() == 1) {
            //非本月日期 灰色
            viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_inactive_month_bg));

        } else if (entity.getDateFlag().equals("before")) {
            //已经过去的日期
            if (AppContext.getInstance().isRole() && mType == 0) {

                // Colour follows status. 0 colours the text, 1 gives the booked background, and 2
                // or -1 the unavailable one. Other statuses change no colour.
                if (entity.getStatus() == 0) {
                    viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu));

                } else if (entity.getStatus() == 1) {
                    viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_yuding));

                } else if (entity.getStatus() == 2 || entity.getStatus() == -1) {
                    viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));

                }
                // Status -1 puts "不可租" in the price slot, and a price string of "-1" leaves the
                // price blank. For example, status 1 with price "200" gets the booked background
                // and currencyCount() followed by 200.
                if (entity.getStatus() == -1) {
                    viewHolder.tvDayPrice.setText("不可租");
                } else if (!entity.getPrices().equals("-1")) {
                    viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + (entity.getPrices()));
                }
            } else if(mType == 6){
                // mType 6 only greys past days; no status or price is shown.
                viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_inactive_month_bg));

            }else  {
                // Every past day with rentOut 1 gets the same text and background colour. Status 1
                // adds the rented count and price, -1 adds "不可租", and any other status adds no
                // text.
                if (entity.getRentOut() == 1) {
                    if (entity.getStatus() == 1) {
                        viewHolder.tvDayStatus.setText("已租" + entity.getRentoutCount() + "套");
                        viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + (entity.getPrices()));

                    } else if (entity.getStatus() == -1) {
                        viewHolder.tvDayStatus.setText("不可租");
                    }
                    viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu1));
                    viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));
                } else if (entity.getRentOut() == 0) {
                    // surplus is compared as a string and must not be null. "0" marks the day
                    // unavailable, while "3" shows 剩余3套 and the price. rentOut values other than 0
                    // and 1 keep the reset look.
                    if (entity.getSurplus().equals("0")) {
                        viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));
                        viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu1));
                        viewHolder.tvDayStatus.setText("不可租");
                    } else {
                        viewHolder.tvDayStatus.setText("剩余" + entity.getSurplus() + "套");
                        viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + (entity.getPrices()));
                    }

                }
            }
        } else if (entity.getDateFlag().equals("after")) {
            //之后的日期
            if (AppContext.getInstance().isRole() && mType == 0) {
                if (entity.getStatus() == 0) {
                    viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu));

                } else if (entity.getStatus() == 1) {
                    viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_yuding));

                } else if (entity.getStatus() == 2 || entity.getStatus() == -1) {
                    viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));

                }
                // Unlike the past-day branch, a price of "-1" is not checked here. Any status
                // other than -1 prints currencyCount() plus the price as given.
                if (entity.getStatus() == -1) {
                    viewHolder.tvDayPrice.setText("不可租");
                } else {
                    viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + entity.getPrices());
                }
            } else if(mType == 6){
               // Status 0 marks the day unavailable. Status 1 shows the remaining count and price,
               // and with surplus "0" it still prints 剩余0套 but on the unavailable background.
               // Other statuses keep the reset look.
               if (entity.getStatus() == 0) {
                   viewHolder.tvDayStatus.setText("不可租");
                   viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));
                   viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu1));

               } else if (entity.getStatus() == 1) {
                   if (entity.getSurplus().equals("0")) {
                       viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));
                   }
                   viewHolder.tvDayStatus.setText("剩余" + entity.getSurplus() + "套");
                   viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + entity.getPrices());

               }
           } else {
                // Status 1 shows the booked count and price on the booked background. Status -1
                // shows "不可租" with the unavailable colours.
                if (entity.getRentOut() == 1) {
                    if (entity.getStatus() == 1) {
                        viewHolder.tvDayStatus.setText("预订" + entity.getRentoutCount() + "套");
                        viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_yuding));
                        viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + (entity.getPrices()));

                    } else if (entity.getStatus() == -1) {
                        viewHolder.tvDayStatus.setText("不可租");
                        viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu1));
                        viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));
                    }
                } else if (entity.getRentOut() == 0) {
                    if (entity.getSurplus().equals("0")) {
                        viewHolder.llDay.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_wufang));
                        viewHolder.tvDayData.setTextColor(mContext.getResources().getColor(R.color.calendar_chuzu1));
                        viewHolder.tvDayStatus.setText("不可租");
                    } else {
                        viewHolder.tvDayStatus.setText("剩余" + entity.getSurplus() + "套");
                        viewHolder.tvDayPrice.setText(StringUtils.currencyCount() + (entity.getPrices()));
                    }
                }
            }
        }

        // Written after all branches, so "今天" replaces the day number when TimeUtils.isToday
        // accepts the date, while keeping the colours already chosen.
        if (TimeUtils.isToday(entity.getDate())) {
            viewHolder.tvDayData.setText("今天");
        } else {
            viewHolder.tvDayData.setText(StringUtils.toString(entity.getDay()));
        }
        return convertView;
    }


    /**
     * Per-cell cache stored in the view tag. dayColors keeps the day text's colours from
     * inflation.
     */
    class ViewHolder {
        public View llDay;
        public TextView tvDayStatus, tvDayData;
        public TextView tvDayPrice;
        public ColorStateList dayColors;
    }
}

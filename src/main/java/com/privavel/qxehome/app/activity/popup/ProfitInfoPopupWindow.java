/*
 * Shows a popup with the income details of one completed order. The constructor inflates
 * popup_profit_info and looks up six text views. It fills them from the given order entry and then
 * installs the layout as the popup content. All text is set once, at construction, and nothing
 * updates it later, so showing another order needs a new window.
 */
package com.privavel.qxehome.app.activity.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BasePopupWindow;
import com.privavel.qxehome.app.bean.tandlord.ProfitBean;
import com.privavel.qxehome.app.utils.StringUtils;

@SuppressLint("InflateParams")
public class ProfitInfoPopupWindow extends BasePopupWindow {

    private View mMenuView;
    private TextView tvPopupTitle;
    private TextView tvPopupProfitNum;
    private TextView tvPopupProfitDate;
    private TextView tvPopupProfitPrice;
    private TextView tvPopupProfitServicePrice;
    private TextView tvPopupProfitTotalPrice;

    @SuppressWarnings({"deprecation"})
    public ProfitInfoPopupWindow(Activity context, ProfitBean.CompletedorderListEntity entity, int mType) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_profit_info, null);
        tvPopupTitle = (TextView) mMenuView.findViewById(R.id.tv_popup_title);
        tvPopupProfitNum = (TextView) mMenuView.findViewById(R.id.tv_popup_profit_num);
        tvPopupProfitDate = (TextView) mMenuView.findViewById(R.id.tv_popup_profit_date);
        tvPopupProfitPrice = (TextView) mMenuView.findViewById(R.id.tv_popup_profit_price);
        tvPopupProfitServicePrice = (TextView) mMenuView.findViewById(R.id.tv_popup_profit_servicePrice);
        tvPopupProfitTotalPrice = (TextView) mMenuView.findViewById(R.id.tv_popup_profit_totalPrice);
        // mType picks one of two title strings: 0 selects one and 1 the other. Any other value
        // leaves the title text that the layout itself holds.
        if (mType == 0){
            tvPopupTitle.setText(R.string.title_popup_not_profit);
        } else if (mType == 1){
            tvPopupTitle.setText(R.string.title_popup_hsa_profit);
        }
        tvPopupProfitNum.setText(context.getString(R.string.landlord_profit_num, entity.getOrderNum()));
        // Check-in and check-out dates are joined with " - " into a single format argument, so a
        // stay from A to B appears as "A - B" inside the date string.
        tvPopupProfitDate.setText(context.getString(R.string.landlord_profit_date, entity.getCheckinDate() + " - " + entity.getCheckoutDate()));
        tvPopupProfitPrice.setText(context.getString(R.string.landlord_profit_price, StringUtils.toString(entity.getPrice())));
        // The fixed suffix reads "(10% of the order total)". It is only appended text: the service
        // price shown is whatever the entry holds and is not computed here.
        tvPopupProfitServicePrice.setText(context.getString(R.string.landlord_profit_service_price, StringUtils.toString(entity.getServicePrice())) + "（订单总额的10%）");
        tvPopupProfitTotalPrice.setText(context.getString(R.string.landlord_profit_total_price, StringUtils.toString(entity.getTotalPrice())));

        //导入布局通过设置View
        setContentView(mMenuView);
    }
}

/*
 * Shows four pieces of house text in a popup: the constructor inflates the popup_about_house
 * layout, finds four TextViews, sets each one to one of its string arguments, and then installs
 * the inflated view as the popup's content. Only the root view is kept after construction.
 */
package com.privavel.qxehome.app.activity.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BasePopupWindow;

public class AboutHousePopupWindow extends BasePopupWindow{

    private View mMenuView;

    public AboutHousePopupWindow(Activity context, String description, String xijieFangyuan, String xijieJiequ, String xijieChuxing) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so the root's layout params from the XML are
        // not applied. The view only gets placed when setContentView hands it to the popup.
        mMenuView = inflater.inflate(R.layout.popup_about_house, null);

        TextView tvAboutDescription = (TextView) mMenuView.findViewById(R.id.tv_about_description);
        TextView tvAboutFangyuan = (TextView) mMenuView.findViewById(R.id.tv_about_fangyuan);
        TextView tvAboutJiequ = (TextView) mMenuView.findViewById(R.id.tv_about_jiequ);
        TextView tvAboutChuxing = (TextView) mMenuView.findViewById(R.id.tv_about_chuxing);
        tvAboutDescription.setText(description);
        tvAboutFangyuan.setText(xijieFangyuan);
        tvAboutJiequ.setText(xijieJiequ);
        tvAboutChuxing.setText(xijieChuxing);
        // 设置AboutHousePopupWindow的View
        this.setContentView(mMenuView);

    }

}

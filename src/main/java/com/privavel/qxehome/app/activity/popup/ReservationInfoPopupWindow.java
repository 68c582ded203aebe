/*
 * Popup that loads a booking user's profile from the server and shows it. The constructor inflates
 * the layout, looks up the progress bar, the scroll view and ten text views, and sets the content
 * view. Only then does it start the request, so every view the response handler touches already
 * exists. The handler switches between the spinner and the scroll view, parses the response into a
 * User and passes it to fillUI. fillUI also reads the order status saved at construction to decide
 * whether contact details are shown.
 */
package com.privavel.qxehome.app.activity.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BasePopupWindow;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

@SuppressLint("InflateParams")
public class ReservationInfoPopupWindow extends BasePopupWindow {

    private View mMenuView;

    private ProgressBar loading;
    private ScrollView svReserve;
    private TextView tvReserveName;
    private TextView tvReservePhone;
    private TextView tvReserveMail;
    private TextView tvReserveAge;
    private TextView tvReserveGender;
    private TextView tvReserveHoroscope;
    private TextView tvReserveLocation;
    private TextView tvReserveHometown;
    private TextView tvReserveDegrees;
    private TextView tvReserveJob;

    /***
     * 订单状态
     */
    private int mOrderStatu;

    @SuppressWarnings({"deprecation"})
    public ReservationInfoPopupWindow(Context context, int userId, int orderStatu) {
        super(context);
        // Saved before the request starts because fillUI reads it when the response arrives.
        // Values 1 and 2 reveal the phone and email; every other value hides them.
        mOrderStatu = orderStatu;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_reservation_info, null);

        svReserve = (ScrollView) mMenuView.findViewById(R.id.sv_reserve);
        loading = (ProgressBar) mMenuView.findViewById(R.id.loading);
        tvReserveName = (TextView) mMenuView.findViewById(R.id.tv_reserve_name);
        tvReservePhone = (TextView) mMenuView.findViewById(R.id.tv_reserve_phone);
        tvReserveMail = (TextView) mMenuView.findViewById(R.id.tv_reserve_mail);
        tvReserveAge = (TextView) mMenuView.findViewById(R.id.tv_reserve_age);
        tvReserveGender = (TextView) mMenuView.findViewById(R.id.tv_reserve_gender);
        tvReserveHoroscope = (TextView) mMenuView.findViewById(R.id.tv_reserve_horoscope);
        tvReserveLocation = (TextView) mMenuView.findViewById(R.id.tv_reserve_location);
        tvReserveHometown = (TextView) mMenuView.findViewById(R.id.tv_reserve_hometown);
        tvReserveDegrees = (TextView) mMenuView.findViewById(R.id.tv_reserve_degrees);
        tvReserveJob = (TextView) mMenuView.findViewById(R.id.tv_reserve_job);

        //导入布局通过设置View
        setContentView(mMenuView);

        // This call must stay after the view lookups, because the handler's callbacks use loading
        // and svReserve. mHandler is already set here, since field initializers run after super()
        // and before the rest of the constructor body.
        initDate(userId);
    }

    /***
     * 获取用户信息
     *
     * @param userId
     */
    private void initDate(int userId) {
        TenantApi.getUserInfo(userId, mHandler);
    }

    private void fillUI(User user) {
        tvReserveName.setText("预订人：" + user.getName());
        // Phone and email are shown only when the order status is 1 or 2. Otherwise the text says
        // they become visible after payment is completed. All other fields are shown for every
        // status.
        tvReservePhone.setText("电    话：" + ((mOrderStatu == 1 || mOrderStatu == 2)
                ? user.getPhoneNumber() : "付款完成后可见"));
        tvReserveMail.setText("邮    箱：" + ((mOrderStatu == 1 || mOrderStatu == 2)
                ? user.getEmail() : "付款完成后可见"));
        tvReserveAge.setText("年    龄：" + user.getAge());
        tvReserveGender.setText("性    别：" + user.getGender());
        tvReserveHoroscope.setText("星    座：" + user.getHoroscope());
        tvReserveLocation.setText("所在地：" + user.getProvinceName() + user.getCityName());
        tvReserveHometown.setText("故    乡：" + user.getHomeTownProvinceName()
                + user.getHomeTownCityName());
        tvReserveDegrees.setText("学    历：" + user.getDegrees());
        tvReserveJob.setText("职    业：" + user.getJob());
    }

    /***
     * 网络请求
     */
    private final TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            loading.setVisibility(View.VISIBLE);
            svReserve.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            svReserve.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            User user = gson.fromJson(responseString, User.class);
            // Gson returns null for an empty body. In that case the scroll view is still made
            // visible, but the labels keep their layout text.
            if (user != null) {
                fillUI(user);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            // On failure only the toast appears and the details stay hidden. onFinish still
            // removes the spinner.
            ToastUtils.showShort("网络异常");
            svReserve.setVisibility(View.GONE);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and failure, so the spinner is hidden whichever way the
            // request ends.
            loading.setVisibility(View.GONE);
        }
    };
}

/*
 * Binds UserInfoActivity's view fields to the views in its layout and sends clicks from twelve of
 * those views to the activity's single onClick method. bind first lets the base binder attach its
 * own views. For each id it then looks up a required view through the Finder, casts it into the
 * matching field and, for the editable rows, attaches a debouncing click listener. unbind lets the
 * base class release its views and then clears all seventeen fields, so the fields are usable only
 * between the two calls.
 */
package com.privavel.qxehome.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by UserInfoActivity so the binder can write straight into the activity's
 * package-visible fields and call its onClick method.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so views declared in BaseActivity (such as the title) are
        // bound before anything here can touch them.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is missing from the inflated layout. The description
        // string only labels the error, naming the field and the click method that needed the
        // view.
        view = finder.findRequiredView(source, R.id.user_info_face, "field 'userInfoFace' and method 'onClick'");
        // castView casts to the field's declared type, here ImageView; a layout that used a
        // different widget class for this id would fail at this point.
        target.userInfoFace = finder.castView(view, R.id.user_info_face, "field 'userInfoFace'");
        // Each clickable row gets its own DebouncingOnClickListener, and all of them forward to
        // the same target.onClick, which tells the rows apart by view id. The debouncing drops a
        // second click that arrives before the first has been dispatched, so a quick double tap
        // does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The registration date is display-only, so no listener is attached.
        view = finder.findRequiredView(source, R.id.user_info_regdate, "field 'userInfoRegdate'");
        target.userInfoRegdate = finder.castView(view, R.id.user_info_regdate, "field 'userInfoRegdate'");
        view = finder.findRequiredView(source, R.id.user_info_nick, "field 'userInfoNick' and method 'onClick'");
        target.userInfoNick = finder.castView(view, R.id.user_info_nick, "field 'userInfoNick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_name, "field 'userInfoName' and method 'onClick'");
        target.userInfoName = finder.castView(view, R.id.user_info_name, "field 'userInfoName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The phone number is shown but has no click handler, so it cannot be edited from this
        // screen.
        view = finder.findRequiredView(source, R.id.user_info_phone, "field 'userInfoPhone'");
        target.userInfoPhone = finder.castView(view, R.id.user_info_phone, "field 'userInfoPhone'");
        view = finder.findRequiredView(source, R.id.user_info_mail, "field 'userInfoMail' and method 'onClick'");
        target.userInfoMail = finder.castView(view, R.id.user_info_mail, "field 'userInfoMail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_sex, "field 'userInfoSex' and method 'onClick'");
        target.userInfoSex = finder.castView(view, R.id.user_info_sex, "field 'userInfoSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_birthday, "field 'userInfoBirthday' and method 'onClick'");
        target.userInfoBirthday = finder.castView(view, R.id.user_info_birthday, "field 'userInfoBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_city, "field 'userInfoCity' and method 'onClick'");
        target.userInfoCity = finder.castView(view, R.id.user_info_city, "field 'userInfoCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_province, "field 'userInfoProvince' and method 'onClick'");
        target.userInfoProvince = finder.castView(view, R.id.user_info_province, "field 'userInfoProvince'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_blood, "field 'userInfoBlood' and method 'onClick'");
        target.userInfoBlood = finder.castView(view, R.id.user_info_blood, "field 'userInfoBlood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_horoscope, "field 'userInfoHoroscope' and method 'onClick'");
        target.userInfoHoroscope = finder.castView(view, R.id.user_info_horoscope, "field 'userInfoHoroscope'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_job, "field 'userInfoJob' and method 'onClick'");
        target.userInfoJob = finder.castView(view, R.id.user_info_job, "field 'userInfoJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_degree, "field 'userInfoDegree' and method 'onClick'");
        target.userInfoDegree = finder.castView(view, R.id.user_info_degree, "field 'userInfoDegree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last three views get no listeners. The background image is filled by Glide, and
        // the real-name row is only made visible for authenticated users.
        view = finder.findRequiredView(source, R.id.iv_landlord_photo_bg, "field 'ivLandlordPhotoBg'");
        target.ivLandlordPhotoBg = finder.castView(view, R.id.iv_landlord_photo_bg, "field 'ivLandlordPhotoBg'");
        view = finder.findRequiredView(source, R.id.user_info_name_real, "field 'userInfoNameReal'");
        target.userInfoNameReal = finder.castView(view, R.id.user_info_name_real, "field 'userInfoNameReal'");
        view = finder.findRequiredView(source, R.id.rl_real_name, "field 'rlRealName'");
        target.rlRealName = finder.castView(view, R.id.rl_real_name, "field 'rlRealName'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then this class's own references are cleared.
        super.unbind(target);

        // After these assignments, any access to the fields from a late callback would throw
        // NullPointerException, so callbacks must not outlive the binding.
        target.userInfoFace = null;
        target.userInfoRegdate = null;
        target.userInfoNick = null;
        target.userInfoName = null;
        target.userInfoPhone = null;
        target.userInfoMail = null;
        target.userInfoSex = null;
        target.userInfoBirthday = null;
        target.userInfoCity = null;
        target.userInfoProvince = null;
        target.userInfoBlood = null;
        target.userInfoHoroscope = null;
        target.userInfoJob = null;
        target.userInfoDegree = null;
        target.ivLandlordPhotoBg = null;
        target.userInfoNameReal = null;
        target.rlRealName = null;
    }
}

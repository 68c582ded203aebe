/*
 * Connects SelectMoreActivity to its inflated layout. bind looks up each view id, casts it and
 * writes it into the matching package-visible field, then attaches click listeners to five views
 * that all forward to the single target.onClick. The base class binder runs first in both bind and
 * unbind, so views declared by the base activity are handled before these. bind needs the layout
 * to exist already, because every lookup is required, and unbind later clears the fields it set.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

/**
 * Generic over T, so the same binder serves SelectMoreActivity and any subclass, which inherits
 * these fields and onClick.
 */
public class SelectMoreActivity$$ViewBinder<T extends SelectMoreActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * The finder decides where views are searched, and source is the object searched. The string
     * passed with each lookup only describes the field or method in the error raised when the id
     * is missing.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds the base activity's views first; if a required view below is missing, the
        // exception propagates after those base fields are already set.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception rather than returning null, so every field
        // below is non-null once bind returns. If the layout uses a different widget type, the
        // assignment to the field's declared type fails, for example a CheckBox for cbChuzuEntire.
        view = finder.findRequiredView(source, R.id.tv_check_date, "field 'tvCheckDate'");
        target.tvCheckDate = finder.castView(view, R.id.tv_check_date, "field 'tvCheckDate'");
        view = finder.findRequiredView(source, R.id.tv_leave_date, "field 'tvLeaveDate'");
        target.tvLeaveDate = finder.castView(view, R.id.tv_leave_date, "field 'tvLeaveDate'");
        view = finder.findRequiredView(source, R.id.aasv_person, "field 'aasvPerson'");
        target.aasvPerson = finder.castView(view, R.id.aasv_person, "field 'aasvPerson'");
        view = finder.findRequiredView(source, R.id.cb_chuzu_entire, "field 'cbChuzuEntire'");
        target.cbChuzuEntire = finder.castView(view, R.id.cb_chuzu_entire, "field 'cbChuzuEntire'");
        view = finder.findRequiredView(source, R.id.cb_chuzu_private, "field 'cbChuzuPrivate'");
        target.cbChuzuPrivate = finder.castView(view, R.id.cb_chuzu_private, "field 'cbChuzuPrivate'");
        view = finder.findRequiredView(source, R.id.cb_chuzu_shared, "field 'cbChuzuShared'");
        target.cbChuzuShared = finder.castView(view, R.id.cb_chuzu_shared, "field 'cbChuzuShared'");
        view = finder.findRequiredView(source, R.id.cb_style_one, "field 'cbStyleOne'");
        target.cbStyleOne = finder.castView(view, R.id.cb_style_one, "field 'cbStyleOne'");
        view = finder.findRequiredView(source, R.id.cb_style_two, "field 'cbStyleTwo'");
        target.cbStyleTwo = finder.castView(view, R.id.cb_style_two, "field 'cbStyleTwo'");
        view = finder.findRequiredView(source, R.id.cb_style_three, "field 'cbStyleThree'");
        target.cbStyleThree = finder.castView(view, R.id.cb_style_three, "field 'cbStyleThree'");
        view = finder.findRequiredView(source, R.id.cb_style_four, "field 'cbStyleFour'");
        target.cbStyleFour = finder.castView(view, R.id.cb_style_four, "field 'cbStyleFour'");
        view = finder.findRequiredView(source, R.id.cb_style_five, "field 'cbStyleFive'");
        target.cbStyleFive = finder.castView(view, R.id.cb_style_five, "field 'cbStyleFive'");
        view = finder.findRequiredView(source, R.id.min_price_txt, "field 'minPriceTxt'");
        target.minPriceTxt = finder.castView(view, R.id.min_price_txt, "field 'minPriceTxt'");
        view = finder.findRequiredView(source, R.id.max_price_txt, "field 'maxPriceTxt'");
        target.maxPriceTxt = finder.castView(view, R.id.max_price_txt, "field 'maxPriceTxt'");
        view = finder.findRequiredView(source, R.id.price_divider_txt, "field 'priceDividerTxt'");
        target.priceDividerTxt = finder.castView(view, R.id.price_divider_txt, "field 'priceDividerTxt'");
        // priceSlider is bound only as a container; the activity adds its range seek bar into it
        // at runtime.
        view = finder.findRequiredView(source, R.id.price_slider, "field 'priceSlider'");
        target.priceSlider = finder.castView(view, R.id.price_slider, "field 'priceSlider'");
        view = finder.findRequiredView(source, R.id.cd_type_apartment, "field 'cdTypeApartment'");
        target.cdTypeApartment = finder.castView(view, R.id.cd_type_apartment, "field 'cdTypeApartment'");
        view = finder.findRequiredView(source, R.id.cd_type_wakeno, "field 'cdTypeWakeno'");
        target.cdTypeWakeno = finder.castView(view, R.id.cd_type_wakeno, "field 'cdTypeWakeno'");
        view = finder.findRequiredView(source, R.id.cd_type_home, "field 'cdTypeHome'");
        target.cdTypeHome = finder.castView(view, R.id.cd_type_home, "field 'cdTypeHome'");
        view = finder.findRequiredView(source, R.id.cd_type_hotel, "field 'cdTypeHotel'");
        target.cdTypeHotel = finder.castView(view, R.id.cd_type_hotel, "field 'cdTypeHotel'");
        view = finder.findRequiredView(source, R.id.iv_parameter1, "field 'ivParameter1'");
        target.ivParameter1 = finder.castView(view, R.id.iv_parameter1, "field 'ivParameter1'");
        view = finder.findRequiredView(source, R.id.iv_parameter2, "field 'ivParameter2'");
        target.ivParameter2 = finder.castView(view, R.id.iv_parameter2, "field 'ivParameter2'");
        view = finder.findRequiredView(source, R.id.iv_parameter3, "field 'ivParameter3'");
        target.ivParameter3 = finder.castView(view, R.id.iv_parameter3, "field 'ivParameter3'");
        view = finder.findRequiredView(source, R.id.iv_parameter4, "field 'ivParameter4'");
        target.ivParameter4 = finder.castView(view, R.id.iv_parameter4, "field 'ivParameter4'");
        view = finder.findRequiredView(source, R.id.tv_parameter_count, "field 'tvParameterCount'");
        target.tvParameterCount = finder.castView(view, R.id.tv_parameter_count, "field 'tvParameterCount'");
        // The five clickable views are located but not stored in fields. Each listener forwards to
        // the same onClick, which switches on the view id, so a clickable id added here needs a
        // matching case there.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one, so a quick double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_choice_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.parameter_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_select_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Drops the references set in bind so the views can be released; after this call these fields
     * read as null inside the activity.
     */
    @Override public void unbind(T target) {
        // Clears the base activity's fields as well.
        super.unbind(target);

        target.tvCheckDate = null;
        target.tvLeaveDate = null;
        target.aasvPerson = null;
        target.cbChuzuEntire = null;
        target.cbChuzuPrivate = null;
        target.cbChuzuShared = null;
        target.cbStyleOne = null;
        target.cbStyleTwo = null;
        target.cbStyleThree = null;
        target.cbStyleFour = null;
        target.cbStyleFive = null;
        target.minPriceTxt = null;
        target.maxPriceTxt = null;
        target.priceDividerTxt = null;
        target.priceSlider = null;
        target.cdTypeApartment = null;
        target.cdTypeWakeno = null;
        target.cdTypeHome = null;
        target.cdTypeHotel = null;
        target.ivParameter1 = null;
        target.ivParameter2 = null;
        target.ivParameter3 = null;
        target.ivParameter4 = null;
        target.tvParameterCount = null;
    }
}

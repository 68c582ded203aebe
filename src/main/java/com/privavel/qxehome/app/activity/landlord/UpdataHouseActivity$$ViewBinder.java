/*
 * Binds the views of UpdataHouseActivity's layout to its fields and sends their taps to its
 * onClick. bind first runs the base activity's binding, then looks up each view by id, casts it
 * into the matching field, and puts a debouncing click listener on the price label, the surplus
 * row and the two date rows. unbind nulls the eight fields after the base unbind, but the
 * listeners stay on their views.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;
import com.privavel.qxehome.app.widget.togglebutton.ToggleButton;

public class UpdataHouseActivity$$ViewBinder<T extends UpdataHouseActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is missing from the source, and the quoted string
   * names the field or method in that error, so the layout must hold every id below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_updata_startdate, "field 'tvUpdataStartdate'");
    target.tvUpdataStartdate = finder.<TextView>castView(view, R.id.tv_updata_startdate, "field 'tvUpdataStartdate'");
    view = finder.findRequiredView(source, R.id.tv_updata_enddate, "field 'tvUpdataEnddate'");
    target.tvUpdataEnddate = finder.<TextView>castView(view, R.id.tv_updata_enddate, "field 'tvUpdataEnddate'");
    view = finder.findRequiredView(source, R.id.tv_updata_price, "field 'tvUpdataPrice' and method 'onClick'");
    target.tvUpdataPrice = finder.<TextView>castView(view, R.id.tv_updata_price, "field 'tvUpdataPrice'");
    // DebouncingOnClickListener drops taps that arrive before its previous click has reset, so a
    // quick double tap gives a single onClick with the tapped view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_updata_price, "field 'etUpdataPrice'");
    target.etUpdataPrice = finder.<EditText>castView(view, R.id.et_updata_price, "field 'etUpdataPrice'");
    view = finder.findRequiredView(source, R.id.tb_house_is, "field 'tbHouseIs'");
    target.tbHouseIs = finder.<ToggleButton>castView(view, R.id.tb_house_is, "field 'tbHouseIs'");
    view = finder.findRequiredView(source, R.id.rl_updata_surplus, "field 'rlUpdataSurplus' and method 'onClick'");
    target.rlUpdataSurplus = finder.<RelativeLayout>castView(view, R.id.rl_updata_surplus, "field 'rlUpdataSurplus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_updata_surplus, "field 'tvUpdataSurplus'");
    target.tvUpdataSurplus = finder.<TextView>castView(view, R.id.tv_updata_surplus, "field 'tvUpdataSurplus'");
    view = finder.findRequiredView(source, R.id.et_updata_surplus, "field 'etUpdataSurplus'");
    target.etUpdataSurplus = finder.<EditText>castView(view, R.id.et_updata_surplus, "field 'etUpdataSurplus'");
    // The date rows have no field on the target and only carry a click listener, which is why
    // unbind has nothing to null for them.
    view = finder.findRequiredView(source, R.id.rl_updata_startdate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updata_enddate, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the anonymous listeners still hold the target until the views go
   * away.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvUpdataStartdate = null;
    target.tvUpdataEnddate = null;
    target.tvUpdataPrice = null;
    target.etUpdataPrice = null;
    target.tbHouseIs = null;
    target.rlUpdataSurplus = null;
    target.tvUpdataSurplus = null;
    target.etUpdataSurplus = null;
  }
}

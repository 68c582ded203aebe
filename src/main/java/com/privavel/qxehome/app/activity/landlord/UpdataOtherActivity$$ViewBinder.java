/*
 * Looks up nine views of the price-editing screen by id and stores them in the matching fields of
 * UpdataOtherActivity, after the base binder has bound its own views; unbind clears the same
 * fields.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class UpdataOtherActivity$$ViewBinder<T extends UpdataOtherActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name if the id is absent from the inflated
   * layout. castView converts the found view to the field's declared type, such as EditText or the
   * custom ToggleButton. The base call runs first, so inherited fields are set before these.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_updata_price, "field 'etUpdataPrice'");
    target.etUpdataPrice = finder.castView(view, R.id.et_updata_price, "field 'etUpdataPrice'");
    view = finder.findRequiredView(source, R.id.tv_other_price_date, "field 'tvOtherPriceDate'");
    target.tvOtherPriceDate = finder.castView(view, R.id.tv_other_price_date, "field 'tvOtherPriceDate'");
    view = finder.findRequiredView(source, R.id.ll_other_price_date, "field 'llOtherPriceDate'");
    target.llOtherPriceDate = finder.castView(view, R.id.ll_other_price_date, "field 'llOtherPriceDate'");
    view = finder.findRequiredView(source, R.id.et_updata_other_price, "field 'etUpdataOtherPrice'");
    target.etUpdataOtherPrice = finder.castView(view, R.id.et_updata_other_price, "field 'etUpdataOtherPrice'");
    view = finder.findRequiredView(source, R.id.rl_updata_other_price, "field 'rlUpdataOtherPrice'");
    target.rlUpdataOtherPrice = finder.castView(view, R.id.rl_updata_other_price, "field 'rlUpdataOtherPrice'");
    view = finder.findRequiredView(source, R.id.tb_house_invoice, "field 'tbHouseInvoice'");
    target.tbHouseInvoice = finder.castView(view, R.id.tb_house_invoice, "field 'tbHouseInvoice'");
    view = finder.findRequiredView(source, R.id.tb_house_deposit, "field 'tbHouseDeposit'");
    target.tbHouseDeposit = finder.castView(view, R.id.tb_house_deposit, "field 'tbHouseDeposit'");
    view = finder.findRequiredView(source, R.id.et_updata_other_deposit, "field 'etUpdataOtherDeposit'");
    target.etUpdataOtherDeposit = finder.castView(view, R.id.et_updata_other_deposit, "field 'etUpdataOtherDeposit'");
    view = finder.findRequiredView(source, R.id.rl_updata_other_deposit, "field 'rlUpdataOtherDeposit'");
    target.rlUpdataOtherDeposit = finder.castView(view, R.id.rl_updata_other_deposit, "field 'rlUpdataOtherDeposit'");
  }

  /**
   * Sets every field bound above back to null after the base class clears its own, so the activity
   * keeps no references to its views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etUpdataPrice = null;
    target.tvOtherPriceDate = null;
    target.llOtherPriceDate = null;
    target.etUpdataOtherPrice = null;
    target.rlUpdataOtherPrice = null;
    target.tbHouseInvoice = null;
    target.tbHouseDeposit = null;
    target.etUpdataOtherDeposit = null;
    target.rlUpdataOtherDeposit = null;
  }
}

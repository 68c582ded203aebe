/*
 * Binds the two TextViews of an order-details row holder for ButterKnife. bind looks up each id in
 * the source view, casts it and stores it in the holder's field. unbind nulls both fields so the
 * holder no longer refers to the views.
 */
package com.privavel.qxehome.app.activity.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class OrderDetailsPopupWindow$OrderDetailsAdapter$CardViewHolder$$ViewBinder<T extends OrderDetailsPopupWindow.OrderDetailsAdapter.CardViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted field name is used in the error ButterKnife raises when the id is missing
		// from the row layout.
		view = finder.findRequiredView(source, R.id.details_title_tv, "field 'tvDetailsTitle'");
		target.tvDetailsTitle = finder.castView(view, R.id.details_title_tv, "field 'tvDetailsTitle'");
		view = finder.findRequiredView(source, R.id.details_info_tv, "field 'tvDetailsInfo'");
		target.tvDetailsInfo = finder.castView(view, R.id.details_info_tv, "field 'tvDetailsInfo'");
	}

	@Override
	public void unbind(T target) {
		target.tvDetailsTitle = null;
		target.tvDetailsInfo = null;
	}
}

/*
 * Turns a tap on a market list row into navigation: the row's model comes from the owning
 * activity's adapter, is wrapped as a Parcelable and is passed in a Bundle when QY_JoinMarket
 * opens.
 */
package com.garlebex.qymerchant.market;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.garlebex.qymerchant.domain.CreateMarketModel;

final class FindMarketItemClickListener implements OnItemClickListener {

	final QY_FindMarketList activity;

	FindMarketItemClickListener(QY_FindMarketList activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes the activity's adapter field, so that adapter must be set before
		// any row can be tapped.
		CreateMarketModel market = (CreateMarketModel) activity.adapter
				.getItem(position);
		Bundle bundle = new Bundle();
		// Bundle.putParcelable needs a Parcelable, so the model is wrapped with
		// PG.createParcelable and stored under the key "MarketModel".
		Parcelable marketParcelable = com.baoyz.pg.PG.createParcelable(market);
		bundle.putParcelable("MarketModel", marketParcelable);
		activity.openActivity(QY_JoinMarket.class, bundle);
	}
}

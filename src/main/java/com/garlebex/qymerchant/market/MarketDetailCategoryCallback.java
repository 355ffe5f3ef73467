package com.garlebex.qymerchant.market;

import com.garlebex.qymerchant.base.VoidCallback;

final class MarketDetailCategoryCallback implements VoidCallback {

	final MarketDetailTypeCallback callback;

	MarketDetailCategoryCallback(MarketDetailTypeCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void execute() {
		// Runs after the category change request; shows the name stored by the type callback and
		// makes the new type the current one.
		callback.detail.categoryText.setText("类别："
				+ callback.detail.categoryName);
		callback.detail.catalogModel.setMgtr_id(callback.detail.mgId);
	}

}

/*
 * Keeps spodc_useState in QY_AddGroupDiscountByCatalog's requestModel, not an addModel, in step
 * with the use-state radios: useStateYesButton stores 1, useStateNoButton stores 2, and other ids
 * change nothing.
 */
package com.garlebex.qymerchant.marketingtools;

import android.widget.RadioGroup;

import com.garlebex.qymerchant.R;

final class AddGroupDiscountByCatalogStateListener implements
RadioGroup.OnCheckedChangeListener {
	final QY_AddGroupDiscountByCatalog activity;

	AddGroupDiscountByCatalogStateListener(final QY_AddGroupDiscountByCatalog activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
			switch (checkedId) {
			case R.id.useStateYesButton:
				activity.requestModel.setSpodc_useState(1);
				break;
			case R.id.useStateNoButton:
				activity.requestModel.setSpodc_useState(2);
				break;
			}
	}
}

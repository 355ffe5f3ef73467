/*
 * Copies the checked radio of QY_AddDiscountByCatalog's use-state group into the activity's
 * addModel as spdc_useState, 1 for the enabled radio and 2 for the disabled one, while a check on
 * any other id leaves the model as it was.
 */
package com.garlebex.qymerchant.marketingtools;

import android.widget.RadioGroup;

import com.garlebex.qymerchant.R;

final class AddDiscountByCatalogStateListener implements
		RadioGroup.OnCheckedChangeListener {
	final QY_AddDiscountByCatalog activity;

	AddDiscountByCatalogStateListener(final QY_AddDiscountByCatalog activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
			switch (checkedId) {
			case R.id.qy_customer_order_state_enabledsc:
				activity.addModel.setSpdc_useState(1);
				break;
			case R.id.qy_customer_order_state_disablesc:
				activity.addModel.setSpdc_useState(2);
				break;
			}
	}
}

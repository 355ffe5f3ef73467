/*
 * Listens to the on/off radio group of QY_AddDiscountByAll and writes the choice into that
 * activity's addModel as spda_useState: the enabled radio id stores 1, the disabled id stores 2,
 * and any other id changes nothing.
 */
package com.garlebex.qymerchant.marketingtools;

import android.widget.RadioGroup;

import com.garlebex.qymerchant.R;

final class AddDiscountByAllStateListener implements RadioGroup.OnCheckedChangeListener {
	
	final QY_AddDiscountByAll activity;
	
	AddDiscountByAllStateListener(final QY_AddDiscountByAll activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		switch (checkedId) {
		case R.id.qy_customer_order_state_enabledsc:
			activity.addModel.setSpda_useState(1);
			break;
		case R.id.qy_customer_order_state_disablesc:
			activity.addModel.setSpda_useState(2);
			break;
		}
	}
}

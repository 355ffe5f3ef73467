/*
 * Maps the two radio ids of QY_AddGroupDiscountByAll's use-state group onto spoda_useState in the
 * activity's addModel, storing 1 for the enabled radio and 2 for the disabled one, and ignores a
 * check on any other id.
 */
package com.garlebex.qymerchant.marketingtools;

import android.widget.RadioGroup;

import com.garlebex.qymerchant.R;

final class AddGroupDiscountByAllStateListener implements RadioGroup.OnCheckedChangeListener {
	
	final QY_AddGroupDiscountByAll activity;
	
	AddGroupDiscountByAllStateListener(final QY_AddGroupDiscountByAll activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		switch (checkedId) {
		case R.id.add_series_discount_by_all_enabled_radio:
			activity.addModel.setSpoda_useState(1);
			break;
		case R.id.add_series_discount_by_all_disabled_radio:
			activity.addModel.setSpoda_useState(2);
			break;
		}
	}
}

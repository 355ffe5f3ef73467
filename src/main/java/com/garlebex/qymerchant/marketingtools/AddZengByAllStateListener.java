/*
 * Writes spzoda_useState on QY_AddZengByAll's model whenever its use radios change, 1 for
 * qy_zengcatalog_use_radio1 and 2 for qy_zengcatalog_use_radio2; any other checked id is ignored.
 */
package com.garlebex.qymerchant.marketingtools;

import android.widget.RadioGroup;

import com.garlebex.qymerchant.R;

final class AddZengByAllStateListener implements RadioGroup.OnCheckedChangeListener {
	
	final QY_AddZengByAll activity;
	
	AddZengByAllStateListener(final QY_AddZengByAll activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		switch (checkedId) {
		case R.id.qy_zengcatalog_use_radio1:
			activity.model.setSpzoda_useState(1);
			break;
		case R.id.qy_zengcatalog_use_radio2:
			activity.model.setSpzoda_useState(2);
			break;
		}
	}
}

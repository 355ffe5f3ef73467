package com.garlebex.qymerchant.marketingtools;

import android.widget.RadioGroup;

import com.garlebex.qymerchant.R;

/**
 * Maps the two use-state radios onto the model's use state; any other checked id leaves the
 * state unchanged.
 */
final class ZengCatalogCheckListener implements
		RadioGroup.OnCheckedChangeListener {
	final QY_AddZengByCatalog activity;

	ZengCatalogCheckListener(QY_AddZengByCatalog activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.qy_zengcatalog_use_radio1:
			// The first radio stores 1, the second stores 2.
			activity.model.setSpzodc_useState(1);
			break;
		case R.id.qy_zengcatalog_use_radio2:
			activity.model.setSpzodc_useState(2);
			break;
		}// switch
	}// onCheckedChanged
}

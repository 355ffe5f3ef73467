package com.garlebex.qymerchant.products;

import android.view.View;
import android.widget.AdapterView;

import com.garlebex.qymerchant.util.AppUtils;

/**
 * The last grid cell is the add-image slot (none when the images came from the server); the other
 * cells preview the image at their position.
 */
final class ProductAddItemClickListener implements AdapterView.OnItemClickListener {
	
	final QY_Product_Add activity;

	ProductAddItemClickListener(QY_Product_Add add) {
		this.activity = add;
	}

	@Override
	public final void onItemClick(
			AdapterView<?> parent, View view, int position, long id) {
		// A grid of images loaded from the server has no add slot, so its last cell previews too.
		if (position == activity.imageList.size() - 1 && !activity.fromRemote) {
			activity.imageGridHelper.setThirdButtonVisible(false);
			QY_Product_Add.showImagePopup(activity);
		} else {
			AppUtils.openImagePager(activity, position, activity.imageUrls);
		}
	}
}

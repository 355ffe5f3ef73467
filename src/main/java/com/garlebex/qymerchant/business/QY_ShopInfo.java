/*
 * Displays one shop's details from a ShopModel parcelable passed in the launching intent under the
 * key "ShopModel". initData inflates the layout, binds the annotated views, and then copies the
 * model's fields into them. getShopType turns the numeric trade code into its label.
 */
package com.garlebex.qymerchant.business;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.ShopModel;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

/**
 * 商家信息
 */
public class QY_ShopInfo extends BaseActivity {
	/**
	 * Each annotated view field stays null until ViewUtils.inject runs against the inflated
	 * layout.
	 */
	@ViewInject(R.id.shopInfo_pic) private ImageView shopPicView;
	@ViewInject(R.id.shopInfo_name) private TextView shopNameView;
	@ViewInject(R.id.shopInfo_type) private TextView shopTypeView;
	@ViewInject(R.id.quarter_name) private TextView quarterNameView;
	@ViewInject(R.id.shopInfo_intro) private TextView memoView;
	@ViewInject(R.id.shopInfo_person) private TextView personView;
	@ViewInject(R.id.shopInfo_person_phone) private TextView personPhoneView;
	@ViewInject(R.id.shopInfo_phone) private TextView phoneView;
	@ViewInject(R.id.shopInfo_address) private TextView addressView;
	
	private ShopModel shopModel;
	private BitmapUtils bitmapUtils;
	
	@Override
	public final void initViews() {
		
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_shop_info);
		// Must come after setContentView, because injection looks the ids up in the layout that is
		// now set on the activity.
		ViewUtils.inject(this);
		// The drawable resource is handed to the factory along with this activity.
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.default_pic);
		
		// When the extra is missing, shopModel is null and every view keeps whatever the layout
		// gave it.
		shopModel = getIntent().getParcelableExtra("ShopModel");
		if (shopModel != null) {
			String shopPic = shopModel.getSh_pic();
			// Skips the image request when the picture URL is null or empty.
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(shopPic))
				bitmapUtils.display(shopPicView, shopPic);
			shopNameView.setText(shopModel.getSh_name());
			shopTypeView.setText(getShopType(shopModel.getTr_model()));
			quarterNameView.setText(shopModel.getSh_quartername());
			// Passes a placeholder text as the fallback for the memo.
			memoView.setText(StringUtils.orDefault(shopModel.getSh_memo(), "暂无信息"));
			personView.setText(shopModel.getSh_person());
			personPhoneView.setText(shopModel.getSh_personPhone());
			phoneView.setText(shopModel.getSh_phone());
			addressView.setText(shopModel.getSh_addr());
		}
	}

	@Override
	public final void initListeners() {
		
	}
	
	/**
	 * Maps trade codes 1 to 5 to fixed labels. Any other value, for example 0 or 6, falls out of
	 * the switch and returns an empty string, so the type view shows blank.
	 */
	String getShopType(int trade) {
		switch (trade) {
		case 1:
			return "国有企业";
		case 2:
			return "股份制企业";
		case 3:
			return "民营企业";
		case 4:
			return "私营企业";
		case 5:
			return "个体工商户";
		}
		return "";
	}
}

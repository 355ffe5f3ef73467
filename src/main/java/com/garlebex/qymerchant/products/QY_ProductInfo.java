/*
 * Shows the details of one product. initData reads the sku_id extra. When one was passed, it
 * registers this activity's handler with the shared ProductRequests and requests the product under
 * a progress dialog. handleMessage then reads productManager.productInfo and fills the text views
 * and the picture.
 */
package com.garlebex.qymerchant.products;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.promotion.ProductRequests;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.ProductInfoModel;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

public class QY_ProductInfo extends BaseActivity {
	
	private ProductRequests productManager;
	
	@ViewInject(R.id.title_text)
	private TextView titleText;
	
	@ViewInject(R.id.product_picture)
	private ImageView pictureView;
	
	@ViewInject(R.id.product_name)
	private TextView nameView;
	
	@ViewInject(R.id.product_content)
	private TextView contentView;
	
	@ViewInject(R.id.product_price)
	private TextView priceView;
	
	@ViewInject(R.id.product_stock)
	private TextView stockView;
	
	@ViewInject(R.id.product_type)
	private TextView typeView;

	private ProductInfoModel product;
	private BitmapUtils imageLoader;
	private Bundle extras;
	/**
	 * -1 marks that no sku_id extra was given. Bundle.getInt falls back to it, and then initData
	 * makes no request.
	 */
	private int skuId = -1;
	
	@Override
	public final void initViews() {
		
		productManager = ProductRequests.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 40012:
			
			product = productManager.productInfo;
			nameView.setText(product.getSku_name());
			contentView.setText(product.getSku_content());
			priceView.setText("￥" + product.getSku_price());
			stockView.setText("库存" + product.getSku_stock());
			// A pd_type of 1 shows one label; every other value, including 0, shows the other.
			int pdType = product.getPd_type();
			String typeName = pdType == 1 ? "零售" : "服务";
			typeView.setText(typeName);
			String skuPic = product.getSku_pic();
			// Skips null or empty picture strings. The field can hold several comma-separated
			// images and only the first is shown, for example "a.jpg,b.jpg" displays "a.jpg".
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(skuPic)){
				imageLoader.display(pictureView, skuPic.split(",")[0]);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		
		setContentView(R.layout.activity_product_info);
		ViewUtils.inject(this);
		
		extras = getIntent().getExtras();
		
		// Created before the request is sent, so it exists when handleMessage displays the
		// picture.
		imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.default_store);
		
		titleText.setText("商品详情");
		skuId = extras.getInt("sku_id", -1);
		
		if(-1 != skuId){
			http = new HttpUtils();
			showProgressDialog(dismissListener);
			productManager.setHandler(handler);
			productManager.requestProduct(http, sessionId, skuId);
		}
	}

	@Override
	public final void initListeners() {
		
	}

}

/*
 * Hub screen for a shop's QR codes. It reads sh_id, sh_pic and sh_name from the intent extras and
 * shows the shop name and picture. Five rows each open QY_ShopQRCodeDetail, forwarding the same
 * three values plus a qyCodeType from 1 to 5. The back button and all five rows share this
 * activity as their click listener, and onClick tells them apart by view id.
 */
package com.garlebex.qymerchant.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

/**
 * 商家二维码首页
 */
public class QY_ShopQRCode extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.top_back) private ImageView backButton;
	@ViewInject(R.id.top_title) private TextView titleView;
	/**
	 * Despite the field name, the view bound here shows the shop picture given in sh_pic.
	 */
	@ViewInject(R.id.shopQRCode_shopPic) private ImageView qrCodeView;
	@ViewInject(R.id.shopQRCode_shopName) private TextView shopNameView;
	@ViewInject(R.id.shopQRCode_shop_qr_layout) private LinearLayout shopQrLayout;
	@ViewInject(R.id.shopQRCode_recive_pay_qr_layout_layout) private LinearLayout buyQrLayout;
	@ViewInject(R.id.shopQRCode_recive_pay_qr_stored_layout) private LinearLayout storedValueQrLayout;
	@ViewInject(R.id.shopQRCode_table_card_qr_layout) private LinearLayout tableCardQrLayout;
	@ViewInject(R.id.shopQRCode_table_card_qr_stored_layout) private LinearLayout tableCardStoredLayout;
	
	private BitmapUtils bitmapUtils;
	
	/**
	 * These three values are kept only so onClick can forward them to the detail screen.
	 */
	private int shopId;
	private String shopPic;
	private String shopName;
	
	private Bundle extras;
	
	@Override
	public final void initViews() {
		
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_shop_qrcode);
		ViewUtils.inject(this);
		
		// The intent must carry extras; the reads below call methods on this Bundle directly.
		extras = getIntent().getExtras();
		
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.default_pic);
		
		titleView.setText("商家二维码");
		
		// Bundle.getInt returns 0 when the key is absent, so a missing id is forwarded as 0.
		shopId = extras.getInt("sh_id");
		shopPic = extras.getString("sh_pic");
		shopName = extras.getString("sh_name");
		
		backButton.setOnClickListener(this);
		shopQrLayout.setOnClickListener(this);
		buyQrLayout.setOnClickListener(this);
		storedValueQrLayout.setOnClickListener(this);
		tableCardQrLayout.setOnClickListener(this);
		tableCardStoredLayout.setOnClickListener(this);
		
		shopNameView.setText(shopName);
		// Loads the picture only for a non-empty URL; otherwise the view keeps its layout content.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(shopPic))
			bitmapUtils.display(qrCodeView, shopPic);
	}

	@Override
	public final void initListeners() {
		
	}
	
	@Override
	public void onClick(View v) {
		// The bundle is filled before the switch, so every row forwards the same shop data and
		// differs only in qyCodeType.
		Bundle bundle = new Bundle();
		bundle.putInt("sh_id", shopId);
		bundle.putString("sh_pic", shopPic);
		bundle.putString("sh_name", shopName);
		// Each row sets its own code type. For example, tapping the stored-value row sends
		// qyCodeType 3, and the detail screen then encodes its stored-value URL.
		switch(v.getId()) {
		case R.id.top_back:
			finish();
			break;
		case R.id.shopQRCode_shop_qr_layout: // 我的店铺二维码
			bundle.putInt("qyCodeType", 1);
			openActivity(QY_ShopQRCodeDetail.class, bundle);
			break;
		case R.id.shopQRCode_recive_pay_qr_layout_layout: // 我要买单二维码
			bundle.putInt("qyCodeType", 2);
			openActivity(QY_ShopQRCodeDetail.class, bundle);
			break;
		case R.id.shopQRCode_recive_pay_qr_stored_layout: // 店内储值二维码
			bundle.putInt("qyCodeType", 3);
			openActivity(QY_ShopQRCodeDetail.class, bundle);
			break;
		case R.id.shopQRCode_table_card_qr_layout: // 桌贴台签(收单版)
			bundle.putInt("qyCodeType", 4);
			openActivity(QY_ShopQRCodeDetail.class, bundle);
			break;
		case R.id.shopQRCode_table_card_qr_stored_layout: // 桌贴台签(储值版)
			bundle.putInt("qyCodeType", 5);
			openActivity(QY_ShopQRCodeDetail.class, bundle);
			break;
		}
	}
}

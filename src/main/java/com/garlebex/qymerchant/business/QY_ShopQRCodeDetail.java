/*
 * Shows one of five shop QR codes, chosen by the qyCodeType extra. Types 1 to 3 build a URL
 * containing the shop id and encode it on the device with QREncoder. Types 4 and 5 ask ShopManager
 * for a server image URL and load it with Glide when message 30050 arrives. The save button stores
 * the local bitmap in the gallery for types 1 to 3. For types 4 and 5 it loads the server image
 * again as a bitmap into ShopQRCodeImageTarget. Type 3 also shows a button that opens the
 * stored-value relation list for the shop.
 */
package com.garlebex.qymerchant.business;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qy.qrcode.encoding.QREncoder;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.promotion.ShopManager;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.DimenUtils;
import com.garlebex.qymerchant.util.ImageUtils;
import com.garlebex.qymerchant.util.StringUtils;

/**
 * 商家二维码详细
 */
public class QY_ShopQRCodeDetail extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.top_back) private ImageView backButton;
	@ViewInject(R.id.top_title) private TextView titleView;
	@ViewInject(R.id.shopQRCode_save) private TextView saveButton;
	@ViewInject(R.id.shopQRCode_shopPic) private ImageView shopPicView;
	@ViewInject(R.id.shopQRCode_shopName) private TextView shopNameView;
	@ViewInject(R.id.shopQRCode_pic) private ImageView qrCodeView;
	@ViewInject(R.id.shopQRCode_detail_stored_relation) private Button storedRelationButton;
	
	private BitmapUtils bitmapUtils;
	
	private int shopId;
	private String shopPic;
	private String shopName;
	private String qrTitle;
	private String qrContent;
	
	/**
	 * The initial 1 is replaced in initData by the extra, which reads as 0 when absent, and 0
	 * matches no case.
	 */
	private int qrCodeTypeValue = 1;
	
	private Bundle extras;
	
	private ShopManager dataManager;
	/**
	 * Set only for types 1 to 3, by the local encoder.
	 */
	private Bitmap qrBitmap;
	/**
	 * Set only after the 30050 response for types 4 and 5.
	 */
	private String imageUrl;
	
	/**
	 * Does nothing for a null bitmap. Otherwise it saves under the name title + "-" + shop name
	 * and reports the boolean outcome in a toast.
	 */
	private void saveQrCodeToAlbum(Bitmap bmp) {
		if (bmp != null) {
			String fileName = qrTitle + "-" + shopName;
			boolean success = ImageUtils.saveImageToGallery(this, bmp, fileName);
			if (success)
				showToast("二维码图片已保存到您相册");
			else
				showToast("二维码图片保存失败");
		}
	}
	
	/** 供图片下载回调保存二维码图片 */
	static void saveBitmap(QY_ShopQRCodeDetail detail, Bitmap bitmap) {
		detail.saveQrCodeToAlbum(bitmap);
	}
	
	@Override
	public final void initViews() {
		dataManager = ShopManager.getInstance();
	}
	
	@Override
	public final void initData() {
		setContentView(R.layout.qy_shop_qrcode_detail);
		ViewUtils.inject(this);
		
		extras = getIntent().getExtras();
		
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.default_pic);
		
		shopId = extras.getInt("sh_id");
		shopPic = extras.getString("sh_pic");
		shopName = extras.getString("sh_name");
		qrCodeTypeValue = extras.getInt("qyCodeType");
		
		// Sets the title and, for types 1 to 3 only, the text to encode. Types 4 and 5 leave
		// qrContent unset because their image comes from the server.
		switch (qrCodeTypeValue) {
		case 1:
			qrTitle = "我的店铺二维码";
			// The shop id is appended as the last query value; shop 42, for example, yields a URL
			// ending in "s=42".
			qrContent = "http://shop.example/mbusiness.php?mod=s&s=" + shopId;
			break;
		case 2:
			qrTitle = "我要买单二维码";
			qrContent = "http://shop.example/member.php?mod=pay_s1&shid=" + shopId;
			break;
		case 3:
			qrTitle = "店内储值二维码";
			qrContent = "http://shop.example/member.php?mod=buystored_s1&shid=" + shopId;
			// Only type 3 reveals the relation button; for other types it keeps its layout
			// visibility.
			storedRelationButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			qrTitle = "桌贴台签(收单版)";
			break;
		case 5:
			qrTitle = "桌贴台签(储值版)";
			break;
		}
		
		titleView.setText(qrTitle);
		
		shopNameView.setText(shopName);
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(shopPic))
			bitmapUtils.display(shopPicView, shopPic);
		
		// 请求二维码
		if (qrCodeTypeValue == 4
				|| qrCodeTypeValue == 5)
		{
			http = new HttpUtils();
			showProgressDialog(dismissListener);
			dataManager.setHandler(handler);
			// Type 4 requests "nin1" and type 5 requests "nin1_2"; the response is handled under
			// message 30050.
			String type = "nin1";
			if (qrCodeTypeValue == 5)
				type = "nin1_2";
			dataManager.requestCommonUrl(http, sessionId, type, shopId);
		} else {
			// Encodes synchronously and keeps the bitmap, so saving later reuses it without
			// encoding again.
			qrBitmap = QREncoder.Create2DCode(qrContent);
			qrCodeView.setImageBitmap(qrBitmap);
		}
		
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		storedRelationButton.setOnClickListener(this);
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.top_back:
			finish();
			break;
		case R.id.shopQRCode_save:
			// Server-image types load the image again by URL as a bitmap for saving, while local
			// types save the bitmap already encoded.
			if (qrCodeTypeValue == 4
					|| qrCodeTypeValue == 5)
			{
				Glide.with(QY_ShopQRCodeDetail.this).load(imageUrl).asBitmap().into(imageTarget);
			} else {
				saveQrCodeToAlbum(qrBitmap);
			}
			break;
		case R.id.shopQRCode_detail_stored_relation:
			// Only the shop id is forwarded to the relation list.
			Bundle bundle = new Bundle();
			bundle.putInt("sh_id", shopId);
			openActivity(QY_SalesStoredRelationList.class, bundle);
			break;
		}
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 30050:
			// The URL comes from the shared manager's field, filled by the requestCommonUrl call.
			imageUrl = dataManager.commonUrl;
			
			// 设置默认尺寸
			ViewGroup.LayoutParams layoutParams = qrCodeView.getLayoutParams();
			// Fixes the view at 320 by 400 dp, converted to pixels, before loading.
			layoutParams.width = DimenUtils.dp2px(320.0F);
			layoutParams.height = DimenUtils.dp2px(400.0F);
			qrCodeView.setLayoutParams(layoutParams);
			// Glide decodes at 480 by 500 pixels and fits the result centered inside the view.
			Glide.with(this)
		    .load(imageUrl)
		    .override(480, 500)
		    .fitCenter()
		    .into(qrCodeView);
			break;
		}
	}
	
	/**
	 * Field initializers run when the object is constructed, so the target already exists before
	 * any click, even though it is declared last.
	 */
	private ShopQRCodeImageTarget imageTarget = new ShopQRCodeImageTarget(this);
}

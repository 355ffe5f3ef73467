/*
 * Shows the merchant's company and its shops, and links to editing the company, adding a shop and
 * the QY_ShopList screen. Each onResume starts two requests in a row, company info through
 * BusinessApi and the shop list through ShopManager, each on its own HttpUtils. handleMessage then
 * reads the matching manager's shared result field for the code that arrives. The company is kept
 * in a field so the company row can pass it as a parcelable to QY_Business_Add in edit mode; until
 * that reply arrives, clicking the row does nothing.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.ShopAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.BusinessModel;
import com.garlebex.qymerchant.domain.ShopModel;
import com.garlebex.qymerchant.promotion.BusinessApi;
import com.garlebex.qymerchant.promotion.ShopManager;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.widget.ListViewUtils;

import java.util.List;

/**
 * 公司信息
 */
public class QY_Business extends BaseActivity implements OnClickListener {

	private static final String TAG = QY_Business.class.getSimpleName();

	@ViewInject(R.id.btn_title_back)
	private ImageView backButton;
	@ViewInject(R.id.tv_title_name)
	private TextView titleView;
	@ViewInject(R.id.iv_business_mine)
	private ImageView logoView;
	@ViewInject(R.id.ll_business_official)
	private LinearLayout businessLayout;
	@ViewInject(R.id.tv_business_name)
	private TextView companyNameView;
	@ViewInject(R.id.ll_business_shop)
	private LinearLayout shopLayout;
	@ViewInject(R.id.tv_mybusiness_add)
	private TextView addShopText;
	@ViewInject(R.id.lv_mybusiness_shoplist)
	private ListView shopListView;

	@ViewInject(R.id.ll_emptyHint)
	private LinearLayout emptyShopLayout;
	@ViewInject(R.id.tv_emptyHint_content)
	private TextView emptyShopText;

	private BitmapUtils imageLoader;
	private BusinessApi companyManager;
	private BusinessModel company;
	private ShopManager shopManager;

	/**
	 * True until the first shop-list reply, so the second progress dialog in onResume is shown on
	 * the first load but not on later resumes.
	 */
	private boolean firstLoad = true;

	@Override
	public final void initViews() {
		companyManager = BusinessApi.getInstance();
		shopManager = ShopManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Company reply: stores the model for the edit click and shows its name.
		case 20000:
			company = companyManager.businessModel;
			companyNameView.setText(company.getCo_name());
			break;
		case 30000: {
			//关闭加载状态
			firstLoad = false;

			// Shop reply; firstLoad is cleared just above, so later resumes skip the extra dialog.
			List<ShopModel> shopList = shopManager.shopList;
			// A non-empty list gets a new adapter on every reply, and the list height is set only
			// after that adapter is attached; an empty list shows the "no shops" hint instead.
			if (shopList.size() > 0) {
				shopListView.setVisibility(View.VISIBLE);

				shopAdapter = new ShopAdapter(this, shopList);
				shopListView.setAdapter(shopAdapter);
				ListViewUtils.setListViewHeightBasedOnChildren(shopListView);
				shopListView.setOnItemClickListener(new BusinessItemClickListener(this));
			} else {
				emptyShopLayout.setVisibility(View.VISIBLE);
				emptyShopText.setText("暂无店铺");
			}
		}
			break;
		// This reply code shows the same "no shops" hint as an empty list.
		case 30001:
			emptyShopLayout.setVisibility(View.VISIBLE);
			emptyShopText.setText("暂无店铺");
			break;
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_business);

		ViewUtils.inject(this);
		titleView.setText("商家管理");

		imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.ico_moren);

		backButton.setOnClickListener(this);
		businessLayout.setOnClickListener(this);
		shopLayout.setOnClickListener(this);
		addShopText.setOnClickListener(this);
		logoView.setOnClickListener(this);
	}

	@Override
	public final void initListeners() {
	}

	ShopAdapter shopAdapter;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_back:
			finish();
			break;
		case R.id.ll_business_official:
			// Writes the static AppConfig.maxWidth before QY_ShopList opens, so the value is
			// already set for any code that reads it afterwards.
			AppConfig.maxWidth = 3014;
			openActivity(QY_ShopList.class);
			break;
		case R.id.ll_business_shop:
			if (company != null) {
				Intent intent = new Intent(this, QY_Business_Add.class);
				// editType 2 puts QY_Business_Add into edit mode, where it reads this company from
				// the "BusinessModel" extra.
				intent.putExtra("editType", 2);

				Parcelable parcelable = com.baoyz.pg.PG.createParcelable(company);// 通过封装后的接口实现序列化
				intent.putExtra("BusinessModel", parcelable);
				startActivity(intent);
			}
			break;
		case R.id.tv_mybusiness_add: {
			Bundle bundle = new Bundle();
			bundle.putInt("editType", 1);
			openActivity(QY_Shop_Add.class, bundle);
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 消息回传
		http = new HttpUtils();
		showProgressDialog(dismissListener);
		// Both managers post to the same handler, and handleMessage tells their results apart
		// by msg.what.
		companyManager.setHandler(handler);
		companyManager.requestCompanyInfo(http, sessionId);

		// The shop areas are hidden before the request so that the reply alone decides whether the
		// list or the empty hint shows.
		shopListView.setVisibility(View.GONE);
		emptyShopLayout.setVisibility(View.GONE);
		// A fresh HttpUtils replaces the one just handed to the company request, so the two
		// requests run on separate instances.
		http = new HttpUtils();
		if (firstLoad) {
			showProgressDialog(dismissListener);
		}
		shopManager.setHandler(handler);
		shopManager.requestShopList(http, sessionId, "");
	}
}

/*
 * Lists the merchant's shops through the ShopManager singleton, with the screen title chosen from
 * AppConfig.maxWidth. loadShops hides both result views, attaches this activity's handler to the
 * manager and requests the list. The result arrives in handleMessage: 30000 builds a ShopAdapter2
 * from shopManager.shopList, and 30001 shows the empty notice. Item taps are handled by
 * ShopListItemClickListener.
 */
package com.garlebex.qymerchant.business;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.ShopAdapter2;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.ShopModel;
import com.garlebex.qymerchant.promotion.ShopManager;

import java.util.List;

/**
 * 商家列表
 *
 */
public class QY_ShopList extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.top_back) private ImageView backButton;
	@ViewInject(R.id.top_title) private TextView titleView;
	@ViewInject(R.id.shop_list) private ListView shopListView;
	@ViewInject(R.id.list_empty_layout) private LinearLayout emptyLayout;
	@ViewInject(R.id.loadingEmptyView) private TextView emptyTextView;
	
	/**
	 * The shared singleton, set in initViews; loadShops calls through it.
	 */
	private ShopManager shopManager;
	
	/**
	 * Rebuilt on every successful load, not updated in place.
	 */
	ShopAdapter2 shopAdapter;
	
	@Override
	public final void initViews() {
		shopManager = ShopManager.getInstance();
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_shop_list);
		ViewUtils.inject(this);
		
		// Picks the title from AppConfig.maxWidth. 1002 and 1003 share a title, and any unlisted
		// value leaves the layout's own title text.
		switch (AppConfig.maxWidth) {
		case 1000:
			titleView.setText("商品管理");
			break;
		case 1001:
			titleView.setText("订单管理");
			break;
		case 1002:
		case 1003:
			titleView.setText("折扣管理");
			break;
		case 1007:
			titleView.setText("圈子折扣");
			break;
		case 1008: // 优惠券列表
			titleView.setText("优惠券");
			break;
		case 1009: // 砍价列表
			titleView.setText("砍价");
			break;
		case 1004: // 秒杀列表
			titleView.setText("秒杀管理");
			break;
		case 1011: // 增值折扣列表
			titleView.setText("增值折扣");
			break;
		case 1006: // 储值列表
			titleView.setText("储值管理");
			break;
		case 3009: // 我的收入列表
			titleView.setText("我的收入");
			break;
		case 3010: // 每日收益列表
			titleView.setText("每日收益");
			break;
		case 3011: // 提现历史列表
			titleView.setText("提现历史");
			break;
		case 3012: // 申请入驻商圈列表
			titleView.setText("申请入驻商圈");
			break;
		case 3013: // 申请入驻市场列表
			titleView.setText("申请入驻市场");
			break;
		case 3014: // 商家二维码
			titleView.setText("商家二维码");
			break;
		case 3016: // 移交店铺
			titleView.setText("移交店铺");
			break;
		}
		
		backButton.setOnClickListener(this);
		
		loadShops();
	}
	
	@Override
	public final void initListeners() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Only mode 3016 asks for the list again on resume; every other mode keeps the list loaded
		// in initData.
		switch (AppConfig.maxWidth) {
		case 3016:
			loadShops();
			break;
		}
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 30000:
			// Reads the list the manager stored in its own field, so it reflects the manager's
			// most recent response.
			List<ShopModel> list = shopManager.shopList;
			if (list.size() > 0) {
				shopListView.setVisibility(View.VISIBLE);
				shopAdapter = new ShopAdapter2(this, list);
				shopListView.setAdapter(shopAdapter);
				// A new click listener is attached with each adapter, holding this activity.
				shopListView.setOnItemClickListener(new ShopListItemClickListener(this));
			} else {
				// An empty but successful response shows the same notice as the 30001 failure
				// case.
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTextView.setText("暂无店铺");
			}
			break;
		case 30001:
			emptyLayout.setVisibility(View.VISIBLE);
			emptyTextView.setText("暂无店铺");
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.top_back:
			finish();
			break;
		}
	}
	
	/**
	 * Hides both the list and the empty layout first, so only the view chosen by the next message
	 * becomes visible.
	 */
	private void loadShops() {
		shopListView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		
		// Each request gets a fresh HttpUtils stored in the inherited field.
		http = new HttpUtils();
		showProgressDialog(dismissListener);
		// The handler has to be set before the request, otherwise the result is not posted to this
		// activity's handleMessage.
		shopManager.setHandler(handler);
		shopManager.requestShopList(http, sessionId, "");
	}
}

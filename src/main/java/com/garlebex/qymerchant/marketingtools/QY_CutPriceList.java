/*
 * Shows the shop's cut-price entries in a pull-to-refresh list and handles the buttons on each
 * row. f() requests one page from PromotionApi, and handleMessage reads presenter.cutPriceList
 * when the reply arrives, building a new adapter for page 1 and appending for later pages. Row
 * buttons either fetch a share link and open the share sheet, open QY_CutPriceSharedList for that
 * entry, or open QY_CutPriceAdd in edit mode with the row's model. onResume restarts from page 1,
 * so the list reloads whenever the screen returns.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.CutPriceAdapter;
import com.garlebex.qymerchant.adapter.OnCutPriceClickListener;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.CutPriceModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.promotion.PromotionApi;
import com.garlebex.qymerchant.util.AppUtils;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.List;

/**
 * 砍价商品的显示列表
 */
public class QY_CutPriceList extends BaseActivity implements View.OnClickListener,
		OnCutPriceClickListener {
	private static final String TAG = QY_CutPriceList.class.getSimpleName();

	@ViewInject(R.id.backButton)
	private ImageView backButton;
	@ViewInject(R.id.addProductText)
	private TextView addProductText;
	@ViewInject(R.id.listView)
	private PullToRefreshListView listView;
	@ViewInject(R.id.emptyLayout)
	private LinearLayout emptyLayout;
	@ViewInject(R.id.emptyText)
	private TextView emptyText;

	// fields
	private PromotionApi presenter;
	private int shopId;
	/**
	 * Status value sent unchanged with every list request.
	 */
	private int status = 1;
	/**
	 * Current page: page 1 rebuilds the list and any higher page appends to it. Like firstLoad and
	 * adapter, it has package visibility.
	 */
	int pageNo = 1;
	private int pageSize = 20;
	/**
	 * Makes the progress dialog and view hiding happen only on the very first load; later page-1
	 * reloads on resume keep the current views in place.
	 */
	boolean firstLoad = true;
	CutPriceAdapter adapter;
	private CutPriceModel selectedModel;

	/**
	 * 查询列表
	 */
	final void f() {
		http = new HttpUtils();
		if (pageNo == 1 && firstLoad) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}

		presenter.setHandler(handler);
		presenter.fetchCutPriceList(http, sessionId, shopId, status, pageNo,
				pageSize);
	}

	@Override
	public final void initData() {
		presenter = PromotionApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 70082:
			// The page just fetched is read from the presenter's cutPriceList field when the
			// message arrives.
			List<CutPriceModel> list = presenter.cutPriceList;
			if (pageNo == 1) {
				if (list != null && list.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					adapter = new CutPriceAdapter(this, list);
					adapter.setListener(this);
					listView.setAdapter(adapter);
					listView.onRefreshComplete();
				} else {
					listView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText("暂无砍价商品");
				}
			} else {
				// A later page with no rows only shows a toast and keeps the rows already shown.
				if (list != null && list.size() > 0) {
					adapter.addAll(list);
					adapter.notifyDataSetChanged();
				} else {
					showToast("没有更多的砍价商品");
				}
				listView.onRefreshComplete();
			}
			break;
		// On 70083 the empty view is shown with the same text as an empty first page.
		case 70083:
			listView.onRefreshComplete();
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("暂无砍价商品");
			break;
		case 70090:
			// selectedModel was set in onCutPriceClick before the link request, so the share title
			// and image belong to the tapped row; a built-in logo URL is used when that row has no
			// picture.
			String link = presenter.qrCodeUrl;
			// 分享
			AppUtils.share(
					this,
					"店家砍价活动开始啦，快来参加吧~~" + selectedModel.getSku_name(),
					"店家砍价活动开始啦，快来参加吧~",
					link,
					org.apache.commons.lang3.StringUtils.isNotEmpty(selectedModel.getPd_pic()) ? selectedModel
							.getPd_pic() : "http://download.merchant.example/images/ic_logo.png");
			break;
		}
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.qy_cutprice_list);
		ViewUtils.inject(this);

		// Initialised here and stopped in onDestroy, around the share calls made from this screen.
		ShareSDK.initSDK(this);

		addProductText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new CutPriceRefreshListener(this));

		// 店铺
		shopId = getIntent().getExtras().getInt("sh_id");

	}

	@Override
	public final void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.backButton:
			finish();
			break;
		// 添加砍价
		case R.id.addProductText:
			AppConfig.maxHeight = 1010;
			Bundle bundle = new Bundle();
			bundle.putInt("sh_id", shopId);
			openActivity(QY_ProductList.class, bundle);
			break;
		}
	}

	/**
	 * 列表点击事件监听
	 */
	@Override
	public final void onCutPriceClick(View v, CutPriceModel model) {
		// Kept for every button so the share reply in handleMessage can still reach the row after
		// the asynchronous request.
		selectedModel = model;
		switch (v.getId()) {
		case R.id.shareButton:
			int shId = model.getSh_id();
			// 获取砍价分享链接
			http = new HttpUtils();
			showProgressDialog("获取分享信息", dismissListener);
			presenter.setHandler(handler);
			presenter.fetchCutPageQrCode(http, sessionId, shId);
			break;
		case R.id.sharedListButton:
			Bundle params = new Bundle();
			params.putInt("sh_id", model.getSh_id());
			params.putInt("spwc_id", model.getSpwc_id());
			AppUtils.launchActivity(QY_CutPriceSharedList.class, params);
			break;
		case R.id.editButton:
			Bundle mBundle = new Bundle();
			// editType 2 and the key "CutPriceModel" are what QY_CutPriceAdd.initViews reads to
			// enter edit mode; PG.createParcelable wraps the model so it can be put in the Bundle.
			mBundle.putInt("editType", 2);
			mBundle.putParcelable("CutPriceModel",
					com.baoyz.pg.PG.createParcelable(model));
			AppUtils.launchActivity(QY_CutPriceAdd.class, mBundle);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is fetched again from page 1 on every resume, so edits made on the add or edit
		// screen show up on return.
		pageNo = 1;
		f();
	}

}

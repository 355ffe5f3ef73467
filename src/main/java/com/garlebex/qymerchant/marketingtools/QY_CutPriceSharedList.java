/*
 * Lists the share records of one cut-price entry, picked by the sh_id and spwc_id extras that
 * QY_CutPriceList sends. f() asks PromotionApi for a page of 20, and handleMessage reads
 * sharedCutPriceList from the presenter when the reply arrives. Page 1 gets a new adapter and
 * later pages are appended to it. The list is reloaded from page 1 on every resume.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.SharedCutPriceAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.SharedCutPriceModel;
import com.garlebex.qymerchant.promotion.PromotionApi;

import java.util.List;

/**
 * 砍价分享列表
 */
public class QY_CutPriceSharedList extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = QY_CutPriceSharedList.class
			.getSimpleName();

	@ViewInject(R.id.backButton)
	private ImageView backButton;
	@ViewInject(R.id.listView)
	private PullToRefreshListView listView;
	@ViewInject(R.id.emptyLayout)
	private LinearLayout emptyLayout;
	@ViewInject(R.id.emptyText)
	private TextView emptyText;

	// fields
	int pageNo = 1;
	private int pageSize = 20;
	/**
	 * Limits the progress dialog and view hiding in f() to the first load only; later page-1
	 * reloads keep the current views.
	 */
	boolean firstLoad = true;

	// fields
	private int shopId;
	private int spwcId;

	private PromotionApi presenter;
	SharedCutPriceAdapter adapter;
	private Bundle extras;

	final void f() {
		http = new HttpUtils();
		if (pageNo == 1 && firstLoad) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}

		presenter.setHandler(handler);
		presenter.fetchSharedCutPriceList(http, sessionId, shopId, spwcId,
				pageNo, pageSize);
	}

	@Override
	public final void initData() {
		presenter = PromotionApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 70088:
			List<SharedCutPriceModel> list = presenter.sharedCutPriceList;
			// Page 1 replaces the adapter, or shows the empty view when no rows came back.
			if (pageNo == 1) {
				if (list != null && list.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					adapter = new SharedCutPriceAdapter(this, list);
					listView.setAdapter(adapter);
					listView.onRefreshComplete();
				} else {
					listView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText("暂无分享砍价商品");
				}
			} else {
				// A later page with no rows only shows a toast and keeps the existing rows.
				if (list != null && list.size() > 0) {
					adapter.addAll(list);
					adapter.notifyDataSetChanged();
				} else {
					showToast("没有更多的分享砍价商品");
				}
				listView.onRefreshComplete();
			}
			break;
		// On 70089 the refresh indicator is stopped and the empty view is shown with the same text
		// as an empty first page.
		case 70089:
			listView.onRefreshComplete();
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("暂无分享砍价商品");
			break;
		}
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.qy_cutprice_shared_list);
		ViewUtils.inject(this);

		extras = getIntent().getExtras();

		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new CutPriceSharedRefreshListener(this));

		// Both ids are sent with every page request; a missing key reads as 0 from getInt.
		shopId = extras.getInt("sh_id");
		spwcId = extras.getInt("spwc_id");
	}

	@Override
	public final void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		// The list is fetched again from page 1 each time the screen comes back to the front.
		super.onResume();
		pageNo = 1;
		f();
	}

}

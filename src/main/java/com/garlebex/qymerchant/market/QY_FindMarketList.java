/*
 * Lists markets from a paged search with pull-to-refresh. loadData requests the page at pageIndex,
 * 20 rows each, for the keyword, which stays empty in this class. Case 6010 replaces the adapter
 * on page 1 or appends later pages, and case 6011 ends the refresh and shows the empty view.
 * FindMarketRefreshListener and FindMarketItemClickListener receive refreshes and item taps.
 */
package com.garlebex.qymerchant.market;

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
import com.garlebex.qymerchant.adapter.CreateMarketAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.CreateMarketModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;

import java.util.List;

/** 查看搜索到的市场 */
public class QY_FindMarketList extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.business_back)
	private ImageView backButton;
	@ViewInject(R.id.business_title)
	private TextView titleView;
	@ViewInject(R.id.business_find_market_list)
	private PullToRefreshListView listView;
	// 无数据界面
	@ViewInject(R.id.business_empty_layout)
	private LinearLayout emptyLayout;
	@ViewInject(R.id.business_empty_text)
	private TextView emptyText;

	// 市场申请适配器
	CreateMarketAdapter adapter;
	// 数据请求管理器
	private MarketGroupRequest requestManager;
	// 搜搜关键字
	private String keyword = "";
	// 市场列表数据查询控制,上部初始化
	int pageIndex = 1;
	private int pageSize = 20;
	// 是否首次加载
	boolean firstLoad = true;

	/** 重置列表分页状态 */
	static void resetPaging(QY_FindMarketList list) {
		// Nulls the adapter and returns to page 1 with firstLoad set, so the next loadData shows
		// the progress dialog again.
		list.adapter = null;
		list.pageIndex = 1;
		list.firstLoad = true;
	}

	@Override
	public final void initViews() {
		requestManager = MarketGroupRequest.getInstance();
	}

	/** 加载市场列表 */
	final void loadData() {
		http = new HttpUtils();
		// 如果首次加载显示隐藏进度框
		if (pageIndex == 1 && firstLoad) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}
		requestManager.setHandler(handler);
		requestManager.requestSelectList(http, sessionId, keyword, pageIndex,
				pageSize);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 6010:
			List<CreateMarketModel> markets = requestManager.searchedMarkets;
			// An empty first page shows the empty view in place of the list. An empty later page
			// only shows a toast and keeps the rows already loaded, and onRefreshComplete runs in
			// both later-page branches.
			if (pageIndex == 1) {// 首次加载
				if (null != markets && markets.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					adapter = new CreateMarketAdapter(this, markets);
					listView.setAdapter(adapter);
					listView.onRefreshComplete();
				} else {
					listView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText("暂无市场数据");
				}
			} else {
				if (markets != null && markets.size() > 0) {
					adapter.addAll(markets);
					adapter.notifyDataSetChanged();
				} else {
					showToast("没有更多的市场数据");
				}
				listView.onRefreshComplete();
			}
			break;
		case 6011:
			listView.onRefreshComplete();
			// The empty view is shown while the list's visibility is left as it was.
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("暂无市场数据");
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.business_view_find_market_list);
		ViewUtils.inject(this);
		// 设置标题
		titleView.setText("活跃的市场");
		backButton.setOnClickListener(this);
		// 绑定事件
		listView.setOnRefreshListener(new FindMarketRefreshListener(
				this));
		listView.setOnItemClickListener(new FindMarketItemClickListener(
				this));
		// 加载数据
		loadData();
	}

	@Override
	public final void initListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_back:
			finish();
			break;

		default:
			break;
		}
	}
}

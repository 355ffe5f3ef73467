/*
 * Lists a shop's zeng promotions under three tabs, unified (1), catalog (2) and single product
 * (3), each fetched page by page from the PromotionApi singleton. currentTab, pageIndex, firstLoad
 * and the three adapters are shared state: tab clicks and onResume call resetPaging and then
 * loadCurrentTab, which highlights the tab and requests the current page with this screen's
 * handler. handleMessage turns each tab's success code into a new adapter for page 1 or an append
 * for later pages, and onItemClick opens the editor that matches the current tab. A help button
 * and some empty or failed tab 1 loads show the intro dialog.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.DiscountCatalogAdapter2;
import com.garlebex.qymerchant.adapter.DiscountProductAdapter;
import com.garlebex.qymerchant.adapter.UnifiedDiscountAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.dialog.ThreeOptionPopup;
import com.garlebex.qymerchant.domain.DiscountAllDetailModel;
import com.garlebex.qymerchant.domain.IzzogDiscountCatalogModel;
import com.garlebex.qymerchant.domain.IzzogDiscountModel;
import com.garlebex.qymerchant.promotion.PromotionApi;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值列表
 *
 */

public class QY_ZengList extends BaseActivity implements View.OnClickListener,
		android.widget.AdapterView.OnItemClickListener {

	// 优惠管理数据操作类
	private PromotionApi dataManager;

	/********************** 状态选择器 ************************/
	private ThreeOptionPopup typePopup;

	/*********************---------控件-------*******************/
	// 返回按钮
	@ViewInject(R.id.back_btn)
	private ImageView backButton;

	// 状态选择器
	@ViewInject(R.id.type_selector)
	private TextView typeSelector;
	@ViewInject(R.id.tab_all)
	private TextView tabAll;
	@ViewInject(R.id.tab_catalog)
	private TextView tabCatalog;
	@ViewInject(R.id.tab_product)
	private TextView tabProduct;
	/*------------------加载视图------------------*/
	@ViewInject(R.id.add_promotion_list)
	private PullToRefreshListView listView;

	// 空记录提示
	@ViewInject(R.id.empty_layout)
	private LinearLayout emptyView;

	@ViewInject(R.id.help_btn)
	private RelativeLayout helpButton;

	// 分页、加载

	int pageIndex = 1;
	/**
	 * Rows requested per page, passed unchanged to all three fetch calls.
	 */
	private int pageSize = 20;
	/**
	 * Set back to true by resetPaging and cleared by the first loadCurrentTab, so the progress
	 * dialog appears once per reset and not on later requests before the next reset.
	 */
	private boolean firstLoad = true;
	// 1统一2分类3单品
	private int currentTab = 1;

	/**
	 * Only the adapter for currentTab is used; resetPaging drops all three, and a page 1 success
	 * recreates the current one.
	 */
	private UnifiedDiscountAdapter allAdapter;
	private DiscountCatalogAdapter2 catalogAdapter;
	private DiscountProductAdapter productAdapter;

	public QY_ZengList() {

	}

	/**
	 * Paints all three tab labels white and then the active one hui3, so exactly one is
	 * highlighted for currentTab 1 to 3; any other value highlights none and sends no request.
	 */
	void loadCurrentTab() {
		tabAll.setTextColor(getResources().getColor(R.color.white));
		tabCatalog.setTextColor(getResources().getColor(R.color.white));
		tabProduct.setTextColor(getResources().getColor(R.color.white));
		switch (currentTab) {
		case 1:
			tabAll.setTextColor(getResources().getColor(R.color.hui3));
			// 数据请求
			http = new HttpUtils();
			// 第一页 加载进度+ 非刷新
			if (pageIndex == 1 && firstLoad) {
				// Hides the list and empty view only for the first page of a fresh load; firstLoad
				// is cleared at once, so another page 1 request before the next reset shows no
				// dialog.
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				showProgressDialog(dismissListener);
				firstLoad = false;
			}
			// The handler is registered right before each fetch so the shared PromotionApi reports
			// to this screen, and handleMessage then filters replies by currentTab.
			dataManager.setHandler(handler);
			dataManager
					.fetchDiscountAllDetailList(http, sessionId, shId, pageIndex, pageSize);
			break;
		case 2:
			tabCatalog.setTextColor(getResources().getColor(R.color.hui3));
			// 数据请求
			http = new HttpUtils();
			// 第一页 加载进度+ 非刷新
			if (pageIndex == 1 && firstLoad) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				showProgressDialog(dismissListener);
				firstLoad = false;
			}
			dataManager.setHandler(handler);
			dataManager.fetchIzzogDiscountCatalogPage(http, sessionId, shId, pageIndex, pageSize);
			break;
		case 3:
			tabProduct.setTextColor(getResources().getColor(R.color.hui3));
			// 数据请求
			http = new HttpUtils();
			// 第一页 加载进度+ 非刷新
			if (pageIndex == 1 && firstLoad) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				showProgressDialog(dismissListener);
				firstLoad = false;
			}
			dataManager.setHandler(handler);
			dataManager.fetchIzzogDiscountPage(http, sessionId, shId, pageIndex,
					pageSize);
			break;
		}

	}

	// 重置分页，回到第一页
	void resetPaging() {
		// Dropping the adapters makes the next page 1 success build a new one; later pages append
		// to the existing adapter, so page 1 must load after each reset.
		allAdapter = null;
		catalogAdapter = null;
		productAdapter = null;
		pageIndex = 1;
		firstLoad = true;
	}
	
	CustomDialog infoDialog;
	// 说明
	private void showIntroDialog(){
		// 加载视图
		View dialogContent = LayoutInflater.from(this).inflate(
				R.layout.item_dialog_zengtext_view, null);
		((TextView)dialogContent.findViewById(R.id.zengtext_txt)).setText("定义：增值促销是平台上任一商家，对平台所有高端高质商家的储值VIP会员的促销，也即通过增值促销的相关设定，能自动获取平台高质客户导流。"+
				"\r\n\r\n核心要点：" +
				"\r\n①：对该类高质导流客户享受有较强的折扣价值。" +
				"\r\n②：能给平台一定比例的佣金。" +
				"\r\n③：需平台审批。");
		// A new CustomDialog is built on each call and stored in infoDialog, replacing any earlier
		// reference; ZengDismissListener receives this activity.
		infoDialog = new CustomDialog(
				QY_ZengList.this,
				"获取高质客户导流，高效差异化营销", "我已理解",
				dialogContent, new ZengDismissListener(this));
		infoDialog.show();
		
	}

	@Override
	public void initViews() {
		dataManager = PromotionApi.getInstance();
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initData() {
		setContentView(R.layout.qy_zeng_list);
		ViewUtils.inject(this);
		// No request is made here; loading happens in loadCurrentTab, which onResume calls.
		typeSelector.setOnClickListener(this);
		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		tabAll.setOnClickListener(this);
		tabCatalog.setOnClickListener(this);
		tabProduct.setOnClickListener(this);
		// 初始化添加优惠列表
		listView.setOnRefreshListener(new ZengRefreshListener(this));
		listView.setOnItemClickListener(this);
		// 1.加载优惠的门店ID
		shId = getIntent().getExtras().getInt("sh_id");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.back_btn:
			finish();
			break;
		// 选择器
		case R.id.type_selector:
			// The labels are listed in tab order 1 to 3; a new ThreeOptionPopup is built on every
			// tap and reports through ZengOptionListener.
			List<String> states = new ArrayList<String>();
			states.add("统一增值");
			states.add("分类增值");
			states.add("单品增值");
			typePopup = new ThreeOptionPopup(this, states);
			typePopup.toggleDropDown(typeSelector);
			typePopup.setListener(new ZengOptionListener(this));
			break;
		// Each tab click sets currentTab, then resets, then loads; loading before the reset would
		// request the old pageIndex and append to a stale adapter.
		case R.id.tab_all:
			// 切换之前 重置
			currentTab = 1;
			resetPaging();
			// 加载
			loadCurrentTab();
			break;
		case R.id.tab_catalog:
			currentTab = 2;
			resetPaging();
			loadCurrentTab();
			break;
		case R.id.tab_product:
			currentTab = 3;
			resetPaging();
			loadCurrentTab();
			break;
		case R.id.help_btn:
			showIntroDialog();
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// currentTab decides which adapter supplies the row and which editor opens; each bundle
		// holds editType 2 and the model under a tab-specific key, wrapped by PG.createParcelable.
		Bundle b = null;
		switch (currentTab) {
		case 1:
			DiscountAllDetailModel model = allAdapter.getItem(position);
			b = new Bundle();
			b.putInt("editType", 2);
			b.putParcelable("DiscountAllDetailModel", com.baoyz.pg.PG.createParcelable(model));
			openActivity(QY_AddZengByAll.class, b);
			break;
		case 2:
			IzzogDiscountCatalogModel model2 = catalogAdapter.getItem(position);
			b = new Bundle();
			b.putInt("editType", 2);
			b.putParcelable("IzzogDiscountCatalogModel", com.baoyz.pg.PG.createParcelable(model2));
			openActivity(QY_AddZengByCatalog.class, b);
			break;
		case 3:
			IzzogDiscountModel model3 = productAdapter.getItem(position);
			b = new Bundle();
			b.putInt("editType", 2);
			b.putParcelable("IzzogDiscountModel", com.baoyz.pg.PG.createParcelable(model3));
			openActivity(QY_AddZengByProduct.class, b);
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 统一增值加载成功
		case 70102:
			// Replies for a tab no longer shown are dropped; for example, switching from tab 1 to
			// tab 2 while tab 1's page 1 is loading leaves that reply unused.
			if (currentTab != 1) {
				break;
			}
			// 紧接着加载数据
			List<DiscountAllDetailModel> allList = dataManager.allDetailList;
			// 第一页默认首次加载
			if (pageIndex == 1) {
				// Page 1 with rows builds a new adapter; page 1 with a null or empty list shows
				// the empty view and, on this tab only, the intro dialog.
				if (allList != null && allList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					allAdapter = new UnifiedDiscountAdapter(this, allList);
					listView.setAdapter(allAdapter);
					// 加载完毕
					listView.onRefreshComplete();
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					 showIntroDialog();
				}
			} else {
				// Later pages append to allAdapter, which a page 1 success must have created; an
				// empty page only shows a toast and keeps the rows already loaded.
				if (allList != null && allList.size() > 0) {
					allAdapter.addAll(allList);
					allAdapter.notifyDataSetChanged();
				} else {
					showToast("暂无更多数据");
				}
				listView.onRefreshComplete();
			}
			break;
		// 统一增值加载失败
		case 70103:
			// 显示空提示界面
			listView.onRefreshComplete();
			// Failure codes are handled whatever the current tab, and only this tab 1 failure also
			// opens the intro dialog.
			emptyView.setVisibility(View.VISIBLE);
			 showIntroDialog();
			break;
		// 分类增值加载成功
		case 70120:
			// Catalog tab: same guard and paging as tab 1, but an empty first page shows only the
			// empty view, without the intro dialog.
			if (currentTab != 2) {
				break;
			}
			// 紧接着加载数据
			List<IzzogDiscountCatalogModel> catalogList = dataManager.discountCatalogList;
			// 第一页默认首次加载
			if (pageIndex == 1) {
				if (catalogList != null && catalogList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					catalogAdapter = new DiscountCatalogAdapter2(this,
							catalogList);
					listView.setAdapter(catalogAdapter);
					// 加载完毕
					listView.onRefreshComplete();
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				if (catalogList != null && catalogList.size() > 0) {
					catalogAdapter.addAll(catalogList);
					catalogAdapter.notifyDataSetChanged();
				} else {
					showToast("暂无更多数据");
				}
				listView.onRefreshComplete();
			}
			break;
		// 分类增值加载失败
		case 70121:
			// 显示空提示界面
			listView.onRefreshComplete();
			emptyView.setVisibility(View.VISIBLE);
			break;
		// 单品增值加载成功
		case 70112:
			// Single-product tab, handled like the catalog tab but with DiscountProductAdapter and
			// dataManager.discountList.
			if (currentTab != 3) {
				break;
			}
			// 紧接着加载数据
			List<IzzogDiscountModel> productList = dataManager.discountList;
			// 第一页默认首次加载
			if (pageIndex == 1) {
				if (productList != null && productList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					productAdapter = new DiscountProductAdapter(this,
							productList);
					listView.setAdapter(productAdapter);
					// 加载完毕
					listView.onRefreshComplete();
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				if (productList != null && productList.size() > 0) {
					productAdapter.addAll(productList);
					productAdapter.notifyDataSetChanged();
				} else {
					showToast("暂无更多数据");
				}
				listView.onRefreshComplete();
			}
			break;
		// 单品增值加载失败
		case 70113:
			// 显示空提示界面
			listView.onRefreshComplete();
			emptyView.setVisibility(View.VISIBLE);
			break;
		}
	}

	// 门店ID
	int shId;

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the screen reloads the current tab from page 1, so rows are not appended
		// twice and edits to page 1 show.
		resetPaging();
		loadCurrentTab();
	}
}

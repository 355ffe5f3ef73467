/*
 * Shows a shop's products in a pull-to-refresh list that can be sorted, filtered by a custom
 * catalog and paged, and sends a tapped product to a screen chosen by the global
 * AppConfig.maxHeight mode. Every reload calls resetPaging and then requestProducts, which passes
 * the query and this activity's handler to a ProductRequests object. handleMessage later reads the
 * result back from that object's products list. The fields sortType, sortOrder, catalogId, pageNo,
 * pageSize and shopId hold the query state and are sent with every request. onResume always
 * reloads from page 1, so the list is fetched again whenever the screen comes back to the front.
 */
package com.garlebex.qymerchant.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.ProductAdapter;
import com.garlebex.qymerchant.adapter.ProductClickCallback;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.dialog.LayoutChoicePopup;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductModel;
import com.garlebex.qymerchant.marketingtools.QY_AddDiscountByProduct;
import com.garlebex.qymerchant.marketingtools.QY_AddGroupDiscountByProduct;
import com.garlebex.qymerchant.marketingtools.QY_AddZengByProduct;
import com.garlebex.qymerchant.marketingtools.QY_CutPriceAdd;
import com.garlebex.qymerchant.marketingtools.QY_SecondKillAdd;
import com.garlebex.qymerchant.promotion.ProductRequests;
import com.garlebex.qymerchant.util.AppUtils;

import java.util.List;

public class QY_ProductList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ProductClickCallback {
	@ViewInject(R.id.activity_back_button)
	private ImageView backButton;
	@ViewInject(R.id.qy_product_list_filter)
	private TextView filterButton;
	/**
	 * A new popup is created on every tap of the filter button rather than reused.
	 */
	private LayoutChoicePopup filterMenu;
	@ViewInject(R.id.qy_product_list_sort_default)
	private TextView defaultSortText;
	@ViewInject(R.id.qy_product_list_sort_saled)
	private TextView salesSortText;
	@ViewInject(R.id.qy_product_list_category)
	private TextView categoryText;
	@ViewInject(R.id.qy_product_list_pricesort_layout)
	private LinearLayout priceSortLayout;
	@ViewInject(R.id.qy_product_list_pricesort)
	private ImageView priceSortArrow;
	@ViewInject(R.id.qy_product_list_stocksort_layout)
	private LinearLayout stockSortLayout;
	@ViewInject(R.id.qy_product_list_stocksort)
	private ImageView stockSortArrow;
	@ViewInject(R.id.qy_product_list_salesort_layout)
	private LinearLayout salesSortLayout;
	@ViewInject(R.id.qy_product_list_salesort)
	private ImageView salesSortArrow;
	@ViewInject(R.id.qy_product_listview)
	private PullToRefreshListView productListView;
	@ViewInject(R.id.qy_empty_container)
	private LinearLayout emptyLayout;
	
	/**
	 * Null from resetPaging until the next page-1 success builds a new adapter; responses for
	 * later pages append to this one.
	 */
	private ProductAdapter productAdapter;
	private ProductRequests productManager;
	
	/** 已选择的选项卡 */
	private int sortType = 1;
	/** 自定义商品分类编号 */
	private int catalogId = 0;
	/** 定义的:编号，编号+1，是升序或降序 如1,2为价格升序或降序，3,4为库存升序或降序 */
	private int sortOrder = 1;
	/**
	 * Unlike the other paging fields this one is package-visible. handleMessage treats 1 as
	 * "replace the list" and any other value as "append".
	 */
	int pageNo = 1;
	private int pageSize = 12;
	/**
	 * While true, the next requestProducts on page 1 hides both the list and the empty view and
	 * shows the progress dialog. It is then cleared, so a pull refresh without a reset shows no
	 * dialog.
	 */
	private boolean firstLoad = true;
	private Bundle extras;
	/**
	 * Read from the "sh_id" extra in initData, sent with every request and forwarded to every
	 * screen opened from here.
	 */
	int shopId;
	/**
	 * Greys all three tabs and highlights the tapped one. The default tab sets sortType 1 and the
	 * sales tab sets 2, and each reloads from page 1. The category tab only changes colour,
	 * because its reload waits for the catalog picker's result. sortOrder and catalogId are left
	 * unchanged.
	 */
	private void selectSortTab(View view) {
		defaultSortText.setTextColor(getResources().getColor(R.color.qy_text_tertiary));
		salesSortText.setTextColor(getResources().getColor(R.color.qy_text_tertiary));
		categoryText.setTextColor(getResources().getColor(R.color.qy_text_tertiary));
		switch (view.getId()) {
		case R.id.qy_product_list_sort_default:
			defaultSortText.setTextColor(getResources().getColor(
					R.color.qy_text_primary));
			sortType = 1;
			resetPaging();
			requestProducts();
			break;
		case R.id.qy_product_list_sort_saled:
			salesSortText.setTextColor(getResources().getColor(
					R.color.qy_text_primary));
			sortType = 2;
			resetPaging();
			requestProducts();
			break;
		case R.id.qy_product_list_category:
			categoryText.setTextColor(getResources()
					.getColor(R.color.qy_text_primary));
			break;
		}
	}

	final void requestProducts() {
		// A fresh HttpUtils is stored in the inherited http field for each request.
		http = new HttpUtils();
		if (pageNo == 1 && firstLoad) {
			productListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}
		// The handler is set again before every request so the reply is delivered to this
		// activity's handleMessage.
		productManager.setHandler(handler);
		// Every query field goes with each call, so a sort change keeps the chosen catalog and a
		// catalog change keeps the sort.
		productManager.requestProductList(http, sessionId, shopId, sortType,
				catalogId, sortOrder, pageNo, pageSize);
	}

	final void resetPaging() {
		// Dropping the adapter makes the next success build a new list instead of appending to
		// stale rows.
		productAdapter = null;
		pageNo = 1;
		firstLoad = true;
	}

	@Override
	public final void initViews() {
		// Only fetches the request object; the first load happens in onResume.
		productManager = ProductRequests.getInstance();
	}
	
	@Override
	public final void handleMessage(Message msg){
		super.handleMessage(msg);
		switch (msg.what) {
		case 40000://数据处理成功
			// The products come from the ProductRequests object, not from the message.
			List<ProductModel> productList = productManager.products;
			// On page 1 a non-empty result replaces the adapter and shows the list; an empty one
			// hides the list and shows the empty layout.
			if (pageNo == 1) {
				if (productList != null && productList.size() > 0) {
					productListView.setVisibility(View.VISIBLE);
					productAdapter = new ProductAdapter(getApplicationContext(),productList);
					productAdapter.setClickCallback(this);
					productListView.setAdapter(productAdapter);
					productListView.onRefreshComplete();
				} else {
					productListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					productListView.onRefreshComplete();
				}
			} else {
				// For later pages, an empty result keeps the current rows and only shows a toast.
				// The refresh indicator is stopped in either case.
				if (productList != null && productList.size() > 0) {
					productAdapter.addAll(productList);
					productAdapter.notifyDataSetChanged();
				} else {
					showToast("没有更多的商品数据");
				}
				productListView.onRefreshComplete();
			}
			break;

		case 40001://数据处理失败
			// On failure only page 1 shows the empty layout; a failed later page keeps the rows
			// already loaded.
			productListView.onRefreshComplete();
			if (pageNo == 1) {
				emptyLayout.setVisibility(View.VISIBLE);
			}
			break;

		}
	}
	@Override
	public final void initData() {
		// requestWindowFeature has to run before setContentView, and ViewUtils.inject after it, so
		// that the annotated fields can be found in the inflated layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qy_product_list);
		ViewUtils.inject(this);
		extras=this.getIntent().getExtras();
		backButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		defaultSortText.setOnClickListener(this);
		salesSortText.setOnClickListener(this);
		categoryText.setOnClickListener(this);
		priceSortLayout.setOnClickListener(this);
		stockSortLayout.setOnClickListener(this);
		salesSortLayout.setOnClickListener(this);
		productListView.setOnItemClickListener(this);
		productListView.setOnRefreshListener(new ProductListRefreshListener(
				this));
		// The add-product menu is offered only in manager mode (AppConfig.maxHeight 1000). Other
		// modes open this list to pick a product.
		if (AppConfig.maxHeight != 1000) {
			filterButton.setVisibility(View.GONE);
		}
		// Bundle.getInt returns 0 when "sh_id" is absent; a launch with no extras at all would
		// fail here.
		shopId = extras.getInt("sh_id");
	}

	@Override
	public final void initListeners() {
	}
	
	/**
	 * 回调方法接收返回数据的方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// 1000 is the request code used when opening the catalog picker in onClick. The
			// returned item's id becomes catalogId, and the list reloads from page 1 with the
			// current sort.
			if (requestCode == 1000) {
				ProductCustomCatalogItemModel ProductCustomCatalog = (ProductCustomCatalogItemModel) data
						.getParcelableExtra("ProductCustomCatalogItemModel");
				catalogId = ProductCustomCatalog.getScc_id();
				resetPaging();
				requestProducts();
			} else if (requestCode == 1001) {
				resetPaging();
				requestProducts();
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_back_button:
			finish();
			break;
		case R.id.qy_product_list_filter://新增
			// The selection listener is attached after the popup is toggled open under the filter
			// button.
			filterMenu = new LayoutChoicePopup(this);
			filterMenu.toggleDropDown(filterButton);
			filterMenu.setListener(new AddMethodSelectListener(this));
			break;
		case R.id.qy_product_list_sort_default:// 默认商品排序顺序
			selectSortTab(view);
			break;
		case R.id.qy_product_list_sort_saled:// 已售
			selectSortTab(view);
			break;
		case R.id.qy_product_list_category:// 类型筛选
			selectSortTab(view);
			Intent productTypesIntent = new Intent(this,
					QY_Product_Types.class);
			productTypesIntent.putExtra("sh_id", shopId);// 此数据位于上面。不会为空
			productTypesIntent.putExtra("comeType", "getProductList");
			startActivityForResult(productTypesIntent, 1000);
			break;
		case R.id.qy_product_list_pricesort_layout:// 价格sort
		case R.id.qy_product_list_stocksort_layout:
		case R.id.qy_product_list_salesort_layout:
			// Hides all three arrows so that only the tapped column shows one.
			priceSortArrow.setVisibility(View.GONE);
			stockSortArrow.setVisibility(View.GONE);
			salesSortArrow.setVisibility(View.GONE);
			// Each column toggles between its own pair of values and starts at the lower one when
			// sortOrder belongs to another column. Example: sortOrder 1, tap price gives 2 and an
			// up arrow, tap price again gives 1 and a down arrow, then tap stock gives 3.
			switch (view.getId()) {
			case R.id.qy_product_list_pricesort_layout:// 价格-|+ 1|2
				priceSortArrow.setVisibility(View.VISIBLE);
				if (sortOrder == 1) {
					sortOrder = 2;
					priceSortArrow.setBackgroundResource(R.drawable.qy_icon_sortarrow_up);
				} else {
					sortOrder = 1;
					priceSortArrow.setBackgroundResource(R.drawable.qy_icon_sortarrow_down);
				}
				break;
			case R.id.qy_product_list_stocksort_layout:
				stockSortArrow.setVisibility(View.VISIBLE);
				if (sortOrder == 3) {
					sortOrder = 4;
					stockSortArrow
							.setBackgroundResource(R.drawable.qy_icon_sortarrow_up);
				} else {
					sortOrder = 3;
					stockSortArrow
							.setBackgroundResource(R.drawable.qy_icon_sortarrow_down);
				}
				break;
			case R.id.qy_product_list_salesort_layout:
				salesSortArrow.setVisibility(View.VISIBLE);
				if (sortOrder == 5) {
					sortOrder = 6;
					salesSortArrow
							.setBackgroundResource(R.drawable.qy_icon_sortarrow_up);
				} else {
					sortOrder = 5;
					salesSortArrow
							.setBackgroundResource(R.drawable.qy_icon_sortarrow_down);
				}
				break;
			}

			// Any sort change reloads from page 1.
			resetPaging();
			requestProducts();
			
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View convertView,
			int position, long id) {
		// The row is looked up in the current adapter by its position.
		ProductModel product = productAdapter.getItem(position);
		Bundle bundle = new Bundle();
		bundle.putInt("sku_id", product.getSku_id());
		bundle.putInt("sh_id", shopId);
		//根据来源功能区分
		switch (AppConfig.maxHeight) {
		case 1010://砍价
			bundle.putInt("editType", 1);
			bundle.putString("sku_pic", product.getSku_pic());
			bundle.putString("sku_name", product.getSku_name());
			bundle.putString("sku_price", product.getSku_price());
			bundle.putString("sku_stock", product.getSku_stock());
			openActivity(QY_CutPriceAdd.class, bundle);
			break;
		case 1003://商品促销
			bundle.putInt("editType", 1);
			bundle.putString("sku_pic", product.getSku_pic());
			bundle.putString("sku_name", product.getSku_name());
			bundle.putString("sku_price", product.getSku_price());
			bundle.putString("sku_stock", product.getSku_stock());
			openActivity(QY_AddDiscountByProduct.class, bundle);
			break;
		case 1005://秒杀
			bundle.putInt("editType", 1);
			bundle.putString("sku_pic", product.getSku_pic());
			bundle.putString("sku_name", product.getSku_name());
			bundle.putString("sku_price", product.getSku_price());
			bundle.putString("sku_stock", product.getSku_stock());
			openActivity(QY_SecondKillAdd.class, bundle);
			break;
		case 3008://团购
			bundle.putInt("editType", 1);
			bundle.putString("sku_pic", product.getSku_pic());
			bundle.putString("sku_name", product.getSku_name());
			bundle.putString("sku_price", product.getSku_price());
			bundle.putString("sku_stock", product.getSku_stock());
			openActivity(QY_AddGroupDiscountByProduct.class, bundle);
			break;
		// -1 is the value of Activity.RESULT_OK. The caller receives sku_id, sh_id and sku_name,
		// and this screen closes.
		case 3015://返回所选商品
			bundle.putString("sku_name", product.getSku_name());
			Intent i1=new Intent();
			i1.putExtras(bundle);
			this.setResult(-1, i1);
			finish();
			break;
		case 3017://加赠
			bundle.putInt("editType", 1);
			bundle.putString("sku_pic", product.getSku_pic());
			bundle.putString("sku_name", product.getSku_name());
			bundle.putString("sku_price", product.getSku_price());
			bundle.putString("sku_stock", product.getSku_stock());
			openActivity(QY_AddZengByProduct.class, bundle);
			break;
		case 1000://商品管理: 查看详情
			openActivity(QY_ProductInfo.class, bundle);
			break;
			// Other modes ignore row taps.
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading happens here rather than in initData, so returning from a detail or edit screen
		// shows fresh data from page 1.
		resetPaging();
		requestProducts();
	}

	@Override
	public final void onProductAction(View view, ProductModel product) {
		Bundle bundle;
		switch (view.getId()) {
		case R.id.item_product_btn_first:
			// The share link is built by appending the product's sku_id, and the product's name
			// and picture are shared with it.
			String url = "http://shop.storefront.example/mbusiness.php?mod=product&action=details&sku_id=" + product.getSku_id();
			AppUtils.share(this, "分享" + product.getSku_name(), product.getSku_name(), url, product.getSku_pic());
			break;
		case R.id.item_product_btn_second:
			bundle = new Bundle();
			bundle.putInt("sku_id", product.getSku_id());
			bundle.putInt("sh_id", shopId);
			// editType 2 opens the add screen for an existing product, while the marketing screens
			// above receive 1.
			bundle.putInt("editType", 2);
			openActivity(QY_Product_Add.class, bundle);
			break;
		}
	}
}

/*
 * Lists products of one of three kinds in a pull-to-refresh list and puts the checked ones on sale
 * in one request; the batchType extra picks the kind. initData reads the launch extras and calls
 * one of the loadBy methods, which register this activity's handler with the shared
 * ProductRequests and request a page. handleMessage reads that page back from ProductRequests,
 * then builds a new adapter on page 1 or appends on later pages. Item callbacks record the tapped
 * item, then toggle its check or open an edit dialog whose catalog picker goes through
 * QY_Product_Types and onActivityResult. Submitting gathers the checked items of the current
 * adapter and sends them with shopId.
 */
package com.garlebex.qymerchant.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.CateringProductAdapter;
import com.garlebex.qymerchant.adapter.BatchProductAdapter;
import com.garlebex.qymerchant.adapter.OnItemActionListener;
import com.garlebex.qymerchant.adapter.OnProductActionListener;
import com.garlebex.qymerchant.adapter.ProductItemListener;
import com.garlebex.qymerchant.adapter.SmartDrugProductAdapter;
import com.garlebex.qymerchant.promotion.ProductRequests;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.BatchNormalProductModel;
import com.garlebex.qymerchant.domain.CateringProductModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogSelectModel;
import com.garlebex.qymerchant.domain.SmartDrugProdcutModel;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products of one kind and puts the selected ones on sale in one batch.
 */
public class QY_BatchProductList extends BaseActivity implements View.OnClickListener, ProductItemListener, OnProductActionListener, OnItemActionListener {
	
	private static final String TAG = QY_BatchProductList.class.getSimpleName();

	/**
	 * Shared instance fetched in initViews. Request results are left in its fields (batchProducts,
	 * cateringProducts, smartDrugs, referenced from handleMessage) and read back there.
	 */
	private ProductRequests productManager;
	
	@ViewInject(R.id.back)
	private ImageView backImage;

	@ViewInject(R.id.select_all)
	private LinearLayout selectAllLayout;
	
	@ViewInject(R.id.select_all_checkbox)
	private RadioButton selectAllCheck;
	
	@ViewInject(R.id.list_view)
	private PullToRefreshListView productListView;
	
	@ViewInject(R.id.empty_layout)
	private LinearLayout emptyLayout;
	
	@ViewInject(R.id.batch_submit)
	private Button submitButton;

	private Bundle extras;
	/**
	 * Each holds only the latest page that was read. The adapters take the first page in their
	 * constructor and get later pages through addAll.
	 */
	private List<BatchNormalProductModel> normalProducts;
	private List<CateringProductModel> cateringProducts;
	private List<SmartDrugProdcutModel> smartDrugProducts;
	BatchProductAdapter normalAdapter;
	CateringProductAdapter cateringAdapter;
	SmartDrugProductAdapter smartDrugAdapter;
	/**
	 * The item last tapped in each adapter. showSetDialog and onActivityResult read and change it,
	 * so the item callback must set it before the dialog opens.
	 */
	BatchNormalProductModel selectedNormal;
	CateringProductModel selectedCatering;
	SmartDrugProdcutModel selectedSmartDrug;
	/**
	 * Kept in a field so the catalog-row click in onClick can dismiss it before starting
	 * QY_Product_Types.
	 */
	CustomDialog catalogDialog;
	
	private int shopId;
	private String category;
	private int catId;
	private int classId;
	/**
	 * Starts true, so the first select-all tap flips it to false and calls selectAll(false) or
	 * setAllChecked(false) on the adapter.
	 */
	private boolean allChecked = true;
	/**
	 * Picks the adapter, loader, dialog source and submit request. Value 1 uses the
	 * BatchNormalProductModel path, 2 the catering path and 3 the SmartDrugProdcutModel path.
	 * initData overwrites this default from the extras.
	 */
	int batchType = 1;
	/**
	 * 1-based page index sent with every request. In handleMessage, page 1 replaces the adapter
	 * and any higher page appends to it.
	 */
	int pageNo = 1;
	private int pageSize = 20;
	
	@Override
	public final void initViews() {
		
		productManager = ProductRequests.getInstance();
	}
	
	@Override
	public void onProductItemClick(int viewId, BatchNormalProductModel item) {

		// Stored before the switch so showSetDialog, and later onActivityResult, act on this item.
		this.selectedNormal = item;
		switch (viewId) {
		case R.id.check:
			normalAdapter.toggleChecked(item.getPd_id());
			break;
		case R.id.productPrice:
			showSetDialog(batchType);
			break;
		}
	}
	
	/**
	 * batchType picks which selected item prefills the fields. A value outside 1 to 3 leaves the
	 * fields as the layout inflates them.
	 */
	private void showSetDialog(int batchType){
		
		View parent = LayoutInflater.from(this).inflate(R.layout.item_batch_set, null);
		EditText nameView = (EditText) parent.findViewById(R.id.batch_set_nameview);
		LinearLayout pickLayout = (LinearLayout) parent.findViewById(R.id.batch_set_select_layout);
		TextView catalogText = (TextView) parent.findViewById(R.id.batch_set_catalog);
		EditText priceView = (EditText) parent.findViewById(R.id.batch_set_product_price);
		EditText stockView = (EditText) parent.findViewById(R.id.batch_set_product_stock);
		
		switch (batchType) {
		case 1:
			nameView.setText(selectedNormal.getPd_name());
			catalogText.setText(selectedNormal.getSccName());
			priceView.setText(selectedNormal.getProductPrice());
			stockView.setText(selectedNormal.getProductStocks());
			break;
		case 2:
			nameView.setText(selectedCatering.getPd_name());
			catalogText.setText(selectedCatering.getSccName());
			priceView.setText(selectedCatering.getProductPrice());
			stockView.setText(selectedCatering.getProductStocks());
			break;
		case 3:
			nameView.setText(selectedSmartDrug.getName());
			catalogText.setText(selectedSmartDrug.getSccName());
			priceView.setText(selectedSmartDrug.getProductPrice());
			stockView.setText(selectedSmartDrug.getProductStocks());
			break;
		}
		
		// Tapping the catalog row reaches the batch_set_select_layout case in onClick. That case
		// opens QY_Product_Types with request code 1000 and dismisses this dialog;
		// onActivityResult reopens it after a pick.
		pickLayout.setOnClickListener(this);
		catalogDialog = new CustomDialog(this, "设置", parent, new BatchProductSaveListener(this, nameView, priceView, stockView, batchType));
		catalogDialog.show();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Each product kind has two codes here. One branch only ends the refresh and shows the
		// empty layout; the other reads the loaded page from productManager. The last, shared
		// branch ends this screen after a batch add.
		switch (msg.what) {
		case 400047:
			productListView.onRefreshComplete();
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		case 40046:
			normalProducts = productManager.batchProducts;
			// On the first page, a non-empty result replaces any adapter with a new one and shows
			// the list, and an empty result hides the list and shows the empty layout. Later pages
			// append to the existing adapter, or show a toast when nothing came back.
			if(pageNo == 1){
				if(normalProducts != null && normalProducts.size() > 0){
					productListView.setVisibility(View.VISIBLE);
					normalAdapter = new BatchProductAdapter(this, normalProducts);
					normalAdapter.setOnItemActionListener(this);
					productListView.setAdapter(normalAdapter);
					productListView.onRefreshComplete();
				}else{
					productListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}else{
				if(normalProducts != null && normalProducts.size() > 0){
					normalAdapter.addAll(normalProducts);
					normalAdapter.notifyDataSetChanged();
				}else{
					showToast("没有更多的数据");
				}
				productListView.onRefreshComplete();
			}
			break;
		case 400041:
			productListView.onRefreshComplete();
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		case 40040:
			cateringProducts = productManager.cateringProducts;
			if(pageNo == 1){
				if(cateringProducts != null && cateringProducts.size() > 0){
					productListView.setVisibility(View.VISIBLE);
					cateringAdapter = new CateringProductAdapter(this, cateringProducts);
					cateringAdapter.setOnProductActionListener(this);
					productListView.setAdapter(cateringAdapter);
					productListView.onRefreshComplete();
				}else{
					productListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}else{
				if(cateringProducts != null && cateringProducts.size() > 0){
					cateringAdapter.addAll(cateringProducts);
					cateringAdapter.notifyDataSetChanged();
				}else{
					showToast("没有更多的数据");
				}
				productListView.onRefreshComplete();
			}
			break;
		case 400037:
			productListView.onRefreshComplete();
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		case 40036:
			smartDrugProducts = productManager.smartDrugs;
			if(pageNo == 1){
				if(smartDrugProducts != null && smartDrugProducts.size() > 0){
					productListView.setVisibility(View.VISIBLE);
					smartDrugAdapter = new SmartDrugProductAdapter(this, smartDrugProducts);
					smartDrugAdapter.setOnItemActionListener(this);
					productListView.setAdapter(smartDrugAdapter);
					productListView.onRefreshComplete();
				}else{
					productListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}else{
				if(smartDrugProducts != null && smartDrugProducts.size() > 0){
					smartDrugAdapter.addAll(smartDrugProducts);
					smartDrugAdapter.notifyDataSetChanged();
				}else{
					showToast("没有更多的数据");
				}
				productListView.onRefreshComplete();
			}
			break;
		case 40048:
		case 40050:
		case 40052:
			showToast("商品批量上架成功");
			// Closes the QY_BatchAddProductTypes screen through ActivityStack before finishing
			// this one.
			ActivityStack.getInstance().finishActivity(QY_BatchAddProductTypes.class.getName());
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The first loadBy call sets this false, so the progress dialog appears once. resetPaging sets
	 * it back to true, so the next first-page load shows the dialog again.
	 */
	boolean firstLoad = true;

	// Drops the current adapters so that the next load starts again from the first page.
	static void resetPaging(QY_BatchProductList list) {
		list.normalAdapter = null;
		list.smartDrugAdapter = null;
		list.cateringAdapter = null;
		list.pageNo = 1;
		// With the adapters nulled and the page back at 1, the next result in handleMessage builds
		// fresh adapters instead of appending.
		list.firstLoad = true;
	}

	// Loads the current page for the kind of products being shown.
	static void loadCurrentPage(QY_BatchProductList list) {
		// Same dispatch as initData, but it reuses the category, catId or classId already stored
		// from the launch extras.
		switch (list.batchType) {
		case 1:
			list.loadByCategory();
			break;
		case 2:
			list.loadByCatId();
			break;
		case 3:
			list.loadByClassId();
			break;
		default:
			break;
		}
	}
	
	final void loadByCategory(){
		
		// Only a first-page load with firstLoad set hides both the list and the empty layout and
		// shows the progress dialog. Other loads skip this step.
		if(pageNo == 1 && firstLoad){
			productListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}
		http = new HttpUtils();
		// The handler is set on the shared instance before each request so the result reaches this
		// activity's handleMessage.
		productManager.setHandler(handler);
		productManager.requestJdCategoryProducts(http, sessionId, category, pageNo, pageSize);
	}
	
	final void loadByCatId(){
		
		if(pageNo == 1 && firstLoad){
			productListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}
		http = new HttpUtils();
		productManager.setHandler(handler);
		productManager.requestCateringProducts(http, sessionId, catId, pageNo, pageSize);
	}
	
	final void loadByClassId(){
		
		if(pageNo == 1 && firstLoad){
			productListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}
		http = new HttpUtils();
		productManager.setHandler(handler);
		productManager.requestSmartDrugs(http, sessionId, classId, pageNo, pageSize);
	}
	
	@Override
	public final void initData() {
		
		setContentView(R.layout.activity_batch_product_list);
		// Must follow setContentView so the @ViewInject fields are bound before listeners are set
		// on them.
		ViewUtils.inject(this);
		
		extras = getIntent().getExtras();
		
		backImage.setOnClickListener(this);
		selectAllLayout.setOnClickListener(this);
		selectAllCheck.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		productListView.setOnRefreshListener(new BatchProductRefreshListener(this));
		
		// Bundle.getInt gives 0 for a missing key. So if batchType is missing, no case matches and
		// nothing loads.
		shopId = extras.getInt("sh_id");
		batchType = extras.getInt("batchType");
		switch(batchType){
		case 1:
			category = extras.getString("category");
			loadByCategory();
			break;
		case 2:
			catId = extras.getInt("cat_id");
			loadByCatId();
			break;
		case 3:
			classId = extras.getInt("classid");
			loadByClassId();
			break;
		}
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 1000 is the request code used when QY_Product_Types is opened from the dialog's catalog
		// row.
		if(requestCode==1000&&resultCode==Activity.RESULT_OK){
			
			ProductCustomCatalogSelectModel selectModel=data.getParcelableExtra("ProductCustomCatalogSelectModel");
			List<ProductCustomCatalogItemModel> goodsItemModels=selectModel.getSelectList();
			// An empty selection is ignored. This also keeps the substring below from getting a
			// negative end index.
			if(goodsItemModels.size()>0){
				List<Integer> cateIds=new ArrayList<Integer>();
				String catalogName="";
				for(ProductCustomCatalogItemModel cateItemModel:goodsItemModels){
					cateIds.add(cateItemModel.getScc_id());
					// Names are joined with a trailing 、, for example "A" and "B" give "A、B、".
					// substring(0, length - 1) trims that to "A、B".
					catalogName+=cateItemModel.getScc_name()+"、";
				}
				switch(batchType){
				case 1:
					selectedNormal.setScc_idList(cateIds);
					selectedNormal.setSccName(catalogName.substring(0, catalogName.length() - 1));
					break;
				case 2:
					selectedCatering.setScc_idList(cateIds);
					selectedCatering.setSccName(catalogName.substring(0, catalogName.length() - 1));
					break;
				case 3:
					selectedSmartDrug.setScc_idList(cateIds);
					selectedSmartDrug.setSccName(catalogName.substring(0, catalogName.length() - 1));
					break;
				}
				// Reopens the edit dialog, which now shows the updated sccName in its catalog
				// field.
				showSetDialog(batchType);
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.select_all:
		case R.id.select_all_checkbox:
			switch (batchType) {
			case 1:
				if (normalAdapter != null) {
					// Inverts allChecked and sets the radio button to match. Tapping the layout or
					// the radio button both lead here. Nothing happens until an adapter exists,
					// that is, until a non-empty first page has loaded.
					allChecked = !allChecked ? true : false;
					normalAdapter.selectAll(allChecked);
					selectAllCheck.setChecked(allChecked);
				}
				break;
			case 2:
				if (cateringAdapter != null) {
					allChecked = !allChecked ? true : false;
					cateringAdapter.setAllChecked(allChecked);
					selectAllCheck.setChecked(allChecked);
				}
				break;
			case 3:
				if (smartDrugAdapter != null) {
					allChecked = !allChecked ? true : false;
					smartDrugAdapter.selectAll(allChecked);
					selectAllCheck.setChecked(allChecked);
				}
				break;
			}
			break;
		case R.id.batch_submit:
			switch (batchType) {
			case 1:
				// Collects the checked items from the adapter's getItems().
				List<BatchNormalProductModel> catalogs1 = new ArrayList<BatchNormalProductModel>();
				if (normalAdapter != null) {
					for (BatchNormalProductModel item : normalAdapter.getItems()) {
						if (item.isChecked()) {
							catalogs1.add(item);
						}
					}
				}
				// With nothing checked, or no adapter yet, only a toast is shown and no request is
				// sent.
				if (catalogs1.size() == 0) {
					showToast("请选择要批量上架的商品");
				} else {
					showProgressDialog("正在批量上架", dismissListener);
					http = new HttpUtils();
					productManager.setHandler(handler);
					productManager.requestBatchAddJdProducts(http, sessionId, shopId, catalogs1);
				}
				break;
			case 2:
				List<CateringProductModel> catalogs2 = new ArrayList<CateringProductModel>();
				if (cateringAdapter != null) {
					for (CateringProductModel item : cateringAdapter.getItems()) {
						if (item.isChecked()) {
							catalogs2.add(item);
						}
					}
				}
				if (catalogs2.size() == 0) {
					showToast("请选择要批量上架的商品");
				} else {
					showProgressDialog("正在批量上架", dismissListener);
					http = new HttpUtils();
					productManager.setHandler(handler);
					productManager.requestBatchAddCatering(http, sessionId, shopId, catalogs2);
				}
				break;
			case 3:
				List<SmartDrugProdcutModel> catalogs3 = new ArrayList<SmartDrugProdcutModel>();
				if (smartDrugAdapter != null) {
					for (SmartDrugProdcutModel item : smartDrugAdapter.getItems()) {
						if (item.isChecked()) {
							catalogs3.add(item);
						}
					}
				}
				if (catalogs3.size() == 0) {
					showToast("请选择要批量上架的商品");
				} else {
					showProgressDialog("正在批量上架", dismissListener);
					http = new HttpUtils();
					productManager.setHandler(handler);
					productManager.requestBatchAddDrugs(http, sessionId, shopId, catalogs3);
				}
				break;
			}
			break;
		case R.id.batch_set_select_layout:
			Intent intent=new Intent(this, QY_Product_Types.class);
			intent.putExtra("sh_id", shopId);
			intent.putExtra("comeType","addProduct");
			startActivityForResult(intent,1000);
			// onActivityResult rebuilds the dialog through showSetDialog once a catalog is chosen.
			catalogDialog.dismiss();
			break;
		}
	}

	@Override
	public void onAction(int viewId, CateringProductModel item) {
		
		// Catering items report through onAction, with their own view ids, instead of
		// onProductItemClick.
		this.selectedCatering = item;
		switch (viewId) {
		case R.id.item_catering_product_checkbox:
			cateringAdapter.toggleChecked(item.getPd_id());
			break;
		case R.id.item_catering_product_price:
			showSetDialog(batchType);
			break;
		}
	}

	@Override
	public void onItemAction(int viewId, SmartDrugProdcutModel item) {

		this.selectedSmartDrug = item;
		switch (viewId) {
		case R.id.check:
			// Smart drug items are toggled by getId() rather than getPd_id().
			smartDrugAdapter.toggleChecked(item.getId());
			break;
		case R.id.productPrice:
			showSetDialog(batchType);
			break;
		}
	}

}

/*
 * Screen for adding a new product or editing an existing one, chosen by the editType extra read in
 * initData. Every server call goes through the shared ProductRequests instance: the caller sets
 * this activity's handler on it and fires a request, and handleMessage later reads the matching
 * result field and updates the form, updates the image grid or closes with RESULT_OK. imageList
 * backs the image grid and, while uploads are allowed, ends with the upload placeholder; imageUrls
 * mirrors it without that placeholder. onActivityResult merges results from the photo request, the
 * category picker and two barcode scanners into productModel, which the submit click completes and
 * sends.
 */
package com.garlebex.qymerchant.products;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qy.qrcode.CaptureActivity;
import com.garlebex.qymerchant.QY_ProgressWebViewActivity;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.ImageListAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.dialog.ThreeButtonPopup;
import com.garlebex.qymerchant.domain.AddProductModel;
import com.garlebex.qymerchant.domain.MedicineProductModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogSelectModel;
import com.garlebex.qymerchant.domain.ProductInfoModel;
import com.garlebex.qymerchant.domain.ProductInfoSccItemModel;
import com.garlebex.qymerchant.domain.ScanNormalProductInfo;
import com.garlebex.qymerchant.promotion.ProductRequests;
import com.garlebex.qymerchant.util.ImageUtils;
import com.garlebex.qymerchant.util.SoftInputUtils;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.点击某个商品进行编辑 2.添加商品
 */
public class QY_Product_Add extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.common_back)
	private ImageView backButton;

	@ViewInject(R.id.common_title)
	private TextView titleView;

	@ViewInject(R.id.common_submit)
	private TextView submitButton;

	@ViewInject(R.id.qy_product_name_edit)
	private EditText nameEdit;

	@ViewInject(R.id.qy_product_price_edit)
	private EditText priceEdit;

	@ViewInject(R.id.qy_product_stock_layout)
	private LinearLayout stockLayout;

	@ViewInject(R.id.qy_product_stock_edit)
	private EditText stockEdit;

	@ViewInject(R.id.qy_product_content_edit_layout)
	private LinearLayout contentEditLayout;

	@ViewInject(R.id.qy_product_content_edit)
	private EditText contentEdit;

	@ViewInject(R.id.qy_product_barcode_input)
	private EditText barcodeEdit;

	@ViewInject(R.id.qy_product_category_layout)
	private LinearLayout categoryLayout;

	@ViewInject(R.id.qy_product_category_tv)
	private TextView categoryView;

	@ViewInject(R.id.qy_product_web_content_layout)
	private LinearLayout webContentLayout;

	@ViewInject(R.id.qy_product_scan)
	private TextView scanButton;

	@ViewInject(R.id.qy_product_shelf_button)
	private Button shelfButton;

	@ViewInject(R.id.qy_product_delete_button)
	private Button deleteButton;

	@ViewInject(R.id.qy_common_scancode_ic)
	private ImageView scanImage;

	@ViewInject(R.id.qy_product_image_grid)
	GridView imageGrid;

	/**
	 * Popup shown over the image grid by showImagePopup; it gets a fresh ImageSourceSelectListener
	 * each time it is toggled.
	 */
	ThreeButtonPopup imageGridHelper;

	// 预处理图片ID
	String uptId;
	// 待上传的图片
	private String imagePath;
	/**
	 * Shop id from the sh_id extra; it is copied into productModel on submit and passed to the
	 * category picker.
	 */
	private int shId;
	/**
	 * Product sku id from the sku_id extra, set only in edit mode; the shelf, delete and
	 * image-delete requests send it.
	 */
	int skuId;
	private BatchUploadReceiver uploadReceiver;
	private ImageListAdapter imageAdapter;

	// 上传图片按钮的图标
	String defaultImage = "assets/image/qy_ic_upload_image_icon.png";

	/**
	 * Launch extras; editType, sh_id and sku_id are read from here in initData.
	 */
	private Bundle extras;
	// 编辑类型 1添加商品 2更新商品
	int editType = 1;
	// 当前商品信息
	private ProductInfoModel productInfo;
	// 添加商品Model
	AddProductModel productModel;

	/**
	 * Singleton request helper; results come back both as handler messages and as public fields on
	 * it, so its handler must be reset before each request.
	 */
	ProductRequests productService;

	/**
	 * Set once product data comes from a scan result or a remote detail URL; then preprocessing
	 * runs without a progress dialog, 40002 skips the automatic upload, no placeholder is appended
	 * when an edited product is loaded, and the flag is handed to ImageListAdapter.
	 */
	boolean fromRemote = false;

	/**
	 * Image entries shown in the grid; the defaultImage placeholder is removed before new entries
	 * are added and re-added afterwards so it stays last.
	 */
	List<String> imageList;

	/**
	 * Grid entry chosen for deletion; read by deleteSelectedImage and removed from imageList when
	 * the server answers 40020.
	 */
	String selectedImage;

	/**
	 * Rebuilt by convertImageUrls from imageList; callers run it while the placeholder is out of
	 * the list, so it holds only real image entries.
	 */
	String[] imageUrls;

	/**
	 * 从服务器获取预处理图片ID
	 */
	private void uploadPreprocessedImage() {

		// A new HttpUtils instance is made for every request, here and in each other request
		// method.
		http = new HttpUtils();
		// When data came from a scan or remote URL the preprocessing is silent, because it is only
		// needed to obtain an uptId and no upload follows.
		if (!fromRemote) {
			showProgressDialog("图片预处理中", dismissListener);
		}
		productService.setHandler(handler);
		productService.requestImageInit(http, sessionId);
	}

	/**
	 * 上传增加的图片
	 */
	private void uploadImage() {
		http = new HttpUtils();
		showProgressDialog("图片上传中", dismissListener);
		productService.setHandler(handler);
		// Sends the Base64 image in imagePath under the current uptId; the server answer arrives
		// as message 40004.
		productService.requestAddImage(http, sessionId, uptId, imagePath);
	}

	/**
	 * Drops the deleted image and the placeholder, rebuilds imageUrls from the remaining real
	 * images, then re-appends the placeholder so it is last in the grid.
	 */
	final void removeSelectedImage() {
		imageList.remove(selectedImage);
		imageList.remove(defaultImage);
		convertImageUrls();
		imageList.add(defaultImage);
		refreshImageGrid();
	}

	// 在图片列表上弹出操作菜单
	static void showImagePopup(QY_Product_Add activity) {
		activity.imageGridHelper.toggleAtCenter(activity.imageGrid);
		activity.imageGridHelper.setListener(new ImageSourceSelectListener(activity));
	}

	/**
	 * Rebuilds the adapter on every change rather than notifying it, and attaches the item click
	 * and delete listeners that work on a non-empty list.
	 */
	final void refreshImageGrid() {

		imageAdapter = new ImageListAdapter(this, imageList, fromRemote);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new ProductAddItemClickListener(this));
		imageAdapter.setOnDeleteListener(new ProductAddInputListener(this));
	}

	/**
	 * Starts the grid with only the upload placeholder and a listener for that single item; used
	 * for new products and for edited products without pictures.
	 */
	private void initImageGrid() {
		imageList = new ArrayList<String>();
		imageList.add(defaultImage);
		imageAdapter = new ImageListAdapter(this, imageList, fromRemote);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new ProductAddLastItemListener(this));
	}

	/**
	 * 返回成功结果并关闭
	 */
	private void finishWithResult() {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	/**
	 * Copies imageList into a new array, swapping each "/n5/" path segment for "/n1/"; for example
	 * "img/n5/a.jpg" becomes "img/n1/a.jpg". An empty or null list leaves the previous array in
	 * place.
	 */
	final void convertImageUrls() {

		if (imageList != null && imageList.size() > 0) {
			imageUrls = new String[imageList.size()];
			for (int i = 0; i < imageList.size(); i++) {
				String imageUrl = imageList.get(i);
				if (imageUrl.contains("/n5/")) {
					imageUrl = imageUrl.replace("/n5/", "/n1/");
				}
				imageUrls[i] = imageUrl;
			}
		}
	}

	/**
	 * 从服务器删除选中的图片
	 */
	static void deleteSelectedImage(QY_Product_Add activity) {
		// Only the final path segment of the selected entry is sent as the image name, together
		// with the product's skuId; the server answer arrives as 40020.
		String imageName = StringUtils.lastSegment(activity.selectedImage);
		activity.http = new HttpUtils();
		activity.showProgressDialog("正在删除", activity.dismissListener);
		activity.productService.setHandler(activity.handler);
		activity.productService.requestDeleteImage(activity.http, activity.sessionId, activity.skuId, imageName);
	}

	@Override
	public final void initViews() {
		// initData uses productService in edit mode, so it depends on this having been assigned
		// first.
		productService = ProductRequests.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Each case handles the answer to one request made by this screen; the success cases for
		// add, update, shelf change and delete all finish with RESULT_OK.
		switch (msg.what) {
		case 40006:
			showToast("商品添加成功");
			finishWithResult();
			break;
		case 40007:
			showToast("商品添加失败，请重试");
			break;
		case 40012:
			// Answer to requestProduct from initData in edit mode; the loaded product fills every
			// form field and productModel keeps its pd_id and sku_id so the later update targets
			// it.
			productInfo = productService.productInfo;
			deleteButton.setVisibility(View.VISIBLE);
			shelfButton.setVisibility(View.VISIBLE);
			// Status 1 labels the button for taking the product off the shelf; any other status
			// labels it for putting it on.
			String shlefName = productInfo.getSku_status() == 1 ? "下架商品" : "上架商品";
			shelfButton.setText(shlefName);
			AppConfig.counter = productInfo.getSku_id();
			nameEdit.setText(productInfo.getPd_name());
			priceEdit.setText(productInfo.getSku_price());
			// "-9999" is the same value submit sends when stock is left empty, so here it clears
			// the field and leaves the stock row's visibility unchanged.
			if (!"-9999".equals(productInfo.getSku_stock())) {
				stockLayout.setVisibility(View.VISIBLE);
				stockEdit.setText(productInfo.getSku_stock() + "");
			} else {
				stockEdit.setText("");
			}
			String webUrl = productInfo.getSku_content_url();
			// A detail URL replaces the text editor with the web content row, which opens that URL
			// when clicked, and marks the product as remote.
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(webUrl)) {
				webContentLayout.setVisibility(View.VISIBLE);
				contentEditLayout.setVisibility(View.GONE);
				productModel.setSku_content_url(webUrl);
				fromRemote = true;
			} else {
				webContentLayout.setVisibility(View.GONE);
				contentEditLayout.setVisibility(View.VISIBLE);
				contentEdit.setText(productInfo.getSku_content());
			}
			barcodeEdit.setText(productInfo.getPd_barcode());
			List<ProductInfoSccItemModel> scclist = productInfo.getScclist();
			if (scclist != null && scclist.size() > 0) {
				List<Integer> sccId = new ArrayList<Integer>();
				String sccName = "";
				for (ProductInfoSccItemModel item : scclist) {
					sccId.add(item.getScc_id());
					sccName += item.getScc_name() + "、";
				}
				// Strips the trailing separator: for names A and B the loop builds "A、B、", which
				// becomes "A、B".
				sccName = sccName.substring(0, sccName.length() - 1);
				categoryView.setText(sccName);
				productModel.setScc_idList(sccId);
			}
			imageList = StringUtils.splitCsv(productInfo.getSku_pic());
			if (imageList != null && imageList.size() > 0) {

				// imageUrls is built before the placeholder is appended, so it lists only the
				// loaded pictures; remote products get no placeholder.
				convertImageUrls();
				if (!fromRemote) {
					imageList.add(defaultImage);
				}
				refreshImageGrid();

			} else {
				initImageGrid();
			}

			productModel.setPd_id(productInfo.getPd_id());
			productModel.setSku_id(productInfo.getSku_id());

			break;
		case 40014:
			showToast("商品修改成功");
			finishWithResult();
			break;
		case 400015:
			showToast("商品修改失败，请重试");
			break;
		case 40016:
			// productInfo still holds the status from before the request, so an old status of 1
			// means the product was just taken off the shelf.
			if (productInfo.getSku_status() == 1) {
				showToast("商品已下架");
			} else {
				showToast("商品已上架");
			}
			finishWithResult();
			break;
		case 40018:
			showToast("商品删除成功");
			finishWithResult();
			break;
		case 40002:
			// The preprocessing id is kept here, in AppConfig.tempPath and in productModel; later
			// photos in add mode reuse it instead of asking again.
			uptId = productService.imgInitResult;
			AppConfig.tempPath = uptId;
			productModel.setUpt_id(uptId);
			// After a scan or remote URL this request only obtains the id, so no image is sent.
			if (!fromRemote) {
				uploadImage();
			}
			break;
		case 40004:
			// Answer to uploadImage: the returned path goes in front of the placeholder, and
			// imageUrls is rebuilt before the placeholder returns.
			String imagePath = productService.addImgResult;
			imageList.remove(defaultImage);
			imageList.add(imagePath);
			convertImageUrls();
			imageList.add(defaultImage);
			refreshImageGrid();
			break;
		case 40022:
			// Answer to requestUpdateImage in edit mode, handled the same way as an added image.
			String updateImagePath = productService.updateImgResult;
			imageList.remove(defaultImage);
			imageList.add(updateImagePath);
			convertImageUrls();
			imageList.add(defaultImage);
			refreshImageGrid();
			break;
		case 40020:
			removeSelectedImage();
			break;
		default:
			break;
		}
	}

	@Override
	public final void initData() {

		// The window feature must be requested before setContentView, and injection must follow
		// setContentView so the annotated view fields are found.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qy_product_add);
		ViewUtils.inject(this);
		extras = getIntent().getExtras();
		SoftInputUtils.setSoftInputHidden(this);
		imageGridHelper = new ThreeButtonPopup(this);
		productModel = new AddProductModel();
		// Receiver for batch image uploads; it is registered here and unregistered in onDestroy.
		IntentFilter filter = new IntentFilter(
				"com.garlebex.qymerchant.BatchUploadImages.action");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		uploadReceiver = new BatchUploadReceiver(this);
		registerReceiver(uploadReceiver, filter);
		backButton.setOnClickListener(this);
		shelfButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		categoryLayout.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		scanImage.setOnClickListener(this);
		webContentLayout.setOnClickListener(this);
		editType = extras.getInt("editType");
		shId = extras.getInt("sh_id");
		String title = editType == 1 ? "添加商品" : "更新商品";
		titleView.setText(title);
		// Edit mode hides the product scanner and loads the product by sku_id; the form is filled
		// when message 40012 arrives.
		if (editType == 2) {
			scanButton.setVisibility(View.GONE);
			skuId = extras.getInt("sku_id");
			http = new HttpUtils();
			showProgressDialog(dismissListener);
			productService.setHandler(handler);
			productService.requestProduct(http, sessionId, skuId);
		} else {

			initImageGrid();
			scanButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Photo result: the file at ImageUtils.photoPath is scaled and turned into a Base64 string
		// before sending.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK
					&& !org.apache.commons.lang3.StringUtils.isEmpty(ImageUtils.photoPath)) {
				Bitmap bitmap = ImageUtils.loadScaledBitmap(ImageUtils.photoPath);
				imagePath = ImageUtils.bitmapToBase64(bitmap);
				// In add mode an upload needs an uptId, so the first photo goes through
				// preprocessing (40002 then calls uploadImage) and later photos upload directly;
				// edit mode updates the image by sku id instead.
				if (editType == 1) {
					if (org.apache.commons.lang3.StringUtils.isEmpty(uptId)) {
						uploadPreprocessedImage();
					} else {
						uploadImage();
					}
				} else {

					http = new HttpUtils();
					showProgressDialog("图片更新中", dismissListener);
					productService.setHandler(handler);
					productService.requestUpdateImage(http, sessionId,
							productInfo.getSku_id(), imagePath);
				}
			}
		} else if (requestCode == 1000) {
			if (resultCode == RESULT_OK) {
				// Category picker result; the picked ids go into productModel and their names are
				// joined with "、" for display.
				ProductCustomCatalogSelectModel sremodel = data
						.getParcelableExtra("ProductCustomCatalogSelectModel");
				List<ProductCustomCatalogItemModel> selectedCategory = sremodel
						.getSelectList();
				List<Integer> sccId = new ArrayList<Integer>();
				String sccName = "";
				for (ProductCustomCatalogItemModel item : selectedCategory) {
					sccId.add(item.getScc_id());
					sccName += item.getScc_name() + "、";
				}
				productModel.setScc_idList(sccId);

				// 去掉字符串中最后一个逗号
				sccName = sccName.substring(0, sccName.length() - 1);
				categoryView.setText(sccName);
			}
		} else if (requestCode == 1001) {
			if (data != null) {
				// 2000 returns a scanned general product and 2001 a medicine product; both fill
				// the name, barcode, pictures and detail URL and mark the data as remote, while
				// RESULT_OK carries only a barcode.
				if (resultCode == 2000) {
					fromRemote = true;
					ScanNormalProductInfo productInfo = data.getExtras()
							.getParcelable("ScanNormalProductInfo");
					productModel.setProductid(productInfo.getPd_id());
					nameEdit.setText(productInfo.getPd_name());
					String barcodeImei = data.getExtras().getString("barcode");

					barcodeEdit.setText(barcodeImei);
					String pd_allImg = productInfo.getPd_allImg();
					if (org.apache.commons.lang3.StringUtils.isNotEmpty(pd_allImg)) {
						// Same "/n5/" to "/n1/" swap as convertImageUrls, applied to the whole
						// comma-separated string before it is split.
						if (pd_allImg.contains("/n5/")) {
							pd_allImg = pd_allImg.replace("/n5/", "/n1/");
						}
						productModel.setUpt_interpic(pd_allImg);
						imageList.remove(defaultImage);
						String[] tempImageArray = pd_allImg.split(",");
						for (int i = 0; i < tempImageArray.length; i++) {
							// Only parts that StringUtils.isImageUrl accepts reach the grid,
							// though productModel keeps the full string.
							if (StringUtils.isImageUrl(tempImageArray[i])) {
								imageList.add(tempImageArray[i]);
							}
						}
						convertImageUrls();
						refreshImageGrid();
					}
					String tempDescUrl = productInfo.getPd_descUrl();
					if (org.apache.commons.lang3.StringUtils.isNotEmpty(tempDescUrl)) {
						webContentLayout.setVisibility(View.VISIBLE);
						contentEditLayout.setVisibility(View.GONE);
						productModel.setSku_content_url(tempDescUrl);
						// An uptId is still fetched if none exists yet, so that productModel
						// carries one when the product is submitted.
						if (org.apache.commons.lang3.StringUtils.isEmpty(uptId)) {
							uploadPreprocessedImage();
						}
					} else {
						webContentLayout.setVisibility(View.GONE);
						contentEditLayout.setVisibility(View.VISIBLE);
					}
				} else if (resultCode == 2001) {
					fromRemote = true;
					MedicineProductModel mpModel = data.getExtras()
							.getParcelable("MedicineProductModel");
					nameEdit.setText(mpModel.getName());
					String barcodeImei = data.getExtras().getString("barcode");
					barcodeEdit.setText(barcodeImei);
					String coverUrl = mpModel.getCoverUrl();
					if (org.apache.commons.lang3.StringUtils.isNotEmpty(coverUrl)) {

						imageList.remove(defaultImage);
						imageList.add(coverUrl);
						convertImageUrls();
						refreshImageGrid();

						productModel.setUpt_interpic(coverUrl);
					}
					String webUrl = mpModel.getHtml();
					if (org.apache.commons.lang3.StringUtils.isNotEmpty(webUrl)) {
						webContentLayout.setVisibility(View.VISIBLE);
						contentEditLayout.setVisibility(View.GONE);
						productModel.setSku_content_url(webUrl);
						fromRemote = true;
						if (org.apache.commons.lang3.StringUtils.isEmpty(uptId)) {
							uploadPreprocessedImage();
						}
					} else {
						webContentLayout.setVisibility(View.GONE);
						contentEditLayout.setVisibility(View.VISIBLE);
					}
				} else if (resultCode == RESULT_OK) {
					String barcodeImei = data.getExtras().getString("barcode");
					barcodeEdit.setText(barcodeImei);
				}
			}
		} else if (requestCode == 4001) {
			if (data != null) {
				// The generic scanner returns its text under "result"; an empty value leaves the
				// barcode field unchanged.
				String barcodeImei = data.getExtras().getString("result");
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(barcodeImei)) {
					barcodeEdit.setText(barcodeImei);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			break;
		case R.id.qy_product_shelf_button:
			int skuStatus = 0;
			// Toggles between status 1 and 2; the answer 40016 reports the change using the old
			// status.
			if (productInfo.getSku_status() == 1) {
				skuStatus = 2;
			} else {
				skuStatus = 1;
			}

			http = new HttpUtils();
			showProgressDialog(skuStatus == 2 ? "下架中..." : "上架中...",
					dismissListener);
			productService.setHandler(handler);
			productService.requestUpdateSkuStatus(http, sessionId, skuId,
					skuStatus);
			break;
		case R.id.qy_product_delete_button:
			http = new HttpUtils();
			showProgressDialog("正在删除", dismissListener);
			productService.setHandler(handler);
			productService.requestDeleteProduct(http, sessionId, skuId);
			break;
		case R.id.common_submit:
			String pdName = nameEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(pdName)) {
				showToast("请输入商品名称");
				return;
			}
			String stock = stockEdit.getText().toString();
			// An empty stock is sent as "-9999"; name and price are required and stop submission
			// with a toast.
			if (org.apache.commons.lang3.StringUtils.isEmpty(stock)) {
				stock = "-9999";
			}
			productModel.setSku_stock(stock);

			String pdPrice = priceEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(pdPrice)) {
				showToast("请输入商品价格");
				return;
			}
			String pdContent = contentEdit.getText().toString();
			String pdBarcode = barcodeEdit.getText().toString();

			productModel.setSh_id(shId);

			productModel.setPd_name(pdName);
			// The product code is always "1", the title reuses the content text, and pd_status is
			// always 1.
			productModel.setPd_code("1");

			productModel.setSku_price(pdPrice);
			productModel.setPd_content(pdContent);
			productModel.setPd_barcode(pdBarcode);
			productModel.setPd_title(pdContent);
			productModel.setPd_status(1);

			// Add mode sends requestAddProduct (answers 40006 or 40007); edit mode sends
			// requestUpdateProduct for the pd_id and sku_id filled in from 40012.
			if (editType == 1) {

				http = new HttpUtils();
				showProgressDialog("添加商品", dismissListener);
				productService.setHandler(handler);
				productService.requestAddProduct(http, sessionId, productModel);
			} else {

				http = new HttpUtils();
				showProgressDialog("更新商品", dismissListener);
				productService.setHandler(handler);
				productService.requestUpdateProduct(http, sessionId,
						productModel);
			}

			break;
		case R.id.qy_product_category_layout:
			Intent intentCatalog = new Intent(this, QY_Product_Types.class);
			intentCatalog.putExtra("sh_id", shId);
			intentCatalog.putExtra("comeType", "addProduct");
			// Request code 1000 matches the category branch in onActivityResult.
			startActivityForResult(intentCatalog, 1000);
			break;
		case R.id.qy_product_web_content_layout:
			Intent webIntent = new Intent(this, QY_ProgressWebViewActivity.class);
			String descUrl = productModel.getSku_content_url();
			webIntent.putExtra("URL", descUrl);
			webIntent.putExtra("Title", "商品详情");
			startActivity(webIntent);
			break;
		case R.id.qy_product_scan:
			Intent scanIntent = new Intent(this,
					QY_Product_ScanBarCode.class);
			// Request code 1001 matches the product-scan branch, which can return a general
			// product, a medicine product or only a barcode.
			startActivityForResult(scanIntent, 1001);
			break;
		case R.id.qy_common_scancode_ic:
			Intent vscanBarCodeIntent = new Intent(this,
					CaptureActivity.class);
			vscanBarCodeIntent.putExtra("sourcePackage", "qymerchant");
			vscanBarCodeIntent.putExtra("qyCodeWidth", 0.9D);
			vscanBarCodeIntent.putExtra("qyCodeHeight", 0.4);
			// Request code 4001 matches the branch that copies the scanned text into the barcode
			// field.
			startActivityForResult(vscanBarCodeIntent, 4001);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver from initData; clearing the field prevents a second unregister.
		if (uploadReceiver != null) {
			unregisterReceiver(uploadReceiver);
			uploadReceiver = null;
		}
		// Clears the shared uptId and sku id that this screen stored in AppConfig.
		AppConfig.tempPath = "";
		AppConfig.counter = 0;
	}
}

/*
 * Lets a merchant create a market or, when started with editType 2, edit an existing one. initData
 * builds the form and, in edit mode, fills it from a CreateMarketModel and rebuilds the id and
 * area fields that submit needs. onClick drives logo picking, province/city/area selection through
 * QY_ChooseAddress, and validation before submit, while onActivityResult feeds picked images and
 * areas back into the form. Before every network call the activity hands its handler to the
 * MarketGroupRequest from getInstance. handleMessage then reads each result from that manager's
 * fields by message code and closes with RESULT_OK after a successful create or update.
 */
package com.garlebex.qymerchant.market;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.business.QY_ChooseAddress;
import com.garlebex.qymerchant.dialog.ThreeButtonPopup;
import com.garlebex.qymerchant.domain.AddMarketModel;
import com.garlebex.qymerchant.domain.AreaModel;
import com.garlebex.qymerchant.domain.CreateMarketModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.promotion.ShopManager;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.ImageUtils;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CircleImageView;
import com.garlebex.qymerchant.widget.ClearEditText;

/**
 * 创建市场群组页面
 */
public class QY_AddMarket extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.business_back)
	private ImageView backButton;
	@ViewInject(R.id.business_title)
	private TextView titleView;
	@ViewInject(R.id.business_add_market_create)
	private TextView submitButton;
	@ViewInject(R.id.business_add_market_upt)
	private CircleImageView logoImage;
	@ViewInject(R.id.business_add_market_name)
	private ClearEditText nameInput;
	@ViewInject(R.id.business_add_market_type)
	private RadioGroup typeGroup;
	@ViewInject(R.id.business_add_market_type_entity)
	private RadioButton entityRadio;
	@ViewInject(R.id.business_add_market_type_nonentity)
	private RadioButton nonEntityRadio;
	@ViewInject(R.id.business_add_market_province_layout)
	private LinearLayout provinceLayout;
	@ViewInject(R.id.business_add_market_province)
	private TextView provinceText;
	@ViewInject(R.id.business_add_market_city_layout)
	private LinearLayout cityLayout;
	@ViewInject(R.id.business_add_market_city)
	private TextView cityText;
	@ViewInject(R.id.business_add_market_area_layout)
	private LinearLayout areaLayout;
	@ViewInject(R.id.business_add_market_area)
	private TextView areaText;
	@ViewInject(R.id.business_add_market_address)
	private ClearEditText addressInput;
	@ViewInject(R.id.business_add_market_person)
	private ClearEditText personInput;
	@ViewInject(R.id.business_add_market_person_phone)
	private ClearEditText phoneInput;
	@ViewInject(R.id.business_add_market_summary)
	private EditText summaryInput;

	private MarketGroupRequest requestManager;
	private ShopManager shopManager;
	// 当前选择的区域级别
	private int pcaType = 1;
	/**
	 * The three selected area levels stay null until chosen. In edit mode they are rebuilt from
	 * the market's stored codes and names, so an unchanged area still submits.
	 */
	private AreaModel provinceModel;
	private AreaModel cityModel;
	private AreaModel areaModel;
	// 上传图片对象
	private Bitmap pictureBitmap;
	/**
	 * Holds the Base64 text of the scaled picked bitmap, not a file path; both upload routes send
	 * this value.
	 */
	private String imagePath;
	/**
	 * Upload id from the image-init step in create mode; it is copied onto addMarketModel once
	 * case 6006 reports the image upload done.
	 */
	private String uptId;
	private ThreeButtonPopup imagePicker;
	private BitmapUtils bitmapLoader;
	// 创建市场对象
	AddMarketModel addMarketModel;
	private CreateMarketModel marketModel;
	private Bundle extras;
	/**
	 * Request code for the area picker, kept apart from 0 and 1, which onActivityResult treats as
	 * the two image sources.
	 */
	private final int CHOOSE_ADDRESS = 3000;
	private int editType = 1;// 1创建市场2编辑市场

	String[] logoUrls;

	@Override
	public final void initViews() {
		shopManager = ShopManager.getInstance();
		requestManager = MarketGroupRequest.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Results arrive by message code; codes not listed get no handling here beyond the super
		// call.
		switch (msg.what) {
		// Second step of the create-mode logo upload: the init request sent by uploadNewLogo has
		// produced an upload id, which is kept in uptId and sent along with the Base64 image.
		case 6004:
			// 初始化图片完成，上传图片
			uptId = requestManager.imageInitData;
			http = new HttpUtils();
			showProgressDialog("图片上传中", dismissListener);
			requestManager.setHandler(handler);
			requestManager.requestAddImg(http, sessionId, uptId, imagePath);
			break;
		case 6006:
			// 新建群组上传完图片
			String logo = requestManager.imageAddData;
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(logo)) {
				logoUrls = new String[1];
				logoUrls[0] = logo;
				bitmapLoader.display(logoImage, logo);
			}
			// Runs even when no logo URL came back, so the model carries the upload id whenever
			// this step finishes.
			addMarketModel.setUpt_id(uptId);
			break;
		// The edit-mode upload is a single request keyed by the market id, so nothing is written
		// to addMarketModel here.
		case 6020:
			// 编辑群群图片修改完成
			String updateLogo = requestManager.imageUpdateData;
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(updateLogo)) {
				logoUrls = new String[1];
				logoUrls[0] = updateLogo;
				bitmapLoader.display(logoImage, updateLogo);
			}
			break;
		case 6008:
			// 创建市场成功
			showToast("市场创建成功");
			// Both success codes return RESULT_OK and close the form; the update case below exits
			// the same way.
			setResult(RESULT_OK);
			finish();
			break;
		case 6018:
			showToast("市场修改完成");
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public final void initData() {
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.business_view_add_market);
		// Injection fills every @ViewInject field, so none of those views can be touched before
		// this line.
		ViewUtils.inject(this);
		// 获取实例
		imagePicker = new ThreeButtonPopup(this);
		bitmapLoader = BitmapUtilsFactory.createBitmapUtils(this,
				R.drawable.img_market);
		// 设置标题
		titleView.setText("创建市场");
		extras = getIntent().getExtras();

		// The model sent on submit starts as an entity market (1); edit mode overwrites that with
		// the stored value.
		addMarketModel = new AddMarketModel();
		// 默认实体市场
		addMarketModel.setMg_isEntity(1);
		// 绑定事件
		backButton.setOnClickListener(this);
		logoImage.setOnClickListener(this);
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		typeGroup.setOnCheckedChangeListener(new EntityTypeListener(this));

		// The starting intent must carry extras. getInt yields 0 when the key is absent, and only
		// the value 2 loads an existing market.
		editType = extras.getInt("editType");
		if (editType == 2) {
			// 编辑页面
			titleView.setText("编辑市场");
			marketModel = extras.getParcelable("CreateMarketModel");
			// 载入群属性和群图片
			String logo = marketModel.getMg_logo();
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(logo)) {
				logoUrls = new String[1];
				logoUrls[0] = logo;
				bitmapLoader.display(logoImage, logo);
			}
			nameInput.setText(marketModel.getMg_name());
			provinceText.setText(marketModel.getMg_province_name());
			cityText.setText(marketModel.getMg_city_name());
			areaText.setText(marketModel.getMg_area_name());
			int entity = marketModel.getMg_isEntity();
			// Any entity value other than 1 checks the non-entity radio; the raw value is copied
			// to the model either way.
			if (entity == 1) {
				entityRadio.setChecked(true);
			} else {
				nonEntityRadio.setChecked(true);
			}
			addMarketModel.setMg_isEntity(entity);
			addressInput.setText(marketModel.getMg_address());
			personInput.setText(marketModel.getMg_person());
			phoneInput.setText(marketModel.getMg_personPhone());
			summaryInput.setText(marketModel.getMg_summary());
			// 封装市场对象
			addMarketModel.setMg_id(marketModel.getMg_id());
			// 封装地区对象
			provinceModel = new AreaModel();
			// Rebuilding the AreaModels from stored codes lets submit resend them unchanged, and
			// lets the city and area pickers open from the saved parent codes.
			provinceModel.setAp_code(marketModel.getMg_province());
			provinceModel.setAp_name(marketModel.getMg_province_name());
			cityModel = new AreaModel();
			cityModel.setAp_code(marketModel.getMg_city());
			cityModel.setAp_name(marketModel.getMg_city_name());
			areaModel = new AreaModel();
			areaModel.setAp_code(marketModel.getMg_area());
			areaModel.setAp_name(marketModel.getMg_area_name());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled; a cancelled image pick or area choice leaves every
		// field as it was.
		if (resultCode == RESULT_OK) { // 拣选头像图片
			// Request code 0 loads the picture from the path in ImageUtils.photoPath rather than
			// from the returned intent.
			if (requestCode == 0) {
				// 判断路径是否存在
				if (!org.apache.commons.lang3.StringUtils.isEmpty(ImageUtils.photoPath)) {
					// 读入图片并压缩，将图片数据交给后台
					imagePath = ImageUtils.bitmapToBase64(ImageUtils
							.loadScaledBitmap(ImageUtils.photoPath));
					// 是否为创建群
					if (editType == 1) {
						// 创建群上传图片
						uploadNewLogo();
					} else {
						// 编辑群上传图片
						uploadLogoForUpdate();
					}
				}
			} else if (requestCode == 1) {
				// Request code 1 needs the returned intent's Uri. A missing intent or Uri shows
				// the same toast, while a Uri that resolves to a blank path is dropped without a
				// message.
				if (data != null) {
					// 得到图片的全路径
					Uri uri = data.getData();
					Log.e("QY_AddGroup", "uri = " + uri);
					if (uri != null) {
						String srcPath = ImageUtils.getRealPathFromUri(this,
								uri);
						if (!org.apache.commons.lang3.StringUtils.isBlank(srcPath)) {
							// 读入图片并压缩，将图片数据交给后台
							pictureBitmap = ImageUtils
									.loadScaledBitmap(srcPath);
							// pictureBitmap keeps the scaled image; only its Base64 form in
							// imagePath is uploaded.
							imagePath = ImageUtils
									.bitmapToBase64(pictureBitmap);
							// 是否为创建群
							if (editType == 1) {
								// 创建群上传图片
								uploadNewLogo();
							} else {
								// 编辑群上传图片
								uploadLogoForUpdate();
							}
						}
					} else {
						showToast("无法加载相册图片");
					}
				} else {
					showToast("无法加载相册图片");
				}
			} else if (requestCode == CHOOSE_ADDRESS) {
				// There is no break until case 3, so level 1 reads all three extras, level 2 reads
				// city and area, and level 3 reads only area. Example: after picking a province, a
				// result with no CityModel extra sets cityModel to null, so both lower rows show
				// the dash.
				switch (pcaType) {
				case 1:
					provinceModel = data.getParcelableExtra("ProvinceModel");
				case 2:
					cityModel = data.getParcelableExtra("CityModel");
				case 3:
					areaModel = data.getParcelableExtra("AreaModel");
					break;
				}
				// A null city also sets the area row to the dash; the area check that follows then
				// writes the area name if areaModel is set.
				if (provinceModel != null) {
					provinceText.setText(provinceModel.getAp_name());
				}
				if (cityModel != null) {
					cityText.setText(cityModel.getAp_name());
				} else {
					cityText.setText("——");
					areaText.setText("——");
				}
				if (areaModel != null) {
					areaText.setText(areaModel.getAp_name());
				} else {
					areaText.setText("——");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_back:
			finish();
			break;
		// Each click installs a fresh PhotoChoiceListener; picked images are read back in
		// onActivityResult under request codes 0 and 1.
		case R.id.business_add_market_upt:
			// 图片选择器
			// 查看图片浏览器组件
			imagePicker.setThirdButtonVisible(true);
			// 设置图片浏览器选择父控件
			imagePicker.toggleAtCenter(logoImage);
			// 图片选择器初始化事件
			imagePicker.setListener(new PhotoChoiceListener(this));
			break;

		case R.id.business_add_market_province_layout:
			// 选择地址
			startChooseAddress(1, "0", "");
			break;
		// City and area need a chosen parent. Without one the picker reopens at province level, so
		// pcaType becomes 1 and the result rewrites all three levels.
		case R.id.business_add_market_city_layout:
			if (provinceModel != null) {
				startChooseAddress(2, provinceModel.getAp_code(),
						provinceModel.getAp_name());
			} else {
				startChooseAddress(1, "0", "");
			}
			break;
		case R.id.business_add_market_area_layout:
			if (cityModel != null) {
				startChooseAddress(3, cityModel.getAp_code(),
						cityModel.getAp_name());
			} else {
				startChooseAddress(1, "0", "");
			}
			break;
		case R.id.business_add_market_create:
			// 创建市场
			String marketName = nameInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(marketName)) {
				showToast("请填写市场名称");
				return;
			}
			// Codes are copied from the selected models before the check, so only a province code
			// is required; city and area may stay unset.
			if (null != provinceModel) {
				addMarketModel.setMg_province(provinceModel.getAp_code());
			}
			if (null != cityModel) {
				addMarketModel.setMg_city(cityModel.getAp_code());
			}
			if (null != areaModel) {
				addMarketModel.setMg_area(areaModel.getAp_code());
			}
			if (org.apache.commons.lang3.StringUtils.isEmpty(addMarketModel.getMg_province())) {
				showToast("请选择省市县");
				return;
			}
			String address = addressInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(address)) {
				showToast("请填写详细地址");
				return;
			}
			String person = personInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(person)) {
				showToast("请填写联系人");
				return;
			}
			String phone = phoneInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(phone)) {
				showToast("请填写联系人电话");
				return;
			}
			String summary = summaryInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(summary)) {
				showToast("请填写简介");
				return;
			}
			// 模型赋值
			addMarketModel.setMg_name(marketName);
			addMarketModel.setMg_address(address);
			addMarketModel.setMg_person(person);
			addMarketModel.setMg_personPhone(phone);
			addMarketModel.setMg_summary(summary);
			// editType 1 posts a new market; any other value sends an update for the mg_id copied
			// into the model in initData.
			if (editType == 1) {
				// 新建市场
				http = new HttpUtils();
				showProgressDialog("创建市场", dismissListener);
				requestManager.setHandler(handler);
				requestManager.requestAddMarket(http, sessionId, addMarketModel);
			} else {
				// 编辑市场
				http = new HttpUtils();
				showProgressDialog("修改市场", dismissListener);
				requestManager.setHandler(handler);
				requestManager.requestUpdateMarket(http, sessionId,
						addMarketModel);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Stores the level so onActivityResult knows which extras to read, and passes the parent code
	 * and name; the getPCALevel extra is always 3 here.
	 */
	private void startChooseAddress(int pcaType_, String code, String name) {
		pcaType = pcaType_;
		Intent intent = new Intent(this, QY_ChooseAddress.class);
		intent.putExtra("getPCALevel", 3);
		intent.putExtra("pcaType", pcaType);
		intent.putExtra("apCode", code);
		intent.putExtra("apName", name);
		startActivityForResult(intent, CHOOSE_ADDRESS);
	}

	@Override
	public final void initListeners() {
	}

	/** 新建市场，上传市场logo */
	private void uploadNewLogo() {
		// First of two upload steps: this asks for an upload id, and handleMessage case 6004 then
		// sends the image.
		http = new HttpUtils();
		showProgressDialog("图片预处理中", dismissListener);
		requestManager.setHandler(handler);
		requestManager.requestImageInit(http, sessionId);
	}

	/** 编辑市场，上传市场logo */
	private void uploadLogoForUpdate() {
		// One request sends the image with the market id. marketModel must already be set, and
		// only edit mode sets it.
		http = new HttpUtils();
		showProgressDialog("图片上传中", dismissListener);
		requestManager.setHandler(handler);
		requestManager.requestUpdateImg(http, sessionId, marketModel.getMg_id(), imagePath);
	}
}

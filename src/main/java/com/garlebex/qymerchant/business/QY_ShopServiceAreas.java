/*
 * Manages a shop's service areas, the type taken from ssa_type: 1 is on-site service and any other
 * value is delivery. Start-up requests the city list and the shop's current areas from
 * ShopManager. The city list triggers a location lookup, and a located or picked city sets
 * areaCode and loads recommended districts from BusinessApi. Recommendations whose names match an
 * existing area are dropped. Both managers post to this activity's handler, and every request
 * assigns a new HttpUtils and handler first. Adding runs the stored callback on 30022, and an
 * edit-mode grid tap deletes an area with its callback run on 30026.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.BusinessDistrictAdapter3;
import com.garlebex.qymerchant.adapter.ShopServiceAreaAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.domain.AreaCityModel;
import com.garlebex.qymerchant.domain.BusinessDistrictItemModel;
import com.garlebex.qymerchant.domain.BusinessDistrictModel;
import com.garlebex.qymerchant.domain.ShopServiceAreaModel;
import com.garlebex.qymerchant.promotion.BusinessApi;
import com.garlebex.qymerchant.promotion.ShopManager;
import com.garlebex.qymerchant.util.LocationHelper;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家服务区域
 *
 */
public class QY_ShopServiceAreas extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	@ViewInject(R.id.top_back) private ImageView backButton;
	@ViewInject(R.id.top_title) private TextView titleView;
	@ViewInject(R.id.top_city_picker_button) private ImageView cityPickerButton;
	@ViewInject(R.id.shopServiceArea_custom) TextView selectedAreaView;
	@ViewInject(R.id.shopServiceArea_custom_layout) private LinearLayout customAreaLayout;
	@ViewInject(R.id.service_area_group_id) private ExpandableListView districtListView;
	@ViewInject(R.id.service_area_gridview_id) private GridView serviceAreaGridView;
	@ViewInject(R.id.service_area_edit_toggle_layout) private RelativeLayout editToggleLayout;
	@ViewInject(R.id.service_area_edit_toggle_button) private TextView editButton;
	
	private Bundle extras;
	
	/**
	 * Holds the custom-area input dialog created on each tap of the custom layout.
	 */
	CustomDialog customAreaDialog;
	
	List<AreaCityModel> cityList;
	/**
	 * Replaced on every 20002 response; its child lists are trimmed in place by the filter below.
	 */
	private BusinessDistrictModel districtModel;
	/**
	 * Taken from the manager on 30024; the recommendation filter compares against it.
	 */
	private List<ShopServiceAreaModel> serviceAreas;
	
	private BusinessApi districtDataManager;
	ShopManager serviceAreaManager;
	
	/**
	 * Package-private so the static requestAddServiceAreas can store the callback that 30022 runs.
	 */
	VoidCallback addProgressDialog;
	private VoidCallback deleteProgressDialog;
	
	BusinessDistrictAdapter3 districtAdapter;
	ShopServiceAreaAdapter serviceAreaAdapter;
	
	/** 加载弹出框 */
	boolean showLoadingDialog = true;
	
	/** 是否处于编辑状态 */
	private boolean editMode = false;
	
	/** 商家ID */
	int shopId;
	
	/** 服务区域类型 */
	int serviceAreaType = 1;
	
	/** 地区编码 */
	String areaCode = "4101";
	
	/**
	 * Clearing the flag makes later service-area loads skip both the progress dialog and the
	 * recommendation reload.
	 */
	static void disableLoadingDialog(QY_ShopServiceAreas areas) {
		areas.showLoadingDialog = false;
	}
	
	/** 添加服务区域 */
	static void requestAddServiceAreas(QY_ShopServiceAreas areas, List list, VoidCallback callback) {
		// The callback is stored before the request is sent, so the 30022 reply can run it.
		areas.addProgressDialog = callback;
		areas.http = new HttpUtils();
		areas.showProgressDialog("正在添加", areas.dismissListener);
		areas.serviceAreaManager.setHandler(areas.handler);
		areas.serviceAreaManager.requestAddShopServiceArea(areas.http, areas.sessionId, areas.shopId, areas.serviceAreaType, list);
	}
	
	@Override
	public final void initViews() {
		districtDataManager = BusinessApi.getInstance();
		serviceAreaManager = ShopManager.getInstance();
	}
	
	@Override
	public final void initData() {
		setContentView(R.layout.qy_shop_service_area);
		ViewUtils.inject(this);
		
		extras = getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, and type 0 takes the delivery title.
		shopId = getIntent().getExtras().getInt("sh_id");
		serviceAreaType = getIntent().getExtras().getInt("ssa_type");
		
		if (serviceAreaType == 1)
			titleView.setText("上门服务区域设置");
		else
			titleView.setText("配送区域设置");
		
		backButton.setOnClickListener(this);
		editToggleLayout.setOnClickListener(this);
		cityPickerButton.setOnClickListener(this);
		customAreaLayout.setOnClickListener(this);
		
		http = new HttpUtils();
		serviceAreaManager.setHandler(handler);
		// The city-list reply (30030) starts a location lookup, which leads to recommendations
		// through 30031 or the listener.
		serviceAreaManager.requestCptAreaList(http, sessionId);
		
		// The reply to this request (30024 or 30025) triggers the first recommendation load while
		// showLoadingDialog is still true.
		loadServiceAreas();
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts on any RESULT_OK regardless of request code, reading the AreaCityModel extra from
		// the returned intent.
		switch (resultCode) {
		case RESULT_OK:
			AreaCityModel cityModel = data.getExtras().getParcelable("AreaCityModel");
			selectedAreaView.setText(cityModel.getAreaName() + "服务区域推荐");
			// Concatenating with "" turns the code into the string the district request takes.
			areaCode = cityModel.getAreaCode() + "";
			loadRecommendedAreas();
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			finish();
			break;
		case R.id.top_city_picker_button:
			// The picked city comes back through onActivityResult.
			startActivityForResult(new Intent(this, QY_CityList.class), 1000);
			break;
		case R.id.shopServiceArea_custom_layout:
			View contentView = LayoutInflater.from(this).inflate(R.layout.qy_custom_input_dialog, null);
			EditText inputEditText = (EditText)contentView.findViewById(R.id.custom_edit_id);
			// The listener receives the dialog's EditText so it can read the typed area name.
			customAreaDialog = new CustomDialog(this, "自定义区域", contentView, 
					new ShopServiceAreaAddClickListener(this, inputEditText));
			customAreaDialog.show();
			
			break;
		case R.id.service_area_edit_toggle_layout:
			// The toggle is only made visible after serviceAreaAdapter exists, at 30024, so
			// setEditable has an adapter to act on.
			editMode = !editMode;
			if (editMode)
				editButton.setText("完成");
			else
				editButton.setText("编辑");
			serviceAreaAdapter.setEditable(editMode);
			break;
		}
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 20002:
			districtModel = districtDataManager.districtModel;
			
			// Both null and empty lists show the notice, but only null stops here; an empty list
			// still gets an empty adapter.
			if (districtModel.getFatherList() == null || districtModel.getFatherList().size() == 0)
				showError("暂无该城市推荐区域，请使用自定义添加");
			if (districtModel.getFatherList() == null)
				break;
			
			// 过滤已经选择的区域
			if (serviceAreas != null && serviceAreas.size() > 0) {
				List<BusinessDistrictItemModel> fatherList = districtModel.getFatherList();
				HashMap<String, List<BusinessDistrictItemModel>> mapList = districtModel.getChildHashMap();
				// For each parent district, drops every child whose aqp_name equals an existing
				// area's name. For example, an existing area named "East" removes "East" from
				// whichever child list holds it. Removal happens after the scan so the list is not
				// modified while being indexed.
				for (int i = 0; i < fatherList.size(); i++) {
					List<BusinessDistrictItemModel> childList = mapList.get(fatherList.get(i).getAqp_code());
					List<BusinessDistrictItemModel> removeList = new ArrayList<BusinessDistrictItemModel>();
					for (int j = 0; j < childList.size(); j++) {
						BusinessDistrictItemModel districtItem = childList.get(j);
						for (int k = 0; k < serviceAreas.size(); k++) {
							if (serviceAreas.get(k).getAqp_name().equals(districtItem.getAqp_name())) {
								removeList.add(districtItem);
							}
						}
					}
					if (removeList.size() > 0)
						childList.removeAll(removeList);
				}
			}
			
			districtAdapter = new BusinessDistrictAdapter3(this, districtModel);
			districtListView.setAdapter(districtAdapter);
			
			// 展开所有的组节点
			for (int i = 0; i < districtAdapter.getGroupCount(); i++) {
				// Expands every group so all children are visible without tapping.
				districtListView.expandGroup(i);
			}
			
			districtAdapter.setListener(new ShopServiceAreaSelectListener(this));
			districtListView.setOnGroupClickListener(new ShopServiceAreaGroupClickListener(this));
			break;
		case 20003:
			showError("暂无该城市推荐区域，请使用自定义添加");
			break;
		case 30024:
			// Because serviceAreas is read after this call, the district reply, which arrives
			// later through the handler, already sees the current areas for filtering.
			if (showLoadingDialog)
				loadRecommendedAreas();
			serviceAreas = serviceAreaManager.serviceAreaList;
			if (serviceAreas.size() > 0) {
				serviceAreaAdapter = new ShopServiceAreaAdapter(this, serviceAreas);
				serviceAreaGridView.setAdapter(serviceAreaAdapter);
				serviceAreaGridView.setOnItemClickListener(this);
				
				editToggleLayout.setVisibility(View.VISIBLE);
			}
			break;
		// 30025 loads recommendations without touching serviceAreas, so a filter step would still
		// see the previous value or null.
		case 30025:
			if (showLoadingDialog)
				loadRecommendedAreas();
			break;
		case 30022:
			// Runs the callback stored by requestAddServiceAreas and leaves edit mode.
			addProgressDialog.execute();
			editMode = false;
			editButton.setText("编辑");
			break;
		case 30026:
			deleteProgressDialog.execute();
			break;
		case 30030:
			// Stores the cities, then asks LocationHelper for a location and hands the result to
			// ShopServiceAreaLocationListener.
			cityList = serviceAreaManager.cityAreaList;
			LocationHelper helper = LocationHelper.getInstance();
			helper.requestLocation(getApplicationContext(), 3, 
					new ShopServiceAreaLocationListener(this));
			break;
		case 30031:
			// Loads recommendations for the current areaCode, which starts as "4101".
			loadRecommendedAreas();
			break;
		}
	}

	/**
	 * Always shows a progress dialog, unlike loadServiceAreas.
	 */
	final void loadRecommendedAreas() {
		http = new HttpUtils();
		showProgressDialog("获取城市区域", dismissListener);
		districtDataManager.setHandler(handler);
		districtDataManager.requestAreaPartitionList(http, sessionId, areaCode);
	}
	
	/** 加载服务区域 */
	final void loadServiceAreas() {
		http = new HttpUtils();
		if (showLoadingDialog)
			showProgressDialog("加载服务区域", dismissListener);
		serviceAreaManager.setHandler(handler);
		serviceAreaManager.requestShopServiceArea(http, sessionId, shopId, serviceAreaType);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// Taps outside edit mode do nothing. In edit mode, the tapped area's id is sent as a
		// one-element list to requestUpdateServiceAreaState, and the callback handed to the 30026
		// handler keeps the tapped model.
		ShopServiceAreaModel serviceArea = serviceAreaAdapter.getModel(position);
		if (editMode) {
			List<Integer> areaIdList = new ArrayList<Integer>();
			areaIdList.add(serviceArea.getSsa_id());
			deleteProgressDialog = new ShopServiceAreaDeleteCallback(this, serviceArea);
			http = new HttpUtils();
			showProgressDialog("正在删除", dismissListener);
			serviceAreaManager.setHandler(handler);
			serviceAreaManager.requestUpdateServiceAreaState(http, sessionId, areaIdList);
		}
	}
}

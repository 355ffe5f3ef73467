/*
 * Lets the user pick a business district within a city area and returns the choice to the caller
 * as a parcelable result. initData takes the area from the optional "AreaCityModel" extra, or else
 * keeps area code "0", and loadDistricts asks BusinessApi for that area's districts. The reply
 * fills a parent list and, keyed by each parent's aqp_code, a child list for the selected parent.
 * Tapping the city icon opens QY_CityList for a result; a returned city replaces the area,
 * retitles the page and reloads the districts.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.BusinessDistrictAdapter;
import com.garlebex.qymerchant.adapter.BusinessDistrictSelectAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AreaCityModel;
import com.garlebex.qymerchant.domain.BusinessDistrictItemModel;
import com.garlebex.qymerchant.domain.BusinessDistrictModel;
import com.garlebex.qymerchant.promotion.BusinessApi;

import java.util.HashMap;
import java.util.List;

/**
 * 商圈定位管理
 */
public class QY_BusinessDistrict extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.btn_title_back)
	private ImageView backButton;
	@ViewInject(R.id.tv_district_title)
	private TextView titleView;
	@ViewInject(R.id.iv_district_city)
	private ImageView selectCityView;

	@ViewInject(R.id.ll_business_district)
	private LinearLayout districtLayout;
	@ViewInject(R.id.lv_business_district1)
	private ListView parentListView;
	@ViewInject(R.id.lv_business_district2)
	ListView childListView;
	@ViewInject(R.id.ll_emptyHint)
	private LinearLayout emptyLayout;
	@ViewInject(R.id.tv_emptyHint_content)
	private TextView emptyText;

	private BusinessApi districtManager;
	private Bundle extras;

	// data
	private String areaCode = "0";
	private List<BusinessDistrictItemModel> parentList;
	/**
	 * Child districts for each parent, keyed by the parent's aqp_code.
	 */
	HashMap<String, List<BusinessDistrictItemModel>> childMap;

	BusinessDistrictSelectAdapter parentAdapter;
	BusinessDistrictAdapter childAdapter;

	/**
	 * 返回选中的商圈并关闭页面
	 */
	static void returnDistrict(QY_BusinessDistrict activity, BusinessDistrictItemModel model) {
		// Static and taking the activity as a parameter, so it can be called from outside the
		// activity; the caller receives the district under the "BusinessDistrictItemModel" key
		// together with RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("BusinessDistrictItemModel", com.baoyz.pg.PG.createParcelable(model));
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public final void initViews() {
		districtManager = BusinessApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 20002: {
			BusinessDistrictModel districtModel = districtManager.districtModel;
			parentList = districtModel.getFatherList();
			childMap = districtModel.getChildHashMap();

			if (parentList != null && parentList.size() > 0) {
				districtLayout.setVisibility(View.VISIBLE);
				parentAdapter = new BusinessDistrictSelectAdapter(this, parentList);
				parentListView.setAdapter(parentAdapter);
				// The first parent is selected and its children are shown right away, so the child
				// list is filled as soon as any parents exist.
				parentAdapter.setSelectedPosition(0);

				childListView.setVisibility(View.VISIBLE);
				// For example, if the first parent's aqp_code is "A", the child list is built from
				// childMap.get("A").
				String parentCode = parentAdapter.getItemAt(0).getAqp_code();
				List<BusinessDistrictItemModel> childList = childMap.get(parentCode);
				if (childMap != null && childMap.size() > 0) {
					childAdapter = new BusinessDistrictAdapter(this, childList);
					childListView.setAdapter(childAdapter);
				}
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyText.setText("未获取到该地区商圈信息？尝试手动选择");
			}

			// Click listeners are attached whether or not any districts came back.
			parentListView.setOnItemClickListener(new BusinessDistrictItemClickListener(this));
			childListView.setOnItemClickListener(new BusinessDistrictSubItemClickListener(this));
		}
			break;
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_business_district);

		ViewUtils.inject(this);
		extras = this.getIntent().getExtras();
		backButton.setOnClickListener(this);
		selectCityView.setOnClickListener(this);

		// The area extra is read only when the "hasAreaCityModel" flag is set; otherwise the title
		// keeps its layout text and areaCode stays "0".
		if (extras.getBoolean("hasAreaCityModel")) {
			AreaCityModel areaCityModel = extras.getParcelable("AreaCityModel");
			if (areaCityModel != null) {
				areaCode = areaCityModel.getAreaCode();
				titleView.setText(areaCityModel.getAreaName() + "商圈");
			}
		}

		loadDistricts();
	}

	@Override
	public final void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only the result code is checked; the one request started here, code 1000 for the city
		// list, is the one that returns an AreaCityModel.
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = intent.getExtras();
			AreaCityModel areaCityModel = (AreaCityModel) bundle.getParcelable("AreaCityModel");
			titleView.setText(areaCityModel.getAreaName() + "商圈");
			areaCode = areaCityModel.getAreaCode() + "";
			loadDistricts();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_back:
			finish();
			break;
		case R.id.iv_district_city: {
			startActivityForResult(new Intent(this, QY_CityList.class), 1000);
		}
			break;
		default:
			break;
		}

	}

	private void loadDistricts() {
		// Both areas are hidden before each load, so the list or hint of the previous area does
		// not stay on screen while the new reply is pending.
		emptyLayout.setVisibility(View.GONE);
		districtLayout.setVisibility(View.GONE);

		http = new HttpUtils();
		showProgressDialog("获取商圈信息", dismissListener);
		districtManager.setHandler(handler);
		districtManager.requestAreaPartitionList(http, sessionId, areaCode);
	}

}

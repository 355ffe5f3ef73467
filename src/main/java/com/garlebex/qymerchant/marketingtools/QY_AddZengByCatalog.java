/*
 * Screen for adding, editing or deleting a value-added discount tied to a business type and to
 * in-shop product categories. initData prepares the shared request model for adding, or fills it
 * and the form from a parcelled IzzogDiscountCatalogModel when editing. Two picker screens return
 * the business type (request 1001) and the categories (request 1000) through onActivityResult.
 * Saving validates the form, copies the text fields into the model and sends an add or update
 * through the PromotionApi singleton, whose replies arrive in handleMessage. Categories differ by
 * mode: adding sends a list of category ids, while editing sends a single id.
 */
package com.garlebex.qymerchant.marketingtools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.business.QY_BusinessType;
import com.garlebex.qymerchant.domain.AddDiscountCatalogModel;
import com.garlebex.qymerchant.domain.BusinessTypeItemModel;
import com.garlebex.qymerchant.domain.IzzogDiscountCatalogModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogSelectModel;
import com.garlebex.qymerchant.products.QY_Product_Types;
import com.garlebex.qymerchant.promotion.PromotionApi;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class QY_AddZengByCatalog extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.qy_zengcatalog_backicon)
	private ImageView backIcon; // 返回按钮

	@ViewInject(R.id.qy_zengcatalog_title)
	private TextView titleView;// 标题

	@ViewInject(R.id.qy_zengcatalog_type_layout)
	private LinearLayout businessTypeLayout;// 所属行业

	@ViewInject(R.id.qy_zengcatalog_type_text)
	private TextView businessTypeText;

	@ViewInject(R.id.qy_zengcatalog_catalog_layout)
	private LinearLayout catalogLayout;// 关联分类行业

	@ViewInject(R.id.qy_zengcatalog_catalog_text)
	private TextView catalogText;

	@ViewInject(R.id.qy_zengcatalog_point)
	private EditText pointEdit;

	@ViewInject(R.id.qy_zengcatalog_system_point)
	private EditText systemPointEdit;

	@ViewInject(R.id.qy_zengcatalog_limit_time_row)
	private RelativeLayout limitTimeRow;// 设置时间按钮

	@ViewInject(R.id.qy_zengcatalog_limit_time_icon)
	private ImageView limitTimeIcon;// 限制时间标识

	@ViewInject(R.id.qy_zengcatalog_time_layout)
	private LinearLayout timeLayout;

	@ViewInject(R.id.qy_zengcatalog_start_time_layout)
	private LinearLayout startTimeLayout;

	@ViewInject(R.id.qy_zengcatalog_start_time_value)
	private EditText startTimeEdit;

	@ViewInject(R.id.qy_zengcatalog_end_time_layout)
	private LinearLayout endTimeLayout;

	@ViewInject(R.id.qy_zengcatalog_end_time_value)
	private EditText endTimeEdit;

	@ViewInject(R.id.qy_zengcatalog_use_radio_layout)
	private RadioGroup useStateGroup;

	@ViewInject(R.id.qy_zengcatalog_use_radio1)
	private RadioButton enabledRadio;// 启用按钮

	@ViewInject(R.id.qy_zengcatalog_use_radio2)
	private RadioButton disabledRadio;// 禁用按钮

	@ViewInject(R.id.qy_zengcatalog_save_btn)
	private Button saveButton;

	@ViewInject(R.id.qy_zengcatalog_delete_btn)
	private Button deleteButton;

	@ViewInject(R.id.qy_zengcatalog_text_hint)
	private TextView hintText;

	/**
	 * Request body filled over the screen's life: ids and flags in initData, type and categories
	 * in onActivityResult, and the text fields just before sending.
	 */
	AddDiscountCatalogModel model;

	private IzzogDiscountCatalogModel detailModel;

	private Bundle args;

	/**
	 * Captured once when the activity is constructed and used only as the picker's starting value;
	 * both defaults hold the same moment.
	 */
	private String defaultStartTime = DateUtils2.currentDateTimeChinese();

	private String defaultEndTime = DateUtils2.currentDateTimeChinese();

	/**
	 * 1 means add; any other value means edit, which requires an IzzogDiscountCatalogModel parcel.
	 */
	private int editType = 1;// 默认是添加

	/**
	 * Shop id, taken from "sh_id" or from the detail record; it is also passed to the category
	 * picker.
	 */
	private int shopId;

	private PromotionApi api;

	@Override
	public void initData() {
		setContentView(R.layout.qy_zengcatalog_layout1);
		ViewUtils.inject(this);
		args = this.getIntent().getExtras();
		titleView.setText("分类折扣管理");
		hintText.setText(this.getResources().getString(
				R.string.qy_zeng_discount_hint_text1));
		model = new AddDiscountCatalogModel();
		model.setSpzodc_isLimitTime(1);
		model.setSpzodc_useState(1);
		backIcon.setOnClickListener(this);
		catalogLayout.setOnClickListener(this);
		businessTypeLayout.setOnClickListener(this);
		limitTimeRow.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		catalogLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		useStateGroup
				.setOnCheckedChangeListener(new ZengCatalogCheckListener(this));
		editType = args.getInt("editType");
		if (editType == 1) {
			shopId = args.getInt("sh_id");
			// Runs the limit-time toggle in onClick, whose listener is already set, so the panel's
			// starting visibility in the layout decides whether the limit starts on (flag 1) or
			// off (flag 2, with both times cleared).
			limitTimeRow.performClick();
		} else {
			detailModel = args.getParcelable("IzzogDiscountCatalogModel");
			shopId = detailModel.getSh_id();
			model.setSpzodc_id(detailModel.getSpzodc_id());
			// In edit mode the record's single category id is kept in scc_id, which is why the
			// save check on the category list is skipped when editing.
			model.setScc_id(detailModel.getScc_id());
			catalogText.setText(detailModel.getScc_name());
			model.setTr_id(detailModel.getTr_id());
			businessTypeText.setText(detailModel.getTr_name());
			pointEdit.setText(detailModel.getSpzodc_point());
			systemPointEdit.setText(detailModel.getSpzodc_pointSystem());
			// Keeps the icon, the panel and the flag consistent with the toggle; any stored flag
			// other than 1 means no limit.
			if (1 == detailModel.getSpzodc_isLimitTime()) {
				startTimeEdit.setText(DateUtils2.formatDateTime(detailModel
						.getSpzodc_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(detailModel
						.getSpzodc_end()));
				limitTimeIcon.setBackgroundResource(R.drawable.qy_user_open_states);
				timeLayout.setVisibility(View.VISIBLE);
				model.setSpzodc_isLimitTime(1);
			} else {
				startTimeEdit.setText("");
				endTimeEdit.setText("");
				limitTimeIcon
						.setBackgroundResource(R.drawable.qy_user_close_states);
				timeLayout.setVisibility(View.GONE);
				model.setSpzodc_isLimitTime(2);
			}
			// Any state other than 1 checks the disabled button, while the stored value itself
			// goes into the model.
			int type = detailModel.getSpzodc_useState();
			if (type == 1) {
				// 启用
				enabledRadio.setChecked(true);
			} else {
				disabledRadio.setChecked(true);
			}
			model.setSpzodc_useState(type);
			saveButton.setText("修改");
			deleteButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initViews() {
		api = PromotionApi.getInstance();
	}

	@Override
	public void initListeners() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without RESULT_OK are ignored, so backing out of either picker keeps the earlier
		// choice.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				BusinessTypeItemModel typeModel = data
						.getParcelableExtra("BusinessTypeItemModel");
				if (typeModel != null) {
					model.setTr_id(typeModel.getTr_id());
					businessTypeText.setText(typeModel.getTr_name());
				}
			} else if (requestCode == 1000) {
				ProductCustomCatalogSelectModel selectModel = data
						.getParcelableExtra("ProductCustomCatalogSelectModel");
				// Collects ids in the order they were picked and joins the names with "、". For
				// items named A (id 3) and B (id 7), ids becomes [3, 7] and name becomes "A、B、",
				// which is trimmed below to "A、B".
				List<ProductCustomCatalogItemModel> selectList = selectModel
						.getSelectList();
				List<Integer> ids = new ArrayList<Integer>();
				String name = "";
				for (ProductCustomCatalogItemModel item : selectList) {
					ids.add(item.getScc_id());
					name += item.getScc_name() + "、";
				}
				// Adding stores the whole list. Editing keeps only the first picked id, so an
				// empty pick leaves the stored id and the label unchanged. In add mode an empty
				// pick stores an empty list, which save then rejects.
				if (1 == editType) {
					model.setScc_idList(ids);
				} else {
					if (ids.size() > 0) {
						model.setScc_id(ids.get(0));
					}
				}
				// 去掉末尾的分隔符
				if (name.length() > 0) {
					catalogText
							.setText(name.substring(0, name.length() - 1));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qy_zengcatalog_backicon:
			finish();
			break;
		case R.id.qy_zengcatalog_catalog_layout:
			Intent intent1 = new Intent(this, QY_Product_Types.class);
			// The category picker is given the shop and a comeType of "addProduct", and it answers
			// under request 1000 with a ProductCustomCatalogSelectModel.
			intent1.putExtra("sh_id", shopId);
			intent1.putExtra("comeType", "addProduct");
			startActivityForResult(intent1, 1000);
			break;
		case R.id.qy_zengcatalog_type_layout:
			Intent intent = new Intent(this, QY_BusinessType.class);
			startActivityForResult(intent, 1001);
			break;
		case R.id.qy_zengcatalog_limit_time_row:
			// Keyed on the panel's visibility rather than the model flag; switching the limit off
			// clears both times, so a later save stores empty begin and end strings.
			if (timeLayout.getVisibility() == View.GONE) {
				limitTimeIcon
						.setBackgroundResource(R.drawable.qy_user_open_states);
				timeLayout.setVisibility(View.VISIBLE);
				model.setSpzodc_isLimitTime(1);
			} else {
				limitTimeIcon
						.setBackgroundResource(R.drawable.qy_user_close_states);
				timeLayout.setVisibility(View.GONE);
				model.setSpzodc_isLimitTime(2);
				startTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		case R.id.qy_zengcatalog_start_time_layout:
			// The picker starts at the time captured when the screen was created and is handed the
			// field it serves.
			new DateTimePickerDialog(QY_AddZengByCatalog.this, defaultStartTime)
					.showDateTimePicker(startTimeEdit);
			break;
		case R.id.qy_zengcatalog_end_time_layout:
			new DateTimePickerDialog(QY_AddZengByCatalog.this, defaultEndTime)
					.showDateTimePicker(endTimeEdit);
			break;
		case R.id.qy_zengcatalog_save_btn:
			// Checks run in order and stop at the first failure with a toast; a business type id
			// of 0 counts as not chosen. The category list must be non-empty only when adding. The
			// three time checks apply only while the limit flag is 1, and they reject a start for
			// which isDateAfter(start, end) is true.
			if (model.getTr_id() == 0) {
				showToast("请选择所属行业");
			} else if (model.getScc_idList().size() == 0
					&& 1 == editType) {
				showToast("请选择店内分类");
			} else if (org.apache.commons.lang3.StringUtils.isEmpty(this.pointEdit.getText().toString())) {
				showToast("请输入折扣点数");
			} else if (org.apache.commons.lang3.StringUtils.isEmpty(systemPointEdit.getText().toString())) {
				showToast("请输入系统折扣点数");
			} else if (1 == model.getSpzodc_isLimitTime()
					&& org.apache.commons.lang3.StringUtils
							.isEmpty(startTimeEdit.getText().toString())) {
				showToast("请选择开始时间");
			} else if (1 == model.getSpzodc_isLimitTime()
					&& org.apache.commons.lang3.StringUtils.isEmpty(endTimeEdit.getText().toString())) {
				showToast("请填选择结束时间");
			} else if (1 == model.getSpzodc_isLimitTime()
					&& DateUtils2.isDateAfter(startTimeEdit.getText()
							.toString(), endTimeEdit.getText().toString())) {
				showToast("起始时间必须小于结束时间");
			} else {
				model.setSh_id(shopId);
				model.setSpzodc_point(pointEdit.getText().toString());
				model.setSpzodc_pointSystem(systemPointEdit.getText().toString());
				model.setSpzodc_begin(startTimeEdit.getText().toString());
				model.setSpzodc_end(endTimeEdit.getText().toString());
				if (1 == editType) {
					// Each request uses a fresh HttpUtils in the inherited http field, and the
					// shared api's handler is pointed at this screen just before the call so that
					// the reply reaches handleMessage.
					http = new HttpUtils();
					showProgressDialog("添加增值折扣", dismissListener);
					api.setHandler(handler);
					api.addIzzogDiscountCatalog(http, sessionId, model);
				} else {
					http = new HttpUtils();
					showProgressDialog("修改增值折扣", dismissListener);
					api.setHandler(handler);
					api.updateIzzogDiscountCatalog(http, sessionId, model);
				}
			}
			break;
		case R.id.qy_zengcatalog_delete_btn:
			http = new HttpUtils();
			showProgressDialog("删除增值折扣", dismissListener);
			api.setHandler(handler);
			// detailModel exists only after the edit branch of initData, which is also where this
			// button is shown.
			api.deleteIzzogDiscountCatalog(http, sessionId,
					detailModel.getSpzodc_id());
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Each of the three codes below shows a success toast and closes the screen; any other
		// code gets only the base class's handling.
		super.handleMessage(msg);
		switch (msg.what) {
		case 70114:
			showToast("增值折扣添加成功");
			finish();
			break;
		case 70116:
			showToast("增值折扣更改成功");
			finish();
			break;
		case 70118:
			showToast("增值折扣已删除");
			finish();
			break;
		}
	}
}

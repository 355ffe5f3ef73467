/*
 * Screen for adding, editing or deleting one uniform value-added discount for a shop, tied to a
 * chosen business type. initData fills the shared request model with add defaults, or from a
 * parcelled detail record when editing. The click handler keeps the model's time-limit flag in
 * step with the visibility of the time panel. Saving validates the form, copies the field text
 * into the model and posts an add or update through the PromotionApi singleton. Replies come back
 * through handleMessage, which shows a toast and closes the screen on each of the three codes it
 * handles.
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
import com.garlebex.qymerchant.domain.AddZengDiscountAllModel;
import com.garlebex.qymerchant.domain.BusinessTypeItemModel;
import com.garlebex.qymerchant.domain.DiscountAllDetailModel;
import com.garlebex.qymerchant.promotion.PromotionApi;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;

public class QY_AddZengByAll extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.qy_zengcatalog_backicon)
	private ImageView backIcon; // 返回按钮

	@ViewInject(R.id.qy_zengcatalog_title)
	private TextView titleView;// 标题

	@ViewInject(R.id.qy_zengall_type_layout)
	private LinearLayout businessTypeLayout;// 所属行业

	@ViewInject(R.id.qy_zengall_type_text)
	private TextView businessTypeText;

	@ViewInject(R.id.qy_zengall_point)
	private EditText pointEdit;

	@ViewInject(R.id.qy_zengall_system_point)
	private EditText systemPointEdit;

	@ViewInject(R.id.qy_zengcatalog_limit_time_row)
	private RelativeLayout limitTimeRow;// 限制时间打开关闭按钮

	@ViewInject(R.id.qy_zengcatalog_limit_time_icon)
	private ImageView limitTimeIcon;// 限制时间打开关闭图标

	@ViewInject(R.id.qy_zengcatalog_time_layout)
	private LinearLayout timeLayout;// 限制时间显示控件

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
	private RadioButton enabledRadio;

	@ViewInject(R.id.qy_zengcatalog_use_radio2)
	private RadioButton disabledRadio;

	@ViewInject(R.id.qy_zengall_save_btn)
	private Button saveButton;

	@ViewInject(R.id.qy_zengall_delete_btn)
	private Button deleteButton;

	@ViewInject(R.id.qy_zengall_text_hint)
	private TextView hintText;

	/**
	 * Request body built up over the screen's life: initData sets ids and flags, onActivityResult
	 * sets the business type, and the save branch copies in the text fields just before sending.
	 */
	AddZengDiscountAllModel model;

	private DiscountAllDetailModel detailModel;// 详情信息

	private Bundle args;

	/**
	 * Captured once when the activity is constructed and used only as the picker's starting value;
	 * both defaults hold the same moment.
	 */
	private String defaultStartTime = DateUtils2.currentDateTimeChinese();

	private String defaultEndTime = DateUtils2.currentDateTimeChinese();

	/**
	 * 1 means add; any other value from the extras means edit, which requires a
	 * DiscountAllDetailModel parcel.
	 */
	private int editType = 1;// 默认是添加

	/**
	 * Shop the discount belongs to, read from "sh_id" when adding or from the detail record when
	 * editing; it is sent with every add or update.
	 */
	private int shopId;

	private PromotionApi api;

	@Override
	public void initData() {
		setContentView(R.layout.qy_zengcatalog_layout);
		ViewUtils.inject(this);
		args = this.getIntent().getExtras();
		titleView.setText("统一增值折扣");
		hintText.setText(this.getResources().getString(
				R.string.qy_zeng_discount_hint_text2));
		model = new AddZengDiscountAllModel();
		// Both flags use 1 for on or enabled, and the limit flag uses 2 for off; the edit branch
		// below overwrites both from the stored record.
		model.setSpzoda_isLimitTime(1);
		model.setSpzoda_useState(1);
		backIcon.setOnClickListener(this);
		businessTypeLayout.setOnClickListener(this);
		limitTimeRow.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		useStateGroup
				.setOnCheckedChangeListener(new AddZengByAllStateListener(this));
		editType = args.getInt("editType");
		if (editType == 1) {
			shopId = args.getInt("sh_id");
			// The listeners are registered above, so this simulated tap runs the limit-time branch
			// of onClick. If the panel starts hidden in the layout, it is shown and the flag set
			// to 1; otherwise it is hidden, the flag set to 2 and both times cleared.
			limitTimeRow.performClick();
		} else {
			detailModel = args.getParcelable("DiscountAllDetailModel");
			shopId = detailModel.getSh_id();
			model.setSpzoda_id(detailModel.getSpzoda_id());
			model.setTr_id(detailModel.getTr_id());
			businessTypeText.setText(detailModel.getTr_name());
			pointEdit.setText(detailModel.getSpzoda_point());
			systemPointEdit.setText(detailModel.getSpzoda_pointSystem());
			// Mirrors the toggle in onClick so that the icon, the panel and the model flag agree
			// from the start; any stored flag other than 1 is treated as no limit.
			if (1 == detailModel.getSpzoda_isLimitTime()) {
				startTimeEdit.setText(DateUtils2.formatDateTime(detailModel
						.getSpzoda_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(detailModel
						.getSpzoda_end()));
				limitTimeIcon.setBackgroundResource(R.drawable.qy_user_open_states);
				timeLayout.setVisibility(View.VISIBLE);
				model.setSpzoda_isLimitTime(1);
			} else {
				startTimeEdit.setText("");
				endTimeEdit.setText("");
				limitTimeIcon
						.setBackgroundResource(R.drawable.qy_user_close_states);
				timeLayout.setVisibility(View.GONE);
				model.setSpzoda_isLimitTime(2);
			}
			// Any state other than 1 checks the disabled button, but the raw stored value is kept
			// in the model.
			int type = detailModel.getSpzoda_useState();
			if (type == 1) {
				// 启用
				enabledRadio.setChecked(true);
			} else {
				disabledRadio.setChecked(true);
			}
			model.setSpzoda_useState(type);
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
		// Only a confirmed pick from the business type screen under request 1000 is applied, so
		// backing out keeps the earlier choice.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 1000) {
			BusinessTypeItemModel typeModel = data
					.getParcelableExtra("BusinessTypeItemModel");
			if (typeModel != null) {
				model.setTr_id(typeModel.getTr_id());
				businessTypeText.setText(typeModel.getTr_name());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qy_zengcatalog_backicon:
			finish();
			break;
		case R.id.qy_zengall_type_layout:
			Intent intent = new Intent(this, QY_BusinessType.class);
			startActivityForResult(intent, 1000);
			break;
		case R.id.qy_zengcatalog_limit_time_row:
			// Keyed on the panel's visibility rather than the model flag; switching the limit off
			// clears both times, so a later save stores empty begin and end strings.
			if (timeLayout.getVisibility() == View.GONE) {
				limitTimeIcon
						.setBackgroundResource(R.drawable.qy_user_open_states);
				timeLayout.setVisibility(View.VISIBLE);
				model.setSpzoda_isLimitTime(1);
			} else {
				limitTimeIcon
						.setBackgroundResource(R.drawable.qy_user_close_states);
				timeLayout.setVisibility(View.GONE);
				model.setSpzoda_isLimitTime(2);
				startTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		case R.id.qy_zengcatalog_start_time_layout:
			new DateTimePickerDialog(QY_AddZengByAll.this, defaultStartTime)
					.showDateTimePicker(startTimeEdit);
			break;
		case R.id.qy_zengcatalog_end_time_layout:
			new DateTimePickerDialog(QY_AddZengByAll.this, defaultEndTime)
					.showDateTimePicker(endTimeEdit);
			break;
		case R.id.qy_zengall_save_btn:
			// Checks run in order and stop at the first failure with a toast; a business type id
			// of 0 counts as not chosen. The time checks apply only while the limit flag is 1, and
			// a start for which isDateAfter(start, end) is true is rejected.
			if (model.getTr_id() == 0) {
				showToast("请选择所属行业");
			} else if (org.apache.commons.lang3.StringUtils.isEmpty(pointEdit.getText().toString())) {
				showToast("请输入折扣点数");
			} else if (org.apache.commons.lang3.StringUtils.isEmpty(systemPointEdit.getText().toString())) {
				showToast("请输入系统折扣点数");
			} else if (1 == model.getSpzoda_isLimitTime()
					&& org.apache.commons.lang3.StringUtils
							.isEmpty(startTimeEdit.getText().toString())) {
				showToast("请选择开始时间");
			} else if (1 == model.getSpzoda_isLimitTime()
					&& org.apache.commons.lang3.StringUtils.isEmpty(endTimeEdit.getText().toString())) {
				showToast("请填选择结束时间");
			} else if (1 == model.getSpzoda_isLimitTime()
					&& DateUtils2.isDateAfter(startTimeEdit.getText()
							.toString(), endTimeEdit.getText().toString())) {
				showToast("起始时间必须小于结束时间");
			} else {
				model.setSh_id(shopId);
				model.setSpzoda_point(pointEdit.getText().toString());
				model.setSpzoda_pointSystem(systemPointEdit.getText().toString());
				model.setSpzoda_begin(startTimeEdit.getText().toString());
				model.setSpzoda_end(endTimeEdit.getText().toString());
				if (editType == 1) {
					// Each request gets a fresh HttpUtils in the inherited http field, and the
					// shared api's handler is pointed at this screen before the call so that the
					// reply reaches handleMessage.
					http = new HttpUtils();
					showProgressDialog("添加折扣", dismissListener);
					api.setHandler(handler);
					api.addZengDiscountAll(http, sessionId, model);
				} else {
					http = new HttpUtils();
					showProgressDialog("修改增值折扣", dismissListener);
					api.setHandler(handler);
					api.updateZengDiscountAll(http, sessionId, model);
				}
			}
			break;
		case R.id.qy_zengall_delete_btn:
			http = new HttpUtils();
			showProgressDialog("删除增值折扣", dismissListener);
			api.setHandler(handler);
			// detailModel is set only in the edit branch of initData, which is also where this
			// button is made visible.
			api.deleteZengDiscountAll(http, sessionId,
					detailModel.getSpzoda_id());
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Any code other than the three below gets only the base class's handling.
		super.handleMessage(msg);
		switch (msg.what) {
		case 70096:
			showToast("增值折扣添加成功");
			finish();
			break;
		case 70098:
			showToast("增值折扣更改成功");
			finish();
			break;
		case 70104:
			showToast("增值折扣已删除");
			finish();
			break;
		}
	}

}

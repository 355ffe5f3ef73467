/*
 * Runs the screen that adds, edits or deletes a value-added discount on one product. initData
 * reads the intent extras. With editType 1 it takes the product fields directly and fires both
 * limit switches once; with any other value it loads an existing IzzogDiscountModel and copies its
 * settings into the form. discountRequest is the shared request object: the business-type picker
 * result, the two switches and the confirm button all write into it before PromotionApi sends it.
 * Each request's reply arrives in handleMessage, which shows a toast and closes the screen.
 */
package com.garlebex.qymerchant.marketingtools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.business.QY_BusinessType;
import com.garlebex.qymerchant.domain.AddizzogDiscountModel;
import com.garlebex.qymerchant.domain.BusinessTypeItemModel;
import com.garlebex.qymerchant.domain.IzzogDiscountModel;
import com.garlebex.qymerchant.promotion.PromotionApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.products.QY_ProductList;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 新增单品增值折扣界面
 */
public class QY_AddZengByProduct extends BaseActivity implements
		View.OnClickListener {

	// UI
	@ViewInject(R.id.ib_quit)
	private ImageView backButton;
	@ViewInject(R.id.tv_title_content)
	private TextView titleText;

	@ViewInject(R.id.iv_sku_img)
	private ImageView skuImage;
	@ViewInject(R.id.tv_product_name)
	private TextView skuNameText;
	@ViewInject(R.id.tv_product_price)
	private TextView skuPriceText;
	@ViewInject(R.id.tv_product_inventory)
	private TextView skuStockText;

	/**
	 * Tapping this row opens the business-type picker, and its result sets tr_id on
	 * discountRequest.
	 */
	@ViewInject(R.id.ll_service_line)
	private LinearLayout businessTypeLayout;
	@ViewInject(R.id.tv_service_line_content)
	private TextView businessTypeText;

	@ViewInject(R.id.et_quanzi_discount)
	private EditText circleDiscountEdit;
	@ViewInject(R.id.et_pingtai_discount)
	private EditText platformDiscountEdit;

	/**
	 * Tapping flips the time limit. The visibility of timeRangeLayout is the switch state, and the
	 * request flag follows it: 1 means on, 2 means off.
	 */
	@ViewInject(R.id.rl_select_time)
	private RelativeLayout limitTimeSwitch;
	@ViewInject(R.id.iv_select_time)
	private ImageView limitTimeIcon;
	@ViewInject(R.id.ll_select_time)
	private LinearLayout timeRangeLayout;
	@ViewInject(R.id.ll_start_time_in)
	private LinearLayout beginTimeLayout;
	@ViewInject(R.id.et_start_time)
	private EditText beginTimeEdit;
	@ViewInject(R.id.ll_end_time_in)
	private LinearLayout endTimeLayout;
	@ViewInject(R.id.et_end_time)
	private EditText endTimeEdit;

	@ViewInject(R.id.rl_limit_buy_number)
	private RelativeLayout limitNumberSwitch;
	@ViewInject(R.id.iv_limit_buy_number)
	private ImageView limitNumberIcon;
	@ViewInject(R.id.ll_limit_buy_number)
	private LinearLayout limitNumberLayout;
	@ViewInject(R.id.et_limit_buy_number)
	private EditText limitNumberEdit;

	@ViewInject(R.id.bt_selected_publish)
	private Button confirmButton;
	@ViewInject(R.id.bt_delete)
	private Button deleteButton;

	// DATA
	private String beginDefaultDate = DateUtils2.currentDateTimeChinese();
	private String endDefaultDate = DateUtils2.currentDateTimeChinese();

	/**
	 * These are the intent extras, read once in initData; every product field below comes from
	 * them.
	 */
	private Bundle extras;

	/**
	 * Set only in edit mode. The delete button reads it, and that button is shown only in edit
	 * mode.
	 */
	private IzzogDiscountModel discountModel;
	/**
	 * The request body, built up across the screen. A tr_id of 0 means no business type has been
	 * chosen, and confirming is blocked in that case.
	 */
	private AddizzogDiscountModel discountRequest;

	private BitmapUtils imageLoader;

	// 新增商品时的产品属性
	private int editType = 1;
	private int shopId;
	private int skuId;
	private String skuName;
	private String skuPrice;
	private String skuStock;
	private String skuPic;

	private PromotionApi discountApi;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				BusinessTypeItemModel typeItem = data
						.getParcelableExtra("BusinessTypeItemModel");
				if (typeItem != null) {
					discountRequest.setTr_id(typeItem.getTr_id());
					businessTypeText.setText(typeItem.getTr_name());
				}
			}
		}
	}

	@Override
	public final void initViews() {
		discountApi = PromotionApi.getInstance();
	}

	@Override
	public final void initData() {
		// The layout must be set and injected before any view field is touched, because the
		// injected fields stay null until then.
		setContentView(R.layout.qy_add_zeng_discount);
		ViewUtils.inject(this);
		titleText.setText("单品增值折扣");
		extras = getIntent().getExtras();

		imageLoader = BitmapUtilsFactory.createBitmapUtils(
				getApplicationContext(), R.drawable.default_icon);

		discountRequest = new AddizzogDiscountModel();
		// Both flags start at 1. In add mode the performClick calls below overwrite them based on
		// each layout's initial visibility; in edit mode the loaded model overwrites them.
		discountRequest.setSpzod_isLimitTime(1);
		discountRequest.setSpzod_isLimitNumber(1);

		backButton.setOnClickListener(this);
		businessTypeLayout.setOnClickListener(this);
		limitTimeSwitch.setOnClickListener(this);
		limitNumberSwitch.setOnClickListener(this);
		beginTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		editType = extras.getInt("editType");
		if (editType == 1) {// 新增
			shopId = extras.getInt("sh_id");
			skuId = extras.getInt("sku_id");
			skuName = extras.getString("sku_name");
			skuPic = extras.getString("sku_pic");
			skuPrice = extras.getString("sku_price");
			skuStock = extras.getString("sku_stock");

			// 切换限购与限时开关的初始状态
			limitNumberSwitch.performClick();
			limitTimeSwitch.performClick();
		} else {
			discountModel = extras.getParcelable("IzzogDiscountModel");
			shopId = discountModel.getSh_id();
			skuId = discountModel.getSku_id();
			skuName = discountModel.getSku_name();
			skuPic = discountModel.getSku_pic();
			skuPrice = discountModel.getSku_price();
			skuStock = discountModel.getSku_stock();

			circleDiscountEdit.setText(discountModel.getSpzod_point());
			platformDiscountEdit.setText(discountModel.getSpzod_pointSystem());

			discountRequest.setTr_id(discountModel.getTr_id());
			businessTypeText.setText(discountModel.getTr_name());

			// 如果不限时，则日期不显示
			if (1 == discountModel
					.getSpzod_isLimitTime()) {
				beginTimeEdit.setText(DateUtils2.formatDateTime(discountModel
						.getSpzod_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(discountModel
						.getSpzod_end()));
				limitTimeIcon.setBackgroundResource(R.drawable.switch_on);
				timeRangeLayout.setVisibility(View.VISIBLE);
				discountRequest
						.setSpzod_isLimitTime(1);
			} else {
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
				limitTimeIcon.setBackgroundResource(R.drawable.switch_off);
				timeRangeLayout.setVisibility(View.GONE);
				discountRequest
						.setSpzod_isLimitTime(2);
			}
			// 如果不限制购买，则数量不显示
			if (1 == discountModel
					.getSpzod_isLimitNumber()) {
				limitNumberEdit
						.setText(discountModel.getSpzod_number() + "");
				limitNumberIcon.setBackgroundResource(R.drawable.switch_on);
				limitNumberLayout.setVisibility(View.VISIBLE);
				discountRequest
						.setSpzod_isLimitNumber(1);
			} else {
				limitNumberEdit.setText("");
				limitNumberIcon.setBackgroundResource(R.drawable.switch_off);
				limitNumberLayout.setVisibility(View.GONE);
				limitNumberEdit.setText("");
				discountRequest
						.setSpzod_isLimitNumber(2);
			}

			// Carrying the existing id lets the update call target this record rather than create
			// a new one.
			discountRequest.setSpzod_id(discountModel.getSpzod_id());

			confirmButton.setText("确认修改");

			deleteButton.setVisibility(View.VISIBLE);
		}

		skuNameText.setText(skuName);
		skuPriceText.setText("￥" + skuPrice);

		// "-9999" 表示不显示库存
		if (!"-9999".equals(skuStock)) {
			skuStockText.setVisibility(View.VISIBLE);
			skuStockText.setText("库存" + skuStock);
		} else {
			skuStockText.setVisibility(View.GONE);
		}
		// With no picture URL the image view is left as the layout defines it.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(skuPic)) {
			imageLoader.display(skuImage, skuPic);
		}

		// The request always carries a one-element list holding this screen's sku id.
		List<Integer> skuIds = new ArrayList<Integer>();
		skuIds.add(skuId);
		discountRequest.setSku_idList(skuIds);
	}

	@Override
	public final void initListeners() {

	}

	/**
	 * Codes 70106, 70108 and 70110 are success replies for add, update and delete; any other code
	 * gets only the base handling. A successful add also finishes the QY_ProductList activity
	 * tracked by ActivityStack.
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 70106:
			showToast("添加增值折扣成功");
			ActivityStack.getInstance()
					.finishActivity(QY_ProductList.class.getName());
			finish();
			break;
		case 70108:
			showToast("修改增值折扣成功");
			finish();
			break;
		case 70110:
			showToast("删除增值折扣成功");
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_quit:
			finish();
			break;
		case R.id.ll_service_line:
			Intent serviceLineIntent = new Intent(this, QY_BusinessType.class);
			startActivityForResult(serviceLineIntent,
					1000);
			break;
		case R.id.ll_start_time_in:
			// A new dialog is built on each tap, seeded with the default date, and writes the
			// chosen value into beginTimeEdit.
			DateTimePickerDialog startDlg = new DateTimePickerDialog(this,
					beginDefaultDate);
			startDlg.showDateTimePicker(beginTimeEdit);
			break;
		case R.id.ll_end_time_in:
			DateTimePickerDialog endDlg = new DateTimePickerDialog(this,
					endDefaultDate);
			endDlg.showDateTimePicker(endTimeEdit);
			break;
		case R.id.rl_select_time:
			// Turning the limit off clears both time fields, so empty strings are sent for begin
			// and end.
			if (timeRangeLayout.getVisibility() == View.GONE) {
				limitTimeIcon.setBackgroundResource(R.drawable.switch_on);
				timeRangeLayout.setVisibility(View.VISIBLE);
				discountRequest
						.setSpzod_isLimitTime(1);
			} else {
				limitTimeIcon.setBackgroundResource(R.drawable.switch_off);
				timeRangeLayout.setVisibility(View.GONE);
				discountRequest
						.setSpzod_isLimitTime(2);
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		case R.id.rl_limit_buy_number:
			// Same pattern as the time switch: turning it off blanks the count, and the parse
			// below then turns that into 0.
			if (limitNumberLayout.getVisibility() == View.GONE) {
				limitNumberIcon.setBackgroundResource(R.drawable.switch_on);
				limitNumberLayout.setVisibility(View.VISIBLE);
				discountRequest
						.setSpzod_isLimitNumber(1);
			} else {
				limitNumberIcon.setBackgroundResource(R.drawable.switch_off);
				limitNumberLayout.setVisibility(View.GONE);
				discountRequest
						.setSpzod_isLimitNumber(2);
				limitNumberEdit.setText("");
			}
			break;
		case R.id.bt_selected_publish:
			// 未选择行业时提示选择行业
			if (0 == discountRequest.getTr_id()) {
				showToast("请选择所属行业");
				return;
			}

			String circleDiscount = circleDiscountEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(circleDiscount)) {
				showToast("请输入圈子折扣");
				return;
			}

			String platformDiscount = platformDiscountEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(platformDiscount)) {
				showToast("请输入平台折扣");
				return;
			}

			String beginTime = beginTimeEdit.getText().toString();
			String endTime = endTimeEdit.getText().toString();
			if (1 == discountRequest
					.getSpzod_isLimitTime()) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(beginTime)) {
					showToast("请选择开始时间");
					return;
				}
				if (org.apache.commons.lang3.StringUtils.isEmpty(endTime)) {
					showToast("请填选择结束时间");
					return;
				}
				// The start time must not be after the end time.
				if (DateUtils2.isDateAfter(beginTime, endTime)) {
					showToast("起始时间必须小于结束时间");
					return;
				}
			}

			String number = limitNumberEdit.getText().toString();
			if (1 == discountRequest
					.getSpzod_isLimitNumber()) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(number)) {
					showToast("请填写限购数量");
					return;
				}
			}

			discountRequest.setSh_id(shopId);
			discountRequest.setSpzod_point(circleDiscount);
			discountRequest.setSpzod_pointSystem(platformDiscount);
			// Begin and end are copied even when the time limit is off; the toggle has normally
			// blanked them by then.
			discountRequest.setSpzod_begin(beginTime);
			discountRequest.setSpzod_end(endTime);
			// An empty count becomes 0, which happens whenever the limit is off. A non-empty count
			// is parsed directly, and non-numeric or oversized input is rejected with a message.
			try {
				discountRequest.setSpzod_number(org.apache.commons.lang3.StringUtils.isEmpty(number) ? 0 : Integer
						.parseInt(number));
			} catch (NumberFormatException e) {
				showToast("请填写限购数量");
				return;
			}

			// The same discountRequest goes to either add or update. A fresh HttpUtils is made for
			// each request, and the handler is set before the call so the reply reaches
			// handleMessage.
			if (editType == 1) {
				http = new HttpUtils();
				showProgressDialog("添加增值折扣", dismissListener);
				discountApi.setHandler(handler);
				discountApi.addIzzogDiscount(http, sessionId, discountRequest);
			} else {
				http = new HttpUtils();
				showProgressDialog("修改增值折扣", dismissListener);
				discountApi.setHandler(handler);
				discountApi.updateIzzogDiscount(http, sessionId,
						discountRequest);
			}
			break;
		case R.id.bt_delete:
			// Deletion sends only the loaded model's spzod_id.
			http = new HttpUtils();
			showProgressDialog("删除增值折扣", dismissListener);
			discountApi.setHandler(handler);
			discountApi.deleteIzzogDiscount(http, sessionId,
					discountModel.getSpzod_id());
			break;
		}
	}
}

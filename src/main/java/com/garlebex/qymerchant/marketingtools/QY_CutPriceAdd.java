/*
 * Lets the merchant create or edit one cut-price entry for a product and send it through
 * PromotionApi. initViews builds the AddCutPriceModel request object. In edit mode it fills that
 * object and the form from a CutPriceModel passed in the extras; in add mode it takes only the
 * product fields from separate extras. The two switch rows keep their limit flags in that same
 * object while the user works. On confirm, onClick checks the form in order, copies the values
 * into addModel and calls add or update; delete asks the presenter to change the entry's state.
 * Replies come back as messages to handleMessage, which shows a toast and closes the screen.
 */
package com.garlebex.qymerchant.marketingtools;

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

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddCutPriceModel;
import com.garlebex.qymerchant.domain.CutPriceModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.promotion.PromotionApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;
import com.garlebex.qymerchant.util.StringUtils;

/**
 * 砍价添加
 */
public class QY_CutPriceAdd extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.backButton)
	private ImageView backButton;
	@ViewInject(R.id.titleText)
	private TextView titleText;

	// 商品
	@ViewInject(R.id.productImage)
	private ImageView productImage;
	@ViewInject(R.id.skuNameText)
	private TextView skuNameText;
	@ViewInject(R.id.priceText)
	private TextView priceText;

	// 砍价设置
	@ViewInject(R.id.dealPriceEdit)
	private EditText dealPriceEdit;
	@ViewInject(R.id.countLayout)
	LinearLayout countLayout;
	@ViewInject(R.id.cutTimesEdit)
	private EditText cutTimesEdit;
	@ViewInject(R.id.typeGroup)
	private RadioGroup typeGroup;
	@ViewInject(R.id.rangeRadio)
	private RadioButton rangeRadio;
	@ViewInject(R.id.countRadio)
	private RadioButton countRadio;
	@ViewInject(R.id.rangeLayout)
	LinearLayout rangeLayout;
	@ViewInject(R.id.maxPriceEdit)
	private EditText maxPriceEdit;
	@ViewInject(R.id.minPriceEdit)
	private EditText minPriceEdit;

	// 数量限制
	@ViewInject(R.id.numberSwitchLayout)
	private RelativeLayout numberSwitchLayout;
	@ViewInject(R.id.numberSwitchIcon)
	private ImageView numberSwitchIcon;
	@ViewInject(R.id.numberLayout)
	private LinearLayout numberLayout;
	@ViewInject(R.id.numberEdit)
	private EditText numberEdit;

	// 时间限制
	@ViewInject(R.id.timeSwitchLayout)
	private RelativeLayout timeSwitchLayout;
	@ViewInject(R.id.timeSwitchIcon)
	private ImageView timeSwitchIcon;
	@ViewInject(R.id.timeLayout)
	private LinearLayout timeLayout;
	@ViewInject(R.id.beginTimeLayout)
	private LinearLayout beginTimeLayout;
	@ViewInject(R.id.beginTimeEdit)
	private EditText beginTimeEdit;
	@ViewInject(R.id.endTimeLayout)
	private LinearLayout endTimeLayout;
	@ViewInject(R.id.endTimeEdit)
	private EditText endTimeEdit;

	// 使用说明
	@ViewInject(R.id.tipsEdit)
	private EditText tipsEdit;

	// 提交
	@ViewInject(R.id.confirmButton)
	private Button confirmButton;
	@ViewInject(R.id.deleteButton)
	private Button deleteButton;

	private BitmapUtils bitmapUtils;
	private PromotionApi presenter;
	/**
	 * Both date pickers open at the time this activity was created, as formatted by DateUtils2;
	 * these are only the dialogs' starting values, not what is submitted.
	 */
	private String beginDefault = DateUtils2.currentDateTimeChinese();
	private String endDefault = DateUtils2.currentDateTimeChinese();

	private Bundle extras;
	/**
	 * 1 means add a new cut-price item and 2 means edit an existing one; the value from the extras
	 * replaces this default in initViews.
	 */
	private int editType = 1;
	/**
	 * Product and shop values come from the passed CutPriceModel in edit mode or from separate
	 * extras in add mode; shopId and skuId go into addModel on submit, and name, picture and price
	 * fill the product header.
	 */
	private int shopId;
	private int skuId;
	private String skuName;
	private String picUrl;
	private String skuPrice;
	private String skuStock;

	/**
	 * Assigned only in edit mode; the delete branch of onClick reads its spwc_id.
	 */
	private CutPriceModel cutPriceModel;
	/**
	 * Single request object created in initViews and then changed by the switch toggles and the
	 * confirm handler; its limit flags use 1 for on and 2 for off, matching the switch icons.
	 */
	AddCutPriceModel addModel;

	@Override
	public final void initData() {
		presenter = PromotionApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 70084 shows the add toast, 70086 the update toast and 70092 the delete toast, and each
		// then closes this screen; other codes get only the base class handling.
		switch (msg.what) {
		case 70084:
			showToast("添加成功");
			// After adding, the product list screen held in ActivityStack is closed as well, so
			// finishing here does not return the user to it.
			ActivityStack.getInstance()
					.finishActivity(QY_ProductList.class.getName());
			finish();
			break;
		case 70086:
			showToast("修改成功");
			finish();
			break;
		case 70092:
			showToast("删除成功");
			finish();
			break;
		}
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.qy_cutprice_add);
		ViewUtils.inject(this);
		titleText.setText("砍价商品管理");
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(
				getApplicationContext(), R.drawable.ic_product_grid);

		extras = getIntent().getExtras();
		// 提交bean
		addModel = new AddCutPriceModel();
		// Defaults for a new entry: the number and cut-time limits start off (2), and flag starts
		// at 1, the value that edit mode treats as the price-range type.
		addModel.setSpwc_isNDPCD(1);
		addModel.setSpwc_flag(1);
		addModel.setSpwc_isLimitNumber(2);
		addModel.setSpwc_isLimitTime(2);
		addModel.setSpwc_isLimitCutTime(2);

		backButton.setOnClickListener(this);
		numberSwitchLayout.setOnClickListener(this);
		timeSwitchLayout.setOnClickListener(this);
		beginTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// 砍价方式
		typeGroup.setOnCheckedChangeListener(new CutPriceTypeCheckListener(this));
		// 编辑类型
		editType = extras.getInt("editType");
		// Only 2 selects edit mode; a missing editType reads as 0 from getInt and, like 1, takes
		// the add branch.
		if (editType == 2) {
			cutPriceModel = (CutPriceModel) extras
					.getParcelable("CutPriceModel");

			shopId = cutPriceModel.getSh_id();
			skuId = cutPriceModel.getSku_id();
			skuName = cutPriceModel.getSku_name();
			picUrl = cutPriceModel.getPd_pic();
			skuPrice = cutPriceModel.getSku_price();
			// The existing entry's spwc_id is carried in the request so updateCutPrice refers to
			// that entry.
			addModel.setSpwc_id(cutPriceModel.getSpwc_id());

			dealPriceEdit.setText(cutPriceModel.getSpwc_dealPrice());
			cutTimesEdit.setText(cutPriceModel.getSpwc_cutTimes() + "");
			maxPriceEdit.setText(cutPriceModel.getSpwc_cutMaxPrice());
			minPriceEdit.setText(cutPriceModel.getSpwc_cutMinPrice());
			tipsEdit.setText(cutPriceModel.getSpwc_tips());
			// Flag 1 shows the range fields and hides the cut-count field; any other value selects
			// the count type. The check-change listener is already attached, so checking a radio
			// here also notifies it.
			if (cutPriceModel.getSpwc_flag() == 1) {
				rangeRadio.setChecked(true);
				rangeLayout.setVisibility(View.VISIBLE);
				countLayout.setVisibility(View.GONE);
			} else {
				countRadio.setChecked(true);
				rangeLayout.setVisibility(View.GONE);
				countLayout.setVisibility(View.VISIBLE);
			}

			// The stored limit flag is copied into addModel and the switch UI is set to match, so
			// a later tap on the switch toggles from the correct state.
			int isLimitNumber = cutPriceModel.getSpwc_isLimitNumber();
			addModel.setSpwc_isLimitNumber(isLimitNumber);
			if (1 == isLimitNumber) {
				numberSwitchIcon
						.setBackgroundResource(R.drawable.ic_switch_on);
				numberLayout.setVisibility(View.VISIBLE);
				numberEdit.setText(cutPriceModel.getSpwc_number() + "");
			} else {
				numberSwitchIcon
						.setBackgroundResource(R.drawable.ic_switch_off);
				numberLayout.setVisibility(View.GONE);
				numberEdit.setText("");
			}

			// The time switch follows getSpwc_isLimitCutTime. When it is on, the stored cut begin
			// and end are formatted by DateUtils2 for display, and confirm later submits whatever
			// text these fields then hold.
			int isLimitTime = cutPriceModel.getSpwc_isLimitCutTime();
			addModel.setSpwc_isLimitCutTime(isLimitTime);
			if (1 == isLimitTime) {
				beginTimeEdit.setText(DateUtils2.formatDateTime(cutPriceModel
						.getSpwc_cutBegin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(cutPriceModel
						.getSpwc_cutEnd()));
				timeSwitchIcon.setBackgroundResource(R.drawable.ic_switch_on);
				timeLayout.setVisibility(View.VISIBLE);
			} else {
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
				timeSwitchIcon.setBackgroundResource(R.drawable.ic_switch_off);
				timeLayout.setVisibility(View.GONE);
			}

			confirmButton.setText("确认修改");
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			shopId = extras.getInt("sh_id");
			skuId = extras.getInt("sku_id");
			skuName = extras.getString("sku_name");
			picUrl = extras.getString("sku_pic");
			skuPrice = extras.getString("sku_price");
			skuStock = extras.getString("sku_stock");
			// 切换数量限制和时间限制开关
			numberSwitchLayout.performClick();
			timeSwitchLayout.performClick();
		}

		// 商品信息
		skuNameText.setText(skuName);
		priceText.setText("￥" + skuPrice);
		// The image is loaded only when a non-empty URL is present.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(picUrl)) {
			bitmapUtils.display(productImage, picUrl);
		}
	}

	@Override
	public final void initListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		// 数量限制
		case R.id.numberSwitchLayout:
			// The panel's visibility is the toggle state, with GONE meaning off. A tap then turns
			// it on and sets the flag to 1; turning it off sets 2 and clears the number so no old
			// value is submitted.
			if (numberLayout.getVisibility() == View.GONE) {
				numberSwitchIcon.setBackgroundResource(R.drawable.ic_switch_on);
				numberLayout.setVisibility(View.VISIBLE);
				addModel.setSpwc_isLimitNumber(1);
			} else {
				numberSwitchIcon
						.setBackgroundResource(R.drawable.ic_switch_off);
				numberLayout.setVisibility(View.GONE);
				addModel.setSpwc_isLimitNumber(2);
				numberEdit.setText("");
			}
			break;
		// 时间限制
		case R.id.timeSwitchLayout:
			// Same toggle as the number switch; turning it off clears both dates, so the cut begin
			// and end go out empty.
			if (timeLayout.getVisibility() == View.GONE) {
				timeSwitchIcon.setBackgroundResource(R.drawable.ic_switch_on);
				timeLayout.setVisibility(View.VISIBLE);
				addModel.setSpwc_isLimitCutTime(1);
			} else {
				timeSwitchIcon.setBackgroundResource(R.drawable.ic_switch_off);
				timeLayout.setVisibility(View.GONE);
				addModel.setSpwc_isLimitCutTime(2);
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		// 开始时间
		case R.id.beginTimeLayout:
			// The dialog starts at beginDefault and is handed beginTimeEdit, the field that
			// confirm checks and submits.
			DateTimePickerDialog beginDateTimePickerDialog = new DateTimePickerDialog(
					this, beginDefault);
			beginDateTimePickerDialog.showDateTimePicker(beginTimeEdit);
			break;
		// 结束时间
		case R.id.endTimeLayout:
			DateTimePickerDialog endDateTimePickerDialog = new DateTimePickerDialog(
					this, endDefault);
			endDateTimePickerDialog.showDateTimePicker(endTimeEdit);
			break;
		case R.id.confirmButton:
			// 获取保底价
			String dealPrice = dealPriceEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(dealPrice)) {
				showToast("请设置保底价");
				return;
			}

			// 获取砍价区间设置
			String maxPrice = "";
			String minPrice = "";
			if (rangeRadio.isChecked()) {
				maxPrice = maxPriceEdit.getText().toString();
				if (org.apache.commons.lang3.StringUtils.isEmpty(maxPrice)) {
					showToast("请砍价区间设置最高值");
					return;
				}
				minPrice = minPriceEdit.getText().toString();
				if (org.apache.commons.lang3.StringUtils.isEmpty(minPrice)) {
					showToast("请砍价区间设置最低值");
					return;
				}
			}

			// 获取砍价次数设置
			String cutTimes = "";
			if (countRadio.isChecked()) {
				cutTimes = cutTimesEdit.getText().toString();
				// Empty text and exactly "0" are rejected; for example "3" passes and is sent as
				// the string "3". With the range type selected, cutTimes is submitted as an empty
				// string.
				if (org.apache.commons.lang3.StringUtils.isEmpty(cutTimes) || "0".equals(cutTimes)) {
					showToast("请设置保底砍价次数");
					return;
				}
			}

			// 获取数量设置
			int isLimitNumber = addModel.getSpwc_isLimitNumber();
			String number = numberEdit.getText().toString();
			if (1 == isLimitNumber) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(number)) {
					showToast("请设置砍价活动产品数量");
					return;
				}
			}

			// 获取时间设置
			String beginTime = beginTimeEdit.getText().toString();
			String endTime = endTimeEdit.getText().toString();
			if (1 == addModel.getSpwc_isLimitCutTime()) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(beginTime)) {
					showToast("请选择使用开始时间");
					return;
				}
				if (org.apache.commons.lang3.StringUtils.isEmpty(endTime)) {
					showToast("请填选择使用结束时间");
					return;
				}
				// The time checks run only when the cut-time limit is on; this one rejects a begin
				// time that DateUtils2.isDateAfter reports as later than the end time.
				if (DateUtils2.isDateAfter(beginTime, endTime)) {
					showToast("起始时间必须小于结束时间");
					return;
				}
			}

			// 备注
			String tips = tipsEdit.getText().toString();

			addModel.setSh_id(shopId);
			addModel.setSku_id(skuId);
			addModel.setSpwc_dealPrice(dealPrice);
			addModel.setSpwc_cutTimes(cutTimes);
			addModel.setSpwc_cutMaxPrice(maxPrice);
			addModel.setSpwc_cutMinPrice(minPrice);
			addModel.setSpwc_number(number);
			// spwc_begin and spwc_end are always sent empty; only the cut begin and end carry the
			// chosen times.
			addModel.setSpwc_begin("");
			addModel.setSpwc_end("");
			addModel.setSpwc_cutBegin(beginTime);
			addModel.setSpwc_cutEnd(endTime);
			addModel.setSpwc_tips(tips);

			// editType picks the call: 1 adds a new entry, and any other value updates the entry
			// whose spwc_id was set in initViews. Both paths create a new HttpUtils, show a
			// progress dialog and point the presenter at this activity's handler before the
			// request, so the reply reaches handleMessage.
			if (editType == 1) {
				http = new HttpUtils();
				showProgressDialog("正在添加", dismissListener);
				presenter.setHandler(handler);
				presenter.addCutPrice(http, sessionId, addModel);
			} else {
				http = new HttpUtils();
				showProgressDialog("正在修改", dismissListener);
				presenter.setHandler(handler);
				presenter.updateCutPrice(http, sessionId, addModel);
			}
			break;
		case R.id.deleteButton:
			http = new HttpUtils();
			showProgressDialog("删除中...", dismissListener);
			presenter.setHandler(handler);
			// Deletion goes through updateCutPriceState with the stored entry id; cutPriceModel is
			// assigned only in edit mode, the same branch that makes this button visible in
			// initViews.
			presenter.updateCutPriceState(http, sessionId,
					cutPriceModel.getSpwc_id());
			break;
		}
	}

}

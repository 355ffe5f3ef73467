/*
 * Creates or edits one shop coupon by filling an AddCouponModel from the form and handing it to
 * the CouponManager singleton to add, update or delete. initData reads the launch extras and seeds
 * the request with default flags. In edit mode (editType 2) it also copies a passed CouponModel
 * into both the request and the widgets. Four toggle rows keep their on/off state in their
 * section's visibility and mirror it into the request flags, while the category and product
 * pickers come back through onActivityResult to set the target id. Submit validates and copies the
 * form, and handleMessage toasts and closes on three result codes.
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
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.AddCouponModel;
import com.garlebex.qymerchant.domain.CouponModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogSelectModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.products.QY_Product_Types;
import com.garlebex.qymerchant.promotion.CouponManager;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增/修改优惠券
 * 
 */
public class QY_CouponAdd extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.back_button)
	private ImageView backButton;

	@ViewInject(R.id.title_text)
	private TextView titleText;

	/** 保存 */
	@ViewInject(R.id.submit_button)
	private Button submitButton;

	/** 删除 */
	@ViewInject(R.id.delete_button)
	private Button deleteButton;

	@ViewInject(R.id.radio_group)
	private RadioGroup typeGroup;

	@ViewInject(R.id.whole)
	private RadioButton wholeRadio;

	@ViewInject(R.id.type)
	private RadioButton typeRadio;

	@ViewInject(R.id.product)
	private RadioButton productRadio;

	@ViewInject(R.id.select_layout)
	RelativeLayout selectLayout;

	@ViewInject(R.id.select_text)
	TextView selectText;

	@ViewInject(R.id.coupon_name_edit)
	private EditText nameEdit;

	@ViewInject(R.id.coupon_cut_money_edit)
	private EditText cutMoneyEdit;

	@ViewInject(R.id.coupon_order_money_edit)
	private EditText orderMoneyEdit;

	@ViewInject(R.id.limit_number_toggle_layout)
	private RelativeLayout limitNumberToggleLayout;

	@ViewInject(R.id.limit_number_toggle_icon)
	private ImageView limitNumberIcon;

	@ViewInject(R.id.limit_number_layout)
	private LinearLayout limitNumberLayout;

	@ViewInject(R.id.limit_number_edit)
	private EditText limitNumberEdit;

	@ViewInject(R.id.get_number_toggle_layout)
	private RelativeLayout getNumberToggleLayout;

	@ViewInject(R.id.get_number_toggle_icon)
	private ImageView getNumberIcon;

	@ViewInject(R.id.get_number_layout)
	private LinearLayout getNumberLayout;

	@ViewInject(R.id.get_number_edit)
	private EditText getNumberEdit;

	@ViewInject(R.id.time_toggle_layout)
	private RelativeLayout timeToggleLayout;

	@ViewInject(R.id.time_toggle_icon)
	private ImageView timeIcon;

	@ViewInject(R.id.time_layout)
	private LinearLayout timeLayout;

	@ViewInject(R.id.begin_time_layout)
	private LinearLayout beginTimeLayout;

	@ViewInject(R.id.begin_time_edit)
	private EditText beginTimeEdit;

	@ViewInject(R.id.end_time_layout)
	private LinearLayout endTimeLayout;

	@ViewInject(R.id.end_time_edit)
	private EditText endTimeEdit;

	@ViewInject(R.id.coupon_time_toggle_layout)
	private RelativeLayout couponTimeToggleLayout;

	@ViewInject(R.id.coupon_time_toggle_icon)
	private ImageView couponTimeIcon;

	@ViewInject(R.id.coupon_time_layout)
	private LinearLayout couponTimeLayout;

	@ViewInject(R.id.use_begin_time_layout)
	private LinearLayout useBeginLayout;

	@ViewInject(R.id.use_begin_time_edit)
	private EditText useBeginEdit;

	@ViewInject(R.id.use_end_time_layout)
	private LinearLayout useEndLayout;

	@ViewInject(R.id.use_end_time_edit)
	private EditText useEndEdit;

	/**
	 * Shared CouponManager instance; every add, update or delete call first points it at this
	 * screen's handler.
	 */
	private CouponManager couponService;

	/**
	 * Both defaults are the current time as text, taken once when the activity object is built, so
	 * every picker, begin or end, opens at that same moment.
	 */
	private String beginDefaultDate = DateUtils2.currentDateTimeChinese();
	private String endDefaultDate = DateUtils2.currentDateTimeChinese();
	/**
	 * Shop id sent with the request and passed to the pickers; in edit mode it is replaced by the
	 * coupon's own sh_id.
	 */
	private int shId;
	private int editType = 1;// 1：新增，2：修改
	private Bundle extras;

	/**
	 * Coupon being edited; set only when editType is 2, which is also the only mode that shows the
	 * delete button that reads its spc_id.
	 */
	private CouponModel existingCoupon;

	@Override
	public final void initViews() {
		couponService = CouponManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Each of the three known codes shows its success toast and closes the screen; any other
		// code does nothing more here.
		switch (msg.what) {
		case 70054:
			showToast("添加优惠券成功");
			finish();
			break;

		case 70056:
			showToast("修改优惠券成功");
			finish();
			break;

		case 70058:
			showToast("删除成功");
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_coupon_add);
		ViewUtils.inject(this);
		titleText.setText("优惠券管理");
		// The extras must be present, since the sh_id and editType reads below dereference this
		// bundle.
		extras = getIntent().getExtras();
		// Defaults for a new coupon: target type 3 (the whole-store case in the switch below),
		// total count and both time windows off (2), and per-user limit -1, meaning none.
		request = new AddCouponModel();
		request.setSpc_objType(3);
		request.setSpc_isLimitNumber(2);// 默认不限制
		request.setSpc_isLimitGetNumber(-1);
		request.setSpc_isLimitTime(2);// 默认不限制
		request.setSpc_isLimitCouponTime(2);// 默认不限制

		backButton.setOnClickListener(this);
		limitNumberToggleLayout.setOnClickListener(this);
		getNumberToggleLayout.setOnClickListener(this);
		timeToggleLayout.setOnClickListener(this);
		couponTimeToggleLayout.setOnClickListener(this);
		beginTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		useBeginLayout.setOnClickListener(this);
		useEndLayout.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		typeGroup.setOnCheckedChangeListener(new CouponTypeCheckListener(this));

		shId = extras.getInt("sh_id");
		// 1 means add and 2 means edit; only 2 loads an existing coupon below.
		editType = extras.getInt("editType");

		if (editType == 2) {
			existingCoupon = extras.getParcelable("CouponModel");
			// The list screen's edit bundle carries no sh_id, so getInt above yields 0 and the
			// coupon's own shop id is what gets used.
			shId = existingCoupon.getSh_id();
			request.setSpc_id(existingCoupon.getSpc_id());
			// Type decides both the radio and the id: whole store sets objID to 0, category and
			// product keep the stored id, and any other value checks no radio and leaves objID
			// unset.
			int type = existingCoupon.getSpc_objType();
			request.setSpc_objType(type);
			switch (type) {
			case 3:// 全场
				wholeRadio.setChecked(true);
				request.setSpc_objID(0);
				break;
			case 2:// 分类
				typeRadio.setChecked(true);
				request.setSpc_objID(existingCoupon.getSpc_objID());
				break;
			case 1:// 单品
				productRadio.setChecked(true);
				request.setSpc_objID(existingCoupon.getSpc_objID());
				break;

			default:
				break;
			}

			nameEdit.setText(existingCoupon.getSpc_name());
			cutMoneyEdit.setText(existingCoupon.getSpc_cutMoney());
			orderMoneyEdit.setText(existingCoupon.getSpc_orderMoney());

			int sln = existingCoupon.getSpc_isLimitNumber();
			request.setSpc_isLimitNumber(sln);
			// Only 1 turns the total-number section on, filled with the stored count.
			if (1 == sln) {
				limitNumberIcon.setBackgroundResource(R.drawable.common_on);
				limitNumberLayout.setVisibility(View.VISIBLE);
				limitNumberEdit.setText(existingCoupon.getSpc_number());
			} else {
				limitNumberIcon.setBackgroundResource(R.drawable.common_off);
				limitNumberLayout.setVisibility(View.GONE);
				limitNumberEdit.setText("");
			}

			// The per-user field doubles as flag and count: -1 is off and anything else is the
			// limit itself, so a stored 5 turns the row on and shows "5".
			int splgn = existingCoupon.getSpc_isLimitGetNumber();
			request.setSpc_isLimitGetNumber(splgn);
			if (-1 != splgn) {
				getNumberIcon.setBackgroundResource(R.drawable.common_on);
				getNumberLayout.setVisibility(View.VISIBLE);
				getNumberEdit.setText(splgn + "");
			} else {
				getNumberIcon.setBackgroundResource(R.drawable.common_off);
				getNumberLayout.setVisibility(View.GONE);
				getNumberEdit.setText("");
			}

			int slt = existingCoupon.getSpc_isLimitTime();
			request.setSpc_isLimitTime(slt);
			// Claim window: only 1 shows it, filled with the stored begin and end reformatted by
			// DateUtils2.formatDateTime.
			if (1 == slt) {
				beginTimeEdit.setText(DateUtils2.formatDateTime(existingCoupon.getSpc_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(existingCoupon.getSpc_end()));
				timeIcon.setBackgroundResource(R.drawable.common_on);
				timeLayout.setVisibility(View.VISIBLE);
			} else {
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
				timeIcon.setBackgroundResource(R.drawable.common_off);
				timeLayout.setVisibility(View.GONE);
			}

			int slct = existingCoupon.getSpc_isLimitCouponTime();
			request.setSpc_isLimitCouponTime(slct);
			// Same pattern for the window in which the coupon may be used.
			if (1 == slct) {
				useBeginEdit.setText(DateUtils2.formatDateTime(existingCoupon.getSpc_couponBegin()));
				useEndEdit.setText(DateUtils2.formatDateTime(existingCoupon.getSpc_couponEnd()));
				couponTimeIcon.setBackgroundResource(R.drawable.common_on);
				couponTimeLayout.setVisibility(View.VISIBLE);
			} else {
				useBeginEdit.setText("");
				useEndEdit.setText("");
				couponTimeIcon.setBackgroundResource(R.drawable.common_off);
				couponTimeLayout.setVisibility(View.GONE);
			}

			// Edit mode relabels submit as a confirmation and reveals delete, the only path to
			// deleteCoupon.
			submitButton.setText("确认修改");
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			// New coupon: each toggle runs its onClick branch once, so a section whose layout
			// starts hidden opens and its request flag becomes 1, with the per-user flag held at 1
			// until submit overwrites it.
			limitNumberToggleLayout.performClick();
			getNumberToggleLayout.performClick();
			timeToggleLayout.performClick();
			couponTimeToggleLayout.performClick();
		}
	}

	@Override
	public final void initListeners() {

	}

	/**
	 * Request body shared by initData, the toggles, onActivityResult and submit; flags use 1 for
	 * on and 2 for off, except the per-user field, where -1 is off.
	 */
	AddCouponModel request;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker changes nothing; 1000 is the category picker and 1001 the product
		// list, both started from select_layout.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1000) {
				ProductCustomCatalogSelectModel model = data
						.getParcelableExtra("ProductCustomCatalogSelectModel");
				List<ProductCustomCatalogItemModel> list = model
						.getSelectList();

				// Names are joined with a trailing 、 that the substring then drops, so categories
				// A and B build "A、B、" and show "A、B".
				List<Integer> ids = new ArrayList<Integer>();
				String names = "";
				for (ProductCustomCatalogItemModel m : list) {
					ids.add(m.getScc_id());
					names += m.getScc_name() + "、";
				}

				selectText.setText(names.substring(0, names.length() - 1));

				// Only the first picked category is sent: ids [7, 9] give objID 7.
				if (ids.size() > 0) {
					request.setSpc_objID(ids.get(0));
				}
			} else if (requestCode == 1001) {

				// A result without sku_id gives 0.
				int si_id = data.getIntExtra("sku_id", 0);
				String name = data.getStringExtra("sku_name");
				selectText.setText(name);
				request.setSpc_objID(si_id);
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.back_button:
			finish();
			break;

		// The whole-store radio opens nothing; only the category or product radio starts a picker,
		// whose result lands in onActivityResult.
		case R.id.select_layout:
			if (typeRadio.isChecked()) {
				Intent intent1 = new Intent(QY_CouponAdd.this,
						QY_Product_Types.class);
				intent1.putExtra("sh_id", shId);
				intent1.putExtra("comeType", "couponAdd");
				startActivityForResult(intent1, 1000);
			}
			if (productRadio.isChecked()) {
				Intent intent2 = new Intent(QY_CouponAdd.this,
						QY_ProductList.class);
				intent2.putExtra("sh_id", shId);
				AppConfig.maxHeight = 3015;
				startActivityForResult(intent2, 1001);
			}
			break;

		case R.id.submit_button:
			// Checks run in order and stop at the first failure with a toast: name, face value,
			// total count when limited, then each enabled time window; the order amount is never
			// checked.
			String name = nameEdit.getText().toString();
			if (StringUtils.isEmpty(name)) {
				showToast("请输入券面名称");
				return;
			}

			String cutMoney = cutMoneyEdit.getText().toString();
			if (StringUtils.isEmpty(cutMoney)) {
				showToast("请输入券面金额");
				return;
			}

			String orderMoney = orderMoneyEdit.getText().toString();

			String number = limitNumberEdit.getText().toString();
			if (1 == request.getSpc_isLimitNumber()) {
				if (StringUtils.isEmpty(number)) {
					showToast("请输入优惠券总数量");
					return;
				}
			}

			String getNumber = getNumberEdit.getText().toString();

			String beginTime = beginTimeEdit.getText().toString();
			String endTime = endTimeEdit.getText().toString();
			if (1 == request.getSpc_isLimitTime()) {
				if (StringUtils.isEmpty(beginTime)) {
					showToast("请选择领取开始时间");
					return;
				} else if (StringUtils.isEmpty(endTime)) {
					showToast("请填选择领取结束时间");
					return;
				} else if (DateUtils2.isDateAfter(beginTime, endTime)) {
					showToast("起始时间必须小于结束时间");
					return;
				}
			}

			String useBegin = useBeginEdit.getText().toString();
			String useEnd = useEndEdit.getText().toString();
			if (1 == request.getSpc_isLimitCouponTime()) {
				if (StringUtils.isEmpty(useBegin)) {
					showToast("请选择使用开始时间");
					return;
				} else if (StringUtils.isEmpty(useEnd)) {
					showToast("请填选择使用结束时间");
					return;
				} else if (DateUtils2.isDateAfter(useBegin, useEnd)) {
					showToast("起始时间必须小于结束时间");
					return;
				}
			}

			// Fields are copied only after every check passes; times go as the displayed text, and
			// a switched-off section sends empty text because turning it off cleared its fields.
			request.setSh_id(shId);
			request.setSpc_name(name);
			request.setSpc_cutMoney(cutMoney);
			request.setSpc_orderMoney(orderMoney);
			request.setSpc_number(number);
			// An empty per-user field sends -1, meaning no limit, even when that toggle is on.
			// Text that is not an int is refused with a message.
			try {
				request.setSpc_isLimitGetNumber(StringUtils.isEmpty(getNumber) ? -1 : Integer
						.parseInt(getNumber));
			} catch (NumberFormatException e) {
				showToast("请填写正确的每人限领数量");
				return;
			}
			request.setSpc_begin(beginTime);
			request.setSpc_end(endTime);
			request.setSpc_couponBegin(useBegin);
			request.setSpc_couponEnd(useEnd);

			// Only editType 1 adds; any other value updates the coupon whose spc_id initData
			// copied into request.
			if (editType == 1) {
				// A fresh HttpUtils per call, then the progress dialog, then the handler is set on
				// the shared manager before the request goes out.
				http = new HttpUtils();
				showProgressDialog("正在添加", dismissListener);
				couponService.setHandler(handler);
				couponService.addCoupon(http, sessionId, request);
			} else {
				http = new HttpUtils();
				showProgressDialog("正在修改", dismissListener);
				couponService.setHandler(handler);
				couponService.updateCoupon(http, sessionId, request);
			}
			break;

		case R.id.delete_button:
			// existingCoupon is set here because the delete button is made visible only in edit
			// mode.
			http = new HttpUtils();
			showProgressDialog("删除中...", dismissListener);
			couponService.setHandler(handler);
			couponService
					.deleteCoupon(http, sessionId, existingCoupon.getSpc_id());
			break;

		// Visibility is the toggle's state: opening sets the flag to 1, and closing sets 2 and
		// clears the field so no stale count is sent.
		case R.id.limit_number_toggle_layout:
			if (limitNumberLayout.getVisibility() == View.GONE) {
				limitNumberIcon.setBackgroundResource(R.drawable.common_on);
				limitNumberLayout.setVisibility(View.VISIBLE);
				request.setSpc_isLimitNumber(1);
			} else {
				limitNumberIcon.setBackgroundResource(R.drawable.common_off);
				limitNumberLayout.setVisibility(View.GONE);
				request.setSpc_isLimitNumber(2);
				limitNumberEdit.setText("");
			}
			break;

		case R.id.get_number_toggle_layout:
			if (getNumberLayout.getVisibility() == View.GONE) {
				getNumberIcon.setBackgroundResource(R.drawable.common_on);
				getNumberLayout.setVisibility(View.VISIBLE);
				// 1 only marks the row as on; submit replaces it with the typed count, or with -1
				// when the field is empty.
				request.setSpc_isLimitGetNumber(1);
			} else {
				getNumberIcon.setBackgroundResource(R.drawable.common_off);
				getNumberLayout.setVisibility(View.GONE);
				request.setSpc_isLimitGetNumber(-1);
				getNumberEdit.setText("");
			}
			break;

		// Closing a time section clears both of its fields, and its flag of 2 also skips its
		// checks on submit.
		case R.id.time_toggle_layout:
			if (timeLayout.getVisibility() == View.GONE) {
				timeIcon.setBackgroundResource(R.drawable.common_on);
				timeLayout.setVisibility(View.VISIBLE);
				request.setSpc_isLimitTime(1);
			} else {
				timeIcon.setBackgroundResource(R.drawable.common_off);
				timeLayout.setVisibility(View.GONE);
				request.setSpc_isLimitTime(2);
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;

		case R.id.coupon_time_toggle_layout:
			if (couponTimeLayout.getVisibility() == View.GONE) {
				couponTimeIcon.setBackgroundResource(R.drawable.common_on);
				couponTimeLayout.setVisibility(View.VISIBLE);
				request.setSpc_isLimitCouponTime(1);
			} else {
				couponTimeIcon.setBackgroundResource(R.drawable.common_off);
				couponTimeLayout.setVisibility(View.GONE);
				request.setSpc_isLimitCouponTime(2);
				useBeginEdit.setText("");
				useEndEdit.setText("");
			}
			break;

		// Each picker writes the chosen time into the given EditText; begin and use-begin share
		// beginDefaultDate, while end and use-end share endDefaultDate.
		case R.id.begin_time_layout:
			DateTimePickerDialog sd = new DateTimePickerDialog(this,
					beginDefaultDate);
			sd.showDateTimePicker(beginTimeEdit);
			break;

		case R.id.end_time_layout:
			DateTimePickerDialog ed = new DateTimePickerDialog(this,
					endDefaultDate);
			ed.showDateTimePicker(endTimeEdit);
			break;

		case R.id.use_begin_time_layout:
			DateTimePickerDialog ub = new DateTimePickerDialog(this,
					beginDefaultDate);
			ub.showDateTimePicker(useBeginEdit);
			break;

		case R.id.use_end_time_layout:
			DateTimePickerDialog ue = new DateTimePickerDialog(this,
					endDefaultDate);
			ue.showDateTimePicker(useEndEdit);
			break;

		default:
			break;
		}
	}
}

/*
 * Form screen that creates or edits one stored-value offer for a shop, filling an AddStoredModel
 * and sending it through the DiscountManager singleton. initData reads sh_id and editType from the
 * intent extras, wires every button to onClick, primes both toggles and, when editType is 2, loads
 * a StoredModel from the bundle into the fields. onClick flips the time-limit and purchase-limit
 * sections, opens date pickers, validates the form and submits or deletes. Each request first
 * points DiscountManager at this activity's handler, so the reply arrives in handleMessage, which
 * finishes the screen on the add, update or delete success codes.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddStoredModel;
import com.garlebex.qymerchant.domain.StoredModel;
import com.garlebex.qymerchant.promotion.DiscountManager;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;

/**
 * 添加储值界面
 */

public class QY_StoredAdd extends BaseActivity implements View.OnClickListener {

	/**
	 * Shared DiscountManager instance fetched in initViews; each request re-registers this
	 * screen's handler on it just before the call.
	 */
	private DiscountManager dataManager;

	// 返回按钮
	@ViewInject(R.id.back_btn)
	private ImageView backButton;
	// 标题
	@ViewInject(R.id.title_txt)
	private TextView titleText;

	@ViewInject(R.id.payMoney_ed)
	private EditText payMoneyEdit;
	@ViewInject(R.id.givemoney_ed)
	private EditText giveMoneyEdit;

	/****************** 限时活动start ******************/
	// 限时活动区域
	/** 限时活动 */
	@ViewInject(R.id.limit_time_rl)
	private RelativeLayout limitTimeRow;
	/** 限时活动开关 */
	@ViewInject(R.id.limit_time_switch)
	private ImageView limitTimeSwitch;
	/** 限时活动容器 */
	@ViewInject(R.id.limit_time_container)
	private LinearLayout limitTimeContainer;
	/** 开始时间 */
	@ViewInject(R.id.start_time_layout)
	private LinearLayout startTimeLayout;
	@ViewInject(R.id.start_time_edit)
	private EditText startTimeEdit;
	/** 结束时间 */
	@ViewInject(R.id.end_time_layout)
	private LinearLayout endTimeLayout;
	@ViewInject(R.id.end_time_edit)
	private EditText endTimeEdit;
	/****************** 限时活动end ******************/

	/****************** 限购数量start ******************/
	// 限购数量区域
	/** 限购数量 */
	@ViewInject(R.id.limit_desk_number_rl)
	private RelativeLayout limitBuyNumberRow;
	/** 限购数量开关 */
	@ViewInject(R.id.limit_desk_number_switch)
	private ImageView limitBuyNumberSwitch;
	/** 限购数量容器 */
	@ViewInject(R.id.limit_desk_number_container)
	private LinearLayout limitBuyNumberContainer;
	/** 限购数量 */
	@ViewInject(R.id.limit_desk_number_edit)
	private EditText limitBuyNumberEdit;
	/****************** 限购数量end ******************/

	/** 确认按钮 */
	@ViewInject(R.id.confirm_btn)
	private Button confirmButton;
	/** 删除按钮 */
	@ViewInject(R.id.delete_btn)
	private Button deleteButton;

	// 默认开始时间
	private String startDefaultDate;
	private String endDefaultDate;
	// 优惠活动model
	private AddStoredModel addModel;

	/**
	 * Shop id from the sh_id extra; copied into addModel at the end of initData in both add and
	 * edit mode.
	 */
	private int shId;
	/**
	 * Intent extras, kept so the edit branch can read the StoredModel parcelable.
	 */
	private Bundle bundle;

	/** 1为新建2为编辑 */
	private int editType = 1;

	/** 修改储值的model */
	private StoredModel storedModel;

	/**
	 * Seeds both date pickers with the same current date-time text from DateUtils2, taken once
	 * when the activity object is built rather than each time a picker opens.
	 */
	public QY_StoredAdd() {
		startDefaultDate = DateUtils2.currentDateTimeChinese();
		endDefaultDate = DateUtils2.currentDateTimeChinese();
	}

	@Override
	public void initViews() {
		dataManager = DiscountManager.getInstance();
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initData() {
		// The layout must be set and ViewUtils.inject run before any @ViewInject field is touched;
		// every field use below depends on this order.
		setContentView(R.layout.qy_add_stored);
		ViewUtils.inject(this);
		titleText.setText("储值管理");
		bundle = getIntent().getExtras();
		addModel = new AddStoredModel();
		addModel.setSpst_isLimitTime(1);
		// Click listeners are registered before the performClick calls below, because performClick
		// only reaches onClick when a listener is already set.
		backButton.setOnClickListener(this);
		limitTimeRow.setOnClickListener(this);
		limitBuyNumberRow.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// 1.加载优惠店铺ID
		shId = bundle.getInt("sh_id");
		// 2.动作类型（添加或编辑）
		editType = bundle.getInt("editType");
		// Each performClick runs the matching onClick toggle once, so each section starts in the
		// opposite of its container's visibility in the layout; for example, a time container that
		// starts GONE becomes VISIBLE with the flag set to 1, while a purchase-limit container
		// that starts VISIBLE becomes GONE, stores -1 and clears its text.
		limitBuyNumberRow.performClick();
		limitTimeRow.performClick();
		// 加载编辑数据
		if (editType == 2) {
			// 储值详情
			storedModel = bundle.getParcelable("StoredModel");
			// 赠送金额
			giveMoneyEdit.setText(storedModel.getSpst_giveMoney());
			// 储值金额
			payMoneyEdit.setText(storedModel.getSpst_payMoney());
			// 是否限时
			if (1 == storedModel.getSpst_isLimitTime()) {
				// 开始时间
				startTimeEdit.setText(DateUtils2.formatDateTime(storedModel
						.getSpst_begin()));
				// 结束时间
				endTimeEdit.setText(DateUtils2.formatDateTime(storedModel
						.getSpst_end()));
				// 限时活动开关
				limitTimeSwitch.setBackgroundResource(R.drawable.btn_off2);
				// 限时活动容器
				limitTimeContainer.setVisibility(View.VISIBLE);
				// 限时活动
				addModel.setSpst_isLimitTime(1);
			} else {
				// 设为空
				startTimeEdit.setText("");
				endTimeEdit.setText("");
				// 限时活动开关
				limitTimeSwitch.setBackgroundResource(R.drawable.btn_off);
				// 限时活动容器
				limitTimeContainer.setVisibility(View.GONE);
				// 不限时活动
				addModel.setSpst_isLimitTime(2);
			}
			// 是否限制购买数量
			int boughtNum = storedModel.getSpst_isLimitBuyNumber();
			// -1 is the no-limit value, matching what the purchase-limit toggle and the confirm
			// step store; any other number, such as 5, turns the section on and shows "5".
			if (-1 != boughtNum) {
				// 限购数量开关
				limitBuyNumberSwitch.setBackgroundResource(R.drawable.btn_off2);
				// 限购数量容器
				limitBuyNumberContainer.setVisibility(View.VISIBLE);
				// 限购数量
				limitBuyNumberEdit.setText(boughtNum + "");
			} else {
				// 限购数量开关
				limitBuyNumberSwitch.setBackgroundResource(R.drawable.btn_off);
				// 限购数量容器
				limitBuyNumberContainer.setVisibility(View.GONE);
				// 不限制购买数量
				limitBuyNumberEdit.setText("");
			}
			// Stored for both branches, but the confirm step recomputes the limit from the edit
			// text, so this value only stands until then.
			addModel.setSpst_isLimitBuyNumber(boughtNum);
			// 按钮显示为“确认修改”
			confirmButton.setText("确认修改");
			// 删除按钮出现
			deleteButton.setVisibility(View.VISIBLE);
			// Carries the record id so updateStored targets the loaded entry; in add mode spst_id
			// is never set here.
			addModel.setSpst_id(storedModel.getSpst_id());
		}
		// Runs after the edit branch and in both modes, so add and update requests both carry the
		// shop id.
		addModel.setSh_id(shId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.back_btn:
			finish();
			break;
		/************************ 限时活动start ****************************/
		// 切换限时活动
		case R.id.limit_time_rl:
			// The container's visibility is the toggle's only state: GONE means off, so a click
			// turns it on with flag 1; otherwise it turns off, stores flag 2 and clears both
			// times, so confirm later sends empty begin and end values.
			if (limitTimeContainer.getVisibility() == View.GONE) {
				limitTimeSwitch.setBackgroundResource(R.drawable.btn_off2);
				limitTimeContainer.setVisibility(View.VISIBLE);
				addModel.setSpst_isLimitTime(1);
			} else {
				limitTimeSwitch.setBackgroundResource(R.drawable.btn_off);
				limitTimeContainer.setVisibility(View.GONE);
				addModel.setSpst_isLimitTime(2);
				startTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		// 开始时间
		case R.id.start_time_layout:
			// A new picker is built per click, seeded with the construction-time default, and
			// writes the chosen value straight into startTimeEdit; confirm reads the time back
			// from that text, and the end-time case below works the same way with endTimeEdit.
			DateTimePickerDialog dateTimePicKDialog = new DateTimePickerDialog(
					this, startDefaultDate);
			dateTimePicKDialog.showDateTimePicker(startTimeEdit);
			break;
		// 结束时间
		case R.id.end_time_layout:
			DateTimePickerDialog dateTimePicKDialog2 = new DateTimePickerDialog(
					this, endDefaultDate);
			dateTimePicKDialog2.showDateTimePicker(endTimeEdit);
			break;
		/************************ 限时活动end ****************************/
		// 切换“是否限购”
		case R.id.limit_desk_number_rl:
			// Turning the limit on stores nothing yet, since the number is read from
			// limitBuyNumberEdit at confirm; turning it off stores -1 and clears the text, which
			// confirm also maps to -1.
			if (limitBuyNumberContainer.getVisibility() == View.GONE) {
				limitBuyNumberSwitch.setBackgroundResource(R.drawable.btn_off2);
				limitBuyNumberContainer.setVisibility(View.VISIBLE);
			} else {
				limitBuyNumberSwitch.setBackgroundResource(R.drawable.btn_off);
				limitBuyNumberContainer.setVisibility(View.GONE);
				addModel.setSpst_isLimitBuyNumber(-1);
				limitBuyNumberEdit.setText("");
			}
			break;
		/**
		 * 确认按钮
		 */
		case R.id.confirm_btn:

			/********************* 校验表单start **********************/
			// 获取储值金额
			String payMoney = payMoneyEdit.getText().toString();
			// Checks run in the order pay amount, give amount, then times, and each failure shows
			// one message and returns before any money or time field reaches addModel;
			// StringUtils.isEmpty only rejects zero-length text, so a value made of spaces passes.
			if (org.apache.commons.lang3.StringUtils.isEmpty(payMoney)) {
				showToast("请输入储值金额");
				return;
			}
			// 获取赠送金额
			String giveMoney = giveMoneyEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(giveMoney)) {
				showToast("请输入赠送金额");
				return;
			}
			// 获取开始时间
			String startTime = startTimeEdit.getText().toString();
			// 获取结束时间
			String endTime = endTimeEdit.getText().toString();
			// 如果限时了
			if (1 == addModel.getSpst_isLimitTime()) {
				// Times are checked only when the flag is 1; with flag 2 both edits were cleared,
				// and empty strings go into the request.
				if (org.apache.commons.lang3.StringUtils.isEmpty(startTime)) {
					showToast("请选择开始时间");
					return;
				}
				if (org.apache.commons.lang3.StringUtils.isEmpty(endTime)) {
					showToast("请填选择结束时间");
					return;
				}
				if (DateUtils2.isDateAfter(startTime, endTime)) {
					showToast("起始时间必须小于结束时间");
					return;
				}
			}
			// 限购数
			String limitBuyNumber = limitBuyNumberEdit.getText().toString();
			// An empty limit field is sent as -1 (no limit); other text goes through
			// Integer.parseInt, and text that is not an int is refused with a message.
			try {
				addModel.setSpst_isLimitBuyNumber(org.apache.commons.lang3.StringUtils.isEmpty(limitBuyNumber) ? -1
						: Integer.parseInt(limitBuyNumber));
			} catch (NumberFormatException e) {
				showToast("请填写正确的限购数量");
				return;
			}
			/********************* 校验表单end **********************/
			addModel.setSpst_payMoney(payMoney);
			// Both money values are the raw typed text and are never parsed as numbers here,
			// unlike the purchase limit.
			addModel.setSpst_giveMoney(giveMoney);
			// Begin and end are the raw picker text, empty when the time limit is off.
			addModel.setSpst_begin(startTime);
			addModel.setSpst_end(endTime);
			/********************* 数据请求 **********************/
			// 添加
			if (editType == 1) {
				// Any editType other than 1 takes the update branch, including the 0 that
				// Bundle.getInt returns when the extra is absent; both branches build a new
				// HttpUtils and register the handler before calling, so the reply reaches
				// handleMessage.
				http = new HttpUtils();
				// 显示进度
				showProgressDialog("添加储值", dismissListener);
				// 更新请求回调
				dataManager.setHandler(handler);
				// 提交数据
				dataManager.addStored(http, sessionId, addModel);
			} else {
				// 修改
				http = new HttpUtils();
				// 显示进度
				showProgressDialog("修改储值", dismissListener);
				// 更新请求回调
				dataManager.setHandler(handler);
				// 提交数据
				dataManager.updateStored(http, sessionId, addModel);
			}
			break;
		// 删除按钮
		case R.id.delete_btn:
			// 数据请求
			http = new HttpUtils();
			// 显示进度
			showProgressDialog("删除储值", dismissListener);
			// 回调
			dataManager.setHandler(handler);
			// spid
			dataManager.updateStoredState(http, sessionId,
					storedModel.getSpst_id());
			// The delete request above uses storedModel's id, which exists only after the edit
			// branch of initData loaded it; that branch is also the only code here that makes
			// deleteButton visible.
			break;
		}
	};

	@Override
	public void handleMessage(Message msg) {
		// The base handler runs first for every message; only the three success codes below add a
		// toast and finish the screen.
		super.handleMessage(msg);
		switch (msg.what) {
		// 删除成功
		case 70028:
			showToast("删除储值成功");
			finish();
			break;
		// 添加成功
		case 70024:
			showToast("添加储值成功");
			finish();
			break;
		// 修改成功
		case 70026:
			showToast("修改储值成功");
			finish();
			break;
		}
	}

}

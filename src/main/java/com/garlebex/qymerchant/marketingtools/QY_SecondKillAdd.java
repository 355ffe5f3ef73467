/*
 * Lets a merchant create a flash-sale (seckill) entry for one product, or edit or delete an
 * existing one, chosen by the "editType" extra: 1 means add, any other value means edit. initData
 * reads the product either from separate extras or from a parcelled SecondKillModel and sets up
 * three toggle panels (time window, total quantity, per-user limit). The toggles and the confirm
 * handler share addSecondKillModel, whose flags track each panel's state. On confirm, the input is
 * checked and copied into that model, then DiscountManager sends it with this activity's handler.
 * Replies come back to handleMessage, which shows a toast where one applies and closes the screen.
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

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddSecondKillModel;
import com.garlebex.qymerchant.domain.SecondKillModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.promotion.DiscountManager;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QY_SecondKillAdd extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.iv_1)
	private ImageView backButton;
	@ViewInject(R.id.tv_1)
	private TextView titleText;
	@ViewInject(R.id.iv_70)
	private ImageView productImage;
	@ViewInject(R.id.tv_70)
	private TextView productNameText;
	@ViewInject(R.id.tv_71)
	private TextView priceText;
	@ViewInject(R.id.tv_72)
	private TextView stockText;
	@ViewInject(R.id.edt_21)
	private EditText priceEdit;
	@ViewInject(R.id.rl_54)
	private RelativeLayout timeToggleLayout;
	@ViewInject(R.id.iv_72)
	private ImageView timeToggleIcon;
	@ViewInject(R.id.ll_31)
	private LinearLayout timeContainer;
	@ViewInject(R.id.ll_32)
	private LinearLayout beginTimeLayout;
	@ViewInject(R.id.edt_22)
	private EditText beginTimeEdit;
	@ViewInject(R.id.ll_33)
	private LinearLayout endTimeLayout;
	@ViewInject(R.id.edt_23)
	private EditText endTimeEdit;
	@ViewInject(R.id.rl_55)
	private RelativeLayout limitNumberToggleLayout;
	@ViewInject(R.id.iv_73)
	private ImageView limitNumberToggleIcon;
	@ViewInject(R.id.ll_34)
	private LinearLayout limitNumberContainer;
	@ViewInject(R.id.edt_24)
	private EditText limitNumberEdit;
	@ViewInject(R.id.rl_56)
	private RelativeLayout buyLimitToggleLayout;
	@ViewInject(R.id.iv_74)
	private ImageView buyLimitToggleIcon;
	@ViewInject(R.id.ll_35)
	private LinearLayout buyLimitContainer;
	@ViewInject(R.id.edt_25)
	private EditText buyLimitEdit;
	@ViewInject(R.id.btn_9)
	private Button confirmButton;
	@ViewInject(R.id.btn_10)
	private Button deleteButton;
	/**
	 * Intent extras, read once in initData; its "editType" key picks the add or edit path.
	 */
	private Bundle bundle;
	private BitmapUtils bitmapUtils;
	private DiscountManager dataManager;
	/**
	 * Request body shared by initData, the toggles and the confirm button. Limit flags use 1 for
	 * on and 2 for off; the buy limit uses -1 for off, otherwise the count.
	 */
	private AddSecondKillModel addSecondKillModel;
	private int shId;
	private int skuId;
	private String skuName;
	private String skuPic;
	private String skuPrice;
	private String skuStock;
	
	/**
	 * Set to the current time when the activity object is built, and passed to the date-time
	 * picker as its starting value.
	 */
	private String defaultBeginTime = DateUtils2.currentDateTimeChinese();
	private String defaultEndTime = DateUtils2.currentDateTimeChinese();
	private SecondKillModel secondKillModel;
	/**
	 * 1 sends addSecondKill on confirm; any other value sends updateSecondKill and shows the
	 * delete button.
	 */
	private int editType = 1;
	/** 默认选中第一等级 */
	private int levelId = 1;

	@Override
	public final void initViews() {
		dataManager = DiscountManager.getInstance();
	}

	/**
	 * Each handled case closes this screen. Case 70016 also finishes QY_ProductList through
	 * ActivityStack, so the user does not land back on the product picker.
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 70016:
			ActivityStack.getInstance().finishActivity(
					QY_ProductList.class.getName());
			finish();
			break;
		case 70018:
			showToast("秒杀修改成功");
			finish();
			break;
		case 70020:
			showToast("秒杀删除成功");
			finish();
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_second_kill_add);
		ViewUtils.inject(this);
		titleText.setText("秒杀管理");
		bundle = getIntent().getExtras();
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(getApplicationContext(),
				R.drawable.default_productimage);
		addSecondKillModel = new AddSecondKillModel();
		// Both flags start at 1 (on). In add mode the performClick calls below flip them; in edit
		// mode they are overwritten from the stored entry.
		addSecondKillModel.setSps_isLimitTime(1);
		addSecondKillModel.setSps_isLimitNumber(1);
		

		backButton.setOnClickListener(this);
		timeToggleLayout.setOnClickListener(this);
		limitNumberToggleLayout.setOnClickListener(this);
		buyLimitToggleLayout.setOnClickListener(this);
		beginTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		
		editType = bundle.getInt("editType");

		//如果是添加类型的话
		if(editType == 1){
			shId = bundle.getInt("sh_id");
			skuId = bundle.getInt("sku_id");
			skuName = bundle.getString("sku_name");
			skuPic = bundle.getString("sku_pic");
			skuPrice = bundle.getString("sku_price");
			skuStock = bundle.getString("sku_stock");
	
			//把默认的开启状态关上，不然默认就是开启的
			limitNumberToggleLayout.performClick();
			timeToggleLayout.performClick();
			buyLimitToggleLayout.performClick();
		} else{
			// The edit path reads everything from the stored entry, including the ids that are
			// later sent back with the update.
			secondKillModel = bundle.getParcelable("SecondKillModel");
			shId = secondKillModel.getSh_id();
			skuId = secondKillModel.getSku_id();
			skuName = secondKillModel.getSku_name();
			skuPic = secondKillModel.getSku_pic();
			skuPrice = secondKillModel.getSku_price();
			skuStock = secondKillModel.getSku_stock();
			
			priceEdit.setText(secondKillModel.getSps_price());
			
			//时间限制
			if(1 == secondKillModel.getSps_isLimitTime()){
				beginTimeEdit.setText(DateUtils2.formatDateTime(secondKillModel.getSps_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(secondKillModel.getSps_end()));
				timeToggleIcon.setBackgroundResource(R.drawable.toggle_open);
				timeContainer.setVisibility(View.VISIBLE);
				// Repeats the value already set above, so the flag matches the open panel.
				addSecondKillModel.setSps_isLimitTime(1);
			} else{
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
				timeToggleIcon.setBackgroundResource(R.drawable.toggle_close);
				timeContainer.setVisibility(View.GONE);
				addSecondKillModel.setSps_isLimitTime(2);
			}
			//数量限制
			if(1 == secondKillModel.getSps_isLimitNumber()){
				limitNumberToggleIcon.setBackgroundResource(R.drawable.toggle_open);
				limitNumberContainer.setVisibility(View.VISIBLE);
				limitNumberEdit.setText(new StringBuilder().append(secondKillModel.getSps_number()).toString());
			} else {
				limitNumberToggleIcon.setBackgroundResource(R.drawable.toggle_close);
				limitNumberContainer.setVisibility(View.GONE);
				limitNumberEdit.setText("");
				addSecondKillModel.setSps_isLimitNumber(2);
			}
			//购买限制
			if(-1 != secondKillModel.getSps_isLimitBuyNumber()){
				buyLimitToggleIcon.setBackgroundResource(R.drawable.toggle_open);
				buyLimitContainer.setVisibility(View.VISIBLE);
				buyLimitEdit.setText(new StringBuilder().append(secondKillModel.getSps_isLimitBuyNumber()).toString());
			} else {
				buyLimitToggleIcon.setBackgroundResource(R.drawable.toggle_close);
				buyLimitContainer.setVisibility(View.GONE);
				buyLimitEdit.setText("");
				addSecondKillModel.setSps_isLimitBuyNumber(-1);
			}
			confirmButton.setText("确认修改");
			deleteButton.setVisibility(View.VISIBLE);
		}
		
		
		
		productNameText.setText(skuName);
		priceText.setText("￥"+skuPrice);
		// When the stock string equals "-9999" the stock line is hidden. Any other value,
		// including null, is shown after the "库存" label.
		if (!"-9999".equals(skuStock)) {
			stockText.setVisibility(View.VISIBLE);
			stockText.setText("库存" + skuStock);
		} else {
			stockText.setVisibility(View.GONE);
		}

		if (org.apache.commons.lang3.StringUtils.isNotEmpty(skuPic)) {
			bitmapUtils.display(productImage, skuPic);
		}
		
		// The request always carries exactly one SKU: the product being edited or added.
		addSecondKillModel.setSh_id(shId);
		List<Integer> skuIdList = new ArrayList<Integer>();
		skuIdList.add(skuId);
		addSecondKillModel.setSku_idList(skuIdList);
	}

	@Override
	public final void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_1:// 返回
			finish();
			break;
		case R.id.rl_54:// 抢购时间开关
			if (timeContainer.getVisibility() == View.GONE) {
				timeToggleIcon.setBackgroundResource(R.drawable.toggle_open);
				timeContainer.setVisibility(View.VISIBLE);
				addSecondKillModel.setSps_isLimitTime(1);
			} else {
				timeToggleIcon.setBackgroundResource(R.drawable.toggle_close);
				timeContainer.setVisibility(View.GONE);
				addSecondKillModel.setSps_isLimitTime(2);
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		case R.id.rl_55:// 限量开关
			if (limitNumberContainer.getVisibility() == View.GONE) {
				limitNumberToggleIcon.setBackgroundResource(R.drawable.toggle_open);
				limitNumberContainer.setVisibility(View.VISIBLE);
				addSecondKillModel.setSps_isLimitNumber(1);
			} else {
				limitNumberToggleIcon.setBackgroundResource(R.drawable.toggle_close);
				limitNumberContainer.setVisibility(View.GONE);
				addSecondKillModel.setSps_isLimitNumber(2);
				limitNumberEdit.setText("");
			}
			break;
		case R.id.rl_56:
			// Switching the buy limit on changes no flag. The value is taken from the field on
			// confirm.
			if (buyLimitContainer.getVisibility() == View.GONE) {
				buyLimitToggleIcon.setBackgroundResource(R.drawable.toggle_open);
				buyLimitContainer.setVisibility(View.VISIBLE);
			} else {
				buyLimitToggleIcon.setBackgroundResource(R.drawable.toggle_close);
				buyLimitContainer.setVisibility(View.GONE);
				buyLimitEdit.setText("");
				addSecondKillModel.setSps_isLimitBuyNumber(-1);
			}
			break;
		case R.id.ll_32:// 开始时间
			new DateTimePickerDialog(this, defaultBeginTime).showDateTimePicker(beginTimeEdit);
			break;
		case R.id.ll_33:// 结束时间
			new DateTimePickerDialog(this, defaultEndTime).showDateTimePicker(endTimeEdit);
			break;
		case R.id.btn_9:// 确定添加
			String price = priceEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(price)) {
				showToast("请输入秒杀价格");
				return;
			}
			
			// Compares the two strings as doubles. For example, price "12.5" against skuPrice "10"
			// is refused, and "10" against "10" is allowed.
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(price) && Double.parseDouble(price)>Double.parseDouble(skuPrice)){
				showToast("秒杀价格不能超过商品价格");
				return;
			}

			String beginTime = beginTimeEdit.getText().toString();
			String endTime = endTimeEdit.getText().toString();
			// Times are only checked when the time limit is on. When it is off, the cleared fields
			// send empty begin and end strings.
			if (1 == addSecondKillModel.getSps_isLimitTime()) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(beginTime)) {
					showToast("请选择开始时间");
					return;
				}
				if (org.apache.commons.lang3.StringUtils.isEmpty(endTime)) {
					showToast("请填选择结束时间");
					return;
				}
				
				// Refuses a start after the end. Whether equal times pass depends on
				// DateUtils2.isDateAfter.
				if(DateUtils2.isDateAfter(beginTime, endTime)){
					showToast("起始时间必须小于结束时间");
					return;
				}
			}

			String limitNumber = limitNumberEdit.getText().toString();
			if (1 == addSecondKillModel.getSps_isLimitNumber()) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(limitNumber)) {
					showToast("请填写限购数量");
					return;
				}
			}
			// An empty limit field becomes 0, which is what is sent when the quantity limit is
			// off. Text that is not an int is refused with a message.
			try {
				addSecondKillModel.setSps_number(org.apache.commons.lang3.StringUtils.isEmpty(limitNumber) ? 0 : Integer.parseInt(limitNumber));
			} catch (NumberFormatException e) {
				showToast("请填写正确的限购数量");
				return;
			}


			String limitBuyNumber = buyLimitEdit.getText().toString();
			
			/** 如果可购买数量和限额同时填写了，要验证 可购买数  <=  库存总限额 */
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(limitBuyNumber) && org.apache.commons.lang3.StringUtils.isNotEmpty(limitNumber)){
				if(Long.parseLong(limitNumber) < Long.parseLong(limitBuyNumber)){
					showToast("单用户限购数量必须小于库存总量限购");
					return;
				}
			}
			
			// Input that does not fit an int, e.g. "3000000000", is refused with a message.
			try {
				addSecondKillModel.setSps_isLimitBuyNumber(org.apache.commons.lang3.StringUtils.isEmpty(limitBuyNumber) ? -1 : Integer.parseInt(limitBuyNumber));
			} catch (NumberFormatException e) {
				showToast("请填写正确的限购数量");
				return;
			}
			
			/** 等级数组 */
			List<Integer> sps_levelList = new ArrayList<Integer>();
			sps_levelList.add(levelId);
			addSecondKillModel.setSps_levelList(sps_levelList);

			addSecondKillModel.setSps_price(price);
			addSecondKillModel.setSps_begin(beginTime);
			addSecondKillModel.setSps_end(endTime);
			
			// Both branches register this activity's handler on the shared DiscountManager before
			// the request, so the reply reaches handleMessage.
			if(editType == 1){
				http = new HttpUtils();
				showProgressDialog("添加秒杀", dismissListener);
				dataManager.setHandler(handler);
				dataManager.addSecondKill(http,sessionId, addSecondKillModel);
			} else{
				http = new HttpUtils();
				showProgressDialog("添加秒杀", dismissListener);
				dataManager.setHandler(handler);
				dataManager.updateSecondKill(http,sessionId, addSecondKillModel);
			}
			break;
		case R.id.btn_10:
			http = new HttpUtils();
			showProgressDialog("删除秒杀", dismissListener);
			dataManager.setHandler(handler);
			// Sends only sps_id. secondKillModel is assigned only in the edit branch of initData,
			// which is also where this button is made visible.
			dataManager.updateSecondKillState(http,sessionId, secondKillModel.getSps_id());
			
			break;
		}
	}
}

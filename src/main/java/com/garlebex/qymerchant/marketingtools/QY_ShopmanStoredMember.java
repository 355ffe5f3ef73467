/*
 * A form that tops up the stored-value balance of a shop's existing customer, identified by phone
 * number. The submit button requires a phone and an amount; username and remark may be empty. It
 * copies the four fields and the shop id into one request model and sends it through
 * DiscountManager with this activity's handler. A reply with code 70122 shows a success toast and
 * closes the screen.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddShopmanStoredMemberModel;
import com.garlebex.qymerchant.promotion.DiscountManager;

public class QY_ShopmanStoredMember extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.iv_1)
	private ImageView backButton;
	@ViewInject(R.id.tv_1)
	private TextView titleText;
	@ViewInject(R.id.tv_114)
	private TextView remarkText;
	@ViewInject(R.id.edt_40)
	private EditText phoneEdit;
	@ViewInject(R.id.edt_41)
	private EditText usernameEdit;
	@ViewInject(R.id.edt_42)
	private EditText moneyEdit;
	@ViewInject(R.id.edt_43)
	private EditText remarkEdit;
	@ViewInject(R.id.btn_20)
	private Button submitButton;

	private DiscountManager dataManager;

	private Bundle bundle;
	/**
	 * Created once in initData and reused. Every submit overwrites all five fields before sending,
	 * so no value carries over from an earlier attempt.
	 */
	private AddShopmanStoredMemberModel model;
	private int shId;

	@Override
	public final void initViews() {
		dataManager = DiscountManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 70122:
			showToast("操作成功");
			finish();
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_shopman_stored_member);
		ViewUtils.inject(this);
		titleText.setText("维护老会员");
		
		bundle = getIntent().getExtras();
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		model = new AddShopmanStoredMemberModel();
		// The shop id comes from the "sh_id" extra and is attached to every submit.
		shId = bundle.getInt("sh_id");
		
		remarkText.setText("备注：店铺对其之前的老会员储值（非城市门户会员），对老会员充值后，这些会员会自动成为城市门户会员，"
				+ "这些会员出去消费会对店铺带来佣金收益");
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
		case R.id.btn_20:// 提交
			String phone = phoneEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(phone)) {
				showToast("请输入手机号");
				return;
			}
			String username = usernameEdit.getText().toString();
			String money = moneyEdit.getText().toString();
			// Only emptiness is checked here. The amount is sent as the raw string typed into the
			// field.
			if (org.apache.commons.lang3.StringUtils.isEmpty(money)) {
				showToast("请输入金额");
				return;
			}
			String remark = remarkEdit.getText().toString();

			model.setSh_id(shId);
			model.setPhone(phone);
			model.setUsername(username);
			model.setMoney(money);
			model.setRemark(remark);

			http = new HttpUtils();
			showProgressDialog("正在维护中...", dismissListener);
			// The handler is registered before the request so the reply reaches handleMessage.
			dataManager.setHandler(handler);
			dataManager.addShopmanStoredMember(http,sessionId, model);

			break;
		}
	}
}

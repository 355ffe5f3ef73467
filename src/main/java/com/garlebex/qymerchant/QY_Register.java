/*
 * Runs the first registration step: the user enters a phone number, asks for a verification code,
 * then submits that code to be checked. onClick reads the fields, shows a progress dialog and
 * calls the shared MemberRequest with this screen's handler. handleMessage then starts a countdown
 * on the code button for message 10002, and opens the password screen with the phone number for
 * message 10004. A broadcast receiver registered in initData is given the code field, and
 * onDestroy unregisters it.
 */
package com.garlebex.qymerchant;

import android.content.Intent;
import android.content.IntentFilter;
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
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.promotion.MemberRequest;
import com.garlebex.qymerchant.receiver.GetPhoneVilidateCodeReceive;
import com.garlebex.qymerchant.widget.VerifyCodeTimer;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户注册
 */
public class QY_Register extends BaseActivity implements View.OnClickListener {

	private MemberRequest api;
	private GetPhoneVilidateCodeReceive receiver;
	/**
	 * phone is set only when a code is requested, so editing the number afterwards does not change
	 * what is verified or passed on.
	 */
	private String phone, code;
	private VerifyCodeTimer countDown;
	
	
	@ViewInject(R.id.titlebar_back)
	private ImageView backButton; // 返回按钮
	@ViewInject(R.id.tb_title_view)
	private TextView titleView; // 标题
	@ViewInject(R.id.register_et_phone)
	private EditText phoneEdit;
	@ViewInject(R.id.register_btn_getcode)
	private Button getCodeButton;
	@ViewInject(R.id.register_et_code)
	private EditText codeEdit;
	@ViewInject(R.id.register_tv_protocol)
	private TextView protocolView;
	@ViewInject(R.id.register_btn_next)
	private Button submitButton;

	@Override
	public final void initViews() {
		api = MemberRequest.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		//获取手机验证码
		case 10002: {
			showToast("验证码已发送到您手机");
			//启动倒计时
			countDown = new VerifyCodeTimer(getCodeButton);
			countDown.start();
			break;
		}
		//校验验证码正确
		case 10004: {
			Bundle bundle = new Bundle();
			// The password screen reads the number back from its extras under this same me_mobile
			// key.
			bundle.putString("me_mobile", phone);
			openActivity(QY_Register_SetPwd.class, bundle);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		// The layout must be set before ViewUtils.inject fills the @ViewInject fields, and those
		// fields must be filled before the listeners below are attached.
		setContentView(R.layout.qy_activity_register);
		ViewUtils.inject(this);
		
		titleView.setText("用户注册");
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		protocolView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		//注册接收验证码广播
		IntentFilter filter = new IntentFilter("com.garlebex.qymerchant.phonevilidatecode.action");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// The receiver is handed the code field it works with.
		receiver = new GetPhoneVilidateCodeReceive(codeEdit);
		registerReceiver(receiver, filter);
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.titlebar_back: {
			finish();
			break;
		}
		case R.id.register_btn_getcode: {
			//获取验证码
			phone = phoneEdit.getText().toString();
			// StringUtils.isEmpty is true only for null or zero length, so a number made only of
			// spaces passes this check.
			if(StringUtils.isEmpty(phone)) {
				showToast("手机号不能为空");
				break;
			}
			// A fresh HttpUtils is stored in the inherited http field for each request.
			http = new HttpUtils();
			showProgressDialog("获取验证码", dismissListener);
			api.setHandler(handler);
			api.sendRegisterCode(http, phone);
			break;
		}
		case R.id.register_tv_protocol: {
			
			Intent intent = new Intent(this,QY_ProgressWebViewActivity.class);
			
			intent.putExtra("URL","http://merchant.example/mobile/shop-protocol.html");
			intent.putExtra("Title","商家服务协议");
			startActivity(intent);
			
			break;
		}
		case R.id.register_btn_next: {
			//校验验证码
			code = codeEdit.getText().toString();
			if(StringUtils.isEmpty(code)) {
				showToast("验证码不能为空");
				break;
			}
			http = new HttpUtils();
			showProgressDialog("校验验证码", dismissListener);
			// The handler is set again before each call, so the reply for this request also
			// arrives in handleMessage.
			api.setHandler(handler);
			api.verifyRegisterCode(http, phone, code);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//注销广播
		unregisterReceiver(receiver);
	}
}

/*
 * Runs the second registration step: it takes the phone number passed in the me_mobile extra,
 * checks that two password fields are filled and equal, and sends them to MemberRequest.register
 * with this screen's handler. On message 10006 it stores the session value and mobile in prefs,
 * marks the app as logged in and opens the business screen with editType 1. On message 10007 it
 * only shows a failure toast.
 */
package com.garlebex.qymerchant;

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
import com.garlebex.qymerchant.business.QY_Business_Add;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.promotion.MemberRequest;

/**
 * 设置密码
 */
public class QY_Register_SetPwd extends BaseActivity implements View.OnClickListener {

	private MemberRequest userApi;
	/**
	 * mobile2 is filled once in initData, while password and confirm are read again on every
	 * submit click.
	 */
	private String mobile2, password, confirm;
	
	@ViewInject(R.id.titlebar_back)
	private ImageView backButton;
	@ViewInject(R.id.tb_title_view)
	private TextView titleView;
	@ViewInject(R.id.set_pwd_et_pwd)
	private EditText passwordEdit;
	@ViewInject(R.id.set_pwd_et_confirm)
	private EditText confirmEdit;
	@ViewInject(R.id.set_pwd_btn_next)
	private Button submitButton;
	
	@Override
	public final void initViews() {
		userApi = MemberRequest.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		//注册成功
		case 10006: {
			// After success, the value held on the shared request object is used as the SessionID.
			String verifiedCode = userApi.verifiedCode;
			prefs.put("SessionID", verifiedCode);
			prefs.put("me_mobile", mobile2);
			// stored as the login reply, so later screens know the user (messages, badge)
			prefs.put("LoginModelResponse", "{\"code\":1,\"data\":{\"sessionid\":\"" + verifiedCode + "\",\"me_mobile\":\"" + mobile2 + "\"}}");
			// The global flag is set only after the three prefs writes above.
			AppConfig.loggedIn = true;
			Bundle bundle = new Bundle();
			bundle.putInt("editType", 1);
			openActivity(QY_Business_Add.class, bundle);
			break;
		}
		//注册失败
		case 10007: {
			showToast("注册失败，请重试");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_activity_register_setpwd);
		ViewUtils.inject(this);
		
		titleView.setText("设置密码");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// getExtras() is used directly, so this screen expects to be started with a Bundle
		// carrying me_mobile, as the phone step does.
		mobile2 = getIntent().getExtras().getString("me_mobile");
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
		case R.id.set_pwd_btn_next: {
			//设置密码
			password = passwordEdit.getText().toString();
			if(org.apache.commons.lang3.StringUtils.isEmpty(password)) {
				showToast("请设置密码");
				break;
			}
			confirm = confirmEdit.getText().toString();
			if(org.apache.commons.lang3.StringUtils.isEmpty(confirm)) {
				showToast("请再次输入密码");
				break;
			}
			// The checks run in order: empty password, empty confirm, then mismatch, and the first
			// failure stops with its toast; for example, "abc" and "abd" reach this branch.
			if(!password.equals(confirm)) {
				showToast("两次设置的密码不一致");
				break;
			}
			http = new HttpUtils();
			showProgressDialog("校验验证码", dismissListener);
			userApi.setHandler(handler);
			// Both values are sent, although they are equal by this point.
			userApi.register(http, mobile2, password, confirm);
			break;
		}
		default:
			break;
		}
	}
}

/*
 * Collects a shop's settlement bank account into one AddBankCardModel and submits it through the
 * ShopManager singleton. The form starts blank for adding (operType 0), or is pre-filled from a
 * "BankCardModel" extra for editing. Each picker (bank or branch list, province or city, face
 * check, camera) is started for a result, and onActivityResult writes its reply both to the screen
 * and to that model. Each network call first creates a new HttpUtils and points the manager at
 * this activity's handler, then sends its request. Replies arrive as message codes in
 * handleMessage, which reads the manager's result fields.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.QY_LoginActivity;
import com.garlebex.qymerchant.QY_MainActivity;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddBankCardModel;
import com.garlebex.qymerchant.domain.AreaModel;
import com.garlebex.qymerchant.domain.BankCardModel;
import com.garlebex.qymerchant.domain.OCRBankCardModel;
import com.garlebex.qymerchant.domain.OCRFaceModel;
import com.garlebex.qymerchant.domain.OpenBankModel;
import com.garlebex.qymerchant.domain.ShopBankCodeModel;
import com.garlebex.qymerchant.promotion.ShopManager;
import com.garlebex.qymerchant.util.ImageUtils;
import com.garlebex.qymerchant.widget.VerifyCodeTimer;

/**
 * 添加银行卡
 * 
 */
public class QY_BankCard_Add extends BaseActivity implements View.OnClickListener {

	private static final String tag = QY_BankCard_Add.class.getSimpleName();
	// 企业or个人
	@ViewInject(R.id.qy_bankcard_add_card_type_radio_group)
	private RadioGroup cardTypeGroup;

	@ViewInject(R.id.qy_bankcard_add_card_type_radio_person)
	private RadioButton personalRadio;

	@ViewInject(R.id.qy_bankcard_add_card_type_radio_company)
	private RadioButton companyRadio;

	@ViewInject(R.id.qy_bankcard_add_ocr_face_layout)
	LinearLayout ocrFaceLayout;

	@ViewInject(R.id.qy_bankcard_add_face_verify_status)
	private TextView faceVerifyStatus;

	@ViewInject(R.id.qy_bankcard_add_face_verify_hint)
	private TextView faceVerifyHint;

	@ViewInject(R.id.qy_bankcard_add_card_number)
	private EditText cardNumberInput;

	@ViewInject(R.id.qy_bankcard_add_account_name)
	private EditText accountNameInput;

	@ViewInject(R.id.qy_bankcard_add_scan_bankcard)
	private ImageView bankCardScanButton;

	@ViewInject(R.id.qy_bankcard_add_bank_name)
	private TextView bankNameText;

	@ViewInject(R.id.qy_bankcard_add_bank_settlementDay)
	private RadioGroup settlementDayGroup;
	@ViewInject(R.id.qy_bankcard_add_bank_settlementDay_t1)
	private RadioButton settlementDay0Radio;
	@ViewInject(R.id.qy_bankcard_add_bank_settlementDay_t5)
	private RadioButton settlementDay1Radio;
	@ViewInject(R.id.qy_bankcard_add_bank_settlementDay_t15)
	private RadioButton settlementDay15Radio;
	
	@ViewInject(R.id.qy_bankcard_add_bank_code)
	private TextView mobileText;

	@ViewInject(R.id.qy_bankcard_add_branch_name)
	private TextView branchNameText;

	@ViewInject(R.id.qy_bankcard_add_province_layout)
	private LinearLayout provinceLayout;

	@ViewInject(R.id.qy_bankcard_add_province_text)
	private TextView provinceText;

	@ViewInject(R.id.qy_bankcard_add_city_layout)
	private LinearLayout cityLayout;

	@ViewInject(R.id.qy_bankcard_add_city_text)
	private TextView cityText;

	@ViewInject(R.id.qy_bankcard_add_sms_layout)
	private LinearLayout smsCodeLayout;

	@ViewInject(R.id.qy_bankcard_add_send_button)
	private Button sendCodeButton;

	@ViewInject(R.id.qy_bankcard_add_auth_code)
	private EditText smsCodeInput;

	@ViewInject(R.id.qy_bankcard_add_submit_button)
	private Button submitButton;

	@ViewInject(R.id.topbar_back)
	private ImageView backButton;

	@ViewInject(R.id.topbar_title_text)
	private TextView titleText;

	/**
	 * Single request object built up across picker results and the submit step. initData gives it
	 * state 1, settlement day 15 and type 1. In edit mode it also carries the card's id, which
	 * submit uses to decide whether an SMS code is needed.
	 */
	AddBankCardModel bankCardRequest;

	// 发送验证码定时器
	private VerifyCodeTimer smsCodeTimer;

	// 已选择的省、市，以及当前选择的地址级别
	private AreaModel provinceModel, cityModel;
	/**
	 * Level last sent to the address picker (1 province, 2 city). Both levels share request code
	 * 3000, so onActivityResult reads this field to know which extra to take.
	 */
	private int addressType = 1;

	// 查询范围：0为开户行，1为支行；操作类型：0为添加，其他为修改
	private int searchType = 0, operType = 0;

	private Bundle extras;

	/**
	 * Read from the "sh_id" extra in initData and copied into the request only at submit.
	 */
	private int shopId;

	/**
	 * Same ShopManager instance that QY_BankCard_ExtraList uses. Results are read from its public
	 * fields (settlementRate, ocrBankCard) only after the matching handler message arrives.
	 */
	private ShopManager api;

	/**
	 * @param type
	 *            1：省份 2：城市
	 */
	private void startAddressPicker(int type, String code, String name) {
		// Saved before launching so the shared 3000 result can be told apart. Province picks pass
		// code "0" and an empty name; city picks pass the selected province's code and name.
		addressType = type;
		Intent addressIntent = new Intent(QY_BankCard_Add.this,
				QY_ChooseAddress.class);
		addressIntent.putExtra("getPCALevel", 2);
		addressIntent.putExtra("pcaType", type);// 1 省，2 市
		addressIntent.putExtra("apCode", code);
		addressIntent.putExtra("apName", name);
		startActivityForResult(addressIntent, 3000);
	}

	@Override
	public final void initViews() {
		api = ShopManager.getInstance();

	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only replies to this screen's requests are handled; any other code falls to default and
		// does nothing.
		switch (msg.what) {
		// 提交账户成功
		case 30032:
			// operType changes only the toast wording; both paths close the screen.
			if (0 == operType) {
				showToast("添加收款账户成功");
			} else {
				showToast("修改收款账户成功");
			}
			finish();
			break;
		// 验证码已发送
		case 30048:
			showToast("验证码已发送到您手机");
			// A new timer is created for each successful send and is bound to the send button.
			smsCodeTimer = new VerifyCodeTimer(sendCodeButton);
			smsCodeTimer.start();
			break;
		// 结算费率查询成功
		case 30054:
			mobileText.setText(api.settlementRate);
			break;
		// 银行卡识别成功
		case 30058:
			// Only the card number is taken from the OCR reply; the bank and branch still have to
			// be picked by hand.
			OCRBankCardModel bankCardResp = api.ocrBankCard;
			cardNumberInput.setText(bankCardResp.getBankCardNO());
			break;
		// 银行卡识别失败
		case 30059:
			showError("银行卡识别失败，请重试或者手动输入卡号");
			break;
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_bankcard_add_v2);
		ViewUtils.inject(this);
		extras = getIntent().getExtras();

		// Defaults for a new card: state 1, a 15-day settlement cycle and a personal account. In
		// edit mode the state is overwritten from the card below.
		bankCardRequest = new AddBankCardModel();
		bankCardRequest.setSbb_state(1);
		bankCardRequest.setSh_settlementDay(15); //默认15天的结算周期
		bankCardRequest.setSbb_type(1);	//个人账户
		backButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		provinceLayout.setOnClickListener(this);
		bankNameText.setOnClickListener(this);
		branchNameText.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		ocrFaceLayout.setOnClickListener(this);
		bankCardScanButton.setOnClickListener(this);
		// Both group listeners are attached before the edit branch checks radios. A RadioGroup
		// reports a child's setChecked to its listener, so the pre-checked type and settlement day
		// reach them.
		cardTypeGroup.setOnCheckedChangeListener(new BankCardTypeListener(this));
		settlementDayGroup.setOnCheckedChangeListener(new BankCardSettlementDayListener(this));

		// operType 0 means add; any other value means edit and reads a "BankCardModel" parcelable.
		// If that card is missing, the form stays blank but keeps the edit title and SMS step.
		operType = extras.getInt("operType");
		shopId = getIntent().getExtras().getInt("sh_id");
		if (0 == operType) {
			titleText.setText("添加账户");
			// Adding needs no SMS code, so that row is hidden.
			smsCodeLayout.setVisibility(View.GONE);
		} else {
			titleText.setText("修改账户");
			final BankCardModel cardInfo = extras.getParcelable("BankCardModel");
			if (null != cardInfo) {
				// Keeping the id means submit updates this card. A nonzero id is also what makes
				// submit demand an SMS code.
				bankCardRequest.setSbb_id(cardInfo.getSbb_id());
				bankCardRequest.setSbb_bankCardUserName(cardInfo.getSbb_bankCardUserName());
				bankCardRequest.setSbb_bankCardNO(cardInfo.getSbb_bankCardNO());
				bankCardRequest.setSbb_bankName(cardInfo.getSbb_bankName());
				bankCardRequest.setSbb_bankCode(cardInfo.getSbb_bankCode());
				bankCardRequest.setSbb_bankBranchName(cardInfo.getSbb_bankBranchName());
				bankCardRequest.setSbb_bankProvinceCode(cardInfo.getSbb_bankProvinceCode());
				bankCardRequest.setSbb_bankCityCode(cardInfo.getSbb_bankCityCode());
				bankCardRequest.setSbb_bankProvinceName(cardInfo.getSbb_bankProvinceName());
				bankCardRequest.setSbb_bankCityName(cardInfo.getSbb_bankCityName());
				bankCardRequest.setSbb_state(cardInfo.getSbb_state());
				bankCardRequest.setSbb_bankNO(cardInfo.getSbb_bankNO());	//银行行号
				if (1 == cardInfo.getSbb_type()) {
					personalRadio.setChecked(true);
					ocrFaceLayout.setVisibility(View.GONE);
				} else {
					companyRadio.setChecked(true);
				}
				// Only stored values 0, 1 and 15 check a radio; any other value leaves the group
				// as laid out.
				switch (cardInfo.getSh_settlementDay()) {
				case 0:
					settlementDay0Radio.setChecked(true);
					break;
				case 1:
					settlementDay1Radio.setChecked(true);
					break;
				case 15:
					settlementDay15Radio.setChecked(true);
					break;

				default:
					break;
				}
				
				cardNumberInput.setText(cardInfo.getSbb_bankCardNO());
				accountNameInput.setText(cardInfo.getSbb_bankCardUserName());
				bankNameText.setText(cardInfo.getSbb_bankName());
				branchNameText.setText(cardInfo.getSbb_bankBranchName());
				provinceText.setText(cardInfo.getSbb_bankProvinceName());
				cityText.setText(cardInfo.getSbb_bankCityName());
			}
			submitButton.setText("修改账户");
			smsCodeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void initListeners() {
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers return here, so the form keeps its previous values and data, which may
		// then be null, is never read.
		if (RESULT_OK != resultCode) {
			return;
		}

		switch (requestCode) {
		// 开户行或支行选择
		case 1000:
			// Bank and branch lists share request code 1000. searchType, set in onClick just
			// before launch, tells which parcelable came back. The bank's bankcode1 becomes
			// sbb_bankNO, which the branch search requires.
			if (0 == searchType) {
				OpenBankModel bankName = data.getParcelableExtra("OpenBankModel");
				bankNameText.setText(bankName.getAbifis_bankname());
				bankCardRequest.setSbb_bankName(bankName.getAbifis_bankname());
				bankCardRequest.setSbb_bankNO(bankName.getAbifis_bankcode1());
			} else {
				ShopBankCodeModel bankBranch = data
						.getParcelableExtra("ShopBankCodeModel");
				branchNameText.setText(bankBranch.getAbici_bankfullname());
				bankCardRequest.setSbb_bankBranchName(bankBranch
						.getAbici_bankfullname());
				// The branch's full code fills sbb_bankCode, which submit checks before sending.
				bankCardRequest.setSbb_bankCode(bankBranch.getAbici_bankfullcode());
			}
			break;
		// 地址选择
		case 3000:
			// Case 1 has no break, so a province pick also reads "CityModel". When that extra is
			// absent, cityModel becomes null and the block below clears the city.
			switch (addressType) {
			case 1:
				provinceModel = data.getParcelableExtra("ProvinceModel");
			case 2:
				cityModel = data.getParcelableExtra("CityModel");
				break;
			default:
				break;
			}
			if (null != provinceModel) {
				provinceText.setText(provinceModel.getAp_name());
				bankCardRequest.setSbb_bankProvinceCode(provinceModel.getAp_code());
				bankCardRequest.setSbb_bankProvinceName(provinceModel.getAp_name());
			}
			if (null != cityModel) {
				cityText.setText(cityModel.getAp_name());
				bankCardRequest.setSbb_bankCityCode(cityModel.getAp_code());
				bankCardRequest.setSbb_bankCityName(cityModel.getAp_name());

			} else {
				// Empty code and name plus a dash placeholder mark the city as unset. This blocks
				// the branch search until a city is picked again.
				bankCardRequest.setSbb_bankCityCode("");
				bankCardRequest.setSbb_bankCityName("");
				cityText.setText("——");
			}
			break;
		// 银行卡拍照
		case 0:
			
			// ImageUtils.photoPath holds the captured image's path; when it is empty, no OCR
			// request is sent.
			if (org.apache.commons.lang3.StringUtils.isEmpty(ImageUtils.photoPath)) return;
			
			Bitmap bitmap = ImageUtils.loadScaledBitmap(ImageUtils.photoPath);
			
			// The scaled bitmap goes out as a Base64 string, and the reply arrives as 30058 or
			// 30059.
			String imageString = ImageUtils.bitmapToBase64(bitmap);
			http = new HttpUtils();
			showProgressDialog("正在识别", dismissListener);
			api.setHandler(handler);
			api.requestOcrBankCard(http, imageString);
			
			break;
		// 人脸识别
		case 4000:
			// The verified name overwrites whatever was typed in the account name field, and the
			// hint is hidden once the check passes.
			OCRFaceModel face = data.getParcelableExtra("OCRFaceModel");
			accountNameInput.setText(face.getName());
			faceVerifyStatus.setText("校验通过");
			faceVerifyHint.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 人脸识别校验开户人
		case R.id.qy_bankcard_add_ocr_face_layout:
			startActivityForResult(new Intent(QY_BankCard_Add.this,
					QY_OCRFace.class), 4000);
			break;
		// 扫描银行卡
		case R.id.qy_bankcard_add_scan_bankcard:
			ImageUtils.startCamera(this);
			break;
		// 点击省
		case R.id.qy_bankcard_add_province_layout:
			startAddressPicker(1, "0", "");
			break;
		// 点击城市
		case R.id.qy_bankcard_add_city_layout:
			// Without a province code, the city click opens the province picker instead.
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(bankCardRequest
					.getSbb_bankProvinceCode())) {
				startAddressPicker(2, bankCardRequest
						.getSbb_bankProvinceCode(), bankCardRequest
						.getSbb_bankProvinceName());
			} else {
				startAddressPicker(1, "0", "");
			}
			break;
		// 点击开户银行名称
		case R.id.qy_bankcard_add_bank_name:
			searchType = 0;
			Intent bankNameIntent = new Intent(QY_BankCard_Add.this,
					QY_BankCard_ExtraList.class);
			bankNameIntent.putExtra("searchType", searchType);
			startActivityForResult(bankNameIntent,
					1000);
			break;
		// 点击开户支行名称
		case R.id.qy_bankcard_add_branch_name:
			searchType = 1;
			// The branch search is scoped by the chosen bank number, province and city, so all
			// three must be set before the list opens.
			if (org.apache.commons.lang3.StringUtils.isEmpty(bankCardRequest.getSbb_bankNO())) {
				showToast("请先选择开户银行名称");
				return;
			}
			if (org.apache.commons.lang3.StringUtils.isEmpty(bankCardRequest.getSbb_bankProvinceCode())
					|| org.apache.commons.lang3.StringUtils.isEmpty(bankCardRequest.getSbb_bankCityCode())) {
				showToast("请先选择开户行省市");
				return;
			}
			Intent branchNameIntent = new Intent(QY_BankCard_Add.this,
					QY_BankCard_ExtraList.class);
			branchNameIntent.putExtra("searchType", searchType);
			branchNameIntent.putExtra("bankCode", bankCardRequest.getSbb_bankNO());
			branchNameIntent.putExtra("provinceCode", bankCardRequest
					.getSbb_bankProvinceCode());
			branchNameIntent.putExtra("cityCode", bankCardRequest
					.getSbb_bankCityCode());
			startActivityForResult(branchNameIntent,
					1000);
			break;
		// 获取验证码
		case R.id.qy_bankcard_add_send_button:
			// mobile comes from the inherited session. If it is empty, the stored login keys are
			// removed and the session reloaded. The card list and main screens are then closed,
			// and the user is sent to log in again.
			if (org.apache.commons.lang3.StringUtils.isEmpty(mobile)) {
				showToast("您当前登录的手机号为空，重新登录");
				prefs.remove("LoginModelResponse");
				prefs.remove("SessionID");
				prefs.remove("me_mobile");
				loadSession();
				ActivityStack.getInstance().finishActivity(QY_BankCards.class.getName());
				ActivityStack.getInstance().finishActivity(QY_MainActivity.class.getName());
				openActivity(QY_LoginActivity.class);
				finish();
				
				return;
			}
			http = new HttpUtils();
			showProgressDialog("获取验证码", dismissListener);
			api.setHandler(handler);
			// On success, code 30048 starts the resend countdown.
			api.requestSendSmsCode(http, sessionId, mobile);
			break;
		// 提交添加/编辑
		case R.id.qy_bankcard_add_submit_button:
			String cardNumber = cardNumberInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(cardNumber)) {
				showToast("请输入银行卡");
				return;
			}
			String accountName = accountNameInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(accountName)) {
				showToast("请输入开户人姓名");
				return;
			}
			// Bank name and branch code are filled only by the pickers, so these checks ensure
			// both lists were used.
			if (org.apache.commons.lang3.StringUtils.isEmpty(bankCardRequest.getSbb_bankName())) {
				showToast("请选择开户行名称");
				return;
			}
			if (org.apache.commons.lang3.StringUtils.isEmpty(bankCardRequest.getSbb_bankCode())) {
				showToast("请选择开户支行");
				return;
			}
			
			//修改情况下增加手机验证码校验
			if(0 != bankCardRequest.getSbb_id()) {
				String smsCode = smsCodeInput.getText().toString();
				if (org.apache.commons.lang3.StringUtils.isEmpty(smsCode)) {
					showToast("请获取并输入验证码");
					return;
				}
				bankCardRequest.setMe_mobile(mobile);
				bankCardRequest.setSmcode(smsCode);			
			}
			
			// Number and name are copied from the text fields at submit time, so any typing after
			// an OCR fill or face check is kept. A successful reply arrives as 30032.
			bankCardRequest.setSh_id(shopId);
			bankCardRequest.setSbb_bankCardNO(cardNumber);
			bankCardRequest.setSbb_bankCardUserName(accountName);
			http = new HttpUtils();
			if (0 == operType) {
				showProgressDialog("添加账户", dismissListener);
			} else {
				showProgressDialog("修改收款账户", dismissListener);
			}
			api.setHandler(handler);
			api.requestBindBankCard(http, sessionId, bankCardRequest);

			break;
		case R.id.topbar_back:
			finish();
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onResume () {
		super.onResume();
		// Runs on first show and after every picker returns, so the settlement rate is fetched
		// again each time. It also re-points the shared manager's handler at this screen after
		// QY_BankCard_ExtraList had set it to its own.
		http = new HttpUtils();
		api.setHandler(handler);
		api.requestSettlementRate(http, sessionId);
		
	}
}

/*
 * Form for creating a company (editType 1) or editing an existing one (editType 2), with a name, a
 * registration number and three photos. A photo is taken or picked through a three-button popup,
 * and onActivityResult turns it into a scaled Base64 string. In create mode that string is
 * uploaded in two requests, an init that returns an upload id and then the upload itself; in edit
 * mode it goes out in one update request. picIndex is the state these steps share: the clicked
 * photo sets it, and it decides which slot each reply fills. Saving checks the two text fields and
 * sends the form to BusinessApi; in create mode, leaving the page logs the user out.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.QY_LoginActivity;
import com.garlebex.qymerchant.QY_MainActivity;
import com.garlebex.qymerchant.QY_Register;
import com.garlebex.qymerchant.QY_Register_SetPwd;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.dialog.ThreeButtonPopup;
import com.garlebex.qymerchant.domain.AddBusinessModel;
import com.garlebex.qymerchant.domain.BusinessModel;
import com.garlebex.qymerchant.promotion.BusinessApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.ImageUtils;
import com.garlebex.qymerchant.util.SoftInputUtils;
import com.garlebex.qymerchant.util.StringUtils;

/**
 * 添加公司
 */
public class QY_Business_Add extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.et_business_name)
	private EditText nameEdit;
	@ViewInject(R.id.et_business_legalpresonidcard)
	private EditText licenseEdit;

	@ViewInject(R.id.btn_title_back)
	private ImageView backButton;
	@ViewInject(R.id.tv_business_add_title)
	private TextView titleView;
	@ViewInject(R.id.btn_title_option1)
	private TextView saveButton;
	@ViewInject(R.id.iv_business_certification)
	private ImageView photo1View;
	@ViewInject(R.id.iv_business_license)
	private ImageView photo2View;
	@ViewInject(R.id.iv_business_licenseInside)
	private ImageView photo3View;

	private BitmapUtils imageLoader;
	private BusinessApi businessManager;

	private Bundle extras;
	private AddBusinessModel businessForm;
	private int editType;// 1新增 2修改
	private BusinessModel editingBusiness;

	// 图片处理
	String[] imagePaths1;
	/**
	 * Like imagePaths1, each array holds the single image URL now shown in its slot, set from a
	 * reply or, in edit mode, from the existing company.
	 */
	String[] imagePaths2;
	String[] imagePaths3;
	/**
	 * Upload id from the init reply, copied into pic1Url, pic2Url or pic3Url according to
	 * picIndex.
	 */
	private String uploadUrl;
	/**
	 * Holds the Base64 text of the scaled picture rather than a file path; both the upload request
	 * and the update request send it.
	 */
	private String currentImagePath;
	private Bitmap bitmap;
	private ThreeButtonPopup imagePicker;
	private String pic1Url = "";
	private String pic2Url = "";
	private String pic3Url = "";
	/**
	 * Photo slot, 1 to 3, that the current upload belongs to; it is set before the popup opens and
	 * read again when each reply arrives, so it must stay unchanged between a pick and its
	 * replies.
	 */
	int picIndex = 1;

	private void prepareImage() {
		http = new HttpUtils();
		showProgressDialog("图片预处理中", dismissListener);
		businessManager.setHandler(handler);
		businessManager.requestAddImageInit(http, sessionId);
	}

	/**
	 * Edit-mode path: sends the company id, the slot number and the Base64 picture in one request,
	 * whose reply has code 200014.
	 */
	private void updateImage() {
		http = new HttpUtils();
		showProgressDialog("更新图片", dismissListener);
		businessManager.setHandler(handler);
		businessManager.requestUpdateImage(http, sessionId, editingBusiness.getCo_id(), picIndex, currentImagePath);
	}
	
	/**
	 * 处理退出逻辑
	 */
	private void exitPage() {
		// In create mode, leaving clears the login flag and the stored SessionID, closes the
		// register, main, company and login screens and opens a fresh login screen; in edit mode
		// it only closes this page.
		if (editType == 1) {
			AppConfig.loggedIn = false;
			prefs.remove("SessionID");

			ActivityStack.getInstance().finishActivity(QY_Register.class.getName());
			ActivityStack.getInstance().finishActivity(QY_Register_SetPwd.class.getName());
			ActivityStack.getInstance().finishActivity(QY_Business.class.getName());
			ActivityStack.getInstance().finishActivity(QY_MainActivity.class.getName());
			ActivityStack.getInstance().finishActivity(QY_LoginActivity.class.getName());
			openActivity(QY_LoginActivity.class);
		}
		finish();
	}
	private void pickImage() {
		// The popup is anchored on the first photo view for all three slots, and its option
		// listener receives this activity.
		imagePicker.toggleAtCenter(photo1View);
		imagePicker.setListener(new BusinessAddPhotoOptionListener(this));
	}

	@Override
	public final void initViews() {
		businessManager = BusinessApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// Create-mode step one: the init reply gives an upload id, which is saved for the current
		// slot and then used to upload the Base64 picture.
		case 20008:
			uploadUrl = businessManager.imageUrl1;
			if (picIndex == 1) {
				pic1Url = uploadUrl;
			} else if (picIndex == 2) {
				pic2Url = uploadUrl;
			} else if (picIndex == 3) {
				pic3Url = uploadUrl;
			}

			http = new HttpUtils();
			showProgressDialog("图片上传中", dismissListener);
			businessManager.setHandler(handler);
			businessManager.requestAddImage(http, sessionId, uploadUrl, currentImagePath);
			break;
		// Create-mode step two: shows the returned image URL in the current slot and puts that
		// slot's upload id into the form.
		case 200010: {
			String imagePath = businessManager.imageUrl2;
			if (picIndex == 1) {
				imagePaths1 = new String[1];
				imagePaths1[0] = imagePath;
				imageLoader.display(photo1View, imagePath);
				businessForm.setUpt_id_1(pic1Url);
			} else if (picIndex == 2) {
				imagePaths2 = new String[1];
				imagePaths2[0] = imagePath;
				imageLoader.display(photo2View, imagePath);
				businessForm.setUpt_id_2(pic2Url);
			} else if (picIndex == 3) {
				imagePaths3 = new String[1];
				imagePaths3[0] = imagePath;
				imageLoader.display(photo3View, imagePath);
				businessForm.setUpt_id_3(pic3Url);
			}
		}
			break;

		// Edit-mode reply: shows the new image URL in the current slot; the form's upload ids are
		// not set here.
		case 200014:
			String imagePath = businessManager.imageUrl3;
			if (picIndex == 1) {
				imagePaths1 = new String[1];
				imagePaths1[0] = imagePath;
				imageLoader.display(photo1View, imagePath);
			} else if (picIndex == 2) {
				imagePaths2 = new String[1];
				imagePaths2[0] = imagePath;
				imageLoader.display(photo2View, imagePath);
			} else if (picIndex == 3) {
				imagePaths3 = new String[1];
				imagePaths3[0] = imagePath;
				imageLoader.display(photo3View, imagePath);
			}
			break;

		case 200012:
			showToast("商家资料修改成功");
			finish();
			break;
		// After the company is created, the register and login screens are closed and the main
		// screen opens in their place.
		case 20006:
			showToast("恭喜您，创建商家成功");

			ActivityStack.getInstance().finishActivity(QY_Register.class.getName());
			ActivityStack.getInstance().finishActivity(QY_Register_SetPwd.class.getName());
			ActivityStack.getInstance().finishActivity(QY_LoginActivity.class.getName());
			openActivity(QY_MainActivity.class);
			finish();
			break;
		case 20007:
			showToast("创建商家失败，请重试");
			break;
		default:
			break;
		}

	}

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_business_add);
		ViewUtils.inject(this);
		extras = getIntent().getExtras();
		SoftInputUtils.setSoftInputHidden(this);

		imagePicker = new ThreeButtonPopup(this);
		imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.ico_moren);
		businessForm = new AddBusinessModel();

		backButton.setOnClickListener(this);
		photo1View.setOnClickListener(this);
		photo2View.setOnClickListener(this);
		photo3View.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// editType 2 loads the company from the "BusinessModel" extra and copies its id, name and
		// license into the form; any other value leaves the form empty for creation.
		editType = extras.getInt("editType");
		if (editType == 2) {
			titleView.setText("修改商家");

			editingBusiness = (BusinessModel) this.getIntent().getParcelableExtra("BusinessModel");
			if (editingBusiness != null) {
				businessForm.setCo_id(editingBusiness.getCo_id());
				nameEdit.setText(editingBusiness.getCo_name());
				licenseEdit.setText(editingBusiness.getCo_license());

				// 营业执照
				String pic2Url = editingBusiness.getCo_licensePic();
				// Only the license and hand-held ID pictures are prefilled, and the first slot
				// stays empty; these locals are separate from the pic2Url and pic3Url fields,
				// which keep their initial values.
				if (StringUtils.isImageUrl(pic2Url)) {
					imagePaths2 = new String[1];
					imagePaths2[0] = pic2Url;
					imageLoader.display(photo2View, pic2Url);
				}
				// 法人手持身份证
				String pic3Url = editingBusiness.getCo_legalPresonHandPic();
				if (StringUtils.isImageUrl(pic3Url)) {
					imagePaths3 = new String[1];
					imagePaths3[0] = pic3Url;
					imageLoader.display(photo3View, pic3Url);
				}
			}
		}
	}

	@Override
	public final void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 reads the photo from ImageUtils.photoPath and code 1 reads it from the
		// URI in the returned data; both produce the same scaled Base64 picture and take the same
		// create or update path.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (!org.apache.commons.lang3.StringUtils.isEmpty(ImageUtils.photoPath)) {
					bitmap = ImageUtils.loadScaledBitmap(ImageUtils.photoPath);
					currentImagePath = ImageUtils.bitmapToBase64(bitmap);

					if (editType == 1) {
						// 开始上传图片的逻辑
						prepareImage();
					} else {
						updateImage();
					}
				}
			} else if (requestCode == 1) {
				// A missing intent or URI shows the same toast, while a URI that resolves to a
				// blank path is ignored without a message.
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						String imagePath = ImageUtils.getRealPathFromUri(this, uri);
						if (!org.apache.commons.lang3.StringUtils.isBlank(imagePath)) {
							bitmap = ImageUtils.loadScaledBitmap(imagePath);
							currentImagePath = ImageUtils.bitmapToBase64(bitmap);

							if (editType == 1) {
								// 开始上传图片的逻辑
								prepareImage();
							} else {
								updateImage();
							}
						}
					} else {
						showToast("无法加载相册图片");
					}
				} else {
					showToast("无法加载相册图片");
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// The back key first runs the default handling and then exitPage, so create mode still
		// logs out.
		super.onBackPressed();
		exitPage();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_back:
			exitPage();
			break;
		// Name and registration number must both be non-empty, and either one missing stops the
		// save with a toast; the photos are not checked here.
		case R.id.btn_title_option1: {
			String name = nameEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(name)) {
				showToast("请输入公司名称");
				return;
			}
			businessForm.setCo_name(name);
			businessForm.setCo_legalPersonIDCard("");

			String license = licenseEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(license)) {
				showToast("请输入注册号");
				return;
			}
			businessForm.setCo_license(license);
			// Create mode adds the company; any other editType sends an update, with the form
			// carrying the co_id set in initData.
			if (editType == 1) {
				http = new HttpUtils();
				showProgressDialog("添加商家", dismissListener);
				businessManager.setHandler(handler);
				businessManager.requestAddBusiness(http, sessionId, businessForm);
			} else {
				http = new HttpUtils();
				showProgressDialog("修改商家", dismissListener);
				businessManager.setHandler(handler);
				businessManager.requestUpdateBusiness(http, sessionId, businessForm);
			}
		}
			break;
		case R.id.iv_business_certification: {
			// Each photo click records its slot before opening the popup, because the replies look
			// up the slot only through picIndex.
			picIndex = 1;
			imagePicker.setThirdButtonVisible(true);
			pickImage();
		}
			break;
		case R.id.iv_business_license: {
			picIndex = 2;
			imagePicker.setThirdButtonVisible(true);
			pickImage();
		}
			break;
		case R.id.iv_business_licenseInside: {
			picIndex = 3;
			imagePicker.setThirdButtonVisible(true);
			pickImage();
		}
			break;
		default:
			break;
		}
	}
}

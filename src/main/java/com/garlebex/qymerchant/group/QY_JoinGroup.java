/*
 * Lets a shop apply to join the group passed as GroupModel. The apply button opens QY_ShopList for
 * a result; once a shop is picked, the group's categories decide the next step: a non-empty list
 * opens a category picker, and otherwise a dialog for the reason opens. The category list is
 * fetched quietly at start, and fetched again with showLoading set when no non-empty list is
 * cached at pick time; that reply then opens the picker or the reason dialog. submitApply sends
 * the chosen shop, group, mode and reason through the GroupApi from getInstance.
 */
package com.garlebex.qymerchant.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.business.QY_ShopList;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.dialog.GroupTypesDialog;
import com.garlebex.qymerchant.domain.CreateGroupModel;
import com.garlebex.qymerchant.domain.GroupTypesModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/**
 * 申请加入新的商圈/市场
 */
public class QY_JoinGroup extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.title_back_button)
	private ImageView backButton;
	@ViewInject(R.id.title_text)
	private TextView titleView;
	@ViewInject(R.id.group_apply_logo)
	private ImageView logoView;
	@ViewInject(R.id.group_apply_title)
	private TextView nameView;
	@ViewInject(R.id.group_apply_category)
	private TextView categoryView;
	@ViewInject(R.id.group_apply_num)
	private TextView countView;
	@ViewInject(R.id.group_apply_button)
	private Button applyButton;
	int groupId;
	String applyReason;
	int shopId;
	CustomDialog applyDialog;
	/**
	 * Overwritten in initData from the og_type extra; only the value 1 gives the business-circle
	 * title and success toast.
	 */
	private int groupType = 2;
	GroupApi dataManager;
	private BitmapUtils bitmapUtils;
	private CreateGroupModel groupModel;
	/**
	 * Sent as is by submitApply; this class never changes it from 0.
	 */
	int applyMode = 0;
	private List<GroupTypesModel> groupTypes;
	private GroupTypesDialog typeDialog;
	private String shopName;
	/**
	 * False during the start-up load, so that reply only caches the categories; it is set true
	 * after a shop is picked, so the next reply opens a dialog.
	 */
	private boolean showLoading = false;
	
	@Override
	public final void initViews() {
		
		// 实例化数据处理类
		dataManager = GroupApi.getInstance();
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 60012:
			if (groupType == 1){
				showToast("入驻商圈申请提交成功，请等候审批");
			} else{
				showToast("入驻市场申请提交成功，请等候审批");
			}
			break;
		case 60040:
			
			groupTypes = dataManager.groupTypes;
			// Without showLoading, the reply from the start-up load only caches the list.
			if (showLoading){
				if (groupTypes.size() > 0){
					showGroupTypePicker();
				} else {
					showApplyDialog();
				}
			}
			break;
		case 60041:
			
			// A 60041 reply after a shop is picked still lets the user apply, going straight to
			// the reason dialog.
			if (showLoading){
				showApplyDialog();
			}
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.join_group);
		ViewUtils.inject(this);
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(getApplicationContext(), R.drawable.icon_empty);
		
		groupModel = getIntent().getParcelableExtra("GroupModel");
		// Bundle.getInt returns 0 when og_type is missing, and 0 takes the market title below.
		groupType = getIntent().getExtras().getInt("og_type");
		if (groupType == 1){
			titleView.setText("申请入驻商圈");
		} else {
			titleView.setText("申请入驻市场");
		}
		
		if (groupModel != null){
			// groupId stays 0 when no GroupModel was passed, and that 0 is then used for every
			// request.
			groupId = groupModel.getOg_id();
			nameView.setText(groupModel.getOg_name());
			countView.setText("入驻(" + groupModel.getCountshop() + ")");
			categoryView.setText("类别：" + StringUtils.orDefault(groupModel.getOgc_name(), "暂无信息"));
			String og_logo = groupModel.getOg_logo();
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(og_logo)){
				bitmapUtils.display(logoView, og_logo);
			}
		}
		
		backButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		
		loadGroupDetail();
	}

	private void loadGroupDetail() {
		// 请求分类列表
		http = new HttpUtils();
		if (showLoading){
			showProgressDialog(dismissListener);
		}
		dataManager.setHandler(handler);
		dataManager.getTradeList(http, sessionId, groupId);
	}
	
	/**
	 * 提交入驻申请
	 */
	void submitApply() {
		http = new HttpUtils();
		showProgressDialog(dismissListener);
		dataManager.setHandler(handler);
		// shopId is set only in onActivityResult, so it is 0 unless a shop has been picked.
		dataManager.applyGroup(http, sessionId, shopId, groupId, applyMode, applyReason);
	}

	@Override
	public final void initListeners() {
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 1000 with RESULT_OK is handled; a cancelled pick leaves shopId and
		// shopName as they were.
		if (resultCode == Activity.RESULT_OK && requestCode == 1000){
			
			// 获取商家信息
			Bundle extras = data.getExtras();
			shopId = extras.getInt("sh_id");
			shopName = extras.getString("sh_name");
			
			// A cached non-empty list skips the network; otherwise the list is fetched again with
			// showLoading set, so its reply continues the flow.
			if (groupTypes != null && groupTypes.size() > 0){
				showGroupTypePicker();
			} else {
				showLoading = true;
				loadGroupDetail();
			}
		}
	}
	
	/**
	 * 显示输入申请理由的对话框
	 */
	final void showApplyDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.join_group_reason, null);
		
		EditText reasonInput = (EditText) view.findViewById(R.id.join_group_reason_edit);
		
		String circleTitle = shopName + " 申请入驻商圈";
		// Only type 2 gets market wording here, and any other value, 1 included, uses the circle
		// title; shopName is the name of the shop picked last.
		String title = groupType == 2 ? shopName + " 申请入驻市场" : circleTitle;
		applyDialog = new CustomDialog(this, title, view, new JoinGroupReasonConfirmListener(this, reasonInput));
		applyDialog.show();
	}
	
	private void showGroupTypePicker() {
		typeDialog = new GroupTypesDialog(this, groupTypes);
		typeDialog.toggleAtCenter(nameView);
		typeDialog.setSelectListener(new JoinGroupTypeSelectListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		case R.id.group_apply_button:{
			// 选择申请入驻的店铺
			if (groupType == 1) {
				// This static value is set before startActivityForResult, so it is already in
				// place when QY_ShopList starts: 3012 for type 1 and 3013 for all other types.
				AppConfig.maxWidth = 3012;
			} else {
				AppConfig.maxWidth = 3013;
			}
			Intent intent = new Intent(this, QY_ShopList.class);
			startActivityForResult(intent, 1000);
			
			break;
		}
		default:
			break;
		}
	}
}

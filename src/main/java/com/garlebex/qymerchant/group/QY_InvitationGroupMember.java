/*
 * Shows the members of one shop, passed as a MyJoinGroupShopModel, in a grid, and lets the user
 * invite new members by phone number or delete existing ones. Each request goes through the
 * GroupApi from getInstance after pointing it at this activity's handler, and handleMessage acts
 * on the reply code. A successful invite reloads the whole member list, while a delete runs a
 * callback built for the removed member. The phone number comes from an input dialog, whose add
 * area replaces the dialog with a contact picker.
 */
package com.garlebex.qymerchant.group;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.GroupShopMemberAdapter;
import com.garlebex.qymerchant.adapter.OnGroupShopMemberDeleteListener;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.dialog.ContactPopup;
import com.garlebex.qymerchant.domain.GroupShopMemberModel;
import com.garlebex.qymerchant.domain.MyJoinGroupShopModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/**
 * 商圈/市场邀请会员
 */
public class QY_InvitationGroupMember extends BaseActivity implements OnClickListener, OnGroupShopMemberDeleteListener {

	@ViewInject(R.id.title_back_button)
	private ImageView backButton;
	@ViewInject(R.id.title_text)
	private TextView titleView;
	@ViewInject(R.id.group_invite_member_add_button)
	private TextView addButton;
	@ViewInject(R.id.group_invite_member_shop_logo)
	private ImageView shopLogo;
	@ViewInject(R.id.group_invite_member_shop_name)
	private TextView shopNameView;
	@ViewInject(R.id.group_invite_member_shop_memo)
	private TextView shopMemoView;
	@ViewInject(R.id.group_invite_member_grid_view)
	private GridView memberGrid;
	/**
	 * Replaced on every list reply; it reports delete actions back through onMemberDelete.
	 */
	GroupShopMemberAdapter memberAdapter;
	CustomDialog inviteDialog;
	EditText phoneEdit;
	GroupApi dataManager;
	ContactPopup imagePicker;
	MyJoinGroupShopModel shopModel;
	/**
	 * Set for each delete and run on the 60026 reply; a second delete started before the first
	 * reply replaces it.
	 */
	private VoidCallback refreshCallback;
	private BitmapUtils bitmapUtils;
	/**
	 * Cleared on the first list reply, so the reloads after an invite run without the progress
	 * dialog.
	 */
	private boolean firstLoad = true;

	@Override
	public final void initViews() {
		
		// 实例化数据处理类
		dataManager = GroupApi.getInstance();
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 60022:
			firstLoad = false;
			List<GroupShopMemberModel> members = dataManager.groupShopMembers;
			// An empty list leaves the grid hidden, because loadMembers hid it before the request.
			if (members.size() > 0){
				memberGrid.setVisibility(View.VISIBLE);
				memberAdapter = new GroupShopMemberAdapter(this, members);
				memberGrid.setAdapter(memberAdapter);
				memberAdapter.setMemberListener(this);
			}
			break;
		case 60026:
			showToast("删除会员成功");
			refreshCallback.execute();
			break;
		case 60024:
			showToast("邀请成功");
			loadMembers();
			break;
		}
	}
	
	@Override
	public final void onMemberDelete(GroupShopMemberModel model, String action) {
		// Only the action string "del" starts a delete; any other action is ignored.
		if ("del".equals(action)){
			
			int ogsm_id = model.getOgsm_id();
			
			// The callback is built with the member's model before the request and kept until the
			// 60026 reply runs it.
			refreshCallback = new InvitationGroupMemberRemoveCallback(this, model);
			
			http = new HttpUtils();
			showProgressDialog("删除会员...", dismissListener);
			dataManager.setHandler(handler);
			dataManager.updateGroupShopMember(http, sessionId, ogsm_id);
		}
	}

	@Override
	public final void initData() {
		
		setContentView(R.layout.invitation_group_member);
		ViewUtils.inject(this);
		
		titleView.setText("邀请会员");
		
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(getApplicationContext(), R.drawable.icon_empty);
		// getExtras() must carry a MyJoinGroupShopModel; its sh_id keys every member request and
		// invite.
		shopModel = getIntent().getExtras().getParcelable("MyJoinGroupShopModel");
		
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		
		shopNameView.setText(shopModel.getSh_name());
		shopMemoView.setText(shopModel.getSh_memo());
		String sh_pic = shopModel.getSh_pic();
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(sh_pic)){
			bitmapUtils.display(shopLogo, sh_pic);					
		}
		
		loadMembers();
	}

	private void loadMembers() {
		
		// Hidden until the reply shows there is at least one member.
		memberGrid.setVisibility(View.GONE);
		
		http = new HttpUtils();
		if (firstLoad){
			showProgressDialog(dismissListener);
		}
		dataManager.setHandler(handler);
		dataManager.selectGroupShopMembers(http, sessionId, shopModel.getSh_id(), "");
	}
	
	/**
	 * 按手机号邀请会员
	 */
	void inviteMember(String phone) {
		http = new HttpUtils();
		showProgressDialog("邀请会员...", dismissListener);
		dataManager.setHandler(handler);
		// The phone number is sent as given; this method does no format check.
		dataManager.addGroupShopMember(http, sessionId, shopModel.getSh_id(), phone);
	}

	@Override
	public final void initListeners() {
		
		
	}
	
	/**
	 * 显示添加电话的对话框
	 */
	final void showInviteDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.point_card_add_input, null);
		
		phoneEdit = (EditText) view.findViewById(R.id.point_card_add_input_edit);
		LinearLayout addLayout = (LinearLayout) view.findViewById(R.id.point_card_add_input_add_layout);
		addLayout.setOnClickListener(this);
		
		phoneEdit.setHint("请输入被邀请会员的手机号");
		
		inviteDialog = new CustomDialog(this, "邀请会员", view, new InvitationGroupMemberConfirmListener(this));
		inviteDialog.show();
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		case R.id.group_invite_member_add_button:
			// 显示邀请会员对话框
			showInviteDialog();
			break;
		// The input dialog is closed before the contact popup opens; the popup is three fifths of
		// each screen side, so 1080 by 1920 gives 648 by 1152.
		case R.id.point_card_add_input_add_layout:
			// 关闭输入框
			if(inviteDialog != null){
				inviteDialog.dismiss();
			}
			// 从手机联系人中选择
			int width = screenWidth * 3 / 5;
			int height = screenHeight * 3 / 5;
			imagePicker = new ContactPopup(this, width,height);
			imagePicker.toggle(shopNameView);
			imagePicker.setListener(new InvitationGroupMemberContactListener(this));
			break;
		default:
			break;
		}
	}

}

/*
 * Home page of the merchant's groups, with two tabs over one ListView: tab 0 shows the groups this
 * merchant created and tab 1 the groups it joined. Each tab loader points the shared GroupApi at
 * this page's handler and sends its request, and handleMessage fills the list or the empty layout
 * from the matching reply code (60000/60001 for created, 60002/60003 for joined). onResume also
 * asks for pending invitations and toggles the badge on the invitations entry (60034/60035).
 * currentTab decides which loader runs after a result and whether list item clicks do anything.
 */
package com.garlebex.qymerchant.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.GroupAdapter;
import com.garlebex.qymerchant.adapter.JoinGroupAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.dialog.TwoOptionPopup;
import com.garlebex.qymerchant.domain.CreateGroupModel;
import com.garlebex.qymerchant.domain.InvitationGroupBusinessModel;
import com.garlebex.qymerchant.domain.JoinGroupModel;
import com.garlebex.qymerchant.promotion.GroupApi;

import java.util.List;

/**
 * 我的圈子主页
 * 
 */
public class QY_GroupMain extends BaseActivity implements 
AdapterView.OnItemClickListener, View.OnClickListener {

	private GroupApi dataManager;

	@ViewInject(R.id.back_btn)
	private ImageView backButton;
	@ViewInject(R.id.btn_add_group)
	private TextView addButton;

	private TwoOptionPopup menuPopup;

	// 我的邀请（邀请还未回复的商户）
	@ViewInject(R.id.layout_apply_group)
	private FrameLayout invitationLayout;
	@ViewInject(R.id.iv_invitation_count)
	private ImageView invitationBadge;

	// 我创建的圈子
	@ViewInject(R.id.tv_my_circles)
	private TextView groupTab;
	@ViewInject(R.id.view_group)
	private ImageView groupIndicator;

	// 我加入的圈子
	@ViewInject(R.id.tv_join_circles)
	private TextView joinTab;
	@ViewInject(R.id.view_join)
	private ImageView joinIndicator;

	// 圈子列表
	@ViewInject(R.id.lv_my_circles)
	private ListView listView;

	@ViewInject(R.id.empty_layout)
	private LinearLayout emptyLayout;

	// Tab切换执行用
	private int currentTab = 0;

	//圈子类型
	int shopType=1;
	
	//我创建的圈子
	private GroupAdapter groupAdapter;
	//我加入的圈子
	private JoinGroupAdapter joinAdapter;

	/**
	 * 我创建的圈子
	 */
	private void loadGroups(boolean showProcess) {
		http = new HttpUtils();
		// With progress, both the list and the empty layout are hidden while the dialog is up;
		// quiet reloads keep the old list until the reply swaps it.
		if(showProcess){
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
	        this.showProgressDialog(dismissListener);
		}
		dataManager.setHandler(handler);
		dataManager.getMyGroupList(http, sessionId);
	}

	/**
	 * 我加入的圈子
	 */
	private void loadJoinedGroups(boolean showProcess) {
		http = new HttpUtils();
		if(showProcess){
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
	        this.showProgressDialog(dismissListener);
		}
		dataManager.setHandler(handler);
		dataManager.getMyApplyList(http, sessionId);
	}

	@Override
	public final void initViews() {
		dataManager = GroupApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		//我加入的圈子（已申请到的圈子）
		case 60002:
			// Both tabs share listView, so the adapter set here replaces the created-groups
			// adapter, and vice versa in the 60000 branch.
			List<JoinGroupModel> applys = dataManager.joinGroups;
			if(applys.size()>0){
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				joinAdapter=new JoinGroupAdapter(this,applys);
				listView.setAdapter(joinAdapter);
			}else{
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			break;
		//未获取到圈子情况
		case 60003:
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		//我创建的圈子列表
		case 60000:
			List<CreateGroupModel> groups = dataManager.myCreatedGroups;
			if(groups.size()>0){
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
		    	groupAdapter = new GroupAdapter(this, groups);
		    	listView.setAdapter(groupAdapter);
			}else{
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			break;
		//未创建过圈子
		case 60001:
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			break;
	    case 60034:
		    //获取到邀请列表
		    List<InvitationGroupBusinessModel> invitationShopList=dataManager.invitationGroups;
		    // A non-empty list shows the badge and keeps the entry clickable; an empty or failed
		    // result makes it unclickable, so from then on the entry's onClick fires only while
		    // invitations exist.
		    if(invitationShopList!=null&&invitationShopList.size()>0){
		    	invitationBadge.setVisibility(View.VISIBLE);
		    	invitationLayout.setClickable(true);
		    }else{
		    	invitationBadge.setVisibility(View.GONE);
		    	invitationLayout.setClickable(false);
		    }
		    break;
	    //获取邀请列表失败
	    case 60035:
	    	invitationBadge.setVisibility(View.GONE);
	    	invitationLayout.setClickable(false);
		    break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_new_group);
		ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		invitationLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
		groupTab.setOnClickListener(this);
		joinTab.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
		this.loadGroups(true);
	}

	@Override
	public final void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with request code 1000 reloads the tab now shown, without progress.
		if(resultCode==Activity.RESULT_OK){
			switch(requestCode){
			case 1000:
				if(currentTab==0){
					loadGroups(false);
				}else{
					loadJoinedGroups(false);
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btn_add_group:
			//开启菜单选择
			menuPopup=new TwoOptionPopup(this,1);
			menuPopup.toggleDropDown(addButton);
			menuPopup.setListener(new GroupMainMenuListener(this));
			break;
		case R.id.layout_apply_group:
			Bundle bundle=new Bundle();
			bundle.putInt("og_type", shopType);
			openActivity(QY_CheckGroupOrMarketBusiness.class, bundle);
			break;
		case R.id.tv_my_circles:
			// Switching tabs recolors the labels, swaps the underline and reloads that tab with
			// progress.
			currentTab = 0;
			groupTab.setTextColor(getResources().getColor(
					R.color.common_text_red));
			joinTab
					.setTextColor(getResources().getColor(
							R.color.common_text_black));
			groupIndicator.setVisibility(View.VISIBLE);
			joinIndicator.setVisibility(View.INVISIBLE);

			this.loadGroups(true);
			break;
		case R.id.tv_join_circles:
			currentTab = 1;
			groupTab.setTextColor(getResources().getColor(
					R.color.common_text_black));
			joinTab
					.setTextColor(getResources().getColor(
							R.color.common_text_red));
			groupIndicator.setVisibility(View.INVISIBLE);
			joinIndicator.setVisibility(View.VISIBLE);

			this.loadJoinedGroups(true);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Items on the created-groups tab do nothing here; a joined group opens
		// QY_MyJoinGroupShopList with its id, name, summary and logo.
		if(currentTab==1){
			if(joinAdapter!=null){
				JoinGroupModel item=joinAdapter.getItem(position);
				Intent intent=new Intent(this,QY_MyJoinGroupShopList.class);
				intent.putExtra("og_type", shopType);
				intent.putExtra("og_id", item.getOg_id());
				intent.putExtra("og_name", item.getOg_name());
				intent.putExtra("og_summary", item.getOg_summary());
				intent.putExtra("og_logo", item.getOg_logo());
				startActivity(intent);
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		http=new HttpUtils();
		dataManager.setHandler(handler);
		//检查是否有邀请
		dataManager.getInviteShopList(http, sessionId, shopType, 1, 1, 1);
		// Only the created tab refreshes on resume; the joined tab keeps its list until its tab is
		// tapped again or a 1000 result comes back.
		if(currentTab==0)
		    this.loadGroups(false);
	}
	
}

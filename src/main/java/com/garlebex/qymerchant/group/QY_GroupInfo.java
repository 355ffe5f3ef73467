/*
 * Shows the key details of a group or market (name, shop count, address, logo and trade grid) and
 * links to calling the contact, viewing the logo full size and listing unclassified shops. The
 * detail is fetched on every onResume through the shared GroupApi with this page's handler, and
 * the 60048 reply fills the views from GroupApi.groupDetail. The detail is kept in a field because
 * the phone and unclassified buttons read from it and do nothing while it is still null.
 */
package com.garlebex.qymerchant.group;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.GroupDetailTypesAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.GroupDetailModel;
import com.garlebex.qymerchant.domain.GroupDetailTypesModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.AppUtils;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.List;

/**
 * 圈子关键信息页面
 *
 */
public class QY_GroupInfo extends BaseActivity implements
	View.OnClickListener{

	@ViewInject(R.id.back_btn)
	private ImageView backButton;
	@ViewInject(R.id.header_layout)
	private TextView titleView;
	
	//圈子LOGO
	@ViewInject(R.id.circle_image)
	private ImageView logoView;
	//圈子名称
	@ViewInject(R.id.tv_circle_name)
	private TextView nameView;
	//圈子成员数量
	@ViewInject(R.id.tv_circle_num)
	private TextView memberCountView;
	
	//管理
	@ViewInject(R.id.tv_manage)
	private TextView manageView;

	//圈子地址
	@ViewInject(R.id.tv_group_address)
	private TextView addressView;
	//联系电话
	@ViewInject(R.id.tv_phone)
	private LinearLayout phoneLayout;
	
	//暂未分类的入驻店铺
	@ViewInject(R.id.tv_past_hour)
	private TextView categoryButton;
	//行业列表
	@ViewInject(R.id.gridview_choice)
	private GridView tradeGrid;

	GroupDetailTypesAdapter tradeAdapter;
	

	private GroupApi dataManager;
	
	private BitmapUtils imageLoader;
	GroupDetailModel detail;
	//圈子Logo，用于查看大图
	private String[] logoUrls;
	
	private Bundle extras;
	
	private int groupId;
	private int groupType;
	
	/**
	 * Progress shows only until the first detail arrives; later resumes refresh without the
	 * dialog.
	 */
	private boolean needLoad=true;
	
    @Override
	public final void initViews() {
		dataManager = GroupApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		//圈子详情加载成功
		case 60048:
			needLoad=false;
			detail=dataManager.groupDetail;
			nameView.setText(detail.getOg_name());
			memberCountView.setText("入驻 ("+detail.getCountshop()+")");
			addressView.setText(detail.getOg_address());
			
			String logoUrl=detail.getOg_logo();
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(logoUrl)){
				// The image pager takes an array, so the single logo is wrapped and opened at
				// index 0.
				logoUrls=new String[1];
				logoUrls[0]=logoUrl;
				imageLoader.display(logoView, logoUrl);
			}
			
			//行业列表
            List<GroupDetailTypesModel> tradeList=detail.getTradelist();
	        // With no trades the grid gets no adapter and no item listener.
	        if(tradeList.size()>0){
	        	tradeAdapter=new GroupDetailTypesAdapter(this, tradeList);
	        	tradeGrid.setAdapter(tradeAdapter);
	        	tradeGrid.setOnItemClickListener(new GroupInfoItemClickListener(this));
	        }
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_group_info);
		ViewUtils.inject(this);
		extras=getIntent().getExtras();
		imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.icon_default_empty_image);
		backButton.setOnClickListener(this);
		logoView.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		categoryButton.setOnClickListener(this);
		
		groupId=extras.getInt("og_id");
		groupType=extras.getInt("og_type");
	    // og_type 1 is a group, with the group title and the manage entry shown; any other value
	    // gets the market title and leaves the manage view as the layout set it.
	    if(1==groupType){
	    	titleView.setText("圈子详情");
	    	manageView.setVisibility(View.VISIBLE);
	    }else{
	    	titleView.setText("市场详情");
	    }
	}

	@Override
	public final void initListeners() {
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch(id){
		case R.id.back_btn:
			finish();
			break;
		case R.id.circle_image://点击Logo，弹出查看大图
			if(logoUrls!=null&&logoUrls.length>0){
				//查看大图
		        AppUtils.openImagePager(this, 0, logoUrls);
			}
			break;
		case R.id.tv_phone:
			//呼叫圈子联系人
			if(detail!=null){
				// ACTION_DIAL only fills in the number; the user still places the call.
				Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+detail.getOg_personPhone()));
				startActivity(intent);
			}
			break;
		case R.id.tv_past_hour:
			//暂未分类的入驻店铺
			if(detail!=null){
			    Bundle bundle=new Bundle();
			    // No ogstr_id is put, so the list page reads shopTypeId 0 and loads every shop of
			    // the group through getGroupShopList.
			    bundle.putInt("og_id", detail.getOg_id());
				bundle.putString("ogtr_name", "暂未分类");
				this.openActivity(QY_GroupCatalogBusinessList.class, bundle);
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		http=new HttpUtils();
		//发送查询信息
		if(needLoad)
			this.showProgressDialog(dismissListener);
		dataManager.setHandler(handler);
		// Requested on every resume, so changes made on pages opened from here show when
		// returning.
		dataManager.getGroupDetail(http, sessionId,groupId);
	}

}

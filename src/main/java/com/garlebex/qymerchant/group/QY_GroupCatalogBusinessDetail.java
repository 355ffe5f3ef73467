/*
 * Shows one shop of a group, taken from the GroupCatalogBusinessModel parcel and og_id in the
 * intent, and lets the owner dial the shop, change its category, block or unblock it, or delete
 * it. Each action creates a new HttpUtils, points the shared GroupApi at this page's handler, then
 * sends a request. The reply comes back to handleMessage by code (60040 type list, 60054 status
 * change, 60056 category change), and the results are read from GroupApi fields. shopStatus holds
 * the status the next block request will send, not the shop's current one, and it is flipped after
 * each success.
 */
package com.garlebex.qymerchant.group;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.dialog.GroupTypesDialog;
import com.garlebex.qymerchant.domain.GroupCatalogBusinessModel;
import com.garlebex.qymerchant.domain.GroupTypesModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/**
 * 圈子内商家详情
 *
 */
public class QY_GroupCatalogBusinessDetail extends BaseActivity implements
	View.OnClickListener{
	
	
	@ViewInject(R.id.back_btn)
	private ImageView backButton;
	
	//商户图片
	@ViewInject(R.id.business_img)
	private ImageView shopImage;
	//商户名称
	@ViewInject(R.id.tv_name)
	private TextView nameView;
	//商户类型
	@ViewInject(R.id.tv_category)
	TextView categoryView;
	//商户所属商圈
	@ViewInject(R.id.tv_district)
	private TextView districtView;
	//商户行业
	@ViewInject(R.id.tv_trade)
	private TextView tradeView;
	//商户地址
	@ViewInject(R.id.tv_address)
	private TextView addressView;
	
	//联系电话
	@ViewInject(R.id.layout_phone)
	private LinearLayout phoneLayout;
	
	//类型切换
	@ViewInject(R.id.choose_type)
	private Button typeButton;
	//解除屏蔽
	@ViewInject(R.id.btn_exchange)
	private Button blockButton;
	//删除
	@ViewInject(R.id.btn_delete)
	private Button deleteButton;

	GroupApi dataManager;
	GroupCatalogBusinessModel business;
	private Bundle extras;
	private int ogId;
	CustomDialog confirmDialog;
	
	/**
	 * Set by changeCatalog and run when the server confirms the category change (60056).
	 */
	VoidCallback callback;
	
	private BitmapUtils imageLoader;
	/**
	 * Filled from GroupApi on 60040 and null until the first type list arrives, which onClick
	 * checks before opening the menu.
	 */
	private List<GroupTypesModel> groupTypes;
	private GroupTypesDialog typeMenu;
	String typeName;
	
	int pendingIndex=0;
    
    /**
     * The status code the next changeShopStatus call sends: per the progress texts, 3 unblocks, 5
     * blocks and 6 deletes. initData replaces this default with the opposite of the model's
     * status.
     */
    int shopStatus=3;
    
    /**
     * False for the quiet type-list preload from initData. It becomes true once the user taps the
     * type button, which makes loadDetail show progress and makes the 60040 reply open the menu.
     */
    private boolean showProgress=false;
    
    /**
     * 修改店铺分类，成功后执行回调
     */
    static void changeCatalog(QY_GroupCatalogBusinessDetail activity, int typeId, int subTypeId, VoidCallback onSuccess){
    	// Stored so handleMessage can run it on 60056; the shop id comes from the business read in
    	// initData, so this must not run before initData.
    	activity.callback=onSuccess;
    	activity.http=new HttpUtils();
    	activity.showProgressDialog("更改分类", activity.dismissListener);
    	// Points the shared GroupApi at this page before the request so the reply lands in
    	// handleMessage.
    	activity.dataManager.setHandler(activity.handler);
    	activity.dataManager.updateShopTrade(activity.http, activity.sessionId,activity.business.getSh_id(),typeId,subTypeId);
    }
    
    /**
     * 加载圈子分类列表
     */
    private void loadDetail(){
    	http=new HttpUtils();
    	if(showProgress)
    		this.showProgressDialog(dismissListener);
    	dataManager.setHandler(handler);
    	dataManager.getTradeList(http, sessionId,ogId);
    }
    
    /**
     * 修改屏蔽状态
     */
    final void changeShopStatus(){
    	// The switch only picks the progress text; a status outside 3, 5 and 6 leaves it empty,
    	// but the request is still sent.
    	String msg="";
    	switch(shopStatus){
    	case 3:
    		msg="解除屏蔽";
    		break;
    	case 5:
    		msg="暂时屏蔽此店铺";
    		break;
    	case 6:
    		msg="从圈子中删除";
    		break;
    	}
    	http=new HttpUtils();
    	this.showProgressDialog(msg, dismissListener);
    	dataManager.setHandler(handler);
    	// Sends shopStatus as it stands; the button text and shopStatus change only in the 60054
    	// branch.
    	dataManager.updateGroupShopStatus(http, sessionId,ogId,business.getSh_id(),shopStatus);
    }
    
    /**
     * 显示类型菜单
     */
    private void showTypeMenu() {
		// A new dialog is built on each open from the current groupTypes, and the selection
		// listener receives this activity.
		typeMenu = new GroupTypesDialog(this, groupTypes);
		typeMenu.toggleAtCenter(nameView);
		typeMenu.setSelectListener(new GroupDetailTypeSelectListener(this));
    }

	@Override
	public final void initViews() {
		dataManager = GroupApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		//获取分类列表
		case 60040:
			// Read back from the GroupApi instance, not from msg.
			groupTypes = dataManager.groupTypes;
			// The menu opens only after a load the user started; the initData preload just caches
			// the list.
			if(showProgress){
				if(groupTypes.size()>0){
					//开启菜单
					showTypeMenu();
				}
			}
			break;
        //修改店铺状态
		case 60054:
			// Example: the page opens with model status 5, so shopStatus is 3 and the button reads
			// unblock; a success sets the text to block and shopStatus to 5 for the next tap.
			switch(shopStatus){
			case 3:
				//解除屏蔽成功
				blockButton.setText("暂时屏蔽此店铺");
				shopStatus=5;
				break;
			case 5:
				blockButton.setText("解除屏蔽");
				shopStatus=3;
				break;
		    // Status 6 is set only by the delete confirm, and the page closes once the delete
		    // succeeds.
		    case 6:
			    //删除成功
			    showToast("删除成功");
			    finish();
			    break;
			}
			break;
		//修改分类
		case 60056:
			showToast("分类修改成功");
			callback.execute();
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_group_catalog_business_detail);
		ViewUtils.inject(this);
		imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.icon_default_empty_image);
				
        extras=getIntent().getExtras();
        // Both keys match what QY_GroupCatalogBusinessList.onItemClick puts in the bundle.
        business=(GroupCatalogBusinessModel) extras.getParcelable("GroupCatalogBusinessModel");
        ogId=extras.getInt("og_id");
		backButton.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
	    typeButton.setOnClickListener(this);
	    blockButton.setOnClickListener(this);
	    deleteButton.setOnClickListener(this);
	    //设置数据
	    nameView.setText(business.getSh_name());
	    districtView.setText("商圈："+StringUtils.orDefault(business.getSh_quartername(), "暂无"));
	    tradeView.setText("行业："+business.getTr_name());
	    addressView.setText(business.getSh_addr());
	    
	    typeName=business.getOgtr_name();
	    categoryView.setText("类别："+typeName);
	    	    
	    // Statuses other than 3 and 5 keep the model value and leave the button text from the
	    // layout.
	    shopStatus=business.getOgs_status();
	    if(3==shopStatus){
	    	blockButton.setText("暂时屏蔽此店铺");
            shopStatus=5;	    	
	    }else if(5==shopStatus){
	    	blockButton.setText("解除屏蔽");
            shopStatus=3;
	    }
	    
		//显示图片
		String shopImg=business.getSh_pic();
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(shopImg))
			imageLoader.display(shopImage, shopImg);
	    
        // Preloads the type list without progress, since showProgress is still false, so the first
        // tap on the type button can open the menu at once.
        this.loadDetail();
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
		case R.id.layout_phone:
			if(null!=business){
				// ACTION_DIAL opens the dialer with the number filled in; it does not place the
				// call.
				Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+business.getSh_phone()));
				startActivity(intent);
			}
			break;
		case R.id.choose_type:
			if(groupTypes!=null&&groupTypes.size()>0){
				//开启菜单
				showTypeMenu();
			}else{
				// No types yet: they are loaded with progress, and the 60040 branch opens the menu
				// if the list is non-empty.
				showProgress=true;
				loadDetail();
			}
			break;
		case R.id.btn_exchange:
			//屏蔽或解除屏蔽店铺
			changeShopStatus();
			break;
        case R.id.btn_delete:
			//删除店铺 (status 6 is set on confirm, so a cancelled delete keeps the block toggle)
        	View dialogView = LayoutInflater.from(this).inflate(
    				R.layout.dialog_confirm, null);
    		TextView textView = (TextView) dialogView
    				.findViewById(R.id.check_text);
    		textView.setText("删除后将无法恢复，请谨慎操作。确认删除？");
    	    // The dismiss listener receives this activity; no delete request is sent from this
    	    // branch.
    	    confirmDialog = new CustomDialog(this, "温馨提示", dialogView,
    				new GroupCatalogDismissListener(this));
    		confirmDialog.show();	
			break;
		}
	}

}

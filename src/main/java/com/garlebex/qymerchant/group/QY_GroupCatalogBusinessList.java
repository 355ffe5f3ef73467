/*
 * Lists the shops of one group in pages of 15 in a pull-to-refresh list and opens
 * QY_GroupCatalogBusinessDetail for a tapped shop. loadBusinessList picks the endpoint from
 * shopTypeId and sends pageIndex. The reply (60052 success, 60053 error) either replaces the
 * adapter for page 1 or appends to it for later pages. onResume resets to page 1 and reloads, and
 * resetPaging clears the adapter, page and firstLoad so the next load behaves like the first one.
 */
package com.garlebex.qymerchant.group;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.pg.PG;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.GroupCatalogBusinessAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.GroupCatalogBusinessModel;
import com.garlebex.qymerchant.promotion.GroupApi;

import java.util.List;

/**
 * 圈子商户列表
 *
 */
public class QY_GroupCatalogBusinessList extends BaseActivity implements
	View.OnClickListener,AdapterView.OnItemClickListener{

	@ViewInject(R.id.header_layout)
	private TextView titleView;
	
	@ViewInject(R.id.back_btn)
	private ImageView backButton;

	@ViewInject(R.id.plv)
	private PullToRefreshListView listView;
	
	@ViewInject(R.id.empty_layout)
	private LinearLayout emptyLayout;

	GroupCatalogBusinessAdapter adapter;

	private Bundle extras;
	private GroupApi dataManager;
	private String typeName;
	private int ogId=0;
	/**
	 * Zero when the intent has no ogstr_id, as when QY_GroupInfo's unclassified button opens this
	 * page; zero selects the whole-group endpoint.
	 */
	private int shopTypeId=0;
	
	int pageIndex=1;
	private int pageSize=15;
	
	/**
	 * Only the first load of page 1 hides the list and shows progress; later page-1 reloads keep
	 * the current list on screen until the reply replaces it.
	 */
	boolean firstLoad=true;
	
	/**
	 * 重置分页，下次加载从第一页开始
	 */
	static void resetPaging(QY_GroupCatalogBusinessList list){
		list.adapter=null;
		list.pageIndex=1;
		list.firstLoad=true;
	}
	
	/**
	 * 加载店铺列表
	 */
	final void loadBusinessList(){
		http=new HttpUtils();
		// Example: the first onResume shows the progress dialog and clears firstLoad, so returning
		// from the detail page reloads page 1 without hiding the list.
		if(pageIndex==1&&firstLoad){
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			this.showProgressDialog(dismissListener);
			firstLoad=false;
		}
		dataManager.setHandler(handler);
		//加载列表
		if(shopTypeId==0){
			dataManager.getGroupShopList(http, sessionId,ogId,pageIndex,pageSize);
		}else{
			dataManager.getGroupCatalogModel(http, sessionId,shopTypeId,pageIndex, pageSize);
		}
	}
	
	@Override
	public final void initViews() {
		dataManager = GroupApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		//店铺列表加载成功
		case 60052:
			List<GroupCatalogBusinessModel> list=dataManager.groupCatalogBusiness;
			// Page 1 always builds a new adapter, dropping any pages appended before, such as
			// after returning from the detail page.
			if(pageIndex==1){
				//第一页数据
			    if(list!=null&&list.size()>0){
			    	listView.setVisibility(View.VISIBLE);
					adapter=new GroupCatalogBusinessAdapter(this, list);
					listView.setAdapter(adapter);
					listView.onRefreshComplete();
			    }else{
			    	listView.setVisibility(View.GONE);
			    	emptyLayout.setVisibility(View.VISIBLE);
			    	listView.onRefreshComplete();
			    }
			}else{
				//下一页数据
				if(list!=null&&list.size()>0){
					// Relies on an earlier page-1 reply having created adapter.
					adapter.addAll(list);
					adapter.notifyDataSetChanged();
				}else{
					this.showToast("没有更多的数据");
				}
				listView.onRefreshComplete();
			}
			break;
		// An error shows the empty layout but does not hide the list.
		case 60053:	
			//发生错误
			emptyLayout.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_group_catalog_business);
		ViewUtils.inject(this);
		extras=getIntent().getExtras();
		titleView.setText("圈子入驻店铺列表");
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new GroupCatalogRefreshListener(this));
		
		ogId=extras.getInt("og_id");
		shopTypeId=extras.getInt("ogstr_id", 0);
		typeName=extras.getString("ogtr_name");
	}

	@Override
	public final void initListeners() {
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_btn:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GroupCatalogBusinessModel item=adapter.getItem(position);
		Bundle bundle=new Bundle();
		// The model is wrapped with PG.createParcelable so it can travel in the bundle as a
		// Parcelable.
		bundle.putParcelable("GroupCatalogBusinessModel", PG.createParcelable(item));
		bundle.putInt("og_id", ogId);
		bundle.putString("ogtr_name", typeName);
		openActivity(QY_GroupCatalogBusinessDetail.class, bundle);
	}
	
    @Override
	protected void onResume() {
		super.onResume();
		// The list reloads from page 1 on every resume, so changes made on the detail page show up
		// when returning to this page.
		pageIndex=1;
		// Uses ogId and shopTypeId as read from the extras in initData.
		loadBusinessList();
	}

}

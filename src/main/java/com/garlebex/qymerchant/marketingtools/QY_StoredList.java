/*
 * Shows a shop's stored-value entries and opens QY_StoredAdd in edit mode for a tapped row.
 * initData reads sh_id; every onResume asks the DiscountManager singleton for the list with this
 * screen's handler, and handleMessage on code 70030 builds a fresh StoredModelAdapter from
 * dataManager.storedList. Tapping the title opens a TextChoicePopup whose choices go to
 * StoredOptionListener.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.StoredModelAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.StoredModel;
import com.garlebex.qymerchant.dialog.TextChoicePopup;
import com.garlebex.qymerchant.promotion.DiscountManager;

import java.util.List;

/**
 * 储值列表
 *
 */

public class QY_StoredList extends BaseActivity implements View.OnClickListener,
		android.widget.AdapterView.OnItemClickListener {

	// 优惠管理数据操作类
	private DiscountManager dataManager;

	/********************** 状态选择器 ************************/
	private TextChoicePopup filterPopup;

	/*********************---------控件-------*******************/
	// 返回按钮
	@ViewInject(R.id.back_btn)
	private ImageView backButton;
	// 标题
	@ViewInject(R.id.stored_title_txt)
	private TextView titleText;
	/*------------------加载视图------------------*/
	@ViewInject(R.id.stored_listview)
	private ListView storedListView;

	/**
	 * Cleared only when a list load succeeds, so the hidden list and progress dialog repeat on
	 * each resume until one load has worked.
	 */
	private boolean firstLoad = true;
	// 列表适配器
	private StoredModelAdapter adapter;

	public QY_StoredList() {
	}

	@Override
	public void initViews() {
		dataManager = DiscountManager.getInstance();
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initData() {
		setContentView(R.layout.qy_stored_list);
		ViewUtils.inject(this);
		titleText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// 1.加载优惠的门店ID
		shId = getIntent().getExtras().getInt("sh_id");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.back_btn:
			finish();
			break;
		// 选择器
		case R.id.stored_title_txt:
			// A new popup is built on every title tap and handed this activity through
			// StoredOptionListener.
			filterPopup = new TextChoicePopup(this);
			filterPopup.toggleDropDown(titleText);
			filterPopup.setListener(new StoredOptionListener(this));
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点项进入修改界面
		StoredModel model = adapter.getItem(position);
		// editType 2 and sh_id make QY_StoredAdd fill its form from the model and show its delete
		// button.
		Bundle b = new Bundle();
		b.putInt("editType", 2);
		b.putInt("sh_id", shId);
		// The model is wrapped by PG.createParcelable before it goes into the bundle, because the
		// bundle only accepts a Parcelable.
		b.putParcelable("StoredModel", com.baoyz.pg.PG.createParcelable(model));
		openActivity(QY_StoredAdd.class, b);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 储值列表加载成功
		case 70030:

			firstLoad = false;
			// 解析
			List<StoredModel> models = dataManager.storedList;
			// 显示类表
			storedListView.setVisibility(View.VISIBLE);
			// 列表适配器
			adapter = new StoredModelAdapter(this, models);
			storedListView.setAdapter(adapter);
			// The item listener is attached only once an adapter exists, so onItemClick always has
			// one to read from.
			storedListView.setOnItemClickListener(this);
			break;
		}
	}

	int shId;

	@Override
	protected void onResume() {
		super.onResume();
		// 数据请求
		http = new HttpUtils();
		// Later resumes refresh in place, without hiding the list or showing progress.
		if (firstLoad) {
			storedListView.setVisibility(View.GONE);
			// 显示进度
			showProgressDialog(dismissListener);
		}
		// 更新请求回调
		dataManager.setHandler(handler);
		// Runs on every resume, including the return from QY_StoredAdd, so adds, edits and deletes
		// made there show up here.
		dataManager.selectStored(http, sessionId, shId);
	}
}

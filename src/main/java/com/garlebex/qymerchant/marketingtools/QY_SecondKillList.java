/*
 * Shows a shop's flash-sale entries and reloads them from the server every time the screen
 * resumes, so edits made in QY_SecondKillAdd appear on return. onResume calls
 * DiscountManager.selectSecondKill. The reply arrives in handleMessage, which builds a new adapter
 * from the manager's secondKillList. Tapping a row opens the edit screen. The add button first
 * opens the product list to choose an item.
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
import com.garlebex.qymerchant.adapter.SecondKillAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.SecondKillModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.promotion.DiscountManager;

import java.util.List;

/**
 * @功能描述 秒杀信息页
 */
public class QY_SecondKillList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.iv_1)
	private ImageView backButton;
	@ViewInject(R.id.btn_add)
	private TextView addButton;
	@ViewInject(R.id.lv)
	private ListView listView;
	private SecondKillAdapter adapter;
	private DiscountManager dataManager;
	private int shId;
	/**
	 * True until the first list reply arrives. Only then does onResume hide the list and show a
	 * progress dialog. Later refreshes keep the old list on screen.
	 */
	private boolean firstLoad = true;

	@Override
	public final void initViews() {
		dataManager = DiscountManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 70022:
			firstLoad = false;
			listView.setVisibility(View.VISIBLE);
			List<SecondKillModel> secondKillList = dataManager.secondKillList;
			// The adapter is rebuilt on every reply rather than refreshed. The rows come straight
			// from the manager's shared list.
			adapter = new SecondKillAdapter(this, secondKillList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_second_kill_list);
		ViewUtils.inject(this);
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		shId = getIntent().getExtras().getInt("sh_id");
	}

	@Override
	public final void initListeners() {

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:// 添加
			// Sets a global value read elsewhere before the product list opens. Its meaning is not
			// defined here.
			AppConfig.maxHeight = 1005;
			Bundle bundle = new Bundle();
			bundle.putInt("sh_id", shId);
			openActivity(QY_ProductList.class, bundle);
			break;
		case R.id.iv_1:// 返回
			finish();
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SecondKillModel secondKillModel = adapter.getItem(position);
		Bundle bundle = new Bundle();
		// editType 2 makes QY_SecondKillAdd take its edit path. The entry is wrapped with
		// PG.createParcelable so it fits in a Bundle.
		bundle.putInt("editType", 2);
		bundle.putParcelable("SecondKillModel", com.baoyz.pg.PG.createParcelable(secondKillModel));
		openActivity(QY_SecondKillAdd.class, bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new HttpUtils is made on each resume, and the handler is registered again before the
		// request.
		http = new HttpUtils();
		if (firstLoad) {
			listView.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
		}
		dataManager.setHandler(handler);
		dataManager.selectSecondKill(http, sessionId, shId);
	}

}

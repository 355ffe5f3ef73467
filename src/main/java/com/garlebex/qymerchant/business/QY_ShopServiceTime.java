/*
 * Shows the service time entries of one shop for the type passed in, and lets the user open an add
 * screen or delete an entry. Each time the screen resumes it hides both the list and the empty
 * view and asks ShopManager for the entries. handleMessage then reveals one of the two views when
 * the reply message arrives. A delete sends a state update for one entry id through the same
 * manager and handler, and the callback built for that entry runs when the matching reply comes
 * back.
 */
package com.garlebex.qymerchant.business;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.ShopServiceTimeAdapter;
import com.garlebex.qymerchant.adapter.ShopServiceTimeDeleteCallback;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.domain.ShopServiceTimeModel;
import com.garlebex.qymerchant.promotion.ShopManager;

import java.util.ArrayList;
import java.util.List;

public class QY_ShopServiceTime extends BaseActivity implements OnClickListener,ShopServiceTimeDeleteCallback{
	@ViewInject(R.id.md_back_button)private ImageView backButton;
	@ViewInject(R.id.md_title_view)private TextView titleView;
	@ViewInject(R.id.md_add_button)private TextView addButton;
	@ViewInject(R.id.md_involve_service)private ListView listView;
	@ViewInject(R.id.qymc_empty_view)private LinearLayout emptyView;
	
	ShopServiceTimeAdapter adapter;
	private int shopId;
	private ShopManager serviceManager;
	/**
	 * Replaced by the intent extra in initData, which is 0 if the extra is absent; any value other
	 * than 1 selects the second title.
	 */
	private int shType = 1;//1 上门，2配送
	@Override
	public final void initViews() {
		serviceManager = ShopManager.getInstance();
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 30018:
			// The entries are read from the manager's shared field, not from the message. A
			// non-empty list gets a fresh adapter, which also takes this activity as its delete
			// listener.
			List<ShopServiceTimeModel> mList = serviceManager.serviceTimeList;
			if(mList.size()>0){
				listView.setVisibility(View.VISIBLE);
				adapter = new ShopServiceTimeAdapter(this,mList);
				listView.setAdapter(adapter);
				adapter.setDeleteListener(this);
			}else {
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		case 30019:
			emptyView.setVisibility(View.VISIBLE);
			break;
		case 30020:
			// Runs the callback built for the entry chosen in onItemDelete, then shows the empty
			// view once the adapter has no rows left.
			deleteTask.execute();
			if (adapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Set on each delete request in onItemDelete and run when the reply message arrives, so only
	 * the most recent delete's callback is kept.
	 */
	private VoidCallback deleteTask;
	@Override
	public final void onItemDelete(ShopServiceTimeModel model) {
		// The request takes a list of ids, so the single entry's id is wrapped in a one-element
		// list.
		List<Integer> stateList = new ArrayList<Integer>();
		stateList.add(model.getSst_id());
		deleteTask = new com.garlebex.qymerchant.business.ShopServiceTimeDeleteCallback(this, model);
		http = new HttpUtils();
		showProgressDialog("删除中...",dismissListener);
		// The handler must be registered with the shared manager before the request so that the
		// reply reaches this screen's handleMessage.
		serviceManager.setHandler(handler);
		serviceManager.requestUpdateServiceTimeState(http,
				sessionId, stateList);
	}

	@Override
	public final void initData() {
		setContentView(R.layout.md_shop_service_time);
		ViewUtils.inject(this);
		Bundle bundle = getIntent().getExtras();
		// Both extras come from the caller, and onClick passes the same two keys on to the add
		// screen.
		shopId = bundle.getInt("sh_id");
		shType = getIntent().getExtras().getInt("sst_type");//1 上门，2配送
		if(shType == 1){
			titleView.setText("上门服务时间设置");
		}else {
			titleView.setText("配送时间设置");
		}
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.md_back_button:
			this.finish();
			break;
		case R.id.md_add_button:
			Bundle b = new Bundle();
			b.putInt("sh_id", shopId);
			b.putInt("sst_type", shType);
			openActivity(QY_ShopServiceTime_Add.class, b);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Both views start hidden on every resume, including after returning from the add screen.
		// Only the view that handleMessage picks for the fresh reply is then shown.
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		http = new HttpUtils();
		showProgressDialog(dismissListener);
		serviceManager.setHandler(handler);
		serviceManager.requestShopServiceTime(http,sessionId, shopId,shType);
	}

}

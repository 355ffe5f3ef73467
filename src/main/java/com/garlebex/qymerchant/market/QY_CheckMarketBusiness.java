/*
 * Shows a pull-to-refresh list of market join invitations and lets the user act on each one.
 * loadData requests the page at pageIndex for status 1, and handleMessage case 6034 replaces the
 * adapter on page 1 or appends to it on later pages. Further loads come through
 * BusinessRefreshListener. Acting on an invitation sends a process request and stores a
 * BusinessActionCallback, which runs when case 6036 reports success.
 */
package com.garlebex.qymerchant.market;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.InvitationMarketAdapter;
import com.garlebex.qymerchant.adapter.OnInvitationMarketStatusListener;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.domain.InvitationMarketBusinessModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;

import java.util.List;

public class QY_CheckMarketBusiness extends BaseActivity implements
		View.OnClickListener, OnInvitationMarketStatusListener {

	@ViewInject(R.id.business_back)
	private ImageView backButton;
	@ViewInject(R.id.business_title)
	private TextView titleView;

	// 入驻市场邀请列表
	@ViewInject(R.id.business_invite_market_list)
	private PullToRefreshListView listView;

	private MarketGroupRequest requestManager;
	InvitationMarketAdapter adapter;
	int pageIndex = 1;
	private int pageSize = 12;
	boolean firstLoad = true;

	/** 重置列表分页状态 */
	static void resetPaging(QY_CheckMarketBusiness business) {
		business.adapter = null;
		business.pageIndex = 1;
		business.firstLoad = true;
	}

	@Override
	public final void initViews() {
		requestManager = MarketGroupRequest.getInstance();
	}

	private int status = 1;

	/** 加载市场入驻邀请列表 */
	final void loadData() {
		http = new HttpUtils();
		// The progress dialog appears only for the first page of a fresh load, not for every pull.
		if (pageIndex == 1 && firstLoad) {
			listView.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
			firstLoad = false;
		}
		requestManager.setHandler(handler);
		// The status field is assigned only at its declaration, so every list request here asks
		// for status 1.
		requestManager.requestInviteShopList(http, sessionId, status, pageIndex,
				pageSize);
	}

	private VoidCallback operationDialog;

	/**
	 * Sends the chosen status for one invitation with an empty reason. The callback built here is
	 * run only when 6036 arrives, and a later action replaces one that is still pending.
	 */
	@Override
	public final void onStatusChanged(InvitationMarketBusinessModel model, int status) {
		// 审核入驻商家邀请
		int inviteId = model.getMgs_id();
		// 设置回调事件
		operationDialog = new BusinessActionCallback(this, model, status);
		http = new HttpUtils();
		showProgressDialog("正在操作", dismissListener);
		requestManager.setHandler(handler);
		requestManager.requestInviteShopProcess(http, sessionId, inviteId,
				status, "");
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 6034:
			// 入驻邀请列表
			List<InvitationMarketBusinessModel> invites = requestManager.inviteShopList;
			// Page 1 builds a new adapter and hides the list when the page is empty;
			// onRefreshComplete runs there only when data arrived. Later pages append their rows,
			// or show a toast when nothing more came back.
			if (pageIndex == 1) {
				// 首次加载
				if (invites != null && invites.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					adapter = new InvitationMarketAdapter(this, invites);
					listView.setAdapter(adapter);
					listView.onRefreshComplete();
					// 绑定处理事件
					adapter.setStatusListener(this);
				} else {
					listView.setVisibility(View.GONE);
				}
			} else {
				if (invites != null && invites.size() > 0) {
					adapter.addAll(invites);
					adapter.notifyDataSetChanged();
				} else {
					showToast("没有更多邀请");
				}
				listView.onRefreshComplete();
			}
			break;
		case 6035:
			listView.onRefreshComplete();
			break;
		// On success, runs the callback saved by onStatusChanged.
		case 6036:
			showToast("操作成功");
			// 入驻邀请处理完成
			operationDialog.execute();
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.business_view_invite_market);
		ViewUtils.inject(this);
		// 设置标题
		titleView.setText("审核市场入驻邀请");
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new BusinessRefreshListener(this));
		loadData();
	}

	@Override
	public final void initListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_back:
			finish();
			break;

		default:
			break;
		}
	}
}

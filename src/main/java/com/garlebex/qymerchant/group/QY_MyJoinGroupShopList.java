/*
 * Shows one joined circle or market and its shops. initData reads the type, id, name, summary and
 * logo from the Intent extras, fills the header, hides the grid and requests the shop list through
 * the shared GroupApi. The reply reaches handleMessage, which fills the grid from
 * dataManager.joinedGroupShops when that list is non-empty. Tapping a shop opens
 * QY_InvitationGroupMember, but only when the type is 1.
 */
package com.garlebex.qymerchant.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.MyJoinGroupShopAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.MyJoinGroupShopModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.List;

/*
 * 我入驻的圈子或市场
 */
public class QY_MyJoinGroupShopList extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.backButton)
	private ImageView backButton;

	@ViewInject(R.id.titleText)
	private TextView titleText;

	@ViewInject(R.id.logoImage)
	private ImageView logoImage;

	@ViewInject(R.id.nameText)
	private TextView nameText;

	@ViewInject(R.id.summaryText)
	private TextView summaryText;

	@ViewInject(R.id.shopGrid)
	private GridView shopGrid;

	/**
	 * Set in initViews; initData calls it, so it must be set before initData runs.
	 */
	private GroupApi dataManager;

	private int ogId;

	private String ogName;

	private String ogSummary;

	private String ogLogo;

	private MyJoinGroupShopAdapter shopAdapter;

	private BitmapUtils bitmapUtils;

	private Bundle intentBundle;

	/**
	 * 1 selects the circle title and tap handling; any other value is treated as a market.
	 */
	private int ogType = 1;

	@Override
	public void initViews() {
		this.dataManager = GroupApi.getInstance();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 60038:
			// The list is read from the shared GroupApi field, not from the message.
			List<MyJoinGroupShopModel> model = dataManager.joinedGroupShops;
			// An empty list leaves the grid hidden, as initData set it, and attaches no click
			// listener.
			if (model.size() > 0) {
				shopGrid.setVisibility(View.VISIBLE);
				shopAdapter = new MyJoinGroupShopAdapter(this, model);
				shopGrid.setAdapter(shopAdapter);
				// The listener is attached only here, so onItemClick never runs before shopAdapter
				// exists.
				shopGrid.setOnItemClickListener(this);
			}
			break;
		}
	}

	@Override
	public void initData() {
		setContentView(R.layout.qy_my_joined_group_shop);
		ViewUtils.inject(this);
		// The extras must be present, since og_type, og_id, og_name, og_summary and og_logo are
		// all read from them.
		intentBundle = getIntent().getExtras();
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this,
				R.drawable.qy_logoheader_logo_default_icon);
		backButton.setOnClickListener(this);
		ogType = intentBundle.getInt("og_type");
		if (1 == ogType) {
			this.titleText.setText("我入驻的圈子");
		} else {
			this.titleText.setText("我入驻的市场");
		}
		ogId = this.intentBundle.getInt("og_id");
		ogName = this.intentBundle.getString("og_name");
		ogSummary = this.intentBundle.getString("og_summary");
		ogLogo = this.intentBundle.getString("og_logo");
		this.nameText.setText(ogName);
		this.summaryText.setText(ogSummary);
		// A null or empty logo skips loading into logoImage.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(ogLogo)) {
			this.bitmapUtils.display(logoImage, ogLogo);
		}
		http = new HttpUtils();
		// Hidden until handleMessage receives a non-empty list.
		this.shopGrid.setVisibility(View.GONE);
		this.showProgressDialog(this.dismissListener);
		// The handler is set before the request so that the reply comes back to this activity's
		// handleMessage.
		this.dataManager.setHandler(this.handler);
		this.dataManager.getMyJoinGroupShops(http, sessionId, ogId);
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For markets a tap does nothing.
		if (1 == ogType) {
			MyJoinGroupShopModel model = this.shopAdapter.getItem(position);

			Intent intent = new Intent(this, QY_InvitationGroupMember.class);
			intent.putExtra("MyJoinGroupShopModel", com.baoyz.pg.PG.createParcelable(model));
			startActivity(intent);
		}
	}
}

/*
 * Lists a shop's coupons and opens QY_CouponAdd to add or edit one. onResume asks the
 * CouponManager singleton for the shop's coupons each time the screen comes to the front, so
 * returning from the edit screen reloads the list. handleMessage builds a fresh adapter from the
 * manager's coupons field when code 70060 arrives. Tapping a row sends that coupon to the edit
 * screen, while the add button sends the shop id.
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
import com.garlebex.qymerchant.adapter.CouponAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.CouponModel;
import com.garlebex.qymerchant.promotion.CouponManager;

import java.util.List;

/**
 * 优惠券列表
 * 
 */
public class QY_CouponList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	@ViewInject(R.id.back_button)
	private ImageView backButton;

	/** 新增 */
	@ViewInject(R.id.add_button)
	private TextView addButton;

	@ViewInject(R.id.coupon_list)
	private ListView couponList;

	private CouponAdapter adapter;
	private CouponManager couponService;
	private int shId;
	/**
	 * True until the first list arrives: only before that is the list hidden and a progress dialog
	 * shown, so later refreshes keep the old rows visible.
	 */
	private boolean firstLoad = true;

	@Override
	public final void initViews() {
		couponService = CouponManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 70060:
			firstLoad = false;
			couponList.setVisibility(View.VISIBLE);
			// Rows come from the manager's shared field, not from the message, and each load
			// replaces the adapter.
			List<CouponModel> list = couponService.coupons;
			adapter = new CouponAdapter(this, list);
			couponList.setAdapter(adapter);
			break;

		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_coupon_list);
		ViewUtils.inject(this);
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		couponList.setOnItemClickListener(this);

		// Read once here and reused by every onResume fetch and by the add button.
		shId = getIntent().getExtras().getInt("sh_id");
	}

	@Override
	public final void initListeners() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		case R.id.add_button:
			// editType 1 tells QY_CouponAdd to start a new coupon for this shop.
			Bundle bundle = new Bundle();
			bundle.putInt("sh_id", shId);
			bundle.putInt("editType", 1);
			openActivity(QY_CouponAdd.class, bundle);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CouponModel item = adapter.getItem(position);
		// No sh_id is sent; the edit screen takes the shop from the coupon itself.
		Bundle bundle = new Bundle();
		bundle.putInt("editType", 2);
		// The coupon passes through PG.createParcelable before going into the bundle, presumably to
		// make it Parcelable.
		bundle.putParcelable("CouponModel", com.baoyz.pg.PG.createParcelable(item));
		openActivity(QY_CouponAdd.class, bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();

		http = new HttpUtils();
		if (firstLoad) {
			couponList.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
		}
		couponService.setHandler(handler);
		couponService.getShopCoupons(http, sessionId, shId);
	}
}

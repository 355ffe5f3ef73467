/*
 * Shows the trade categories as an expandable list and returns the chosen one to the caller. The
 * request is made once in initData, and the reply is read from BusinessApi's shared
 * businessTypeModel to build the adapter.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.os.Message;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.BusinessTypeAdapter2;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.BusinessTypeItemModel;
import com.garlebex.qymerchant.domain.BusinessTypeModel;
import com.garlebex.qymerchant.promotion.BusinessApi;

/**
 * 选择行业分类
 */
public class QY_BusinessType extends BaseActivity {

	@ViewInject(R.id.tv_title_name)
	private TextView titleView;
	@ViewInject(R.id.lv_business_type)
	private ExpandableListView typeListView;

	private BusinessTypeModel businessTypes;
	private BusinessApi typeManager;

	BusinessTypeAdapter2 typeAdapter;

	/**
	 * 返回选中的行业分类并关闭页面
	 */
	static void returnBusinessType(QY_BusinessType activity, BusinessTypeItemModel model) {
		// Puts the chosen category under "BusinessTypeItemModel" with RESULT_OK and closes the
		// page; it is static, so the activity is passed in.
		Intent intent = new Intent();
		intent.putExtra("BusinessTypeItemModel", com.baoyz.pg.PG.createParcelable(model));
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public final void initViews() {
		typeManager = BusinessApi.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 20004:
			businessTypes = typeManager.businessTypeModel;

			typeAdapter = new BusinessTypeAdapter2(this, businessTypes);
			typeListView.setAdapter(typeAdapter);

			// Every group is expanded right after the adapter is set, so all categories are
			// visible at once.
			for (int i = 0; i < typeAdapter.getGroupCount(); i++) {
				typeListView.expandGroup(i);
			}
			typeAdapter.setListener(new BusinessTypeSelectListener(this));
			// Group clicks go to a separate listener that receives this activity.
			typeListView.setOnGroupClickListener(new BusinessTypeGroupClickListener(this));

			break;
		default:
			break;
		}

	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_business_type);
		ViewUtils.inject(this);

		titleView.setText("行业分类");
		http = new HttpUtils();
		showProgressDialog("获取分类列表", dismissListener);

		typeManager.setHandler(handler);
		typeManager.requestTradeList(http, sessionId);
	}

	@Override
	public final void initListeners() {
	}
}

/*
 * Shows one market's name, summary, logo and join list, and lets the user approve or reject each
 * join. loadData fetches details for the mg_id extra (0 if missing) with joinState -1, and case
 * 6014 fills the header and rebuilds the list adapter. Actions from MarketJoinAdapter reach
 * onMarketJoinAction: status 4 first opens a dialog to take a reason, while any other status
 * submits at once. After case 6016 reports success the details are reloaded, so the list shows the
 * new state.
 */
package com.garlebex.qymerchant.market;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.MarketJoinAdapter;
import com.garlebex.qymerchant.adapter.MarketJoinActionListener;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.MarketInfoJoinItemModel;
import com.garlebex.qymerchant.domain.MarketInfoModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/** 审核市场入驻申请 */
public class QY_CheckMarketInfo extends BaseActivity implements
		View.OnClickListener, MarketJoinActionListener {

	@ViewInject(R.id.business_back)
	private ImageView backButton;
	@ViewInject(R.id.business_title)
	private TextView titleView;

	@ViewInject(R.id.business_review_market_join_logo)
	private ImageView logoImage;
	@ViewInject(R.id.business_review_market_join_name)
	private TextView nameText;
	@ViewInject(R.id.business_review_market_join_summary)
	private TextView summaryText;
	@ViewInject(R.id.business_review_market_join_list)
	private ListView listView;

	// 图片加载器
	private BitmapUtils bitmapLoader;
	// 市场信息
	private MarketInfoModel marketInfo;

	private MarketGroupRequest requestManager;
	private int marketId;
	private boolean firstLoad = true;
	private MarketJoinAdapter adapter;
	// 查询还是审核
	private int joinState = -1;

	@Override
	public final void initViews() {
		requestManager = MarketGroupRequest.getInstance();
	}

	CustomDialog rejectDialog;

	/** 加载市场详细数据 */
	private void loadData() {
		http = new HttpUtils();
		// Only the first load shows the progress dialog; reloads after an audit do not, because
		// case 6014 clears firstLoad.
		if (firstLoad) {
			showProgressDialog(dismissListener);
		}
		requestManager.setHandler(handler);
		requestManager.requestMyGroupDetail(http, sessionId, marketId, joinState);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 6014:
			// 首次加载数据
			firstLoad = false;
			// 加载数据
			marketInfo = requestManager.marketInfo;
			nameText.setText(marketInfo.getMg_name());
			summaryText.setText(marketInfo.getMg_summary());
			String logo = marketInfo.getMg_logo();
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(logo)) {
				bitmapLoader.display(logoImage, logo);
			}
			List<MarketInfoJoinItemModel> joins = marketInfo.getList();
			// An empty or null join list clears the list view's current adapter.
			if (joins != null && joins.size() > 0) {
				adapter = new MarketJoinAdapter(this, joins);
				listView.setAdapter(adapter);
				adapter.setOnActionListener(this);
			} else {
				adapter = null;
				listView.setAdapter(null);
			}
			break;
		case 6016:
			showToast("操作成功");
			// 审核入驻申请成功
			loadData();
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.business_view_review_market_join);
		ViewUtils.inject(this);
		// 设置标题
		titleView.setText("审核入驻市场申请");
		// 图片加载器
		bitmapLoader = BitmapUtilsFactory.createBitmapUtils(
				this.getApplicationContext(), R.drawable.img_market);
		backButton.setOnClickListener(this);
		// 获取市场ID
		marketId = getIntent().getIntExtra("mg_id", 0);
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

	/** 审核入驻申请 */
	final void submitAudit(int id, int status, String reason) {
		// Sends the audit for one join id with its status and reason; success comes back as 6016,
		// which triggers a reload.
		http = new HttpUtils();
		showProgressDialog("正在操作", dismissListener);
		requestManager.setHandler(handler);
		requestManager.requestVerifyCompany(http, sessionId, id, status,
				reason);
	}

	@Override
	public final void onMarketJoinAction(MarketInfoJoinItemModel model, int status) {
		// Status 4 needs a reason: the inflated input, join id and status go to
		// InputConfirmListener inside the dialog. Any other status submits at once with an empty
		// reason.
		if (status == 4) {
			// 拒绝弹出输入框
			// 0、定义需要传回的参数
			final int mgsId = model.getMgs_id();
			final int state = status;
			// 1、准备输入控件
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(
					R.layout.business_view_edittext_input_content, null);
			final EditText input = (EditText) view
					.findViewById(R.id.business_view_edittext_input);
			// 2、写在方法外拿不到输入内容
			rejectDialog = new CustomDialog(this, "拒绝申请", view,
					new InputConfirmListener(this, input, mgsId, state));
			rejectDialog.show();
		} else {
			// 通过
			submitAudit(model.getMgs_id(), status, "");
		}
	}
}

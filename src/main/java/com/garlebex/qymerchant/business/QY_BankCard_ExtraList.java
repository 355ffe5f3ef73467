/*
 * Searches either banks (searchType 0) or branches of a chosen bank in a province and city
 * (searchType 1), then returns the tapped row to the caller. Bank mode loads a hot list at once
 * and later searches by keyword. Branch mode waits for a keyword and sends the bank, province and
 * city codes received as extras. Replies come through the shared ShopManager as message codes, and
 * each one either fills the list or shows an empty panel with keyword hints. A tapped row is
 * wrapped as a parcelable and returned with RESULT_OK.
 */
package com.garlebex.qymerchant.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.OpenBankAdapter;
import com.garlebex.qymerchant.adapter.ShopBankCodeAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.OpenBankModel;
import com.garlebex.qymerchant.domain.ShopBankCodeModel;
import com.garlebex.qymerchant.promotion.ShopManager;

import java.util.List;

/**
 * 开户行及支行查询列表
 * 
 * 
 */
public class QY_BankCard_ExtraList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	@ViewInject(R.id.qy_bankcard_extra_search_input)
	private EditText keywordInput;

	@ViewInject(R.id.qy_bankcard_extra_search_button)
	private Button searchButton;

	@ViewInject(R.id.qy_bankcard_extra_hot_text)
	private TextView hotLabel;

	@ViewInject(R.id.qy_bankcard_extra_list)
	private ListView resultList;
	
	@ViewInject(R.id.qy_bankcard_extra_layout_empty)
	private LinearLayout emptyLayout;
	
	@ViewInject(R.id.qy_bankcard_extra_text_empty)
	private TextView emptyText;

	@ViewInject(R.id.topbar_back)
	private ImageView backButton;

	@ViewInject(R.id.topbar_title_text)
	private TextView titleText;

	// 查询对象：0为开户行，1为支行
	private int searchType = 0;

	private ShopBankCodeAdapter shopBankAdapter;
	private OpenBankAdapter openBankAdapter;

	/**
	 * The three codes arrive as extras only in branch mode. searchKeyword is the last text
	 * submitted and feeds the empty-result hints.
	 */
	private String bankCode, provinceCode, cityCode, searchKeyword;

	private Bundle extras;

	private String keyword;

	private ShopManager api;
	
	//查询类型：1为热门查询，0为按关键字查询
	private String lastKeyword = "";
	/**
	 * Starts at 1, so the first bank query is the hot list with an empty keyword. The first
	 * keyword search sets it to 0, and it stays 0 afterwards.
	 */
	private int queryType = 1;
	
	/**
	 * Suggests shorter keywords built from the first two characters of the input. Callers pass
	 * only keywords longer than one character, so substring(1,2) always has a character. "文化"
	 * gives "'文' 或 '化'", while "文化路" gives "'文' 或 '化' 或 '文化'"; characters past the second are
	 * never used.
	 */
	private static String buildKeywordHint (String keyword) {
		String tip = "'" + keyword.substring(0,1) + "'";
		String a = "";
		if (keyword.length() <= 2 && keyword.length() > 1) {
			a = " 或 ";
			return tip + a +"'" + keyword.substring(1,2) + "'";
		} else {			
			a = " 或 ";
			return tip + a +"'" + keyword.substring(1,2) + "'"+ a +"'" + keyword.substring(0,2) + "'";
		}
	}
	
	/** 查询开户行，queryType为1时为热门查询 */
	private void queryBanks() {
		// Both result views stay hidden until the reply decides which one to show.
		resultList.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		if (1 == queryType) {
			hotLabel.setVisibility(View.VISIBLE);
			showProgressDialog("加载热门数据", dismissListener);
		} else {
			hotLabel.setVisibility(View.GONE);
			showProgressDialog(dismissListener);
		}
		
		http = new HttpUtils();
		api.setHandler(handler);
		// The reply arrives as 30044 on success or 30045 on failure.
		api.requestBankOfDeposit(http, sessionId, lastKeyword, queryType);
	}

	@Override
	public final void initViews() {
		api = ShopManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 开户行查询成功
		case 30044:
			List<OpenBankModel> bankList = api.openBankList;
			// A new adapter is created for each reply, and onItemClick reads its rows from that
			// adapter.
			if (bankList.size() > 0) {
				resultList.setVisibility(View.VISIBLE);
				openBankAdapter = new OpenBankAdapter(QY_BankCard_ExtraList.this,
						bankList);
				resultList.setAdapter(openBankAdapter);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				StringBuilder emptyMessage = new StringBuilder("暂无此银行信息？请换个关键词试试 \r\n");
				// The hint is skipped for the initial hot list, where searchKeyword is still null,
				// and for one-character keywords.
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(searchKeyword) && searchKeyword.length() > 1) {
					emptyMessage.append("尝试关键字：" + buildKeywordHint(searchKeyword));
				} 
				emptyText.setText(emptyMessage.toString());
			}
			break;
		// 开户行查询失败
		case 30045: {
			emptyLayout.setVisibility(View.VISIBLE);
			StringBuilder failedMessage = new StringBuilder("暂无此银行信息？请换个关键字试试 \r\n");
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(searchKeyword) && searchKeyword.length() > 1) {
				failedMessage.append("尝试关键字：" + buildKeywordHint(searchKeyword));
			} 
			emptyText.setText(failedMessage.toString());
			break;
		}
		// 支行查询成功
		case 30034:
			List<ShopBankCodeModel> shopBankCodeList = api.bankCodeList;
			// Same pattern as the bank reply, but rows go to shopBankAdapter, which onItemClick
			// uses in branch mode.
			if (shopBankCodeList.size() > 0) {
				resultList.setVisibility(View.VISIBLE);
				shopBankAdapter = new ShopBankCodeAdapter(QY_BankCard_ExtraList.this,
						shopBankCodeList);
				resultList.setAdapter(shopBankAdapter);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				StringBuilder emptyMessage = new StringBuilder("该路暂无此银行的支行信息？请换个关键字试试 \r\n"); 
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(searchKeyword) && searchKeyword.length() > 1) {
					emptyMessage.append("尝试关键字：" + buildKeywordHint(searchKeyword));
				} 
				emptyText.setText(emptyMessage.toString());
			}
			break;
		// 支行查询失败
		case 30035: {
			emptyLayout.setVisibility(View.VISIBLE);
			StringBuilder failedMessage = new StringBuilder("该路暂无此银行的支行信息？请换个关键字试试 \r\n"); 
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(searchKeyword) && searchKeyword.length() > 1) {
				failedMessage.append("尝试关键字：" + buildKeywordHint(searchKeyword));
			} 
			emptyText.setText(failedMessage.toString());
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.qy_bankcard_extra);
		ViewUtils.inject(this);
		extras = getIntent().getExtras();
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		resultList.setOnItemClickListener(this);

		emptyLayout.setVisibility(View.GONE);
		searchType = extras.getInt("searchType");
		// Branch mode needs the bank, province and city codes from the caller. Bank mode instead
		// starts the hot query right away.
		if (1 == searchType) {
			titleText.setText("查询开户行支行名称");
			bankCode = extras.getString("bankCode");
			provinceCode = extras.getString("provinceCode");
			cityCode = extras.getString("cityCode");
			keywordInput.setHint("请输入支行所在路名，如：文化路");
			
		} else {
			titleText.setText("查询开户行名称");
			keywordInput.setHint("请输入银行全名，如：工商银行");
			queryBanks();
		}
		
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_back:
			finish();
			break;
		case R.id.qy_bankcard_extra_search_button:
			searchKeyword = keywordInput.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(searchKeyword)) {
				showToast("关键字不能为空");
				return ;
			}
			//开户行查询
			if (0 == searchType) {
				// Switching to 0 makes this and later queries keyword searches; lastKeyword is the
				// text the request sends.
				queryType = 0;
				lastKeyword = searchKeyword;
				queryBanks();
			} else {
				//支行查询
				keyword = searchKeyword;
				resultList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.GONE);
				http = new HttpUtils();
				showProgressDialog(dismissListener);
				api.setHandler(handler);
				// Replies come back as 30034 on success or 30035 on failure.
				api.requestBankCodeInfo(http, sessionId, bankCode, provinceCode, cityCode, keyword);
			}
			break;	
		default:
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle=new Bundle();
		// searchType picks the adapter to read from. The keys "OpenBankModel" and
		// "ShopBankCodeModel" match those QY_BankCard_Add reads for request code 1000.
		if (0 == searchType) {
			bundle.putParcelable("OpenBankModel", com.baoyz.pg.PG.createParcelable((OpenBankModel) openBankAdapter.getItem(position)));
		} else {
			bundle.putParcelable("ShopBankCodeModel", com.baoyz.pg.PG.createParcelable((ShopBankCodeModel) shopBankAdapter.getItem(position)));
		}
		Intent intent = new Intent();
		intent.putExtras(bundle);
		//设置返回数据
		setResult(RESULT_OK, intent);
		//关闭Activity
		this.finish();				
	}

}

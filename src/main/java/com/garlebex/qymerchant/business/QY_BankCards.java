/*
 * Lists the bank cards bound to one shop, whose id arrives as the "sh_id" extra, and lets the user
 * add a card or edit one. Each onResume hides all three areas and asks ShopManager for the bound
 * cards. The reply comes back through handleMessage, which reads the manager's shared bankCardList
 * and shows either the card list with an edit button or the add entry. Add and edit both open
 * QY_BankCard_Add, told apart by operType 0 or 1.
 */
package com.garlebex.qymerchant.business;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.BankCardAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.BankCardModel;
import com.garlebex.qymerchant.promotion.ShopManager;

import java.util.List;

/**
 * 收款银行卡
 */
public class QY_BankCards extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.btn_title_back)
	private ImageView backButton;
	@ViewInject(R.id.tv_title_name)
	private TextView titleView;
	@ViewInject(R.id.lv_bindcard_list)
	private ListView cardListView;
	@ViewInject(R.id.ll_bindcard_add)
	private LinearLayout addCardLayout;
	@ViewInject(R.id.btn_bindcard_edit)
	private Button editCardButton;

	private ShopManager dataManager;
	private BankCardAdapter cardAdapter;
	/**
	 * Shop id read once in initData and passed both to every card request and to the add or edit
	 * screen.
	 */
	private int shId;

	@Override
	public final void initViews() {
		dataManager = ShopManager.getInstance();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 30046:
			List<BankCardModel> bankCardList = dataManager.bankCardList;
			// A non-empty list shows the cards and the edit button, while an empty one shows only
			// the add entry, so the edit button is visible only when there is a card to read.
			if (bankCardList.size() > 0) {
				cardListView.setVisibility(View.VISIBLE);
				editCardButton.setVisibility(View.VISIBLE);

				cardAdapter = new BankCardAdapter(this, bankCardList);
				cardListView.setAdapter(cardAdapter);
			} else {
				addCardLayout.setVisibility(View.VISIBLE);
			}
			break;
		// This other reply code also shows just the add entry, leaving the list and the edit
		// button hidden.
		case 30047:
			addCardLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.activity_bankcard_list);

		ViewUtils.inject(this);
		titleView.setText("收款账户设置");
		backButton.setOnClickListener(this);
		addCardLayout.setOnClickListener(this);
		editCardButton.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		shId = extras.getInt("sh_id");
	}

	@Override
	public final void initListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_back:
			finish();
			break;
		case R.id.ll_bindcard_add: {
			Bundle bundle = new Bundle();
			bundle.putInt("sh_id", shId);
			bundle.putInt("operType", 0);
			openActivity(QY_BankCard_Add.class, bundle);
		}
			break;
		case R.id.btn_bindcard_edit: {
			Bundle bundle = new Bundle();
			bundle.putInt("sh_id", shId);
			bundle.putInt("operType", 1);

			// Editing always takes the first card in the adapter, which exists because the edit
			// button is made visible only for a non-empty list.
			Parcelable parcelable = com.baoyz.pg.PG.createParcelable(cardAdapter.getItem(0));// 通过封装后的接口实现序列化
			bundle.putParcelable("BankCardModel", parcelable);
			openActivity(QY_BankCard_Add.class, bundle);
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Everything starts hidden so that only the area picked by the next reply is shown; the
		// request runs on each resume, so the list is reloaded after returning from the add or
		// edit screen.
		addCardLayout.setVisibility(View.GONE);
		editCardButton.setVisibility(View.GONE);
		cardListView.setVisibility(View.GONE);

		http = new HttpUtils();
		showProgressDialog(dismissListener);
		// setHandler is called right before the request so that the result reaches this screen's
		// handler.
		dataManager.setHandler(handler);
		dataManager.requestBindRelation(http, sessionId, shId);
	}
}

/*
 * Lists the shops in a market the user has joined. initData reads the market id, name, summary and
 * logo from intent extras, shows them at once and asks the MarketGroupRequest for the shop list.
 * When message 6038 reaches handleMessage, the list is read from manager.myJoinShops and the grid
 * is shown with an adapter over it. The fetch runs once from initData, not on every resume, so
 * returning to the screen does not refresh the list.
 */
package com.garlebex.qymerchant.market;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.JoinMarketShopAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.MyJoinMarketShopModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.List;

/**
 * 市场|我入驻的市场商家列表
 * 
 */
public class QY_MyJoinMarketShopList extends BaseActivity implements
        OnClickListener {

    @ViewInject(R.id.button_title_back)
    private ImageView backButton; // 返回按钮
    @ViewInject(R.id.textview_title)
    private TextView titleText; // 标题

    @ViewInject(R.id.imageview_market_cover)
    private ImageView coverImage; // 市场封面
    @ViewInject(R.id.textview_join_market_name)
    private TextView nameText; // 市场名称
    @ViewInject(R.id.textview_market_summary)
    private TextView summaryText; // 市场简介
    @ViewInject(R.id.gridview_myshop)
    private GridView shopGrid; // 商家列表

    private Bundle extras;

    private String marketName; // 商圈名称
    private String marketSummary; // 商圈简介
    private String marketLogo; // 商圈LOGO

    /**
     * Taken from the "mg_id" extra; getInt yields 0 if it is absent, and that 0 is sent as the
     * market id.
     */
    private int mgId; // 市场Id
    private JoinMarketShopAdapter shopAdapter; // 市场商家适配器
    private BitmapUtils imageLoader; // 图片加载器
    private MarketGroupRequest manager; // 商城网络请求器

    @Override
    public final void initViews() {
        manager = MarketGroupRequest.getInstance();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6038:
                List<MyJoinMarketShopModel> shops = manager.myJoinShops;
                // size() requires myJoinShops to be non-null. An empty list leaves the grid GONE,
                // as set before the request, so no grid is shown.
                if (shops.size() > 0) {
                    shopGrid.setVisibility(View.VISIBLE);
                    // Each reply builds a new adapter over the returned list.
                    shopAdapter = new JoinMarketShopAdapter(this, shops);
                    shopGrid.setAdapter(shopAdapter);
                }
                break;
        }
    }

    @Override
    public final void initData() {
        setContentView(R.layout.qy_activity_myjoinmarketshop);
        ViewUtils.inject(this);
        // 获取intent内的数据参数
        extras = getIntent().getExtras();
        // 初始化图片加载器
        imageLoader = BitmapUtilsFactory.createBitmapUtils(this,
                R.drawable.image_default_logo);
        backButton.setOnClickListener(this);
        titleText.setText("我入驻的市场");
        // 获取商圈相关信息
        mgId = extras.getInt("mg_id");
        marketName = extras.getString("mg_name");
        marketSummary = extras.getString("mg_summary");
        marketLogo = extras.getString("mg_logo");
        // 设置商圈信息
        nameText.setText(marketName);
        summaryText.setText(marketSummary);
        // The cover loads only for a non-empty logo string; otherwise no image load is started.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(marketLogo)) {
            imageLoader.display(coverImage, marketLogo);
        }
        // 加载我入驻的市场商家列表
        http = new HttpUtils();
        // Hidden before the request so that an empty grid is not shown while loading or when no
        // shops come back.
        shopGrid.setVisibility(View.GONE);
        showProgressDialog(dismissListener);
        // The handler is set before the request so the reply message reaches this activity's
        // handleMessage.
        manager.setHandler(handler);
        manager.requestMyJoinShops(http, sessionId, mgId);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_title_back:
                finish();
                break;
        }
    }
}

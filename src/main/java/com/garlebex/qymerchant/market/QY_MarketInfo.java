/*
 * Shows one market's details. The market id arrives as the "mg_id" intent extra, and each onResume
 * asks the MarketGroupRequest to fetch the detail for it. When message 6048 reaches handleMessage,
 * the name, shop count, address, logo and category grid are filled from manager.marketDetail. The
 * cached detail and logoUrls gate the click actions, which do nothing until a load has completed.
 * firstLoad limits the progress dialog to the first fetch, while later resumes refetch without it.
 */
package com.garlebex.qymerchant.market;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.MarketDetailTypesAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.MarketDetailModel;
import com.garlebex.qymerchant.domain.MarketDetailTypesModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.util.AppUtils;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.List;

/**
 * 市场详情页
 * 
 */
public class QY_MarketInfo extends BaseActivity implements OnClickListener {

    @ViewInject(R.id.button_title_back)
    private ImageView backButton; // 返回按钮
    @ViewInject(R.id.textview_title)
    private TextView titleText; // 标题

    @ViewInject(R.id.imageview_market_logo)
    private ImageView logoImage; // 市场logo
    @ViewInject(R.id.textview_market_name)
    private TextView nameText; // 市场名称
    @ViewInject(R.id.textview_market_cityCount)
    private TextView cityCountText; // 商圈内商家个数
    @ViewInject(R.id.textview_market_address)
    private TextView addressText; // 市场地址
    @ViewInject(R.id.layout_market_phone)
    private LinearLayout phoneLayout; // 拨打电话
    @ViewInject(R.id.textview_market_category)
    private TextView categoryText; // 商圈分类
    @ViewInject(R.id.gridview_market_detail_types)
    private GridView typeGrid; // 分类列表

    private Bundle extras;

    private BitmapUtils imageLoader; // 图片加载器
    private MarketGroupRequest manager; // 商城网络请求器
    private String[] logoUrls; // 图片地址数组
    /**
     * Cleared on the first result, so coming back to this screen reloads the data without showing
     * the progress dialog again.
     */
    private boolean firstLoad = true; // 是否首次加载
    int marketId; // 商圈Id
    MarketDetailTypesAdapter typeAdapter; // 分类适配器
    /**
     * Null until the first result arrives, which is why onClick checks it before dialing or
     * opening the category list.
     */
    private MarketDetailModel detail; // 商圈详情

    @Override
    public final void initViews() {
        // The request object comes from getInstance, and onResume sets this activity's handler on
        // it before every request so replies are delivered here.
        manager = MarketGroupRequest.getInstance();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6048:
                firstLoad = false;
                // The result is read from the manager's marketDetail field, not from the message
                // payload.
                detail = manager.marketDetail;
                nameText.setText(detail.getMg_name());
                cityCountText.setText("入驻 (" + detail.getCountshop() + ")");
                addressText.setText(detail.getMg_address());
                String logoUrl = detail.getMg_logo();
                // A null or empty logo leaves logoUrls unset, so tapping the logo opens no image
                // pager.
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(logoUrl)) {
                    logoUrls = new String[] { logoUrl };
                    imageLoader.display(logoImage, logoUrl);
                }
                // size() is called directly, so getTradelist must not return null. With an empty
                // list the grid gets no adapter and no item listener.
                List<MarketDetailTypesModel> types = detail.getTradelist();
                int typeCount = types.size();
                if (typeCount > 0) {
                    // Each reply builds a new adapter, which replaces the one set after the
                    // previous resume.
                    typeAdapter = new MarketDetailTypesAdapter(this, types);
                    typeGrid.setAdapter(typeAdapter);
                    typeGrid.setOnItemClickListener(new MarketInfoItemClickListener(
                            this));
                }
                break;
        }
    }

    @Override
    public final void initData() {
        setContentView(R.layout.qy_activity_markettwo);
        ViewUtils.inject(this);
        // 设置标题
        titleText.setText("市场详情");
        // 获取intent内的数据参数
        extras = getIntent().getExtras();
        // 初始化图片加载器
        imageLoader = BitmapUtilsFactory.createBitmapUtils(this,
                R.drawable.image_default);
        // 设置点事件监听
        backButton.setOnClickListener(this);
        logoImage.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        // 获取商圈Id
        marketId = extras.getInt("mg_id");
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_market_logo:
                // Set only after a result with a non-empty logo, so the pager opens at index 0 of
                // a one-element array.
                if (logoUrls != null && logoUrls.length > 0) {
                    AppUtils.openImagePager(this, 0, logoUrls);
                }
                break;
            case R.id.button_title_back:
                finish();
                break;
            case R.id.layout_market_phone:
                if (detail != null) {
                    // ACTION_DIAL opens the dialer with "tel:" plus the contact phone filled in;
                    // it does not place the call.
                    startActivity(new Intent(
                            "android.intent.action.DIAL",
                            Uri.parse("tel:" + detail.getMg_personPhone())));
                }
                break;
            case R.id.textview_market_category:
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mg_id", detail.getMg_id());
                    // The category screen receives the market id and a fixed label meaning "not
                    // yet categorized".
                    bundle.putString("mgtr_name", "暂未分类");
                    openActivity(QY_MarketCatalogBusinessList.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh HttpUtils is made on every resume, because the detail request runs each time the
        // screen returns, not only the first time.
        http = new HttpUtils();
        if (firstLoad) {
            showProgressDialog(dismissListener);
        }
        manager.setHandler(handler);
        manager.requestGroupDetail(http, sessionId, marketId);
    }
}

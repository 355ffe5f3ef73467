/*
 * Shows one shop's place in a market and lets the market owner call it, change its category, block
 * or unblock it, or remove it. The shop model and market id arrive in the intent extras; the
 * market's type list loads at start and again on demand when the category is to be changed. status
 * holds the code to send next, not the shop's current code: initData and each 6054 reply flip it
 * between 3 and 5 and relabel the block button to match. Category changes report back through the
 * VoidCallback passed to updateCategory, which runs on reply 6056.
 */
package com.garlebex.qymerchant.market;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.dialog.MarketTypesPopup;
import com.garlebex.qymerchant.domain.MarketCatalogBusinessModel;
import com.garlebex.qymerchant.domain.MarketTypesModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/**
 * 市场店铺详情页
 */
public class QY_MarketCatalogBusinessDetail extends BaseActivity implements
        View.OnClickListener {

    private List<MarketTypesModel> marketTypes;

    private MarketTypesPopup typePopup;

    private Bundle extras;

    CustomDialog confirmDialog;

    private BitmapUtils imageLoader;

    @ViewInject(R.id.back)
    private ImageView backButton;

    @ViewInject(R.id.detail_logo)
    private ImageView logoView;

    @ViewInject(R.id.detail_name)
    private TextView nameText;

    @ViewInject(R.id.market_name)
    TextView categoryText;

    @ViewInject(R.id.market_quartername)
    private TextView quartersText;

    @ViewInject(R.id.tr_name)
    private TextView industryText;

    @ViewInject(R.id.shop_addr)
    private TextView addressText;

    @ViewInject(R.id.detail_phone)
    private LinearLayout phoneLayout;

    @ViewInject(R.id.category_change)
    private Button changeCategoryButton;

    @ViewInject(R.id.block)
    private Button blockButton;

    @ViewInject(R.id.remove)
    private Button removeButton;

    MarketCatalogBusinessModel catalogModel;

    /**
     * 市场编号
     */
    private int marketId;

    int mgId = 0;

    /**
     * 店铺在市场中的状态码
     */
    int status = 3;

    /**
     * 市场类别该名称
     */
    String categoryName;

    /**
     * Set only when the category button finds no types; it makes the 6040 reply open the type
     * popup.
     */
    private boolean needLoadTypes = false;

    /**
     * Callback from the latest updateCategory call, run when 6056 arrives.
     */
    VoidCallback callback;

    MarketGroupRequest dataManager;

    @Override
    public void initViews() {
        dataManager = MarketGroupRequest.getInstance();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6040:
                marketTypes = dataManager.marketTypes;
                // Without needLoadTypes the start-up load only stores the types; an empty list
                // shows nothing.
                if (needLoadTypes && marketTypes.size() > 0) {
                    showTypePopup();
                }
                break;
            case 6054:  //设置屏蔽和删除成功
                // status is the code just sent: after sending 5 the button reads 解除屏蔽 and 3 is
                // queued, after sending 3 it reads 暂时屏蔽此店铺 and 5 is queued, and 6 means removal.
                switch (status) {
                    case 3:
                        blockButton.setText("暂时屏蔽此店铺");
                        status = 5;
                        break;
                    case 5:
                        blockButton.setText("解除屏蔽");
                        status = 3;
                        break;
                    case 6:   //删除
                        showToast("删除成功");
                        finish();
                        break;
                }
                break;
            case 6056:  //改变分类成功
                showToast("分类修改成功");
                callback.execute();
                break;
        }
    }

    /**
     * 修改店铺在市场中的分类
     */
    final void updateCategory(int categoryId, int subCategoryId, VoidCallback resultCallback) {
        callback = resultCallback;
        http = new HttpUtils();
        showProgressDialog("更改分类", dismissListener);
        dataManager.setHandler(handler);
        // Identifies the shop by sh_id alone; the market id is not sent with this request.
        dataManager.requestUpdateShopTrade(http, sessionId, catalogModel.getSh_id(), categoryId, subCategoryId);
    }

    /**
     * 加载市场小类
     */
    private void loadMarketTypes() {
        http = new HttpUtils();
        if (needLoadTypes) {
            showProgressDialog(dismissListener);
        }

        dataManager.setHandler(handler);
        dataManager.requestTradeList(http, sessionId, marketId);
    }

    /**
     * 改变被选店铺的市场中状态
     */
    final void changeStatus() {
        // The progress title names the action for the code about to be sent; a code other than 3,
        // 5 or 6 leaves it empty.
        String title = "";
        switch (status) {
            case 3:
                title = "解除屏蔽";
                break;
            case 5:
                title = "暂时屏蔽此店铺";
                break;
            case 6:
                title = "从圈子中删除";
                break;
        }

        http = new HttpUtils();
        showProgressDialog(title, dismissListener);
        dataManager.setHandler(handler);
        // The 6054 reply then flips status, so the same button alternates between block and
        // unblock.
        dataManager.requestUpdateGroupShopStatus(http, sessionId, marketId, catalogModel.getSh_id(), status);
    }

    private void showTypePopup() {
        typePopup = new MarketTypesPopup(this, marketTypes);
        typePopup.toggleAtCenter(nameText);
        typePopup.setSelectListener(new MarketDetailTypeCallback(this));
    }

    @Override
    public void initData() {
        setContentView(R.layout.layout_market_catalog_business_detail);
        ViewUtils.inject(this);

        imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.default_logo);
        extras = getIntent().getExtras();
        // The intent must carry extras with the shop model, since its fields are read below
        // without a check.
        catalogModel = extras.getParcelable("MarketCatalogBusinessModel");
        marketId = extras.getInt("mg_id");

        backButton.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        changeCategoryButton.setOnClickListener(this);
        blockButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);

        removeButton.setText("从市场中删除");

        nameText.setText(catalogModel.getSh_name());
        quartersText.setText("商圈：" + StringUtils.orDefault(catalogModel.getSh_quartername(), "暂无"));
        industryText.setText("行业：" + catalogModel.getTr_name());
        addressText.setText(catalogModel.getSh_addr());
        categoryName = catalogModel.getMgtr_name();
        categoryText.setText("类别：" + categoryName);

        // The stored code becomes the next action: a shop at 3 gets the block label with 5 queued,
        // one at 5 gets the unblock label with 3 queued, and any other code is kept unchanged with
        // the layout's label.
        status = catalogModel.getMgs_status();
        if (3 == status) {
            blockButton.setText("暂时屏蔽此店铺");
            status = 5;
        } else if (5 == status) {
            blockButton.setText("解除屏蔽");
            status = 3;
        }

        String imageUrl = catalogModel.getSh_pic();
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(imageUrl)) {
            imageLoader.display(logoView, imageUrl);
        }

        loadMarketTypes();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_phone:
                if (catalogModel != null) {
                    // ACTION_DIAL opens the dialer with the number filled in; no call is placed
                    // until the user starts it.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + catalogModel.getSh_phone()));
                    startActivity(intent);
                }
                break;
            case R.id.category_change:  //修改分类
                if (marketTypes != null && marketTypes.size() > 0) {
                    showTypePopup();
                } else {
                    // The flag makes the coming 6040 reply open the popup, with a progress dialog
                    // while it loads.
                    needLoadTypes = true;
                    loadMarketTypes();
                }
                break;
            case R.id.block:
                changeStatus();   //改变此店铺的市场中状态
                break;
            case R.id.remove:
                // The dialog's listener sets 6 and sends it through changeStatus; a cancelled
                // dialog leaves the pending block action as it was.
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_common_text, null);
                TextView tipText = (TextView) contentView.findViewById(R.id.text);
                tipText.setText("删除后将无法恢复，请谨慎操作。确认删除？");
                confirmDialog = new CustomDialog(this, "温馨提示",
                        contentView, new MarketDetailDismissClickListener(this));
                confirmDialog.show();
                break;
            default:
                break;
        }
    }
}

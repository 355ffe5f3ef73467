/*
 * Lets a shop owner apply to join the market passed in the MarketModel extra. The page shows the
 * market card and requests its trade list right away; the apply button opens QY_ShopList for a
 * result, and the chosen shop's id and name drive the rest. Once a shop is picked, a market-type
 * popup appears if types are loaded; otherwise needLoadTypes makes the next 6040 or 6041 reply
 * open the popup or the reason dialog. The reason dialog's listener receives the text field, and
 * joinMarket sends shop, market, sortType and reason through the MarketGroupRequest instance.
 */
package com.garlebex.qymerchant.market;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.business.QY_ShopList;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.dialog.MarketTypesPopup;
import com.garlebex.qymerchant.domain.CreateMarketModel;
import com.garlebex.qymerchant.domain.MarketTypesModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/**
 * 申请加入市场页
 */
public class QY_JoinMarket extends BaseActivity implements View.OnClickListener {

    private List<MarketTypesModel> marketTypes;

    private MarketTypesPopup typePopup;

    /**
     * Set only after a shop is picked before the types have loaded; from then on each types reply
     * opens the next step and loadMarket shows a progress dialog.
     */
    private boolean needLoadTypes = false;

    private CreateMarketModel marketModel;

    private BitmapUtils imageLoader;

    @ViewInject(R.id.back)
    private ImageView backButton;

    @ViewInject(R.id.title)
    private TextView titleText;

    @ViewInject(R.id.picture)
    private ImageView logoView;

    @ViewInject(R.id.name)
    private TextView marketNameText;

    @ViewInject(R.id.category)
    private TextView categoryText;

    @ViewInject(R.id.count)
    private TextView shopCountText;

    @ViewInject(R.id.button)
    private Button applyButton;

    /**
     * 商户名称
     */
    private String shopName;

    /**
     * Taken from the market extra; it stays 0 when that extra is missing, and loadMarket still
     * sends it.
     */
    int marketId;

    /**
     * Set from the QY_ShopList result under the key sh_id.
     */
    int shopId;

    CustomDialog applyDialog;

    int sortType;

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
                if (needLoadTypes) {
                    // An empty type list skips the popup and goes straight to the reason dialog.
                    if (marketTypes.size() > 0) {
                        showTypePopup();
                    } else showApplyDialog();
                }
                break;
            // 6041 also leads to the reason dialog, but only once a shop has been picked.
            case 6041:
                if (needLoadTypes) {
                    showApplyDialog();
                }
                break;
            case 6012:
                // The screen stays open after a successful application.
                showToast("入驻市场申请提交成功，请等候审批");
                break;
        }
    }

    /**
     * 提交入驻市场申请
     */
    final void joinMarket(String reason) {
        http = new HttpUtils();
        showProgressDialog(dismissListener);
        dataManager.setHandler(handler);
        // sortType stays 0 unless the type popup's callback sets it.
        dataManager.requestApplyOrganization(http, sessionId, shopId, marketId, sortType, reason);
    }

    private void loadMarket() {
        http = new HttpUtils();
        if (needLoadTypes) {
            showProgressDialog(dismissListener);
        }

        dataManager.setHandler(handler);
        // The reply arrives as 6040 with dataManager.marketTypes filled, or as 6041.
        dataManager.requestTradeList(http, sessionId, marketId);
    }

    /**
     * 显示申请原因输入对话框
     */
    final void showApplyDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_common_edittext, null);
        final EditText reasonEdit = (EditText) contentView.findViewById(R.id.edittext);
        // shopName is set by the QY_ShopList result, which comes before every call shown here.
        String title = shopName + " 申请入驻市场";
        applyDialog = new CustomDialog(this, title, contentView,
                new JoinMarketReasonClickListener(this, reasonEdit));
        applyDialog.show();
    }

    /**
     * 显示商家入驻的市场小类
     */
    private void showTypePopup() {
        typePopup = new MarketTypesPopup(this, marketTypes);
        typePopup.toggleAtCenter(marketNameText);
        typePopup.setSelectListener(new JoinMarketSelectCallback(this));
    }

    @Override
    public void initData() {
        setContentView(R.layout.layout_join_market);
        ViewUtils.inject(this);

        titleText.setText("申请入驻市场");

        imageLoader = BitmapUtilsFactory.createBitmapUtils(getApplicationContext(), R.drawable.default_image);


        marketModel = getIntent().getParcelableExtra("MarketModel");
        if (marketModel != null) {
            marketId = marketModel.getMg_id();
            marketNameText.setText(marketModel.getMg_name());
            shopCountText.setText("入驻(" + marketModel.getCountshop() + ")");
            // An mg_isEntity of 1 shows as entity (实体); any other value shows as virtual (虚拟).
            String category = marketModel.getMg_isEntity() == 1 ? "实体" : "虚拟";
            categoryText.setText("类别：" + category);
            String imageUrl = marketModel.getMg_logo();
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(imageUrl)) {
                imageLoader.display(logoView, imageUrl);
            }
        }

        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        // This first load runs without a progress dialog because no shop has been picked yet.
        loadMarket();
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

            case R.id.button:
                AppConfig.maxWidth = 3013;
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(new Intent(this, QY_ShopList.class), 1000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // Only a RESULT_OK reply with code 1000 is read, and its data must carry sh_id and
            // sh_name.
            shopId = data.getExtras().getInt("sh_id");
            shopName = data.getExtras().getString("sh_name");
            if (marketTypes != null && marketTypes.size() > 0) {
                showTypePopup();
            } else {
                // The types are not loaded yet, so the flag lets their reply carry the flow on,
                // with a progress dialog.
                needLoadTypes = true;
                loadMarket();
            }
        }
    }
}

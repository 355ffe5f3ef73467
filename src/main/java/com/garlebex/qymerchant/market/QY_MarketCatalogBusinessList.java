/*
 * Pages through the shops that joined a market, or one of its subgroups when a mgstr_id extra is
 * given. Each onResume restarts at page 1 and calls loadList, which picks the market-wide or the
 * subgroup request and shows a progress dialog only on the first page of a fresh load. Replies
 * 6052 and 6053 build, extend or empty the list, reading rows from
 * dataManager.marketCatalogBusinesses. Tapping a row opens QY_MarketCatalogBusinessDetail with
 * that shop and the market id.
 */
package com.garlebex.qymerchant.market;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.MarketCatalogBusinessAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.MarketCatalogBusinessModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;

import java.util.List;

/**
 * 市场店铺列表
 */
public class QY_MarketCatalogBusinessList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.back)
    private ImageView backButton;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.group_members_list)
    private PullToRefreshListView listView;

    @ViewInject(R.id.nullLayout)
    private LinearLayout emptyLayout;

    /**
     * 市场编号
     */
    private int marketId = 0;

    /**
     * 0 when the extra is absent, which selects the market-wide list in loadList.
     */
    private int shopGroupId = 0;

    //提交的市场分类信息
    private String marketTypeName;

    private Bundle arguments;

    MarketCatalogBusinessAdapter adapter;

    /**
     * 当前页码
     */
    int pageIndex = 1;

    /**
     * 每页显示数量......
     */
    private int pageSize = 15;

    /**
     * 是否进入页面后第一次加载列表
     */
    boolean firstPage = true;

    private MarketGroupRequest dataManager;

    @Override
    public void initViews() {
        dataManager = MarketGroupRequest.getInstance();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6052:
                List<MarketCatalogBusinessModel> businessList = dataManager.marketCatalogBusinesses;
                // Page 1 rebuilds the adapter; later pages append to it. listView.onRefreshComplete() is called on
                // every path, so refreshing always stops.
                if (pageIndex == 1) {
                    if (businessList != null && businessList.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        adapter = new MarketCatalogBusinessAdapter(this, businessList);
                        listView.setAdapter(adapter);
                        listView.onRefreshComplete();
                    } else {
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        listView.onRefreshComplete();
                    }
                } else {
                    // An empty later page is shown as a toast, and the rows already listed stay.
                    if (businessList != null && businessList.size() > 0) {
                        adapter.addAll(businessList);
                        adapter.notifyDataSetChanged();
                    } else showToast("没有更多的数据");
                    listView.onRefreshComplete();
                }
                break;
            case 6053:
                // 6053 shows the empty layout and stops the refresh indicator.
                emptyLayout.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                break;
        }
    }

    @Override
    public void initData() {
        setContentView(R.layout.layout_market_catalog_business_list);
        ViewUtils.inject(this);

        // The intent must carry extras; a missing mg_id reads as 0.
        arguments = getIntent().getExtras();

        titleView.setText("市场入驻店铺列表");

        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new MarketCatalogRefreshListener(this));

        marketId = arguments.getInt("mg_id");
        shopGroupId = arguments.getInt("mgstr_id", 0);
        marketTypeName = arguments.getString("mgtr_name");
        // A subgroup name, when given, replaces the default title.
        if (marketTypeName != null) titleView.setText(marketTypeName);
    }

    @Override
    public void initListeners() {

    }

    /**
     * 重置分页状态，下次加载从第一页开始
     */
    final void resetList() {
        // With firstPage back to true, the next loadList hides the list and shows the progress
        // dialog again.
        adapter = null;
        pageIndex = 1;
        firstPage = true;
    }

    /**
     * 加载列表
     */
    final void loadList() {
        http = new HttpUtils();
        // Only the first page of a fresh load hides the views and shows progress; later pages and
        // resumes keep the list on screen.
        if (pageIndex == 1 && firstPage) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            showProgressDialog(dismissListener);
            firstPage = false;
        }

        dataManager.setHandler(handler);
        // For example, opened with mgstr_id 12, the request is for that subgroup, page pageIndex,
        // 15 rows; without it, the market's list is requested by mg_id.
        if (shopGroupId == 0) {
            dataManager.requestMyGroupShopList(http, sessionId, marketId, pageIndex, pageSize);
        } else dataManager.requestMyGroupTradeShopList(http, sessionId, shopGroupId, pageIndex, pageSize);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MarketCatalogBusinessModel catalogModel = adapter.getItem(position);
        Bundle extras = new Bundle();
        // The row's model is wrapped by PG.createParcelable so it can travel in the Bundle.
        extras.putParcelable("MarketCatalogBusinessModel",
                com.baoyz.pg.PG.createParcelable(catalogModel));
        extras.putInt("mg_id", marketId);
        openActivity(QY_MarketCatalogBusinessDetail.class, extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail page reflects blocks and removals;
        // the list restarts from page 1.
        pageIndex = 1;
        loadList();
    }
}

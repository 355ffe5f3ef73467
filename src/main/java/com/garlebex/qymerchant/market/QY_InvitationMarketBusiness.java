/*
 * Lets a market owner invite a company's shops into the market given by the CreateMarketModel
 * extra. On start it requests the market's trade list and opens a phone-input dialog; a phone
 * search then fills a company card and a checkable shop list through handleMessage. Pressing the
 * invite button gathers the checked shop ids, shows a market-type popup when types have loaded,
 * and otherwise sends the invitation at once. Each request goes through the MarketGroupRequest
 * instance after its handler is set to this activity, and results are read back from that
 * instance's fields when the matching message code arrives.
 */
package com.garlebex.qymerchant.market;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.SearchGroupBusinessAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.dialog.ContactPopup;
import com.garlebex.qymerchant.dialog.MarketTypesPopup;
import com.garlebex.qymerchant.domain.CreateMarketModel;
import com.garlebex.qymerchant.domain.MarketTypesModel;
import com.garlebex.qymerchant.domain.SearchGroupBusinessItemModel;
import com.garlebex.qymerchant.domain.SearchGroupBusinessModel;
import com.garlebex.qymerchant.promotion.MarketGroupRequest;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请市场商家页面
 */
public class QY_InvitationMarketBusiness extends BaseActivity implements View.OnClickListener {

    /**
     * Market the invitations are for; its mg_id goes into the search, trade-list and invitation
     * requests and its mg_name into the SMS request.
     */
    CreateMarketModel marketModel;

    /**
     * Sent with the shop invitation; it starts at 0 and no code in this class assigns it.
     */
    int sortType = 0;

    /**
     * Tracks the select-all toggle; because it starts true, the first tap on select-all calls
     * setAllChecked(false).
     */
    private boolean allChecked = true;

    private BitmapUtils imageLoader;

    @ViewInject(R.id.back)
    private ImageView backButton;

    @ViewInject(R.id.mark_button)
    private ImageButton menuButton;

    /**
     * Bound to the title view; invite-all reads its text as the phone number, and both popups use
     * it as their anchor.
     */
    @ViewInject(R.id.title)
    TextView phoneText;

    @ViewInject(R.id.invite_shop)
    private Button submitButton;

    @ViewInject(R.id.content)
    RelativeLayout contentLayout;

    @ViewInject(R.id.shop_logo)
    private ImageView logoView;

    @ViewInject(R.id.shop_name)
    private TextView nameText;

    @ViewInject(R.id.shop_phone)
    private TextView telephoneText;

    /**
     * Hidden at the start of each phone search and shown again only on message 6029.
     */
    @ViewInject(R.id.invite_business_all)
    Button inviteButton;

    @ViewInject(R.id.shop_list)
    private ListView shopListView;

    @ViewInject(R.id.select_all)
    private LinearLayout selectAllLayout;

    @ViewInject(R.id.selcet_check)
    private RadioButton selectAllCheck;

    SearchGroupBusinessAdapter groupAdapter;

    private List<SearchGroupBusinessItemModel> shopItems;

    /**
     * Company id from the last 6028 reply, sent with the shop invitation.
     */
    private int coId;

    /**
     * 选择要邀请的商家编号
     */
    private List<Integer> selectedShopIds;

    /**
     * Rebuilt on every showInviteDialog call; opening the contact picker dismisses it first.
     */
    CustomDialog inputDialog;
    EditText phoneEdit;

    ContactPopup selectPopup;

    private boolean needLoadTypes = false;

    /**
     * Filled by message 6040; when non-empty, inviting shops asks for a market type first.
     */
    private List<MarketTypesModel> marketTypes;

    private MarketTypesPopup typePopup;

    MarketGroupRequest dataManager;

    @Override
    public void initViews() {
        // Each request below calls setHandler(handler) on this object first, so its replies reach
        // this activity's handleMessage.
        dataManager = MarketGroupRequest.getInstance();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // 6028 is the search result: company details and shops are read from
            // dataManager.searchGroupBusiness, and coId is kept for sendInvitation.
            case 6028: {
                contentLayout.setVisibility(View.VISIBLE);
                SearchGroupBusinessModel groupBusiness = dataManager.searchGroupBusiness;
                coId = groupBusiness.getCo_id();
                nameText.setText(groupBusiness.getCo_name());
                telephoneText.setText("联系电话：" + groupBusiness.getCo_telephone());

                String imageUrl = groupBusiness.getCo_pic();
                // An empty URL skips loading, leaving the logo view as it was.
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(imageUrl)) {
                    imageLoader.display(logoView, imageUrl);
                }

                shopItems = groupBusiness.getList();
                // On an empty list the adapter from an earlier search is cleared, so its shops
                // cannot be invited.
                if (shopItems != null && shopItems.size() > 0) {
                    groupAdapter = new SearchGroupBusinessAdapter(this, shopItems);
                    shopListView.setAdapter(groupAdapter);
                    shopListView.setOnItemClickListener(new InvitationItemClickListener(this));
                } else {
                    groupAdapter = null;
                    selectedShopIds = null;
                    shopListView.setAdapter(null);
                }
                break;
            }
            // Types are only stored here; they are used when the invite button is pressed.
            case 6040:
                marketTypes = dataManager.marketTypes;
                break;
            case 6029:
                inviteButton.setVisibility(View.VISIBLE);
                break;
            // 6030 and 6032 both end the screen with the same success toast.
            case 6030:
                showToast("商家邀请发送成功");
                finish();
                break;
            case 6032:
                showToast("商家邀请发送成功");
                finish();
                break;
        }

    }

    /**
     * 按手机号查询商家
     */
    final void searchBusinessByPhone(String phone) {
        // Hides the previous result and the invite-all button until the new reply decides which to
        // show.
        contentLayout.setVisibility(View.GONE);
        inviteButton.setVisibility(View.GONE);
        http = new HttpUtils();
        showProgressDialog("查询商家", dismissListener);
        dataManager.setHandler(handler);
        // The company card comes back on message 6028; the invite-all button returns only on 6029.
        dataManager.requestInviteShopInit(http, sessionId, marketModel.getMg_id(), phone);
    }

    /**
     * 发送商家邀请
     */
    final void sendInvitation() {
        http = new HttpUtils();
        showProgressDialog("邀请商家", dismissListener);
        dataManager.setHandler(handler);
        // Uses coId from the last 6028 reply and selectedShopIds as gathered by the invite button.
        dataManager.requestInviteShopsSend(http, sessionId, coId, marketModel.getMg_id(), selectedShopIds,
                sortType);

    }

    /**
     * 显示邀请商铺对话框
     */
    final void showInviteDialog() {
        View contentView = LayoutInflater.from(this).inflate(R
                .layout.layout_common_input_contact, null);
        // phoneEdit is replaced on each call, so it always points at the field in the dialog last
        // built.
        phoneEdit = (EditText) contentView.findViewById(R.id.input_edit_phone);
        LinearLayout contactLayout = (LinearLayout) contentView.findViewById(R
                .id.input_contact_layout);
        // A tap on the contact row arrives in onClick as input_contact_layout.
        contactLayout.setOnClickListener(this);
        phoneEdit.setHint("请输入公司管理员手机号");
        inputDialog = new CustomDialog(this, "邀请商家",
                contentView, new InvitationMarketBusinessClickListener(this));
        inputDialog.show();
    }

    @Override
    public void initData() {
        setContentView(R.layout.layout_common_input_phone);
        ViewUtils.inject(this);
        imageLoader = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.default_image);

        // The intent must carry extras holding a CreateMarketModel, since mg_id is read from it
        // for the request below.
        marketModel = getIntent().getExtras().getParcelable("CreateMarketModel");

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);
        selectAllCheck.setOnClickListener(this);

        http = new HttpUtils();
        if (needLoadTypes) {
            showProgressDialog(dismissListener);
        }

        dataManager.setHandler(handler);
        // Starts the trade-list load so marketTypes can be set by 6040 before shops are chosen;
        // the phone dialog opens without waiting for it.
        dataManager.requestTradeList(http, sessionId, marketModel.getMg_id());

        showInviteDialog();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.back:
                finish();
                break;
            case R.id.mark_button:
                showInviteDialog();
                break;

            case R.id.input_contact_layout:
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                // The contact popup takes three fifths of the screen each way; for example, 1080 x
                // 1920 gives 648 x 1152.
                int width = screenWidth * 3 / 5;
                int height = screenHeight * 3 / 5;
                selectPopup = new ContactPopup(this, width, height);
                selectPopup.toggle(phoneText);
                selectPopup.setListener(new ContactPickListener(this));
                break;
            case R.id.select_all:
            case R.id.selcet_check:
                if (groupAdapter != null) {
                    // The flag flips before it is applied, so the adapter and the radio button end
                    // up in the same state.
                    allChecked = !allChecked;
                    groupAdapter.setAllChecked(allChecked);
                    selectAllCheck.setChecked(allChecked);
                }
                break;
            case R.id.invite_shop:
                if (groupAdapter != null) {
                    //　获取被选中的商家编号
                    selectedShopIds = new ArrayList<Integer>();
                    List<SearchGroupBusinessItemModel> businessItems = groupAdapter.getItems();
                    for (SearchGroupBusinessItemModel business : businessItems) {
                        if (business.isChecked()) {
                            selectedShopIds.add(business.getSh_id());
                        }
                    }
                }

                // Null and empty both mean no shop is selected.
                if (selectedShopIds == null || selectedShopIds.size() == 0) {
                    showToast("请选择被邀请的店铺");
                } else {
                    // With types loaded, the type popup's listener takes over; otherwise the
                    // invitation goes out with the current sortType.
                    if (marketTypes != null && marketTypes.size() > 0) {
                        typePopup = new MarketTypesPopup(this, marketTypes);
                        typePopup.toggleAtCenter(phoneText);
                        typePopup.setSelectListener(new MarketTypeResultListener(this));
                    } else sendInvitation();
                }
                break;
            case R.id.invite_business_all:
                // Dashes and spaces are removed, so "12-34 56" becomes "123456".
                String phone = phoneText.getText().toString().replace("-", "").replace(" ", "");
                if (org.apache.commons.lang3.StringUtils.isEmpty(phone)) {
                    showToast("请输入公司管理员手机号");
                } else {
                    http = new HttpUtils();
                    showProgressDialog("邀请商家", dismissListener);
                    dataManager.setHandler(handler);
                    // The SMS request carries the market name rather than its id.
                    dataManager.requestInviteShopSms(http, sessionId, phone, marketModel.getMg_name());
                }

                break;
        }
    }
}

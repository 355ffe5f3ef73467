/*
 * Invites shops into the group passed as a CreateGroupModel. On start it asks GroupApi for the
 * group's categories and opens a phone-number dialog; searchBusiness then looks up a company by
 * that number, and the 60028 reply shows the company and its shops in a checkable list. The invite
 * button collects the checked shop ids and, when categories were loaded, first shows a category
 * picker; otherwise it sends the invitation straight away. The 60029 reply instead reveals a
 * button that sends an SMS invitation, and both invitation replies close the screen. All requests
 * share the GroupApi from getInstance, whose handler is reset to this activity before each call.
 */
package com.garlebex.qymerchant.group;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.garlebex.qymerchant.dialog.GroupTypesDialog;
import com.garlebex.qymerchant.domain.CreateGroupModel;
import com.garlebex.qymerchant.domain.GroupTypesModel;
import com.garlebex.qymerchant.domain.SearchGroupBusinessItemModel;
import com.garlebex.qymerchant.domain.SearchGroupBusinessModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.StringUtils;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈/市场邀请商家
 */
public class QY_InvitationGroupBusiness extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.title_back_button)
	private ImageView backButton;
	@ViewInject(R.id.title_text)
	TextView titleView;
	@ViewInject(R.id.group_invite_business_add_button)
	private ImageButton addButton;
	@ViewInject(R.id.group_invite_business_info_layout)
	RelativeLayout infoLayout;
	@ViewInject(R.id.group_invite_business_shop_name)
	private TextView nameView;
	@ViewInject(R.id.group_invite_business_shop_tel)
	private TextView telView;
	@ViewInject(R.id.group_invite_business_logo)
	private ImageView logoView;
	@ViewInject(R.id.group_invite_business_button)
	private Button inviteButton;
	@ViewInject(R.id.group_search_button)
	Button searchButton;
	@ViewInject(R.id.group_invite_business_list)
	private ListView shopListView;
	@ViewInject(R.id.group_shop_list_header_allselect)
	private LinearLayout selectAllLayout;
	@ViewInject(R.id.group_shop_list_header_allselect_check)
	private RadioButton selectAllRadio;
	private BitmapUtils bitmapUtils;
	/**
	 * Company id from the latest search result; sendInvitation sends it together with the selected
	 * shop ids.
	 */
	private int shopId;
	CreateGroupModel groupModel;
	SearchGroupBusinessAdapter businessAdapter;
	
	CustomDialog addDialog;
	EditText phoneEdit;
	GroupApi dataManager;
	ContactPopup imagePicker;
	private List<SearchGroupBusinessItemModel> shopItems;
	/**
	 * Starts true, so the first tap on the select-all header passes false to setAllChecked.
	 */
	private boolean allSelected = true;
	/**
	 * Rebuilt from the checked rows on every invite tap; null until then, and set back to null
	 * after a search result with no shops.
	 */
	private List<Integer> selectedShopIds;
	/**
	 * Passed unchanged to sendInviteShops; this class never changes it from 0.
	 */
	int pageNo = 0;
	private boolean firstLoad = false;
	private GroupTypesDialog typeDialog;
	/**
	 * Filled by the 60040 reply; while it is null or empty, inviting skips the category picker.
	 */
	private List<GroupTypesModel> groupTypes;

	@Override
	public final void initViews() {
		
		// 实例化数据处理类
		dataManager = GroupApi.getInstance();
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 60028:
			infoLayout.setVisibility(View.VISIBLE);
			SearchGroupBusinessModel searchResult = dataManager.searchResult;
			// shopId is overwritten by each search, so an invitation always goes out for the
			// company found last.
			shopId = searchResult.getCo_id();
			nameView.setText(searchResult.getCo_name());
			telView.setText("联系电话："+searchResult.getCo_telephone());
			String co_pic = searchResult.getCo_pic();
			// The logo is loaded only when the result carries a picture; otherwise logoView keeps
			// whatever it showed before.
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(co_pic)){
				bitmapUtils.display(logoView, co_pic);
			}
			shopItems = searchResult.getList();
			// A result with no shops clears the list, and the invite button then finds nothing to
			// send.
			if (shopItems != null && shopItems.size() > 0){
				businessAdapter = new SearchGroupBusinessAdapter(this, shopItems);
				shopListView.setAdapter(businessAdapter);
				shopListView.setOnItemClickListener(new InvitationGroupBusinessItemClickListener(this));
			} else {
				businessAdapter = null;
				selectedShopIds = null;
				shopListView.setAdapter(null);
			}
			break;
		case 60029:
			// The SMS invite button can be reached only after this reply, and searchBusiness hides
			// it again before each lookup.
			searchButton.setVisibility(View.VISIBLE);
			break;
		case 60030:
			showToast("商家邀请发送成功");
			finish();
			break;
		case 60032:
			showToast("商家邀请发送成功");
			finish();
			break;
		case 60040:
			// Only cached here; later it decides whether tapping invite shows the category picker.
			groupTypes = dataManager.groupTypes;
			break;
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.invitation_group_business);
		ViewUtils.inject(this);
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.icon_empty);
		groupModel = getIntent().getExtras().getParcelable("CreateGroupModel");
		
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		selectAllLayout.setOnClickListener(this);
		selectAllRadio.setOnClickListener(this);
		
		http = new HttpUtils();
		if (firstLoad){
			showProgressDialog(dismissListener);
		}
		dataManager.setHandler(handler);
		// The category list is requested before the phone dialog opens, so it can arrive while the
		// user is typing.
		dataManager.getTradeList(http, sessionId, groupModel.getOg_id());
		
		showPhoneInputDialog();
	}

	@Override
	public final void initListeners() {
		
	}
	
	/**
	 * 按手机号查询商家
	 */
	void searchBusiness(String phone) {
		// The previous result and the SMS button are hidden before the lookup, so old data is not
		// shown while waiting.
		infoLayout.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		http = new HttpUtils();
		showProgressDialog("查询商家", dismissListener);
		dataManager.setHandler(handler);
		dataManager.initInviteShop(http, sessionId, groupModel.getOg_id(), phone);
	}
	
	final void sendInvitation(){
		
		http = new HttpUtils();
		showProgressDialog("邀请商家", dismissListener);
		dataManager.setHandler(handler);
		// selectedShopIds must already hold at least one id; onClick checks this before either
		// path can reach here.
		dataManager.sendInviteShops(http, sessionId, shopId, groupModel.getOg_id(), selectedShopIds, pageNo);
	}
	
	/**
	 * 显示添加电话的对话框
	 */
	final void showPhoneInputDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.point_card_add_input, null);
		
		phoneEdit = (EditText) view.findViewById(R.id.point_card_add_input_edit);
		LinearLayout addLayout = (LinearLayout) view.findViewById(R.id.point_card_add_input_add_layout);
		addLayout.setOnClickListener(this);
		
		phoneEdit.setHint("请输入公司管理员手机号");
		
		addDialog = new CustomDialog(this, "邀请商家", view, new InvitationGroupBusinessPhoneConfirmListener(this));
		addDialog.show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_invite_business_add_button:
			// 显示添加电话的对话框
			showPhoneInputDialog();
			break;
		case R.id.title_back_button:
			finish();
			break;
		case R.id.group_invite_business_button: {
			
			if (businessAdapter != null){
				// The list is rebuilt from the checked rows on each tap. Example: rows with ids 5,
				// 8 and 9, where only 5 and 9 are checked, give [5, 9].
				selectedShopIds = new ArrayList<Integer>();
				List<SearchGroupBusinessItemModel> items = businessAdapter.getItems();
				for (SearchGroupBusinessItemModel businessItemModel : items) {
					Boolean checked = businessItemModel.isChecked();
					if (checked){
						selectedShopIds.add(businessItemModel.getSh_id());
					}
				}
			}
			
			// With no adapter the earlier list is kept, and that list is null after an empty
			// search, so the toast shows and nothing is sent.
			if (selectedShopIds == null || selectedShopIds.size() == 0){
				showToast("请选择被邀请的店铺");
				return;
			}
			
			// A non-empty category list sends the invitation through the picker's listener;
			// without one the invitation goes out directly.
			if (groupTypes != null && groupTypes.size() > 0){
				typeDialog = new GroupTypesDialog(this, groupTypes);
				typeDialog.toggleAtCenter(titleView);
				typeDialog.setSelectListener(new GroupTypeSelectListener(this));
			} else {
				sendInvitation();
			}
			
			break;
		}
		// The contact popup takes three fifths of each screen side, with integer division dropping
		// any fraction; a 1080 by 1920 screen gives 648 by 1152.
		case R.id.point_card_add_input_add_layout:
			// 关闭输入框
			if(addDialog != null){
				addDialog.dismiss();
			}
			// 从手机联系人中选择
			int width = screenWidth * 3 / 5;
			int height = screenHeight * 3 / 5;
			imagePicker = new ContactPopup(this, width,height);
			imagePicker.toggle(titleView);
			imagePicker.setListener(new ContactSelectListener(this));
			break;
		case R.id.group_search_button: {
			// Dashes and spaces are stripped first, so "138-0000 0000" becomes "13800000000", and
			// text made only of separators counts as empty.
			String phone = titleView.getText().toString().replace("-","").replace(" ", "");
			if (org.apache.commons.lang3.StringUtils.isEmpty(phone)){
				showToast("请输入公司管理员手机号");
				break;
			}
			
			http = new HttpUtils();
			showProgressDialog("邀请商家", dismissListener);
			dataManager.setHandler(handler);
			dataManager.sendInviteSms(http, sessionId,  phone, groupModel.getOg_name());
			break;
		}
		case R.id.group_shop_list_header_allselect:
		case R.id.group_shop_list_header_allselect_check:{
			
			if (businessAdapter != null){
				// The toggle happens only while a list is shown, which keeps the flag, the rows
				// and the radio button in step.
				allSelected = !allSelected;
				businessAdapter.setAllChecked(allSelected);
				selectAllRadio.setChecked(allSelected);
			}
			break;
		}

		default:
			break;
		}
	}
}

/*
 * Lists the trade categories of one group, passed in the intent as a CreateGroupModel, and lets
 * the user add or delete them. Each request goes through the GroupApi from getInstance: the
 * activity points it at its own handler, starts an HttpUtils call, and handleMessage acts on the
 * returned code by reading the list GroupApi left in its fields. Adding runs through a dialog
 * whose icon opens an icon picker, and the icon list is fetched once and then reused. A successful
 * add reloads the whole list, while a delete relies on the callback handed to deleteGroupType to
 * update the screen.
 */
package com.garlebex.qymerchant.group;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.GroupTypesAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.VoidCallback;
import com.garlebex.qymerchant.dialog.GroupTypesIconPopup;
import com.garlebex.qymerchant.domain.AddGroupTypeModel;
import com.garlebex.qymerchant.domain.CreateGroupModel;
import com.garlebex.qymerchant.domain.GroupTypesIconModel;
import com.garlebex.qymerchant.domain.GroupTypesModel;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.List;

/**
 * 商圈/市场分类管理
 */
public class QY_GroupTypes extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.title_back_button)
	private ImageView backButton;
	@ViewInject(R.id.title_text)
	private TextView titleView;
	@ViewInject(R.id.group_type_manage_add_button)
	private TextView addButton;
	@ViewInject(R.id.group_type_grid_view)
	private GridView gridView;
	@ViewInject(R.id.group_type_empty_layout)
	private LinearLayout emptyLayout;
	GroupTypesAdapter adapter;
	GroupApi dataManager;
	CreateGroupModel groupModel;
	VoidCallback refreshCallback;
	CustomDialog addDialog;
	private BitmapUtils bitmapUtils;
	EditText inputEdit;
	AddGroupTypeModel addModel;
	private List<GroupTypesIconModel> iconList;
	/**
	 * True only until the first 60040 reply, so the progress dialog appears on the first list load
	 * but not on the reload after an add; a 60041 reply leaves it set.
	 */
	private boolean firstLoad = true;
	GroupTypesIconPopup typeDialog;
	
	int selectedPosition = 0;
	/**
	 * Icon path shown in the add dialog's icon view each time that dialog is built.
	 */
	String logoPath = "assets/image/qy_tubiao_logo_icon.png";
	
	@Override
	public final void initViews() {
		
		// 实例化数据处理类
		dataManager = GroupApi.getInstance();
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 60040:
			firstLoad = false;
			// An empty list leaves both the grid and the empty layout hidden, since loadGroupTypes
			// hid them; only the 60041 reply reveals the empty layout.
			List<GroupTypesModel> groupTypes = dataManager.groupTypes;
			if (groupTypes.size() > 0){
				gridView.setVisibility(View.VISIBLE);
				// A new adapter is built on every reply rather than updating the old one, so the
				// item action listener is attached again each time.
				adapter = new GroupTypesAdapter(this, groupTypes, true);
				gridView.setAdapter(adapter);
				adapter.setListener(new GroupTypesItemActionListener(this));
			}
			break;
		case 60041:
			
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		case 60044:
			
			showToast("添加成功");
			loadGroupTypes();
			
			break;
		case 60046:
			
			showToast("删除成功");
			// The callback runs before the size check, so the check sees the adapter items as the
			// callback left them; when none remain, the grid gives way to the empty layout.
			refreshCallback.execute();
			
			if (adapter.getItems().size() == 0){
				gridView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 60042:
			
			// Cached so that later taps on the dialog icon open the picker without another
			// request.
			iconList = dataManager.groupTypeIcons;
			if (iconList.size() > 0){
				showIconPicker();
			}
			break;
			
		}
	}

	@Override
	public final void initData() {
		setContentView(R.layout.group_types);
		ViewUtils.inject(this);
		
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this, R.drawable.group_type_icon_default);
		// getExtras() must carry a CreateGroupModel; its og_id, og_name and og_type drive the
		// title and every request here.
		groupModel = getIntent().getExtras().getParcelable("CreateGroupModel");
		addModel = new AddGroupTypeModel();
		
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		
		titleView.setText(groupModel.getOg_name()+"分类管理");
		
		loadGroupTypes();
	}

	private void loadGroupTypes() {
		// Both views stay hidden until the reply decides which one to show.
		gridView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		// 请求分类列表
		http = new HttpUtils();
		if (firstLoad){
			showProgressDialog(dismissListener);
		}
		// The handler is set again before each request so that the reply reaches this activity's
		// handleMessage.
		dataManager.setHandler(handler);
		dataManager.getTradeList(http, sessionId, groupModel.getOg_id());
	}
	
	/**
	 * 删除分类，成功后执行回调
	 */
	void deleteGroupType(int groupTypeId, VoidCallback callback) {
		// Stored for the 60046 reply; a second delete started before the first reply arrives
		// replaces it.
		refreshCallback = callback;
		http = new HttpUtils();
		showProgressDialog("删除分类...", dismissListener);
		dataManager.setHandler(handler);
		dataManager.updateTradeStatus(http, sessionId, groupTypeId);
	}
	
	/**
	 * 提交添加分类
	 */
	void addGroupType() {
		http = new HttpUtils();
		showProgressDialog("添加分类...", dismissListener);
		dataManager.setHandler(handler);
		// Sends addModel as it stands, so its fields must be filled before this call.
		dataManager.addGroupTrade(http, sessionId, addModel);
	}
	
	@Override
	public final void initListeners() {
		
		
	}
	
	/**
	 * 显示添加分类的对话框
	 */
	final void showAddGroupDialog(){
		
		View view = LayoutInflater.from(this).inflate(R.layout.group_type_add_input, null);
		
		inputEdit = (EditText) view.findViewById(R.id.group_type_add_input_edit);
		ImageView iconView = (ImageView) view.findViewById(R.id.group_type_add_input_icon);
		bitmapUtils.display(iconView, logoPath);
		iconView.setOnClickListener(this);
		
		addDialog = new CustomDialog(this, "添加分类", view, new GroupTypesAddClickListener(this));
		addDialog.show();
	}
	
	/**
	 * 图标选择处理
	 */
	private void showIconPicker() {
		typeDialog = new GroupTypesIconPopup(this, iconList);
		typeDialog.toggleAtCenter(titleView);
		typeDialog.setSelectListener(new GroupTypeIconSelectListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		case R.id.group_type_manage_add_button:
			
			showAddGroupDialog();
			break;
		case R.id.group_type_add_input_icon: {
			// 选择图标
			addDialog.dismiss();
			// The add dialog has just been closed and is not reopened here; icons are requested by
			// og_type only when no non-empty list is cached, and the 60042 reply then opens the
			// picker.
			if (iconList != null && iconList.size() > 0){
				showIconPicker();
			} else{
				http = new HttpUtils();
				showProgressDialog(dismissListener);
				dataManager.setHandler(handler);
				dataManager.getIconModelList(http, sessionId,groupModel.getOg_type());
			}
			break;
		}
		}
	}
	
}

/*
 * Android screen that adds a new category discount or edits an existing one. Intent extras choose
 * the mode and fill the form. A category picker supplies category ids, and clicks on the switch,
 * time pickers and buttons update one shared request model. After validation, that model goes to
 * the shared discount manager. Replies come back through the handler to handleMessage, which
 * closes the screen on the three known result codes.
 */
package com.garlebex.qymerchant.marketingtools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddGroupDiscountByCatalogModel;
import com.garlebex.qymerchant.domain.GroupDiscountCatalogInfoModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogSelectModel;
import com.garlebex.qymerchant.products.QY_Product_Types;
import com.garlebex.qymerchant.promotion.GroupDiscountManager;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类折扣添加或者修改界面
 */
public class QY_AddGroupDiscountByCatalog extends BaseActivity implements
	View.OnClickListener
{
	// 使用状态
	@ViewInject(R.id.useStateGroup)
	private RadioGroup useStateGroup;
	/**
	 * The Yes button is checked when the edited discount's use state is 1, and the No button for
	 * any other value.
	 */
	@ViewInject(R.id.useStateYesButton)
	private RadioButton useStateYesButton;
	@ViewInject(R.id.useStateNoButton)
	private RadioButton useStateNoButton;
	// 界面标题
	@ViewInject(R.id.backButton)
	private ImageView backButton;
	@ViewInject(R.id.titleText)
	private TextView titleText;
	/**
	 * Holds the intent extras read in initData: editType, plus either sh_id or the parcelable info
	 * model.
	 */
	private Bundle extras;
	// 提成
	@ViewInject(R.id.catalogNameText)
	private TextView catalogNameText;
	@ViewInject(R.id.headerText)
	private TextView headerText;
	@ViewInject(R.id.systemPointEdit)
	private EditText systemPointEdit;
	@ViewInject(R.id.pointEdit)
	private EditText pointEdit;
	@ViewInject(R.id.limitTimeLayout)
	private RelativeLayout limitTimeLayout;
	@ViewInject(R.id.limitTimeSwitch)
	private ImageView limitTimeSwitch;
	@ViewInject(R.id.timeRangeLayout)
	private LinearLayout timeRangeLayout;
	@ViewInject(R.id.beginTimeLayout)
	private LinearLayout beginTimeLayout;
	@ViewInject(R.id.beginTimeEdit)
	private EditText beginTimeEdit;
	@ViewInject(R.id.endTimeLayout)
	private LinearLayout endTimeLayout;
	@ViewInject(R.id.endTimeEdit)
	private EditText endTimeEdit;

	/**
	 * Both tags are set once, when the activity is built, to the current date-time text. They are
	 * passed unchanged to every picker dialog opened from this screen.
	 */
	private String beginPickerTag = DateUtils2.currentDateTimeChinese(); // 开始时间选择器tag
	private String endPickerTag = DateUtils2.currentDateTimeChinese(); // 结束时间选择器tag
	// 选择分类
	@ViewInject(R.id.selectProductLayout)
	private RelativeLayout selectProductLayout;
	// 底部按钮
	@ViewInject(R.id.confirmText)
	private TextView confirmText;
	@ViewInject(R.id.modifyButton)
	private Button modifyButton;
	@ViewInject(R.id.deleteButton)
	private Button deleteButton;

	private int shopId; // 门店id
	/**
	 * Any value other than 1 takes the edit path. A missing extra reads as 0 from Bundle.getInt,
	 * so it is treated as an edit.
	 */
	private int editType = 1; // 编辑类型 1新增 2编辑

	/**
	 * Set only in the edit branch of initData; the delete click reads its spodc_id.
	 */
	private GroupDiscountCatalogInfoModel infoModel; // 编辑载体
	/**
	 * Created in initData, then changed by the time switch, by onActivityResult and by the confirm
	 * click before it is sent to the manager.
	 */
	AddGroupDiscountByCatalogModel requestModel; // 请求载体

	/**
	 * The handler is set on it just before each request, so replies reach this activity's
	 * handleMessage.
	 */
	private GroupDiscountManager catalogManager; // 管理实现类

	/**
	 * 服务器反馈消息处理
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		// Code 70062 is sent after an add request. It closes the screen without a toast, unlike
		// the update and delete codes.
		case 70062:
			finish();
			break;
		case 70064: // 修改分类折扣
			showToast("折扣更改成功");
			finish();
			break;
		case 70070: // 删除分类折扣
			showToast("折扣已删除");
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 注册布局和其他
	 */
	@Override
	public final void initViews()
	{
		catalogManager = GroupDiscountManager.getInstance();
	}

	/**
	 * 注册数据
	 */
	@Override
	public final void initData()
	{
		// The layout must be set before ViewUtils.inject binds the @ViewInject fields. Every view
		// access below depends on that binding.
		setContentView(R.layout.qy_add_group_discount_by_catalog_activity);
		ViewUtils.inject(this);

		extras = getIntent().getExtras();

		titleText.setText("分类折扣管理");
		headerText.setText("圈子折扣");
		confirmText.setText(getResources().getString(R.string.sure_change));
		// 初始化参数
		requestModel = new AddGroupDiscountByCatalogModel();
		// These defaults apply to new discounts; the edit branch overwrites both from the info
		// model.
		requestModel.setSpodc_isLimitTime(1);
		requestModel.setSpodc_useState(1);
		// 注册点击事件
		backButton.setOnClickListener(this);
		limitTimeLayout.setOnClickListener(this);
		beginTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		selectProductLayout.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// 注册点击事件
		useStateGroup
			.setOnCheckedChangeListener(new AddGroupDiscountByCatalogStateListener(
				QY_AddGroupDiscountByCatalog.this));
		// 判断添加，还是编辑
		editType = extras.getInt("editType");
		if (editType == 1) // 新增
		{
			// 注册门店id
			shopId = extras.getInt("sh_id");
			// The simulated click runs the onClick toggle once, flipping whatever visibility the
			// layout gives the time range. Starting from GONE, it ends shown with isLimitTime set
			// to 1.
			limitTimeLayout.performClick(); // 模拟点击
		}
		else
		// 编辑
		{
			// 获取对象参数
			infoModel = extras
				.getParcelable("GroupDiscountCatalogInfoModel");
			// 注册门店id
			shopId = infoModel.getSh_id();
			// 注册请求参数
			requestModel.setSpodc_id(infoModel.getSpodc_id());
			// Preloading the existing category id means an edit still sends a category even if the
			// picker is never used.
			requestModel.setScc_id(infoModel.getScc_id());
			// 注册其他
			this.catalogNameText.setText(infoModel.getScc_name());
			this.pointEdit.setText(infoModel.getSpodc_point());
			this.systemPointEdit.setText(infoModel.getSpodc_pointSystem());
			// Only 1 means time-limited. Any other stored value shows the switch off and sends 2.
			if (1 == infoModel.getSpodc_isLimitTime())
			{
				beginTimeEdit.setText(DateUtils2.formatDateTime(infoModel
					.getSpodc_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(infoModel
					.getSpodc_end()));
				limitTimeSwitch.setBackgroundResource(R.drawable.on);
				timeRangeLayout.setVisibility(View.VISIBLE);
				requestModel.setSpodc_isLimitTime(1);
			}
			else
			{
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
				limitTimeSwitch.setBackgroundResource(R.drawable.off);
				timeRangeLayout.setVisibility(View.GONE);
				requestModel.setSpodc_isLimitTime(2);
			}
			// 注册状态
			int spodc_useState = infoModel.getSpodc_useState();
			// Only the radio buttons reduce this value to yes or no. The raw stored value is
			// copied into the request model unchanged.
			if (spodc_useState == 1)
			{
				useStateYesButton.setChecked(true);
			}
			else
			{
				useStateNoButton.setChecked(true);
			}
			requestModel.setSpodc_useState(spodc_useState);

			// 更改底部信息
			modifyButton.setText("修改");
			deleteButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 注册监听事件
	 */
	@Override
	public final void initListeners()
	{
	}

	/**
	 * 选择分类之后，回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any result returned with RESULT_OK is read as a
		// category selection.
		if (resultCode == Activity.RESULT_OK)
		{
			// 第一步：选择所有集合
			ProductCustomCatalogSelectModel selectModel = data
				.getParcelableExtra("ProductCustomCatalogSelectModel");
			List<ProductCustomCatalogItemModel> selectList = selectModel
				.getSelectList();
			// 第二步：注册分类id集合
			List<Integer> scc_idList = new ArrayList<Integer>();
			// Each selected name is appended with a trailing "、" separator, which the substring
			// call below removes.
			String name = "";
			for (ProductCustomCatalogItemModel tempModel : selectList)
			{
				scc_idList.add(tempModel.getScc_id());
				name += tempModel.getScc_name() + "、";
			}
			// Add mode sends every selected id; edit mode keeps only the first. For example,
			// choosing ids 5 and 8 while editing sets scc_id to 5.
			if (1 == editType)
			{
				requestModel.setScc_idList(scc_idList);
			}
			else
			{
				if (scc_idList.size() > 0)
				{
					requestModel.setScc_id(scc_idList.get(0));
				}
			}
			// Drops the last character, the final separator. For example, "Snacks、Drinks、" is
			// displayed as "Snacks、Drinks".
			this.catalogNameText.setText(name.substring(0,
				name.length() - 1));
		}
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backButton:// 返回
			finish();
			break;
		case R.id.beginTimeLayout: // 选择开始时间
			// A new dialog is built on each click with the same tag and is given beginTimeEdit as
			// its target field.
			new DateTimePickerDialog(QY_AddGroupDiscountByCatalog.this,
				beginPickerTag).showDateTimePicker(beginTimeEdit);
			break;
		case R.id.endTimeLayout: // 选择结束时间
			new DateTimePickerDialog(QY_AddGroupDiscountByCatalog.this,
				endPickerTag).showDateTimePicker(endTimeEdit);
			break;
		case R.id.limitTimeLayout: // 是否价格在时间段内
			// The time range's visibility is the switch state. Turning it off clears both time
			// fields, so the request later carries empty begin and end strings.
			if (timeRangeLayout.getVisibility() == View.GONE)
			{
				limitTimeSwitch.setBackgroundResource(R.drawable.on);
				timeRangeLayout.setVisibility(View.VISIBLE);
				requestModel.setSpodc_isLimitTime(1);
			}
			else
			{
				limitTimeSwitch.setBackgroundResource(R.drawable.off);
				timeRangeLayout.setVisibility(View.GONE);
				requestModel.setSpodc_isLimitTime(2);
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		case R.id.selectProductLayout: // 选择分类
			// Opens the category picker with the shop id and request code 1000; its result comes
			// back through onActivityResult.
			Intent intentGoods = new Intent(this,
				QY_Product_Types.class);
			intentGoods.putExtra("sh_id", shopId);
			intentGoods.putExtra("comeType", "addProduct");
			startActivityForResult(intentGoods, 1000);
			break;
		case R.id.modifyButton: // 修改
			// 第一步：判断提成
			String spodc_point = this.pointEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(spodc_point))
			{
				showToast("请输入折扣点数");
				break;
			}
			// 第二步：判断系统提成
			String spodc_pointSystem = this.systemPointEdit.getText()
				.toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(spodc_pointSystem))
			{
				showToast("请输入系统折扣点数");
				break;
			}
			// 第三步：判断时间
			String spodc_begin = this.beginTimeEdit.getText().toString();
			String spodc_end = this.endTimeEdit.getText()
				.toString();
			// Time fields are checked only while the switch is on; otherwise, whatever the fields
			// hold is sent without checks.
			if (1 == requestModel.getSpodc_isLimitTime())
			{
				if (org.apache.commons.lang3.StringUtils.isEmpty(spodc_begin))
				{
					showToast("请选择开始时间");
					break;
				}
				if (org.apache.commons.lang3.StringUtils.isEmpty(spodc_end))
				{
					showToast("请填选择结束时间");
					break;
				}
				// Rejects the range when DateUtils2 reports the begin time as after the end time.
				if (DateUtils2.isDateAfter(spodc_begin, spodc_end))
				{
					showToast("起始时间必须小于结束时间");
					break;
				}
			}
			// 第四步
			requestModel.setSh_id(shopId);
			requestModel.setSpodc_point(spodc_point);
			requestModel.setSpodc_pointSystem(spodc_pointSystem);
			requestModel.setSpodc_begin(spodc_begin);
			requestModel.setSpodc_end(spodc_end);
			if (1 == editType)
			{
				// A new HttpUtils and progress dialog are created for each request, and the
				// handler is reattached before the call.
				http = new HttpUtils();
				showProgressDialog("添加折扣", dismissListener);
				// 设置管理处理类句柄
				catalogManager.setHandler(handler);
				// 添加分类折扣
				catalogManager.addCatalogDiscount(http, sessionId,
					requestModel);
			}
			else
			{
				http = new HttpUtils();
				showProgressDialog("修改折扣", dismissListener);
				// 设置管理处理类句柄
				catalogManager.setHandler(handler);
				// 修改分类折扣
				catalogManager.updateCatalogDiscount(http, sessionId,
					requestModel);
			}
			break;
		case R.id.deleteButton: // 删除
			// Deletion sends only the id from infoModel, which is set only on the edit path.
			http = new HttpUtils();
			showProgressDialog("删除折扣", dismissListener);
			// 设置管理处理类句柄
			catalogManager.setHandler(handler);
			// 删除分类折扣
			catalogManager.deleteCatalogDiscount(http, sessionId,
				infoModel.getSpodc_id());
			break;
		default:
			break;
		}
	}
}

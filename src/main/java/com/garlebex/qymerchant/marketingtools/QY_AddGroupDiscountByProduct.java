/*
 * Android screen that adds or edits a circle discount for one product, with optional time-range
 * and purchase-limit switches. initData fills the product display and the request model, either
 * from single extras (add) or from a parcelable model (edit). The toggles and the confirm click
 * then change that one request model. After validation, it is sent to the shared discount manager.
 * handleMessage reacts to three result codes; after an add, it also closes the product list
 * screen.
 */
package com.garlebex.qymerchant.marketingtools;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.ActivityStack;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.domain.AddGroupDiscountModel;
import com.garlebex.qymerchant.domain.GroupDiscountModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.promotion.DiscountManager;
import com.garlebex.qymerchant.promotion.GroupApi;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或修改折扣
 */
public class QY_AddGroupDiscountByProduct extends BaseActivity implements
		View.OnClickListener
{
	// 界面标题
	@ViewInject(R.id.backButton)
	private ImageView backButton;
	@ViewInject(R.id.titleText)
	private TextView titleText;
	// 商品
	@ViewInject(R.id.productImage)
	private ImageView productImage;
	@ViewInject(R.id.productNameText)
	private TextView productNameText;
	@ViewInject(R.id.priceText)
	private TextView priceText;
	@ViewInject(R.id.stockText)
	private TextView stockText;
	// 提成
	@ViewInject(R.id.groupPointEdit)
	private EditText pointEdit;
	@ViewInject(R.id.groupSystemPointEdit)
	private EditText systemPointEdit;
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
	@ViewInject(R.id.limitNumberLayout)
	private RelativeLayout limitNumberLayout;
	@ViewInject(R.id.limitNumberSwitch)
	private ImageView limitNumberSwitch;
	@ViewInject(R.id.numberRangeLayout)
	private LinearLayout numberRangeLayout;
	@ViewInject(R.id.limitNumberEdit)
	private EditText limitNumberEdit;
	// 按钮
	@ViewInject(R.id.groupModifyButton)
	private Button modifyButton;
	@ViewInject(R.id.groupDeleteButton)
	private Button deleteButton;

	private String beginPickerTag = DateUtils2.currentDateTimeChinese(); // 开始时间选择器tag
	private String endPickerTag = DateUtils2.currentDateTimeChinese(); // 结束时间选择器tag

	private int status = 0;
	private BitmapUtils bitmapUtils;
	/**
	 * Read in initData. On the add path, it supplies the shop, product and display fields
	 * directly.
	 */
	private Bundle extras; // 门店id 商品id 商品名称 商品图片 商品价格 商品库存
	/**
	 * Filled from extras when adding, or from infoModel when editing. Used for the header display
	 * and the request's shop and product ids.
	 */
	private int shopId, skuId;
	private String skuName, skuPic, skuPrice, skuStock;
	/**
	 * Any value other than 1, including the 0 that Bundle.getInt returns for a missing key, takes
	 * the edit path.
	 */
	private int editType = 1; // 编辑类型 1新增 2编辑

	/**
	 * Set only when editing. Supplies spod_id for update and delete.
	 */
	private GroupDiscountModel infoModel; // 编辑数据载体
	private AddGroupDiscountModel requestModel; // 添加编辑数据载体

	private GroupApi shopManager; // 管理实现类
	/**
	 * Its handler is set before each request, so replies come back to this activity's
	 * handleMessage.
	 */
	private DiscountManager groupDiscountManager; // 管理实现类

	/**
	 * 服务器反馈消息处理
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		// After a successful add, the product list activity is closed by class name through
		// ActivityStack, then this screen is closed.
		case 70008:
		{
			showToast("添加圈子折扣成功");
			// 销毁选择界面
			ActivityStack.getInstance().finishActivity(
					QY_ProductList.class.getName());
			finish();
		}
			break;
		case 70010:
			showToast("修改圈子折扣成功");
			finish();
			break;
		case 70012:
			showToast("删除圈子折扣成功");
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
		// Both managers come from getInstance accessors and are obtained before initData sends any
		// request.
		groupDiscountManager = DiscountManager.getInstance();
		shopManager = GroupApi.getInstance();
	}

	/**
	 * 注册数据
	 */
	@Override
	public final void initData()
	{
		// The layout must be set before ViewUtils.inject, or every @ViewInject field used below
		// stays unbound.
		setContentView(R.layout.qy_add_group_discount_by_product_activity);
		ViewUtils.inject(this);

		titleText.setText("圈子折扣管理");
		// 注册数据
		extras = getIntent().getExtras();
		// The loading_default_whiteanddark drawable is passed to the factory, which builds the
		// image loader used for the product picture below.
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(
				getApplicationContext(),
				R.drawable.loading_default_whiteanddark);
		// 初始化参数
		requestModel = new AddGroupDiscountModel();
		// Both flags default to 1 for a new discount; the edit branch overwrites them from the
		// info model.
		requestModel.setSpod_isLimitTime(1);
		requestModel.setSpod_isLimitNumber(1);
		// 注册点击事件
		backButton.setOnClickListener(this);
		limitTimeLayout.setOnClickListener(this);
		limitNumberLayout.setOnClickListener(this);
		beginTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// 判断添加，还是编辑
		editType = extras.getInt("editType");
		if (editType == 1) // 新增
		{
			// 注册新增商品数据
			shopId = extras.getInt("sh_id");
			skuId = extras.getInt("sku_id");
			skuName = extras.getString("sku_name");
			skuPic = extras.getString("sku_pic");
			skuPrice = extras.getString("sku_price");
			skuStock = extras.getString("sku_stock");
			// Each simulated click flips its section once from the layout's starting visibility.
			// From GONE, both end shown with their flags set to 1.
			limitNumberLayout.performClick(); // 模拟点击
			limitTimeLayout.performClick(); // 模拟点击
		}
		else
		// 编辑
		{
			// 注册载体
			infoModel = extras
					.getParcelable("GroupDiscountModel");
			// 注册商品数据数据值
			shopId = infoModel.getSh_id();
			skuId = infoModel.getSku_id();
			skuName = infoModel.getSku_name();
			skuPic = infoModel.getSku_pic();
			skuPrice = infoModel.getSku_price();
			skuStock = infoModel.getSku_stock();
			// 注册折扣
			this.pointEdit.setText(infoModel.getSpod_point());
			this.systemPointEdit.setText(infoModel.getSpod_pointSystem());
			// Only 1 counts as time-limited; any other stored value turns the switch off and sends
			// 2.
			if (1 == infoModel.getSpod_isLimitTime())
			{
				beginTimeEdit.setText(DateUtils2.formatDateTime(infoModel
						.getSpod_begin()));
				endTimeEdit.setText(DateUtils2.formatDateTime(infoModel.getSpod_end()));
				limitTimeSwitch.setBackgroundResource(R.drawable.on);
				timeRangeLayout.setVisibility(View.VISIBLE);
				requestModel.setSpod_isLimitTime(1);
			}
			else
			{
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
				limitTimeSwitch.setBackgroundResource(R.drawable.off);
				timeRangeLayout.setVisibility(View.GONE);
				requestModel.setSpod_isLimitTime(2);
			}
			// 限购
			if (1 == infoModel.getSpod_isLimitNumber())
			{
				// The stored limit number is turned into text by string concatenation, for example
				// 3 becomes "3".
				limitNumberEdit.setText(infoModel.getSpod_number() + "");
				limitNumberSwitch.setBackgroundResource(R.drawable.on);
				numberRangeLayout.setVisibility(View.VISIBLE);
				requestModel.setSpod_isLimitNumber(1);
			}
			else
			{
				limitNumberEdit.setText("");
				limitNumberSwitch.setBackgroundResource(R.drawable.off);
				numberRangeLayout.setVisibility(View.GONE);
				limitNumberEdit.setText("");
				requestModel.setSpod_isLimitNumber(2);
			}
			// Only edits carry spod_id; the add path leaves it at the model's default.
			requestModel.setSpod_id(infoModel.getSpod_id());
			// 更改底部信息
			modifyButton.setText("确认修改");
			deleteButton.setVisibility(View.VISIBLE);
		}
		// 注册商品信息
		productNameText.setText(skuName);
		priceText.setText("￥" + skuPrice);
		// The stock label is shown unless the stock text is exactly "-9999"; a null stock string
		// fails this check and is still shown.
		if (!"-9999".equals(skuStock))
		{
			stockText.setVisibility(View.VISIBLE);
			stockText.setText("库存" + skuStock);
		}
		else
		{
			stockText.setVisibility(View.GONE);
		}
		// 图片加载
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(skuPic))
		{
			bitmapUtils.display(productImage, skuPic);
		}
		// 店铺ID
		requestModel.setSh_id(shopId);
		List<Integer> sku_idList = new ArrayList<Integer>();
		sku_idList.add(skuId);
		requestModel.setSku_idList(sku_idList);
	}

	/**
	 * 注册监听事件
	 */
	@Override
	public final void initListeners()
	{
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v)
	{
		String spod_point, spod_pointSystem, spod_begin, spod_end, spod_number;
		// Used as the limit number when the number field is empty, so a disabled limit is sent as
		// 0.
		int index = 0;
		switch (v.getId())
		{
		case R.id.backButton:// 返回
			finish();
			break;
		case R.id.beginTimeLayout: // 选择开始时间
			new DateTimePickerDialog(QY_AddGroupDiscountByProduct.this,
					beginPickerTag).showDateTimePicker(beginTimeEdit);
			break;
		case R.id.endTimeLayout: // 选择结束时间
			new DateTimePickerDialog(QY_AddGroupDiscountByProduct.this,
					endPickerTag).showDateTimePicker(endTimeEdit);
			break;
		case R.id.limitTimeLayout: // 是否价格在时间段内
			if (timeRangeLayout.getVisibility() == View.GONE)
			{
				limitTimeSwitch.setBackgroundResource(R.drawable.on);
				timeRangeLayout.setVisibility(View.VISIBLE);
				requestModel.setSpod_isLimitTime(1);
			}
			else
			{
				limitTimeSwitch.setBackgroundResource(R.drawable.off);
				timeRangeLayout.setVisibility(View.GONE);
				requestModel.setSpod_isLimitTime(2);
				beginTimeEdit.setText("");
				endTimeEdit.setText("");
			}
			break;
		case R.id.limitNumberLayout: // 是否限购
			// The number section's visibility is the switch state. Turning it off clears the
			// field, and a cleared field is later sent as 0.
			if (numberRangeLayout.getVisibility() == View.GONE)
			{
				limitNumberSwitch.setBackgroundResource(R.drawable.on);
				numberRangeLayout.setVisibility(View.VISIBLE);
				requestModel.setSpod_isLimitNumber(1);
			}
			else
			{
				limitNumberSwitch.setBackgroundResource(R.drawable.off);
				numberRangeLayout.setVisibility(View.GONE);
				requestModel.setSpod_isLimitNumber(2);
				limitNumberEdit.setText("");
			}
			break;
		case R.id.groupModifyButton: // 修改
			// 第一步：判断提成
			spod_point = this.pointEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(spod_point))
			{
				showToast("请输入圈子折扣");
				break;
			}
			// 第二步：判断系统提成
			spod_pointSystem = this.systemPointEdit.getText().toString();
			if (org.apache.commons.lang3.StringUtils.isEmpty(spod_pointSystem))
			{
				showToast("请输入平台折扣");
				break;
			}
			// 第三步：判断时间
			spod_begin = this.beginTimeEdit.getText().toString();
			spod_end = this.endTimeEdit.getText().toString();
			// Time fields are checked only while the time switch is on; otherwise, their current
			// text, normally empty, is sent.
			if (1 == requestModel.getSpod_isLimitTime())
			{
				if (org.apache.commons.lang3.StringUtils.isEmpty(spod_begin))
				{
					showToast("请选择开始时间");
					break;
				}
				if (org.apache.commons.lang3.StringUtils.isEmpty(spod_end))
				{
					showToast("请填选择结束时间");
					break;
				}
				// Rejects the range when DateUtils2 reports the begin time as after the end time.
				if (DateUtils2.isDateAfter(spod_begin, spod_end))
				{
					showToast("起始时间必须小于结束时间");
					break;
				}
			}
			// 第四步：判断限购数量
			spod_number = this.limitNumberEdit.getText().toString();
			// An empty limit number is refused only while the limit switch is on.
			if (1 == requestModel.getSpod_isLimitNumber()
					&& org.apache.commons.lang3.StringUtils.isEmpty(spod_number))
			{
				showToast("请填写限购数量");
				break;
			}
			// 第五步
			requestModel.setSpod_point(spod_point);
			requestModel.setSpod_pointSystem(spod_pointSystem);
			requestModel.setSpod_begin(spod_begin);
			requestModel.setSpod_end(spod_end);
			// Text that is not an integer, such as "3.5", or a value beyond int range is refused
			// with a message.
			try
			{
				// For example, "5" is sent as 5, and an empty field is sent as 0 through index.
				requestModel
						.setSpod_number(org.apache.commons.lang3.StringUtils.isEmpty(spod_number) ? index
								: Integer.parseInt(spod_number));
			}
			catch (NumberFormatException e)
			{
				showToast("请填写正确的限购数量");
				break;
			}
			if (editType == 1) // 添加
			{
				// A new HttpUtils and progress dialog are created for each request, and the
				// handler is reattached before the call.
				http = new HttpUtils();
				showProgressDialog(
						"添加圈子折扣", dismissListener);
				// 设置管理处理类句柄
				groupDiscountManager.setHandler(handler);
				// 商品添加圈子折扣
				groupDiscountManager.addGroupDiscount(http, sessionId,
						requestModel);
			}
			else
			// 编辑
			{
				http = new HttpUtils();
				showProgressDialog(
						"修改圈子折扣", dismissListener);
				// 设置管理处理类句柄
				groupDiscountManager.setHandler(handler);
				// 修改圈子折扣
				groupDiscountManager.updateGroupDiscount(http, sessionId,
						requestModel);
			}
			break;
		case R.id.groupDeleteButton: // 删除
			// Deletion calls updateGroupDiscountState with the id from infoModel, which is set
			// only on the edit path.
			http = new HttpUtils();
			showProgressDialog(
					"删除圈子折扣", dismissListener);
			// 设置管理处理类句柄
			groupDiscountManager.setHandler(handler);
			// 删除圈子折扣
			groupDiscountManager.updateGroupDiscountState(http, sessionId,
					infoModel.getSpod_id());
			break;
		default:
			break;
		}
	}
}

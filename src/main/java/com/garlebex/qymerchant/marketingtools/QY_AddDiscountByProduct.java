/*
 * Screen for creating, editing or deleting the discount on one product SKU of a shop. initData
 * reads the SKU from intent extras when editType is 1. Otherwise it reads the SKU from a parcelled
 * DiscountModel and asks DiscountManager for the saved discount, whose reply reaches handleMessage
 * and fills the form. The single addModel collects everything a request sends: initData sets its
 * shop and one-element SKU list, the two limit toggles set its flags, and submit copies in the
 * typed values. The submit button's label, set by handleMessage in edit mode, then decides between
 * an add and an update request, while delete sends a state change for the same shop, SKU and
 * level.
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
import com.garlebex.qymerchant.domain.AddDiscountModel;
import com.garlebex.qymerchant.domain.DiscountInfo;
import com.garlebex.qymerchant.domain.DiscountModel;
import com.garlebex.qymerchant.products.QY_ProductList;
import com.garlebex.qymerchant.promotion.DiscountManager;
import com.garlebex.qymerchant.util.BitmapUtilsFactory;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;
import com.garlebex.qymerchant.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按商品单个添加折扣
 * 
 */
public class QY_AddDiscountByProduct extends BaseActivity implements View.OnClickListener
{
    /**
     * 时间选择器的默认时间
     */
    private String beginDefault = DateUtils2.currentDateTimeChinese(), endDefault = DateUtils2
            .currentDateTimeChinese();

    /**
     * 店铺ID
     */
    private int shopId;

    /**
     * 商品规格ID
     */
    private int skuId;

    /**
     * 商品规格名称
     */
    private String skuName;

    /**
     * 商品规格图片
     */
    private String skuPic;

    /**
     * 商品规格价格
     */
    private String skuPrice;

    /**
     * 商品规格库存
     */
    private String skuStock;

    /**
     * 折扣商品ID集合
     */
    private List<Integer> skuIdList;

    /**
     * 折扣详细信息实体
     * 
     */
    private DiscountModel discountModel;

    /**
     * 折扣增加实体
     * 
     */
    private AddDiscountModel addModel;

    /**
     * Created in initData with default_decorate_image as its placeholder; it is only used to load
     * skuPic into productImage, and only when skuPic is non-empty.
     */
    private BitmapUtils bitmapUtils;

    /**
     * Intent extras, read once in initData: the sh_id and sku_* keys when editType is 1, the
     * "DiscountModel" parcel otherwise.
     */
    private Bundle extras;

    // 折扣方法类
    private DiscountManager discountService;

    @ViewInject(R.id.left_btn)
    private ImageView backButton;

    @ViewInject(R.id.title_text)
    private TextView titleText;

    @ViewInject(R.id.discount_product_image)
    private ImageView productImage;

    @ViewInject(R.id.discount_product_name)
    private TextView productNameText;

    @ViewInject(R.id.discount_product_price)
    private TextView priceText;

    @ViewInject(R.id.discount_stock_text)
    private TextView stockText;

    /**
     * Required on submit and sent as the typed text, not parsed to a number.
     */
    @ViewInject(R.id.add_series_discount_by_all_point_edit)
    private EditText pointEdit;

    @ViewInject(R.id.add_series_discount_by_all_system_point_edit)
    private EditText systemPointEdit;

    /**
     * Clicking this row flips timeLimitPanel; the panel's visibility is the toggle state itself,
     * read back by onClick on the next click.
     */
    @ViewInject(R.id.add_series_discount_by_all_time_limit_row)
    private RelativeLayout timeLimitRow;

    @ViewInject(R.id.add_series_discount_by_all_time_limit_switch)
    private ImageView timeLimitSwitch;

    @ViewInject(R.id.add_series_discount_by_all_time_limit_panel)
    private LinearLayout timeLimitPanel;

    @ViewInject(R.id.add_series_discount_by_all_begin_time_row)
    private LinearLayout beginTimeRow;

    @ViewInject(R.id.add_series_discount_by_all_begin_time_edit)
    private EditText beginTimeEdit;

    @ViewInject(R.id.add_series_discount_by_all_end_time_row)
    private LinearLayout endTimeRow;

    @ViewInject(R.id.add_series_discount_by_all_end_time_edit)
    private EditText endTimeEdit;

    /**
     * Works like the time-limit row, with numberLimitPanel's visibility as the state and
     * spd_isLimitNumber as the flag it sets.
     */
    @ViewInject(R.id.add_discount_by_product_number_limit_row)
    private RelativeLayout numberLimitRow;

    @ViewInject(R.id.add_discount_by_product_number_limit_switch)
    private ImageView numberLimitSwitch;

    @ViewInject(R.id.add_discount_by_product_number_limit_panel)
    private LinearLayout numberLimitPanel;

    /**
     * Parsed with Integer.parseInt on submit; empty text becomes 0, so "5" sends 5 and "5a" is
     * refused with a toast.
     */
    @ViewInject(R.id.add_discount_by_product_number_limit_edit)
    private EditText numberLimitEdit;

    /**
     * Its text doubles as the mode: onClick sends an add request only when it reads 创建, and an
     * update for any other text.
     */
    @ViewInject(R.id.add_series_discount_by_all_submit_button)
    private Button submitButton;

    @ViewInject(R.id.add_series_discount_by_all_delete_button)
    private Button deleteButton;

    /**
     * editType 1 means a new discount for the SKU given in the extras; any other value loads an
     * existing one. level is never changed in this class, so every add, update and delete sends
     * level 1.
     */
    private int editType = 1, level = 1;

    @Override
    public final void initViews()
    {
        // The manager comes from getInstance, and the same instance serves the detail, add, update
        // and delete requests made here.
        discountService = DiscountManager.getInstance();
    }

    @Override
    public final void initData()
    {
        // The layout must be set before ViewUtils.inject binds the @ViewInject fields by id; until
        // then every view field is null.
        setContentView(R.layout.qy_activity_add_discount_by_product);
        ViewUtils.inject(this);
        titleText.setText("折扣管理");
        extras = getIntent().getExtras();
        bitmapUtils = BitmapUtilsFactory.createBitmapUtils(getApplicationContext(),
                R.drawable.default_decorate_image);
        // Both limit flags start at 1 (on); the toggles write 2 for off, so these are the values
        // sent if a row is never toggled.
        addModel = new AddDiscountModel();
        addModel.setSpd_isLimitTime(1);
        addModel.setSpd_isLimitNumber(1);

        /**
         * 单击事件监听器
         */
        backButton.setOnClickListener(this);
        // Listeners are attached before the performClick calls below, since performClick only runs
        // an OnClickListener that is already set.
        timeLimitRow.setOnClickListener(this);
        numberLimitRow.setOnClickListener(this);
        beginTimeRow.setOnClickListener(this);
        endTimeRow.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        //编辑类型
        editType = extras.getInt("editType");

        if (editType == 1)
        {
            shopId = extras.getInt("sh_id");
            skuId = extras.getInt("sku_id");
            skuName = extras.getString("sku_name");
            skuPic = extras.getString("sku_pic");
            skuPrice = extras.getString("sku_price");
            skuStock = extras.getString("sku_stock");
            // Each performClick runs the matching toggle in onClick once, so each panel ends
            // opposite to its layout visibility and the addModel flag is set to agree with it.
            numberLimitRow.performClick();
            timeLimitRow.performClick();
        }
        else
        {
            // Edit mode takes only the SKU data from the parcel; the saved discount settings are
            // fetched from the server and applied in handleMessage.
            discountModel = extras.getParcelable("DiscountModel");
            shopId = discountModel.getSh_id();
            skuId = discountModel.getSku_id();
            skuName = discountModel.getSku_name();
            skuPic = discountModel.getSku_pic();
            skuStock = discountModel.getSku_stock();
            skuPrice = discountModel.getSku_price();
            // Each request gets a fresh HttpUtils in the inherited http field; sessionId, handler
            // and dismissListener also come from BaseActivity.
            http = new HttpUtils();
            showProgressDialog(dismissListener);

            // The handler is set before the request so the manager's reply, 70032 or 70033, is
            // delivered to this activity's handleMessage.
            discountService.setHandler(handler);

            int spdFlag = discountModel.getSpd_flag();
            discountService.discountDetail(http, sessionId, discountModel.getSh_id(), spdFlag,
                    discountModel.getSku_id());
        }
        productNameText.setText(skuName);
        priceText.setText("￥" + skuPrice);

        // Only the exact string "-9999" hides the stock label; equals is called on the literal, so
        // a null skuStock does not throw.
        if (!"-9999".equals(skuStock))
        {
            stockText.setVisibility(View.VISIBLE);
            stockText.setText("库存" + skuStock);
        }
        else
        {
            stockText.setVisibility(View.GONE);
        }
        // isNotEmpty is false for both null and "", so no image load is started without a picture
        // URL.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(skuPic))
        {
            bitmapUtils.display(productImage, skuPic);
        }

        // Runs in both modes: every request carries a list holding exactly one SKU id, the one
        // this screen shows.
        addModel.setSh_id(shopId);
        skuIdList = new ArrayList<Integer>();
        skuIdList.add(skuId);
        addModel.setSku_idList(skuIdList);
    }

    @Override
    public final void initListeners()
    {
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            // 折扣详情加载完成
            case 70032:
                // Reads the detail the manager keeps in its discountInfo field, so this case
                // depends on that field being filled before 70032 arrives.
                DiscountInfo discountInfo = discountService.discountInfo;
                pointEdit.setText(discountInfo.getSpd_point());

                // A server flag of 1 means limited; any other value is shown as off and stored as
                // 2, the same value the toggle in onClick writes.
                if (1 == discountInfo.getSpd_isLimitTime())
                {
                    beginTimeEdit.setText(DateUtils2.formatDateTime(discountInfo.getSpd_begin()));
                    endTimeEdit.setText(DateUtils2.formatDateTime(discountInfo.getSpd_end()));

                    timeLimitSwitch.setBackgroundResource(R.drawable.switch_on);
                    timeLimitPanel.setVisibility(View.VISIBLE);
                    addModel.setSpd_isLimitTime(1);
                }
                else
                {
                    beginTimeEdit.setText("");
                    endTimeEdit.setText("");
                    timeLimitSwitch.setBackgroundResource(R.drawable.switch_off);
                    timeLimitPanel.setVisibility(View.GONE);
                    addModel.setSpd_isLimitTime(2);
                }
                if (1 == discountInfo.getSpd_isLimitNumber())
                {
                    // Appending "" passes text to setText; the int overload of TextView.setText
                    // would treat the number as a string resource id.
                    numberLimitEdit.setText(discountInfo.getSpd_number() + "");
                    numberLimitSwitch.setBackgroundResource(R.drawable.switch_on);
                    numberLimitPanel.setVisibility(View.VISIBLE);
                    addModel.setSpd_isLimitNumber(1);
                }
                else
                {
                    numberLimitEdit.setText("");
                    numberLimitSwitch.setBackgroundResource(R.drawable.switch_off);
                    numberLimitPanel.setVisibility(View.GONE);
                    addModel.setSpd_isLimitNumber(2);
                }
                // The server's price replaces the one taken from the parcel in initData.
                priceText.setText("￥" + discountInfo.getSku_price());// 商品价格

                // With the 修改 label the next submit calls updateDiscount instead of addDiscount,
                // and the delete button is shown.
                submitButton.setText("修改");
                deleteButton.setVisibility(View.VISIBLE);
                break;
            // 没有折扣详情，按创建处理
            case 70033:
                // No saved discount exists, so the form is emptied and the label set to 创建, which
                // makes submit call addDiscount even though editType is not 1.
                pointEdit.setText("");
                systemPointEdit.setText("");
                beginTimeEdit.setText("");
                endTimeEdit.setText("");
                numberLimitEdit.setText("");
                submitButton.setText("创建");
                deleteButton.setVisibility(View.GONE);
                break;
            // 关闭商品列表及本页
            case 70000:
                // Closes the product list activity through ActivityStack, then this screen.
                ActivityStack.getInstance().finishActivity(QY_ProductList.class.getName());
                finish();
                break;
            case 70002:
                showToast("折扣更改成功");
                finish();
                break;
            case 70006:
                showToast("折扣已删除");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            //返回按钮
            case R.id.left_btn:
                finish();
                break;
            //按需设置时间开关
            case R.id.add_series_discount_by_all_time_limit_row:
                // Turning on sets flag 1. Turning off sets flag 2 and clears both times, so a
                // later submit sends empty begin and end strings.
                if (timeLimitPanel.getVisibility() == View.GONE)
                {
                    timeLimitSwitch.setBackgroundResource(R.drawable.switch_on);
                    timeLimitPanel.setVisibility(View.VISIBLE);
                    addModel.setSpd_isLimitTime(1);
                }
                else
                {
                    timeLimitSwitch.setBackgroundResource(R.drawable.switch_off);
                    timeLimitPanel.setVisibility(View.GONE);
                    addModel.setSpd_isLimitTime(2);
                    beginTimeEdit.setText("");
                    endTimeEdit.setText("");
                }
                break;
            //按需设置数量开关
            case R.id.add_discount_by_product_number_limit_row:

                // Turning off also clears the quantity, so submit sends 0 for it.
                if (numberLimitPanel.getVisibility() == View.GONE)
                {
                    numberLimitSwitch.setBackgroundResource(R.drawable.switch_on);
                    numberLimitPanel.setVisibility(View.VISIBLE);
                    addModel.setSpd_isLimitNumber(1);
                }
                else
                {
                    numberLimitSwitch.setBackgroundResource(R.drawable.switch_off);
                    numberLimitPanel.setVisibility(View.GONE);
                    addModel.setSpd_isLimitNumber(2);
                    numberLimitEdit.setText("");
                }
                break;
            //设置开始时间
            case R.id.add_series_discount_by_all_begin_time_row:
                // The picker opens at beginDefault, the time captured when this activity object
                // was built, and writes the chosen value into beginTimeEdit.
                new DateTimePickerDialog(this, beginDefault).showDateTimePicker(beginTimeEdit);
                break;
            //设置结束时间
            case R.id.add_series_discount_by_all_end_time_row:
                new DateTimePickerDialog(this, endDefault).showDateTimePicker(endTimeEdit);
                break;
            // 提交创建或修改折扣
            case R.id.add_series_discount_by_all_submit_button:

                // Checks run in order and stop at the first failure with a toast, before any
                // request is sent.
                String point = pointEdit.getText().toString();
                if (org.apache.commons.lang3.StringUtils.isEmpty(point))
                {
                    showToast("请输入折扣点数");
                    return;
                }
                String beginstr = beginTimeEdit.getText().toString();
                String endstr = endTimeEdit.getText().toString();
                // beginTime holds the time-limit flag, not a time; the dates are only checked when
                // it is 1.
                int beginTime = addModel.getSpd_isLimitTime();
                if (1 == beginTime)
                {
                    if (org.apache.commons.lang3.StringUtils.isEmpty(beginstr))
                    {
                        showToast("请选择开始时间");
                        return;
                    }
                    if (org.apache.commons.lang3.StringUtils.isEmpty(endstr))
                    {
                        showToast("请填选择结束时间");
                        return;
                    }
                    if (DateUtils2.isDateAfter(beginstr, endstr))
                    {
                        showToast("起始时间必须小于结束时间");
                        return;
                    }
                }
                String numberstr = numberLimitEdit.getText().toString();
                // A quantity is only required while the number limit is on; with it off the field
                // is empty and 0 is sent.
                if (1 == addModel.getSpd_isLimitNumber()&&org.apache.commons.lang3.StringUtils.isEmpty(numberstr))
                {
                    showToast("请填写限购数量");
                    return;
                }
                List<Integer> levelList = new ArrayList<Integer>();
                levelList.add(level);
                addModel.setSpd_levelList(levelList);
                addModel.setSpd_point(point);

                // Begin and end are copied even when the time limit is off, when they hold the
                // empty strings left by the toggle.
                addModel.setSpd_begin(beginstr);
                addModel.setSpd_end(endstr);
                // Text that is not an int is refused with a message.
                try
                {
                    // For example, "" gives 0 and "10" gives 10, while "abc" or a value above
                    // Integer.MAX_VALUE throws. Fields already set above stay in addModel, but the
                    // next submit overwrites them.
                    addModel.setSpd_number(org.apache.commons.lang3.StringUtils.isEmpty(numberstr) ? 0 : Integer
                            .parseInt(numberstr));
                }
                catch (NumberFormatException e)
                {
                    showToast("请填写正确的限购数量");
                    return;
                }

                // In edit mode the label here comes from handleMessage: 创建 after 70033, 修改 after
                // 70032.
                if ("创建".equals(submitButton.getText()))
                {
                    http = new HttpUtils();
                    showProgressDialog("添加折扣", dismissListener);
                    discountService.setHandler(handler);
                    discountService.addDiscount(http, sessionId, addModel);

                }
                else
                {
                    http = new HttpUtils();
                    showProgressDialog("修改折扣", dismissListener);
                    discountService.setHandler(handler);
                    discountService.updateDiscount(http, sessionId, addModel);
                }
                break;
            //删除
            case R.id.add_series_discount_by_all_delete_button:

                http = new HttpUtils();

                showProgressDialog("删除折扣", dismissListener);

                discountService.setHandler(handler);
                // Deletion is sent as a state change for this shop, SKU and level; handleMessage
                // answers 70006 with the deleted toast.
                discountService.updateDiscountState(http, sessionId, shopId, skuId, level);
                break;
        }
    }
}

/*
 * Screen for adding, editing or deleting a shop's group-wide discount, which has a discount point,
 * a system point, an optional time window and a use state. initData gives addModel its defaults.
 * In edit mode it also fills the form and addModel straight from a parcelled
 * GroupDiscountAllInfoModel, without a server request. onClick keeps addModel's time-limit flag in
 * step with the switch panel and validates the input. It then calls GroupDiscountManager to add or
 * update, chosen by editType, or to delete by the stored id. handleMessage closes the screen on
 * replies 70072, 70074 and 70080.
 */
package com.garlebex.qymerchant.marketingtools;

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
import com.garlebex.qymerchant.domain.AddGroupDiscountAllModel;
import com.garlebex.qymerchant.domain.GroupDiscountAllInfoModel;
import com.garlebex.qymerchant.promotion.GroupDiscountManager;
import com.garlebex.qymerchant.util.DateTimePickerDialog;
import com.garlebex.qymerchant.util.DateUtils2;

/**
 * 添加全部折扣
 * 
 */
public class QY_AddGroupDiscountByAll extends BaseActivity implements View.OnClickListener
{

    @ViewInject(R.id.left_btn)
    private ImageView backButton;

    @ViewInject(R.id.title_text)
    private TextView titleText;

    @ViewInject(R.id.add_series_discount_by_all_group_title_text)
    private TextView groupTitleText;

    @ViewInject(R.id.add_series_discount_by_all_point_edit)
    private EditText pointEdit;

    @ViewInject(R.id.add_series_discount_by_all_system_point_edit)
    private EditText pointSystemEdit;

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
     * Changes to this group go to AddGroupDiscountByAllStateListener, registered in initData, not
     * to onClick.
     */
    @ViewInject(R.id.add_series_discount_by_all_state_group)
    private RadioGroup useStateGroup;

    @ViewInject(R.id.add_series_discount_by_all_enabled_radio)
    private RadioButton enabledRadio;

    @ViewInject(R.id.add_series_discount_by_all_disabled_radio)
    private RadioButton disabledRadio;

    @ViewInject(R.id.add_series_discount_by_all_submit_button)
    private Button submitButton;

    @ViewInject(R.id.add_series_discount_by_all_delete_button)
    private Button deleteButton;

    @ViewInject(R.id.add_series_discount_by_all_group_label_text)
    private TextView groupLabelText;

    /**
     * Only assigned in edit mode; the delete request reads its spoda_id.
     */
    private GroupDiscountAllInfoModel infoModel;

    // 编辑类型,1为添加,否则为修改
    private int editType = 1;

    private Bundle extras;

    // 店铺ID
    private int shopId;

    /**
     * One instance per screen, written by initData, by the time-limit toggle and by submit, then
     * sent whole with an add or update request.
     */
    AddGroupDiscountAllModel addModel;

    // 折扣管理方法类
    private GroupDiscountManager groupDiscountService;

    // 获取当前的日期
    private String beginDefault = DateUtils2.currentDateTimeChinese(), endDefault = DateUtils2
            .currentDateTimeChinese();

    /**
     * 初始化
     */
    @Override
    public final void initViews()
    {
        // The manager comes from getInstance, and the same instance serves the add, update and
        // delete calls in onClick.
        groupDiscountService = GroupDiscountManager.getInstance();
    }

    /**
     * 初始化数据
     */
    @Override
    public final void initData()
    {
        // ViewUtils.inject needs the layout set first. The layout and ids are the series-discount
        // ones, so the next lines relabel the title, group title and group label.
        setContentView(R.layout.qy_activity_add_series_discount_by_all);
        ViewUtils.inject(this);
        extras = getIntent().getExtras();
        titleText.setText("圈子统一折扣");
        groupTitleText.setText("圈子折扣");
        groupLabelText.setText(getResources().getString(R.string.add_group_discount_by_all_group_label));

        // Defaults for a new discount: time limit on (1) and use state 1, kept unless the toggle
        // or the state listener changes them.
        addModel = new AddGroupDiscountAllModel();
        addModel.setSpoda_isLimitTime(1);
        addModel.setSpoda_useState(1);
        // 单击事件监听器
        backButton.setOnClickListener(this);
        timeLimitRow.setOnClickListener(this);
        beginTimeRow.setOnClickListener(this);
        endTimeRow.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The listener receives this activity.
        useStateGroup.setOnCheckedChangeListener(new AddGroupDiscountByAllStateListener(this));
        editType = extras.getInt("editType");

        // 编辑类型
        if (editType == 1)
        {
            shopId = extras.getInt("sh_id");
            // Runs the time-limit toggle in onClick once, so the panel ends opposite to its layout
            // visibility and spoda_isLimitTime is set to match.
            timeLimitRow.performClick();
        }
        else
        {
            infoModel = extras.getParcelable("GroupDiscountAllInfoModel");
            shopId = infoModel.getSh_id();
            // Copying spoda_id lets updateAllDiscount identify the saved discount; in create mode
            // it is never set.
            addModel.setSpoda_id(infoModel.getSpoda_id());
            pointEdit.setText(infoModel.getSpoda_point());
            pointSystemEdit.setText(infoModel.getSpoda_pointSystem());

            // A flag of 1 shows the formatted stored times with the switch on. Any other value
            // clears them, hides the panel and stores 2, the same value the toggle writes for off.
            if (1 == infoModel.getSpoda_isLimitTime())
            {
                beginTimeEdit.setText(DateUtils2.formatDateTime(infoModel.getSpoda_begin()));
                endTimeEdit.setText(DateUtils2.formatDateTime(infoModel.getSpoda_end()));

                timeLimitSwitch.setBackgroundResource(R.drawable.switch_on);
                timeLimitPanel.setVisibility(View.VISIBLE);
                addModel.setSpoda_isLimitTime(1);
            }
            else
            {
                beginTimeEdit.setText("");
                endTimeEdit.setText("");
                timeLimitSwitch.setBackgroundResource(R.drawable.switch_off);
                timeLimitPanel.setVisibility(View.GONE);
                addModel.setSpoda_isLimitTime(2);

            }
            int isUse = infoModel.getSpoda_useState();
            // 1 checks the enabled radio and any other value the disabled one. setSpoda_useState
            // runs after setChecked, so addModel ends with the parcel's value even if checking
            // fires the state listener.
            if (isUse == 1)
            {
                enabledRadio.setChecked(true);
            }
            else
            {
                disabledRadio.setChecked(true);
            }
            addModel.setSpoda_useState(isUse);
            // Unlike the single-product screen, the label does not choose add or update here;
            // editType does.
            submitButton.setText("修改");
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化事件监听
     */
    @Override
    public final void initListeners()
    {
    }

    /**
     * 更新数据
     */
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            // Every handled reply closes the screen; 70072 does so without a toast.
            case 70072:
                finish();
                break;
            case 70074:
                showToast("折扣更改成功");
                finish();
                break;
            case 70080:
                showToast("折扣已删除");
                finish();
                break;
        }
    }

    /**
     * 单击事件监听器
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.left_btn:
                finish();
                break;
            // 时间限制
            case R.id.add_series_discount_by_all_time_limit_row:
                // 时间限制
                if (timeLimitPanel.getVisibility() == View.GONE)
                {
                    // Turning on sets flag 1. Turning off sets flag 2 and clears both times, so a
                    // later submit sends empty begin and end strings.
                    timeLimitSwitch.setBackgroundResource(R.drawable.switch_on);
                    timeLimitPanel.setVisibility(View.VISIBLE);
                    addModel.setSpoda_isLimitTime(1);
                }
                else
                {
                    timeLimitSwitch.setBackgroundResource(R.drawable.switch_off);
                    timeLimitPanel.setVisibility(View.GONE);
                    addModel.setSpoda_isLimitTime(2);
                    beginTimeEdit.setText("");
                    endTimeEdit.setText("");
                }
                break;
            // 开始时间
            case R.id.add_series_discount_by_all_begin_time_row:
                // The picker opens at beginDefault, the time captured when this activity object
                // was built.
                new DateTimePickerDialog(this, beginDefault).showDateTimePicker(beginTimeEdit);
                break;
            // 结束时间
            case R.id.add_series_discount_by_all_end_time_row:
                new DateTimePickerDialog(this, endDefault).showDateTimePicker(endTimeEdit);
                break;
            // 提交创建或修改
            case R.id.add_series_discount_by_all_submit_button:
                // Checks run in order and stop at the first failure with a toast; addModel is only
                // written once all of them pass.
                String point = pointEdit.getText().toString();
                // 折扣
                if (org.apache.commons.lang3.StringUtils.isEmpty(point))
                {
                    showToast("请输入折扣点数");
                    return;
                }
                String pointSystem = pointSystemEdit.getText().toString();
                // 系统折扣
                if (org.apache.commons.lang3.StringUtils.isEmpty(pointSystem))
                {
                    showToast("请输入系统折扣点数");
                    return;
                }
                String beginstr = beginTimeEdit.getText().toString();
                String endstr = endTimeEdit.getText().toString();
                // Times are only required, and compared with isDateAfter, while the time limit is
                // on.
                if (1 == addModel.getSpoda_isLimitTime())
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

                // The shop id, both points and the time strings are copied fresh on every submit,
                // so edits made after an earlier failed check are included.
                addModel.setSh_id(shopId);
                addModel.setSpoda_point(point);
                addModel.setSpoda_pointSystem(pointSystem);
                addModel.setSpoda_begin(beginstr);
                addModel.setSpoda_end(endstr);
                // 编辑类型
                if (editType == 1)
                {
                    // editType 1 calls addAllDiscount; any other value calls updateAllDiscount
                    // with the spoda_id copied in initData.
                    http = new HttpUtils();
                    showProgressDialog("添加折扣", dismissListener);
                    groupDiscountService.setHandler(handler);
                    groupDiscountService.addAllDiscount(http, sessionId, addModel);
                }
                else
                {
                    http = new HttpUtils();
                    showProgressDialog("修改折扣", dismissListener);
                    groupDiscountService.setHandler(handler);
                    groupDiscountService.updateAllDiscount(http, sessionId, addModel);
                }
                break;
            // 删除
            case R.id.add_series_discount_by_all_delete_button:
                http = new HttpUtils();
                showProgressDialog("删除折扣", dismissListener);
                groupDiscountService.setHandler(handler);
                // The id comes from infoModel, which only the edit branch of initData assigns;
                // that same branch makes the delete button visible.
                groupDiscountService.deleteAllDiscount(http, sessionId, infoModel.getSpoda_id());
                break;
        }
    }
}

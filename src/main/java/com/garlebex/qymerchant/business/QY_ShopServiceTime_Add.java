/*
 * Collects a start and end time for a new service time entry of one shop and sends it to the
 * server. Tapping either row opens a 24-hour time picker dialog, prefilled from that field's
 * current text. The confirm button checks that both fields are set and that the start is not after
 * the end, joins them into one string and asks ShopManager to add it. handleMessage reacts to the
 * reply: success closes the screen, and failure shows a message but keeps the input for another
 * try.
 */
package com.garlebex.qymerchant.business;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.promotion.ShopManager;
import com.garlebex.qymerchant.util.DateUtils2;
import com.garlebex.qymerchant.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class QY_ShopServiceTime_Add extends BaseActivity implements OnClickListener{
	@ViewInject(R.id.md_back_button)private ImageView backButton;
	@ViewInject(R.id.title_text)private TextView titleView;
	@ViewInject(R.id.sst_start_row)private LinearLayout startTimeRow;
	@ViewInject(R.id.sst_start_time)private EditText startTimeEdit;
	@ViewInject(R.id.sst_end_row)private LinearLayout endTimeRow;
	@ViewInject(R.id.sst_end_time)private EditText endTimeEdit;
	@ViewInject(R.id.sst_confirm)private Button submitButton;
	
	CustomDialog timeDialog;
	private int shopId;
	private ShopManager serviceManager;
	/**
	 * Set from the intent extra in initData and used only to choose the title and to tag the new
	 * entry sent to the server.
	 */
	private int shType = 1;//1 上门，2配送
	@Override
	public final void initViews() {
		serviceManager = ShopManager.getInstance();
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Finishing returns to the screen that opened this one. When that is the list screen, its
		// onResume requests the entries again, so the new entry appears.
		case 30016:
			showToast("服务时间添加成功");
			this.finish();
			break;
		case 30017:
			showToast("服务时间添加成功失败，请重试");
			break;
		default:
			break;
		}
	}
	@Override
	public final void initData() {
		setContentView(R.layout.md_shop_service_time_add);
		ViewUtils.inject(this);
		Bundle bundle = getIntent().getExtras();
		shopId = bundle.getInt("sh_id");
		shType = getIntent().getExtras().getInt("sst_type");//1 上门，2配送
		if(shType == 1){
			titleView.setText("添加上门服务时间");
		}else {
			titleView.setText("添加配送时间");
		}
		backButton.setOnClickListener(this);
		startTimeRow.setOnClickListener(this);
		endTimeRow.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public final void initListeners() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.md_back_button:
			this.finish();
			break;
		case R.id.sst_start_row:
			showTimePicker(startTimeEdit);
			break;
		case R.id.sst_end_row:
			showTimePicker(endTimeEdit);
			break;
		case R.id.sst_confirm:
			// Sent as a list even though each tap adds only one entry.
			List<String> timeSubList = new ArrayList<String>();
			String startTime = startTimeEdit.getText().toString();
			if(org.apache.commons.lang3.StringUtils.isEmpty(startTime)){
				showToast("请设置开始时间");
				return;
			}
			String endTime = endTimeEdit.getText().toString();
			if(org.apache.commons.lang3.StringUtils.isEmpty(endTime)){
				showToast("请设置结束时间");
				return;
			}
			// Both strings are compared by DateUtils2.isTimeAfter. A true result blocks submission
			// and leaves both fields as they are for correction.
			if(DateUtils2.isTimeAfter(startTime, endTime)){
				showToast("开始时间不能大于结束时间");
				return;
			}
			// For example, a start of 08:30 and an end of 17:00 give the single string
			// "08:30至17:00".
			String timeSub = startTime + "至" + endTime;
			timeSubList.add(timeSub);
			http = new HttpUtils();
			showProgressDialog("正在添加", dismissListener);
			// The handler is registered with the shared manager before the request so that the
			// reply reaches this screen's handleMessage.
			serviceManager.setHandler(handler);
			serviceManager.requestAddShopServiceTime(http,
					sessionId, shopId,shType,timeSubList);
			break;
		default:
			break;
		}
	}
	/**
	 * Each call builds a new picker and dialog and overwrites timeDialog, so the field keeps only
	 * the most recent dialog.
	 */
	private void showTimePicker(final EditText timeEdit){
		View timeView =	LayoutInflater.from(this).inflate(R.layout.date_and_time_picker, null);
		final TimePicker timePicker = (TimePicker)timeView.findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);
		String currentTime = timeEdit.getText().toString();
		// Existing text is read as hour and minute around a colon. For example, "09:05" splits
		// into "09" and "05", which parse to 9 and 5 for the picker.
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(currentTime)){
			String tempHour = currentTime.split(":")[0];
			String tempMinute = currentTime.split(":")[1];
			timePicker.setCurrentHour(Integer.parseInt(tempHour));
			timePicker.setCurrentMinute(Integer.parseInt(tempMinute));
		}
		// The confirm listener receives the picker and the target field, so this one method serves
		// both the start and the end row.
		timeDialog = new CustomDialog(this, "设置时间", timeView, new TimePickerConfirmListener(this, timePicker, timeEdit));
		timeDialog.show();
	}
}

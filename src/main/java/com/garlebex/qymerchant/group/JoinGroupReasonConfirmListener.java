/*
 * Confirms the entry reason typed in the apply dialog. It stores the text in activity.applyReason,
 * then either prompts when it is empty or submits the application and closes the dialog.
 */
package com.garlebex.qymerchant.group;

import android.view.View;
import android.widget.EditText;

/**
 * 确认入驻理由
 */
final class JoinGroupReasonConfirmListener implements View.OnClickListener {
    /**
     * Activity引用
     */
    final QY_JoinGroup activity;

    /**
     * 输入框
     */
    private final EditText reasonInput;

    /**
     * 创建申请理由按钮事件
     *
     * @param activity 申请理由按钮事件Activity
     */
    JoinGroupReasonConfirmListener(QY_JoinGroup activity, EditText reasonInput) {
        this.activity = activity;
        this.reasonInput = reasonInput;
    }

    @Override
    public final void onClick(View v) {
        // Written to the activity even when empty, so a rejected attempt still overwrites any
        // earlier reason.
        activity.applyReason = this.reasonInput.getText().toString();
        if (org.apache.commons.lang3.StringUtils.isEmpty(activity.applyReason)) {
            activity.showToast("请输入入驻理由");
        } else {
            activity.submitApply();
            activity.applyDialog.dismiss();
        }
    }
}

/*
 * Handles confirm in the phone-invite dialog. It strips dashes and spaces from the administrator
 * phone. If anything remains, it shows the number as the title, calls searchBusiness with it and
 * closes the dialog. Otherwise it prompts and leaves the dialog open.
 */
package com.garlebex.qymerchant.group;

import android.view.View;

/**
 * 手机邀请商家确认事件
 */
final class InvitationGroupBusinessPhoneConfirmListener implements
        View.OnClickListener {
    /**
     * Activity引用
     */
    final QY_InvitationGroupBusiness activity;

    /**
     * 创建新的事件处理器
     *
     * @param activity Activity引用
     */
    InvitationGroupBusinessPhoneConfirmListener(QY_InvitationGroupBusiness activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 获取手机
        String phone = activity.phoneEdit.getText().toString();
        // 移除非法字符
        phone = phone.replace("-", "").replace(" ", "");
        // Checked after stripping, so input made only of dashes and spaces, such as " - ", counts
        // as empty.
        if (org.apache.commons.lang3.StringUtils.isEmpty(phone))
            // 未输入
            activity.showToast("请输入公司管理员手机号");
        else {
            // 设置抬头
            activity.titleView.setText(phone);
            // 发送邀请请求
            activity.searchBusiness(phone);
            // 关闭当前对话框
            activity.addDialog.dismiss();
        }
    }
}

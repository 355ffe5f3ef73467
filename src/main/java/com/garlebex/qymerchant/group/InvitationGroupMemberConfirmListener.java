/*
 * Confirms a member invite. It reads the phone from phoneEdit and removes "-" and " ". It then
 * either prompts when nothing is left or calls inviteMember and closes inviteDialog.
 */
package com.garlebex.qymerchant.group;

import android.view.View;

/**
 * 确认邀请事件
 */
final class InvitationGroupMemberConfirmListener implements View.OnClickListener {
    /**
     * 会员邀请Activity
     */
    final QY_InvitationGroupMember activity;

    /**
     * 创建新的事件处理器
     *
     * @param activity 会员邀请Activity
     */
    InvitationGroupMemberConfirmListener(QY_InvitationGroupMember activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 获取手机
        String phone = activity.phoneEdit.getText().toString();
        // 移除非法字符
        phone = phone.replace("-", "").replace(" ", "");
        // Tested after cleaning, so "12-34 56" is sent as "123456" and "- -" is rejected as empty.
        if (org.apache.commons.lang3.StringUtils.isEmpty(phone))
            // 未输入
            activity.showToast("请输入被邀请会员的手机号");
        else {
            // 发送邀请请求
            activity.inviteMember(phone);
            // 关闭当前对话框
            activity.inviteDialog.dismiss();
        }
    }
}

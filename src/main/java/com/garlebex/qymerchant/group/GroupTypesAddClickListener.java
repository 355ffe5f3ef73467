/*
 * Validates and submits a new category from the add dialog. A chosen icon (selectedPosition not 0)
 * and a non-empty name are required. It fills activity.addModel from them and the current group's
 * og_id, sends the request, then resets the icon state and closes the dialog.
 */
package com.garlebex.qymerchant.group;

import android.view.View;

/**
 * 添加分类列表项事件
 */
final class GroupTypesAddClickListener implements View.OnClickListener {
    /**
     * 分类列表Activity
     */
    final QY_GroupTypes activity;

    /**
     * 创建新的事件处理器
     */
    GroupTypesAddClickListener(QY_GroupTypes activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Position 0 doubles as the "no icon chosen" marker, and it is the value restored after
        // every submit.
        if (activity.selectedPosition == 0) {
            // 未选择图标
            activity.showToast("请添加分类图标");
        } else {
            // 获取输入框名称
            String name = activity.inputEdit.getText().toString();
            if (org.apache.commons.lang3.StringUtils.isEmpty(name))
                // 未输入新分类名称
                activity.showToast("请输入分类名称");
            else {
                // 设置分类参数
                activity.addModel.setOg_id(activity.groupModel.getOg_id());
                activity.addModel.setOgtr_name(name);
                // The selected position itself is stored as the icon id.
                activity.addModel.setOgti_id(activity.selectedPosition);
                // 提交请求
                activity.addGroupType();
                // 初始化值
                activity.selectedPosition = 0;
                activity.logoPath = "assets/image/qy_tubiao_logo_icon.png";
                // 关闭对话框
                activity.addDialog.dismiss();
            }
        }
    }
}

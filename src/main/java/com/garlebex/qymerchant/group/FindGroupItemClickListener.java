/*
 * Opens the tapped search result. It takes the group model at the clicked position from the
 * activity's adapter, puts it in a Bundle with the activity's group type, and starts QY_JoinGroup
 * with that Bundle.
 */
package com.garlebex.qymerchant.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garlebex.qymerchant.domain.CreateGroupModel;

/**
 * 查找列表单击列表项事件
 */
final class FindGroupItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Activity引用
     */
    final QY_FindGroupList activity;

    /**
     * 创建新的事件处理器
     */
    FindGroupItemClickListener(QY_FindGroupList activity) {
        this.activity = activity;
    }

	@Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 获取被单击列表项
        CreateGroupModel model = (CreateGroupModel) activity.adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The model is wrapped by PG.createParcelable because putParcelable only accepts a
        // Parcelable.
        bundle.putParcelable("GroupModel", com.baoyz.pg.PG.createParcelable(model));
        bundle.putInt("og_type", activity.groupType);
        // 打开当前列表项对应的圈子
        activity.openActivity(QY_JoinGroup.class, bundle);
    }
}

package com.garlebex.qymerchant.business;

import android.view.View;

final class ShopAddCancelClickListener implements View.OnClickListener {

    final QY_Shop_Add shopAddActivity;

    ShopAddCancelClickListener(final QY_Shop_Add activity) {
        this.shopAddActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Confirming the dialog sends status 4 (delete) before the dialog is closed.
        shopAddActivity.shopStatus = 4;
        shopAddActivity.toggleBusinessStatus();
        shopAddActivity.deleteDialog.dismiss();
    }
}

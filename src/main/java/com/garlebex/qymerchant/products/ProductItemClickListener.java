/*
 * Handles taps on the child category list of QY_Product_Types. Outside edit mode, a tap either
 * hands the tapped item back to the caller and closes the activity, or toggles its selection in
 * childAdapter; in edit mode taps do nothing.
 */
package com.garlebex.qymerchant.products;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final QY_Product_Types owner;

    ProductItemClickListener(QY_Product_Types outer) {
        owner = outer;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (!owner.editMode) {
            // The item is read from owner.childAdapter at tap time, so it follows whichever
            // adapter CatalogItemClickListener last installed.
            ProductCustomCatalogItemModel productCustomCatalogItemModel = (ProductCustomCatalogItemModel) owner.childAdapter.getItem(i);
            // Uses the same return contract as the parent list: key
            // "ProductCustomCatalogItemModel", RESULT_OK (-1), then finish.
            if ("getProductList".equals(owner.comeType)) {
                Intent intent = new Intent();
                intent.putExtra("ProductCustomCatalogItemModel", com.baoyz.pg.PG.createParcelable(productCustomCatalogItemModel));
                owner.setResult(-1, intent);
                owner.finish();
                return;
            }
            owner.childAdapter.toggleItemSelect(productCustomCatalogItemModel);
        }
    }
}

/*
 * Handles taps on the parent category list of QY_Product_Types by reading and writing that
 * activity's fields directly. When selectedTab is 1, a tap selects a parent category and rebuilds
 * the child list from childCategories. In any other tab, outside edit mode, a tap either returns
 * the category to the caller or toggles its selection.
 */
package com.garlebex.qymerchant.products;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlebex.qymerchant.adapter.ProductCustomCatalogAdapter;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;

import java.util.List;

final class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    final QY_Product_Types owner;

    CatalogItemClickListener(QY_Product_Types outer) {
        owner = outer;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // In this mode the tap drives the child list. The index, id and name are recorded before
        // the lookup, so later code sees the new parent even when it has no children.
        if (owner.selectedTab == 1) {
            owner.selectedParentIndex = i;
            owner.parentAdapter.setSelectedPosition(i);
            owner.selectedParentId = owner.parentAdapter.getModel(i).getScc_id();
            owner.selectedParentName = owner.parentAdapter.getModel(i).getScc_name();
            // childCategories is keyed by the parent's scc_id. When it has no entry, the previous
            // child adapter stays on screen unchanged.
            List<ProductCustomCatalogItemModel> list = (List) owner.childCategories.get(owner.selectedParentId);
            if (list != null) {
                // A fresh adapter is built with the current editMode and installed, and only then
                // is bindChildSelectListener called.
                owner.childAdapter = new ProductCustomCatalogAdapter(owner, list, owner.editMode);
                owner.childList.setAdapter(owner.childAdapter);
                owner.bindChildSelectListener();
                return;
            }
            return;
        }
        // In edit mode, taps outside selectedTab 1 do nothing.
        if (!owner.editMode) {
            ProductCustomCatalogItemModel model = owner.parentAdapter.getModel(i);
            // With comeType "getProductList", the tapped model is wrapped by PG.createParcelable
            // and returned under "ProductCustomCatalogItemModel" with RESULT_OK (-1), and the
            // activity closes. Otherwise the tap only toggles its selection.
            if ("getProductList".equals(owner.comeType)) {
                Intent intent = new Intent();
                intent.putExtra("ProductCustomCatalogItemModel", com.baoyz.pg.PG.createParcelable(model));
                owner.setResult(-1, intent);
                owner.finish();
                return;
            }
            owner.parentAdapter.toggleSelect(model);
        }
    }
}

/*
 * Click handler for a row's bill button: it logs the product's price and hands the product bound
 * at creation to MainListAdapter.openBill.
 */
package com.teltalia.business.ui.main;

import android.view.View;

import com.teltalia.business.db.ProductData;
import com.yx.util.LogUtil;

class ProductBillListener implements View.OnClickListener {
    final MainListAdapter adapter;
    private final ProductData product;

    ProductBillListener(MainListAdapter adapter, ProductData product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        LogUtil.debug(adapter.tag, "onClick visit=" + product.getPrice());
        adapter.openBill(product);
    }
}

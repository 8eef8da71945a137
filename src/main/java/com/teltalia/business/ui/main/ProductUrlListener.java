/*
 * Click handler for a row's detail button: it builds a product address from the stored uid and the
 * product id, then opens it with UriManager in the fragment's activity.
 */
package com.teltalia.business.ui.main;

import android.view.View;

import com.teltalia.business.db.ProductData;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.uri.UriManager;
import com.yx.util.LogUtil;

class ProductUrlListener implements View.OnClickListener {
    final MainListAdapter adapter;
    private final ProductData product;

    ProductUrlListener(MainListAdapter adapter, ProductData product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The uid comes from AppPreferences, which UserActiveCallback fills from the user-active
        // response.
        String url = "http://app.example/api1.0/companyuser/myproduct/get?uid=" + AppPreferences.getUid() + "&productid=" + product.getId();
        LogUtil.debug(adapter.tag, "onClick visit="+product.getDesciption());
        UriManager.getInstance().openUri(adapter.fragmentRef.get().getActivity(), url);
    }
}

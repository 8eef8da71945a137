/*
 * Opens an order's URL with the current uid appended, read at click time from AppPreferences,
 * after showing the full link in a toast.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.uri.UriManager;
import com.yx.util.ToastUtil;

class OrderQrClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final String url;

    OrderQrClickListener(OrderAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        String link = url+"&uid="+AppPreferences.getUid();
        
        ToastUtil.showToast(adapter.context
                , "打开H5页面" + link);


          // The adapter's context is cast to MyOrderActivity, so the adapter must be built with
          // that activity or this throws ClassCastException.
          UriManager.getInstance().openUri((MyOrderActivity)adapter.context, link);
    }
}

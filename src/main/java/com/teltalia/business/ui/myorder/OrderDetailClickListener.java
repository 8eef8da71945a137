/*
 * Opens one order's detail page when its detail button is clicked. MyOrderAdapter builds the
 * address from the order id, and UriManager opens it. The adapter's context is cast to Activity,
 * so the adapter must be created with an Activity.
 */
package com.teltalia.business.ui.myorder;

import android.app.Activity;
import android.view.View;

import com.teltalia.business.uri.UriManager;
import com.yx.ikantu.net.bean.base.MyOrderItem;
import com.yx.util.LogUtil;

class OrderDetailClickListener implements View.OnClickListener {

	final MyOrderAdapter adapter;
	private final MyOrderItem item;

	OrderDetailClickListener(MyOrderAdapter a, MyOrderItem item) {
		adapter = a;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		
		String url = adapter.buildDetailLink(this.item.getId());

		if (url != null) {
			UriManager.getInstance().openUri((Activity) adapter.context, url);
		} else {
			LogUtil.debug(adapter.TAG, "onClick visit= uri = null");
		}
	}

}

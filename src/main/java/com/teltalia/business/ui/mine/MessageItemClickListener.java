package com.teltalia.business.ui.mine;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.db.Messages;
import com.teltalia.business.uri.UriManager;
import com.yx.util.LogUtil;
import com.yx.util.ToastUtil;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MyMessageActivity activity;

	MessageItemClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, // The AdapterView where the
	                                               // click happened.
	                        View view, // The view within the AdapterView that
	                                   // was clicked
	                        int position, // The position of the view in the
	                                      // adapter
	                        long id // The row id of the item that was clicked
	) {
		// position is used directly as the adapter index, which assumes the list has no header
		// rows.
		Messages message = activity.adapter.getMessage(position);

		ToastUtil.showToast(activity.getHostActivity(), "打开H5页面"
				+ message.getLink());
		LogUtil.debug("MyMessageActivity", "onItemClick visit="+message.getLink());
		// The link shown in the toast and logged is opened in the host activity; a null link is
		// passed on as is.
		UriManager.getInstance().openUri(activity.getHostActivity(), message.getLink());
	}

}

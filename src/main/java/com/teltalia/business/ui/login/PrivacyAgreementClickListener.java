/*
 * Opens the privacy agreement page through UriManager. When no connection is available, it shows a
 * network-error toast instead.
 */
package com.teltalia.business.ui.login;

import android.view.View;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.uri.UriManager;
import com.yx.util.CommonUtil;
import com.yx.util.NetworkUtils;

/**
 * 隐私协议
 *
 */
class PrivacyAgreementClickListener implements View.OnClickListener {
	PrivacyAgreementClickListener(CheBusinessLoginActivity activity) {
		this.activity = activity;
	}

	final CheBusinessLoginActivity activity;

	@Override
	public void onClick(final View v) {
		boolean connectedFlag = NetworkUtils.isNetworkAvailable(v.getContext());
		if (!connectedFlag) {
			CommonUtil.showToast(activity.getHostActivity(), "网络错误,请检查网络连接！");
		} else {
			String uid = AppPreferences.getUid();
			String url = "http://app.example/api1.0/companyuser/term";
			// A stored uid is appended as the uid query parameter; with a null uid the base
			// address is opened unchanged.
			if (null != uid) {
				url = url + "?uid=" + uid;
			}
			UriManager.getInstance().openUriResolved(activity.getHostActivity(), "隐私协议", url);
		}
	}
}

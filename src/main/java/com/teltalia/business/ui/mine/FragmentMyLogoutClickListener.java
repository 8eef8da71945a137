/*
 * Logs out from the FragmentMy screen. With a network connection it calls the logout service and
 * leaves the outcome to FragmentMyLogoutCallback. Without one it clears the login flag locally and
 * sets the button label to the login text.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.NetworkUtils;

class FragmentMyLogoutClickListener implements View.OnClickListener {
    final FragmentMy fragment;

    FragmentMyLogoutClickListener(FragmentMy my) {
        fragment = my;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(v.getContext())) {
            ApiService.getInstance().logout(new FragmentMyLogoutCallback(this, BaseResultDataRsp.class));
        } else {
            AppPreferences.setLoginStatus(false);
            fragment.logoutButton.setText(R.string.login_text);
        }
    }
}

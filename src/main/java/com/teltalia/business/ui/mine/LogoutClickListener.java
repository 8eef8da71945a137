/*
 * Logs out from FragmentMine. With a network connection it calls the logout service and lets
 * LogoutCallback reset the screen. Without one it resets the same views here directly.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.NetworkUtils;

class LogoutClickListener implements View.OnClickListener {
    final FragmentMine fragment;

    LogoutClickListener(FragmentMine mine) {
        fragment = mine;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(v.getContext())) {
            ApiService.getInstance().logout(new LogoutCallback(this, BaseResultDataRsp.class));
        } else {
            AppPreferences.setLoginStatus(false);
            // The offline event carries the nickname, while LogoutCallback's event carries the
            // phone value. The static firstLoad flag is not set on this path.
            EventBusHelper.getInstance().post(new LabeledFlag(FragmentMine.getNickname(), false));

            // These resets match LogoutCallback.showLoggedOut view for view, so a change to one
            // needs the same change in the other.
            fragment.avatarView.setImageResource(R.drawable.ic_default_avatar);
            fragment.nicknameText.setText(R.string.default_nickname);
            fragment.balanceText.setText(null);
            fragment.carItem.setRightText(null);
            fragment.logoutButton.setText(R.string.login_text);
        }
    }
}

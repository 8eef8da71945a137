/*
 * Handles the logout reply for FragmentMine's logout button. A failure and a parsed reply both end
 * in the same local sign-out in showLoggedOut. A raw string reply is only logged, and nothing on
 * screen changes.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class LogoutCallback extends ResponseCallback {
    final LogoutClickListener clickListener;

    LogoutCallback(LogoutClickListener clickListener, Object responseClass) {
        super(responseClass);
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(int statusCode, String strResponse) {
        LogUtil.error("onError");
        showLoggedOut();
    }

    @Override
    public void onStringResponse(String strResponse) {
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject response, Object data) {
        BaseResultDataRsp baseResultDataRsp = (BaseResultDataRsp) data;
        LogUtil.error("onSuccess devtag -- logout--" + baseResultDataRsp.getResult());
        showLoggedOut();
    }

    /** Logs out locally and shows the signed-out account views, whatever the server answered. */
    private void showLoggedOut() {
        AppPreferences.setLoginStatus(false);
        // firstLoad is a static field on FragmentMine, so this change holds for every instance and
        // not just the fragment held here.
        FragmentMine.firstLoad = true;
        // The event carries FragmentMine's phone value and false.
        EventBusHelper.getInstance().post(new LabeledFlag(FragmentMine.getPhone(), false));

        clickListener.fragment.avatarView.setImageResource(R.drawable.ic_default_avatar);
        clickListener.fragment.nicknameText.setText(R.string.default_nickname);
        // Passing null clears the balance text and the car item's right text outright.
        clickListener.fragment.balanceText.setText(null);
        clickListener.fragment.carItem.setRightText(null);
        clickListener.fragment.logoutButton.setText(R.string.login_text);
    }
}

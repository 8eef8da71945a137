/*
 * Sends the text in the nickname field to the profile update service and then closes the host
 * activity. UpdateProfileCallback handles the server reply and reads the same input field again
 * when it posts its event.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;

import java.io.UnsupportedEncodingException;

class ChangeNickNameSaveListener implements View.OnClickListener {
    final ChangeNickNameActivity activity;

    ChangeNickNameSaveListener(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the nickname is filled in; the other profile fields get an empty string and
            // null, and the stored token goes with the request.
            ApiService.getInstance().updateProfile(activity.getHostActivity(),
                    activity.nickNameInput.getText().toString(), "", null, AppPreferences.getToken(),
                    new UpdateProfileCallback(this, BaseResultDataRsp.class));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Runs right after the request is queued, before any reply arrives, and also after an
        // encoding exception.
        activity.getHostActivity().finish();
    }
}

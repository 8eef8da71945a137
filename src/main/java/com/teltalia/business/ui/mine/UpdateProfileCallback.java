/*
 * Handles the reply to the nickname update that ChangeNickNameSaveListener sends. Failures and raw
 * string replies are only logged. A parsed reply posts a StringTriple event holding the server's
 * result, the server's text and the nickname in the input field.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.StringTriple;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class UpdateProfileCallback extends ResponseCallback {
    final ChangeNickNameSaveListener saveListener;

    UpdateProfileCallback(ChangeNickNameSaveListener saveListener, Object responseClass) {
        super(responseClass);
        this.saveListener = saveListener;
    }

    @Override
    public void onFailure(int statusCode, String strResponse) {
        LogUtil.error("onError");
    }

    @Override
    public void onStringResponse(String strResponse) {
        LogUtil.error("onAuthError");
    }

    @Override
    public void onParsed(JSONObject response, Object data) {
        BaseResultDataRsp baseResultDataRsp = (BaseResultDataRsp) data;

        LogUtil.error("ChangeNickNameActivity", "onSuccess devtag -- updateMyProfile--" + baseResultDataRsp.getResult());

        // The event is posted only when the parsed data is non-null.
        if (baseResultDataRsp != null) {
            // The nickname is read from the input field when the reply arrives, not taken from the
            // request. The save listener finishes the host right after sending, so the field
            // belongs to a closing screen.
            EventBusHelper.getInstance().post(new StringTriple(
                baseResultDataRsp.getResult(),
                baseResultDataRsp.getText(), saveListener.activity.nickNameInput.getText().toString()));
        }
    }
}

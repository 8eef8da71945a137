/*
 * Receives the result of the hot-word request for SearchHotwordFragment. Failures and unparsed
 * string responses only log and then call refresh. A parsed response is cast to KeywordsDataRsp
 * and passed to handleResponse if it is not null.
 */
package com.teltalia.business.ui.search;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.KeywordsDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class HotwordsRequestCallback extends ResponseCallback {

    final SearchHotwordFragment fragment;

    HotwordsRequestCallback(SearchHotwordFragment fragment, Object object) {
        super(object);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.error("SearchHotwordFragment ++getDataFromServer onError ++");

        fragment.refresh();
    }

    @Override
    public void onStringResponse(String errMsg) {
        LogUtil.error("SearchHotwordFragment ++getDataFromServer onAuthError ++");
        fragment.refresh();
    }

    @Override
    public void onParsed(JSONObject rsp, Object data) {
        LogUtil.debug("SearchHotwordFragment ++getDataFromServer onSuccess ++");
        KeywordsDataRsp dataRsp = (KeywordsDataRsp) data;

        if (dataRsp != null) {
            LogUtil.debug("hotwords:" + dataRsp.toString());
            fragment.handleResponse(true, dataRsp);
        }
        // Runs even when the parsed data is null and after any handleResponse call, so all three
        // outcomes end in refresh.
        fragment.refresh();

    }
}

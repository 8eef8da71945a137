/*
 * Connects a GET request started by ApiClient.sendRequest to the caller's ResponseCallback.
 * Progress is forwarded, and each result is logged, then either reported as a failure or handed to
 * handleCodeResponse for the reply-code check.
 */
package com.yx.ikantu.net;

import com.yx.http.AbstractJsonCallback;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class RequestCallback extends AbstractJsonCallback {
    final ApiClient owner;
        private final ResponseCallback callback;

        RequestCallback(ApiClient owner, ResponseCallback callback) {
            super();
			this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void handleProgress(int progress, int totalSize) {
            // With no callback, progress is dropped; ApiClient passes whatever the caller gave,
            // including null.
            if( callback != null ){
                callback.onProgress(progress, totalSize);
            }
        }

        @Override
        public void handleResult(JSONObject result, boolean success) {
            if( callback != null ){
                LogUtil.verbose("rsp api name = " + callback.getApiName());
            }
            if( result != null ) {
                LogUtil.verbose("rsp = " + result.toString());
            } else {
                LogUtil.verbose("rsp = null");
            }
            if( callback != null) {
                // When the transfer did not succeed or produced no JSON, the caller gets onFailure
                // with code 100 and a fixed message instead of a parsed reply.
                if (!success || result == null) {
                    callback.onFailure(ApiCodes.CODE_ERROR, "unknow error");
                    return;
                }
                callback.handleCodeResponse(result);
            }
        }
    }

/*
 * Handles the server reply to deleting one message for a MyMessageActivity. Each of the three
 * callbacks ends with onDeleteFinished for the message's id; only a parsed reply whose result is
 * "success" first removes the message and reloads the list from the db.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.db.Messages;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class MessageDeleteCallback extends ResponseCallback {
	final MyMessageActivity activity;
	private final Messages message;
	
	MessageDeleteCallback(MyMessageActivity activity, Object responseClass, Messages message) {
		super(responseClass);
		
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onFailure(int statusCode, String errorName) {
		LogUtil.error("MyMessageActivity ++DeleteCommentOnServer onError ++");
		activity.onDeleteFinished(message.getId());
	}

	@Override
	public void onStringResponse(String obj) {
		LogUtil.error("MyMessageActivity ++DeleteCommentOnServer onAuthError ++");
		activity.onDeleteFinished(message.getId());
	}

	@Override
	public void onParsed(JSONObject response, Object obj) {
		LogUtil.debug("MyMessageActivity ++DeleteCommentOnServer onSuccess ++");
        
		  // The cast needs the response class given to the constructor to yield a
		  // BaseResultDataRsp.
		  BaseResultDataRsp rsp = (BaseResultDataRsp) obj;
		if (rsp != null && rsp.getResult().equals("success")) {
		    activity.removeMessage(message);
		    activity.loadMessagesFromDb();
		}
		
		activity.onDeleteFinished(message.getId());
	}
}

/*
 * Handles a page of messages from the server for a MyMessageActivity. A parsed, non-null reply
 * copies the current page, page count and total onto the activity and passes the reply with the
 * refreshing flag to onMessagesLoaded; a null reply is only logged. onLoadComplete runs at the end
 * of every path, failure and string reply included.
 */
package com.teltalia.business.ui.mine;

import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.MessageListRsp;
import com.yx.util.LogUtil;

import org.json.JSONObject;

class MessageListCallback extends ResponseCallback {
	final MyMessageActivity activity;
	
   MessageListCallback(MyMessageActivity activity, Object responseClass) {
		super(responseClass);
		this.activity = activity;
  }

	@Override
	public void onFailure(int statusCode, String message) {
		 LogUtil.error("MyMessageActivity ++getDataFromServer onError ++");
		 activity.onLoadComplete();
	}

	@Override
	public void onStringResponse(String message) {
		 LogUtil.error("MyMessageActivity ++getDataFromServer onAuthError ++");
		 
   		 activity.onLoadComplete();
	}

	@Override
	public void onParsed(JSONObject response, Object message) {
		LogUtil.debug("MyMessageActivity ++getDataFromServer onSuccess ++");
		
		// The cast needs the response class given to the constructor to produce a MessageListRsp.
		MessageListRsp rsp = (MessageListRsp)message;
		 
	    if (rsp!=null)
		{
	    	// Total page and item counts from the reply.
	    	activity.currentPage = rsp.getCurrentpage();
	    	activity.totalPages = rsp.getTotalpage();
	    	activity.totalCount = rsp.getTotal();
	    	
	        activity.onMessagesLoaded(activity.refreshing, rsp);
			
			if (activity.currentPage>=(activity.totalPages-1)){
			}
		}
	    else
	    {

	      LogUtil.error("MyMessageActivity","getMsgList onSuccess obj==null");
	    }

		activity.onLoadComplete();
	}
}

/*
 * Handles the badge poll reply. On a parsed response it saves the returned version for the next
 * poll and posts a BadgeStatus on the event bus. String responses and failures are ignored, so a
 * failed poll leaves the stored version unchanged.
 */
package com.teltalia.business.session;

import com.teltalia.business.event.BadgeStatus;
import com.teltalia.business.event.EventBusHelper;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.BadgePollDataRsp;

import org.json.JSONObject;

class BadgePollCallback extends ResponseCallback
{
    final BadgePollRunnable runnable;

    BadgePollCallback(BadgePollRunnable runnable, Object responseClass)
    {
	super(responseClass);
	this.runnable = runnable;
    }

    @Override
    public void onStringResponse(String responseString) {
    }

    @Override
    public void onParsed(JSONObject json, Object o) 
    {
	if (null != o) {
	    BadgePollDataRsp res = (BadgePollDataRsp)o;
	    AppPreferences.setBadgePollVersion(res.getVersion());
	    BadgeStatus status = BadgeStatus.fromResponse(res);
	    if (null != status) {
		EventBusHelper.getInstance().post(status);
	    }
	}
    }

    @Override
    public void onFailure(int statusCode, String description)
    {
    }
}

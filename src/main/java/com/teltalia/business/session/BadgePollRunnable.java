/*
 * Sends one badge poll request with the last stored version and a BadgePollCallback to handle the
 * reply. The version is read when run executes, so each poll uses the newest stored value.
 */
package com.teltalia.business.session;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BadgePollDataRsp;

class BadgePollRunnable implements Runnable
{
    final BadgePollTask task;

    BadgePollRunnable(BadgePollTask task)
    {
	this.task = task;
    }

    @Override
    public void run() {
	String version = AppPreferences.getBadgePollVersion();
	ApiService.getInstance().pollBadge(version, new BadgePollCallback(this, BadgePollDataRsp.class));
    }
}

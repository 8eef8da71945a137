/*
 * On each timer tick, posts a fresh BadgePollRunnable to the main handler, so the poll request
 * starts on the main thread instead of the timer thread.
 */
package com.teltalia.business.session;

import com.teltalia.business.YxApplication;

class BadgePollTask extends ScheduledTask
{

    final StatusChecker owner;

    BadgePollTask(StatusChecker owner, String name)
    {
	super(name);
	this.owner = owner;
    }

    @Override
    public void execute() {
	BadgePollRunnable runnable = new BadgePollRunnable(this);
	YxApplication.getMainHandler().post(runnable);
    }
}

/*
 * Base for named timer tasks: run logs the name and then calls execute, and cancel also removes
 * the task from the TaskScheduler list. Subclasses supply only execute, since run is final.
 */
package com.teltalia.business.session;

import com.yx.util.LogUtil;

import java.util.TimerTask;

public abstract class ScheduledTask extends TimerTask
{

    String name;

    public ScheduledTask(String name) {
	this.name = name;
    }

    public String getName()
    {
    	return name;
    }
    
    public abstract void execute();
    
    @Override
    public boolean cancel() 
    {
	boolean result = super.cancel();
	TaskScheduler.getInstance().unregister(this);
	return result;
    }
    
    @Override
    public final void run() 
    {
	LogUtil.debug("GlobalTimer", "call timer task: " + name);
	execute();
    }
}

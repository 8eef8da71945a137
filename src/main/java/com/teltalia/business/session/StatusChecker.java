/*
 * Singleton that runs a badge poll every three minutes through TaskScheduler. start cancels any
 * running task and schedules a new one with no initial delay, and stop cancels the current one.
 */
package com.teltalia.business.session;

public class StatusChecker {

    private static final String TAG = "StatusChecker";

    private static final String TASK_NAME = "update_status_check_timer";
    private static long intervalMs = 3 * 60 * 1000L;
    private static StatusChecker instance = null;

    private ScheduledTask checkTask = null;


    public synchronized static StatusChecker getInstance() {
	if (null == instance) {
	    instance = new StatusChecker();
	}
	return instance;
    }

    private StatusChecker()
    {
    }

    private ScheduledTask createTask()
    {
	return new BadgePollTask(this, TASK_NAME);
    }

    public void start()
    {
	if (checkTask != null) {
	    // A TimerTask cannot be scheduled again after it is cancelled, so start always creates a
	    // fresh task instead of reusing the old one.
	    checkTask.cancel();
	    checkTask = null;
	}
	checkTask = createTask();
	TaskScheduler.getInstance().scheduleAtFixedRate(checkTask, 0, intervalMs);
    }

    public void stop()
    {
	if (checkTask != null) {
	    checkTask.cancel();
	    checkTask = null;
	}
    }
}

/*
 * Singleton that owns one daemon Timer that runs every ScheduledTask, plus a list of weak
 * references to the scheduled tasks that is used for debug logging. Each schedule method records
 * the task first and then hands it to the timer. ScheduledTask.cancel calls unregister, which
 * drops the entry and purges cancelled tasks from the timer queue.
 */
package com.teltalia.business.session;

import com.yx.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

public class TaskScheduler {

    private static TaskScheduler instance = null;
    private Timer timer;
    private ArrayList<WeakReference<ScheduledTask>> tasks;
    
    public synchronized static TaskScheduler getInstance() {
	if (null == instance) {
	    instance = new TaskScheduler();
	}
	return instance;
    }

    private TaskScheduler() 
    {
	// As a daemon, the timer thread does not keep the process alive. All tasks share this single
	// thread, so a slow execute delays the others.
	timer = new Timer("GlobalTimer", true /* daemon */);
	tasks = new ArrayList<WeakReference<ScheduledTask>>();
    }

    private synchronized void register(ScheduledTask task)
    {
	String names = "";
	// Rebuilds the list with only the entries whose task is still reachable, so cleared references
	// are pruned on each register, and collects the names for the log.
	ArrayList<WeakReference<ScheduledTask>> liveTasks = new ArrayList<WeakReference<ScheduledTask>>();
	for (WeakReference<ScheduledTask> weakref: tasks) {
	    ScheduledTask scheduledTask = weakref.get();
	    if (null != scheduledTask) {
		names += (scheduledTask.getName() + ", ");
		liveTasks.add(weakref);
	    }
	}
	names += task.getName();
	liveTasks.add(new WeakReference<ScheduledTask>(task));
	tasks = liveTasks;
	LogUtil.debug("GlobalTimer", "tasks: " + names);
    }
    
    final synchronized void unregister(ScheduledTask task)
    {
	for (WeakReference<ScheduledTask> weakref: tasks) {
	    if (weakref.get() == task) {
		tasks.remove(weakref);
		break;
	    }
	}
	// purge removes cancelled tasks from the timer's queue, so they are not held there until their
	// next scheduled time.
	timer.purge();
    }

    public void scheduleOnce(ScheduledTask task, long delayMs)
    {
	register(task);
	timer.schedule(task, delayMs);
    }

    public void scheduleWithFixedDelay(ScheduledTask task, long delayMs, long periodMs)
    {
	register(task);
	timer.schedule(task, delayMs, periodMs);
    }

    public synchronized void dumpTasks() {
	String names = "";
	for (WeakReference<ScheduledTask> weakref: tasks) {
	    ScheduledTask task = weakref.get();
	    if (null != task) {
		names += (task.getName() + ", ");
	    }
	}
	LogUtil.debug("GlobalTimer", "dump: " + names);
    }
    
    public void scheduleAtFixedRate(ScheduledTask task, long delayMs, long periodMs)
    {
	register(task);
	timer.scheduleAtFixedRate(task, delayMs, periodMs);
    }
}

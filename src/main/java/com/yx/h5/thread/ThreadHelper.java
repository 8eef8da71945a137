/*
 * Static thread helper with lazily created pools: an I/O pool, a compute pool, a two-thread
 * scheduler and a main-looper Handler. Each public method first creates its target if it is null,
 * then hands the task over. shutdownAll shuts down and clears the I/O pool and the scheduler, so
 * the next call builds fresh ones, and leaves the compute pool and main handler as they are.
 */
package com.yx.h5.thread;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {

	private static ScheduledThreadPoolExecutor scheduledExecutor = null;

	private static android.os.Handler mainHandler = null;

	private static ExecutorService ioExecutor = null;

	private static ExecutorService computeExecutor = null;

	private static void ensureIoExecutor() {

		if (null == ioExecutor) {
			// With an unbounded queue, extra tasks wait in the queue instead of raising the pool
			// above its 5 core threads; the compute pool works the same way with 10.
			ioExecutor = new ThreadPoolExecutor(5, 10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
					Executors.defaultThreadFactory());

		}

	}

	private static void ensureComputeExecutor() {
		if (null == computeExecutor) {
			computeExecutor = new ThreadPoolExecutor(10, 15, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
					Executors.defaultThreadFactory());
		}

	}

	private static void ensureScheduler() {
		if (null == scheduledExecutor) {
			scheduledExecutor = new ScheduledThreadPoolExecutor(2);

		}
	}

	private static void ensureMainHandler() {
		if (null == mainHandler) {
			// Bound to the main Looper, so posted tasks run on the UI thread whatever thread posts
			// them.
			mainHandler = new android.os.Handler(Looper.getMainLooper());
		}

	}

	public static void runOnIoThread(Runnable run) {
		ensureIoExecutor();
		ioExecutor.execute(run);

	}

	public static void runOnComputeThread(Runnable run) {
		ensureComputeExecutor();
		computeExecutor.execute(run);
	}

	public static void postToMain(Runnable run) {
		ensureMainHandler();
		mainHandler.post(run);
	}

	public static void postMainDelayed(long delayed, Runnable run) {
		ensureMainHandler();
		mainHandler.postDelayed(run, delayed);
	}

	/**
	 * Times are in milliseconds; fixed rate measures each period from the start of a run, fixed
	 * delay from the end of each run.
	 */
	public static void scheduleFixedRate(long initialDelay, long period, Runnable run) {
		ensureScheduler();
		scheduledExecutor.scheduleAtFixedRate(run, initialDelay, period, TimeUnit.MILLISECONDS);
	}

	public static void scheduleFixedDelay(long delay, long period, Runnable run) {
		ensureScheduler();
		scheduledExecutor.scheduleWithFixedDelay(run, delay, period, TimeUnit.MILLISECONDS);
	}

	public static void scheduleDelayed(long delay, Runnable run) {
		ensureScheduler();
		scheduledExecutor.schedule(run, delay, TimeUnit.MILLISECONDS);
	}

	public static void shutdownAll() {
		if (null != ioExecutor) {
			ioExecutor.shutdown();
			ioExecutor = null;
		}
		if (null != scheduledExecutor) {
			scheduledExecutor.shutdown();
			scheduledExecutor = null;

		}

	}

	public static <T> Future<T> submit(Callable<T> callable) {
		ensureIoExecutor();
		return ioExecutor.submit(callable);

	}

}

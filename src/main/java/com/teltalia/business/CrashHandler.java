package com.teltalia.business;

import android.os.Build;

import com.yx.util.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide uncaught-exception hook. It logs crash details, then hands off to the previously
 * installed handler.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "UnusedDeclaration", "rawtypes", "unchecked"})
public class CrashHandler implements UncaughtExceptionHandler {

    private UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance = null;

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    private String stackTraceToString(Throwable e) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        e.printStackTrace(pw);
        pw.close();
        return errors.toString();
    }

    // Builds the report map and only writes it to LogUtil.
    private void reportCrash(String stackTrace) {
        Map params = new HashMap();
        params.put("content", stackTrace);
        params.put("phone_model", Build.MODEL);
        params.put("phone_os", "android " + Build.VERSION.RELEASE);
        params.put("status", "TBD");
        params.put("contact", "crash");
        LogUtil.verbose("#exception#: " + params.toString());
    }

    public void install() {
        // Call this once. A second call would save this handler as the default, and the chain
        // would then call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();//as we chain to default error handler later, we need to save running reference of him
        Thread.setDefaultUncaughtExceptionHandler(this);//hook us up there!!
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        final Throwable e = ex;
        // Reporting runs on its own thread and is awaited before hand-off.
        Thread reporter = new Thread(new Runnable() {

            @Override
            public void run() {
                String stackTrace = stackTraceToString(e);
                reportCrash(stackTrace);
            }
        });
        reporter.start();
        try {
            reporter.join();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // With no previous handler, the process is killed so that it does not keep running
            // after the crash.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

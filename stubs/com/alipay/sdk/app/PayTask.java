package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Billing stand-in for the Alipay SDK's PayTask (the old synchronous {@code pay(String)} API).
 *
 * <p>No payment service is reached and nothing is ever paid: {@link #pay(String)} answers
 * {@link #UNPAID}, the status Alipay gives when the user cancels (6001). Only a test's own call to
 * {@link #setNextAnswerForTest(String)} makes the next {@code pay} answer something else, and only
 * that one call.
 */
public class PayTask {

	private static final String TAG = "PayTask";

	/** Alipay's answer when the user leaves the payment: status 6001, nothing paid. */
	public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

	private static String nextAnswer;
	private static String lastOrderInfo;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Answers {@link #UNPAID} unless a test set the next answer. Blocks in the real SDK. */
	public String pay(String orderInfo) {
		String answer;
		synchronized (PayTask.class) {
			lastOrderInfo = orderInfo;
			answer = nextAnswer != null ? nextAnswer : UNPAID;
			nextAnswer = null;
		}
		Log.i(TAG, "pay stand-in (" + (activity != null ? activity.getClass().getSimpleName() : "no activity")
				+ "): " + answer);
		return answer;
	}

	public String getVersion() {
		return "stand-in";
	}

	/** For tests only: the answer of the next pay call (null: {@link #UNPAID}). */
	public static synchronized void setNextAnswerForTest(String answer) {
		nextAnswer = answer;
	}

	/** For tests: the order string of the last pay call. */
	public static synchronized String getLastOrderInfoForTest() {
		return lastOrderInfo;
	}
}

package com.teltalia.business.alipay;

/**
 * Alipay's synchronous pay answer, {@code resultStatus={9000};memo={...};result={...}}, read into its
 * three parts. The status is an int (9000 paid, 8000 in progress, 4000 failed, 6001 cancelled by the
 * user, 6002 network error); a missing or non-numeric status reads as {@link #UNKNOWN_STATUS}.
 * A value ends at the last '}' before the next {@code ;key=\{} or the end, so braces and ';' inside
 * memo or result survive.
 */
public class PayResult {

	public static final int STATUS_SUCCESS = 9000;
	public static final int STATUS_PROCESSING = 8000;
	public static final int STATUS_CANCELLED = 6001;
	public static final int UNKNOWN_STATUS = -1;

	private static final String[] KEYS = { "resultStatus", "memo", "result" };

	private String resultStatus;
	private String memo;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null || rawResult.length() == 0) {
			return;
		}
		// Find where each "key={" starts (at the start or right after a ';').
		int[] starts = new int[KEYS.length];
		for (int k = 0; k < KEYS.length; k++) {
			starts[k] = findKey(rawResult, KEYS[k]);
		}
		for (int k = 0; k < KEYS.length; k++) {
			if (starts[k] < 0) {
				continue;
			}
			int valueStart = starts[k] + KEYS[k].length() + 2;
			int end = rawResult.length();
			for (int other = 0; other < KEYS.length; other++) {
				if (starts[other] > starts[k] && starts[other] - 1 < end) {
					end = starts[other] - 1; // the ';' before the next key
				}
			}
			int close = rawResult.lastIndexOf('}', end - 1);
			String value = close >= valueStart ? rawResult.substring(valueStart, close) : rawResult.substring(valueStart, end);
			if (k == 0) {
				resultStatus = value;
			} else if (k == 1) {
				memo = value;
			} else {
				result = value;
			}
		}
	}

	private static int findKey(String raw, String key) {
		String token = key + "={";
		int from = 0;
		while (true) {
			int i = raw.indexOf(token, from);
			if (i < 0) {
				return -1;
			}
			if (i == 0 || raw.charAt(i - 1) == ';') {
				return i;
			}
			from = i + 1;
		}
	}

	/** The status code, or {@link #UNKNOWN_STATUS}. */
	public int getResultStatus() {
		if (resultStatus == null) {
			return UNKNOWN_STATUS;
		}
		try {
			return Integer.parseInt(resultStatus.trim());
		} catch (NumberFormatException e) {
			return UNKNOWN_STATUS;
		}
	}

	/** The memo text (Alipay's message for the status); null when absent. */
	public String getResultMessage() {
		return memo;
	}

	public String getMemo() {
		return memo;
	}

	/** The result part (the signed order answer on success); null when absent. */
	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}

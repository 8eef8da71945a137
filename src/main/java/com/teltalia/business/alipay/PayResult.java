package com.teltalia.business.alipay;

/**
 * Alipay's synchronous pay answer, {@code resultStatus={9000};memo={...};result={...}}: the status
 * as an int (9000 paid, 6001 cancelled by the user; -1 when missing or not a number) and the memo.
 * Parts are split only at a ';' that starts the next {@code key=\{}, so ';' inside memo survives.
 */
public class PayResult {

	private String resultStatus;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";(?=\\w+=\\{)")) {
			if (part.startsWith("resultStatus=")) {
				resultStatus = value(part, "resultStatus=");
			} else if (part.startsWith("memo=")) {
				memo = value(part, "memo=");
			}
		}
	}

	private static String value(String part, String key) {
		String value = part.substring(key.length());
		return value.startsWith("{") && value.endsWith("}") ? value.substring(1, value.length() - 1) : value;
	}

	public int getResultStatus() {
		try {
			return Integer.parseInt(resultStatus.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** The memo text (Alipay's message for the status); null when absent. */
	public String getResultMessage() {
		return memo;
	}
}

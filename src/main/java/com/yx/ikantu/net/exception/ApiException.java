/*
 * Checked exception carrying a string error code and message, which default to "-1" and "unknown".
 */
package com.yx.ikantu.net.exception;

import com.yx.ikantu.net.bean.KeyValuePair;

public class ApiException extends Exception {
	
	private static final long serialVersionUID = 1L;

	private static final String MESSAGE_FORMAT = "%s : errCode = %s - errMsg = %s";

	protected String errCode = "-1";

	protected String errMsg = "unknown";

	public ApiException() {
	}

	// str is expected as "errCode_errMsg"
	public ApiException(String str) {
		// Parses through KeyValuePair, so "500_busy" sets code "500" and message "busy". A string
		// with no usable underscore keeps both defaults.
		KeyValuePair keyValuePair = KeyValuePair.getKeyValueFromStr(str);
		if (keyValuePair != null) {
			errCode = keyValuePair.key;
			errMsg = keyValuePair.value;
		}
	}

	public ApiException(String errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public String getErrCode() {
		return this.errCode;
	}

	public String getErrMsg() {
		return this.errMsg;
	}

	@Override
	public String toString() {
		// Formats, for example, as "<class name> : errCode = 500 - errMsg = busy", using the
		// runtime class name.
		return String.format(MESSAGE_FORMAT, getClass().getName(), errCode,
				errMsg);
	}

}

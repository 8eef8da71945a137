/*
 * URL scheme prefixes, plus a null-tolerant test for the che: prefix.
 */
package com.yx.h5;

public class WebSchemes {
	
	public static final String SCHEME_CHE = "che:";
	public static final String SCHEME_HTTP = "http:";
	
	public static boolean isCheUrl(String url) {
		return url == null ? false : url.startsWith(SCHEME_CHE);
	}

}

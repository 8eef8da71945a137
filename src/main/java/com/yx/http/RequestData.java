/*
 * Describes a request as a URL plus string parameters readable and writable by key.
 */
package com.yx.http;

import java.util.Map;

public interface RequestData {

	public String getUrl();

	public void putParam(String key, String value);

	public Object getParam(String key);

	public Map<String, String> getParams();

	public void putAllParams(Map<String, String> map);
}

/*
 * Mutable RequestData holding a URL, a string parameter map and a free-form tag; the parameter
 * methods read and write that map directly.
 */
package com.yx.http;

import java.util.HashMap;
import java.util.Map;

public class DefaultRequestData implements RequestData {

	public String tag;

	/**
	 * 请求地址
	 */
	public String url;

	/**
	 * 请求参数
	 */
	public Map<String, String> params;

	public DefaultRequestData() {
		params = new HashMap<String, String>();
	}

	@Override
	public String getUrl() {
		return url;
	}

	public DefaultRequestData(String url) {
		this.url = url;
		this.params = new HashMap<String, String>();
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void putParam(String key, String value) {
		params.put(key, value);
	}

	/**
	 * A non-null map is kept by reference, not copied, so later putParam calls also change the
	 * caller's map; null falls back to a new empty HashMap.
	 */
	public DefaultRequestData(String url, Map<String, String> params) {
		this.url = url;
		if (params != null) {
			this.params = params;
		} else {
			this.params = new HashMap<String, String>();
		}
	}

	/**
	 * Callers must pass a non-null map here, because every parameter method dereferences it
	 * without a check.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public Object getParam(String key) {
		return params.get(key);
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public void putAllParams(Map<String, String> otherParams) {
		params.putAll(otherParams);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}

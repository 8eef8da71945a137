/*
 * Holds one String key and value behind the raw Map.Entry interface; setValue casts its argument,
 * so a non-String value throws ClassCastException.
 */
package com.yx.util;

import java.util.Map;

/**
 * 实体对象的抽象。
 */
class QueryEntry implements Map.Entry {
	private String key;
	private String value;

	public QueryEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKeyText() {
		return key;
	}

	public String setValueText(String value) {
		this.value = value;
		return this.value;
	}

	public String getValueText() {
		return value;
	}

	public Object getKey() {
		return getKeyText();
	}

	public Object getValue() {
		return getValueText();
	}

	public Object setValue(Object value) {
		return setValueText((String) value);
	}

}

/*
 * Carries one string, one int and one boolean as public mutable fields.
 */
package com.yx.h5;

public class StateHolder {

	public String strField;
	public int intField;
	public boolean boolField;
}

package com.teltalia.business;

public final class BuildFlags {
	
	/**
	 * Compile-time constant, so javac drops any code guarded by DEBUG while it is false.
	 */
	public static final boolean DEBUG = false;
}

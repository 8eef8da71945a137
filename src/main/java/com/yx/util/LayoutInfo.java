/*
 * Plain holder for a labelled span: start and end positions, a length and a label.
 */
package com.yx.util;

public class LayoutInfo {
	public int startPos, endPos, length;
	public String label;
}

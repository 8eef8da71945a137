package com.yx.util.annotation;

/**
 * Marker interface.
 */
public interface Marker {

}

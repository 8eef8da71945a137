package com.yx.util.annotation;

import java.lang.annotation.Inherited;

/**
 * Marks a method that receives posted events.
 */
@Inherited
public @interface EventSubscriber {

}

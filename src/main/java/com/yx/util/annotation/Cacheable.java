/*
 * Member-less annotation; @Inherited passes it from annotated classes to their subclasses.
 */
package com.yx.util.annotation;

import java.lang.annotation.Inherited;

@Inherited
public @interface Cacheable {

}

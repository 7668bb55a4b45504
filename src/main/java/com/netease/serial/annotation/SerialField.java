/*
 * Retained at runtime so collectFields can read it; it renames a field, with name taking
 * precedence over alternateName, and can route the value through the ValueFormatter.
 */
package com.netease.serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialField {
    String name() default "";
    String alternateName() default "";
    boolean encoded() default false;
    
}

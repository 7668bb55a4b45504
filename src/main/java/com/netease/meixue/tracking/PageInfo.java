/*
 * Runtime-visible class annotation carrying a page id, resource id and resource type that
 * PageTracker reads by reflection.
 */
package com.netease.meixue.tracking;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PageInfo {
    String pageId() default "";

    String resourceId() default "";

    int resourceType() default 0;
}

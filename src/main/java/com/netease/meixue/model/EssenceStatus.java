/*
 * Annotation with no members, kept only in source and dropped from compiled class files.
 */
package com.netease.meixue.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EssenceStatus {
}

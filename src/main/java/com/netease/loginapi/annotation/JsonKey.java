/*
 * Runtime-retained annotation holding one string key; AccountInfo tags fields with it, e.g. "ssn".
 */
package com.netease.loginapi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonKey {
    String value();
}

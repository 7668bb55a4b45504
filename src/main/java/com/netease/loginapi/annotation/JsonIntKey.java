/*
 * Runtime-retained annotation holding one int value, readable through reflection.
 */
package com.netease.loginapi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 以Int为值的Field
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonIntKey {

    int value();
}

/*
 * Contract for objects that yield a value, told whether to encrypt it.
 */
package com.netease.loginapi.model;

public interface Fetcher {
    public Object fetch(boolean encrypt);
}

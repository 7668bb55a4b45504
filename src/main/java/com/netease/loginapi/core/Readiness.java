/*
 * Single-method contract that reports whether initialization has completed.
 */
package com.netease.loginapi.core;

public interface Readiness {
    /**
     * 是否完成初始化
     */
    boolean isReady();
}

/*
 * Carries no data; its class alone identifies it.
 */
package com.netease.meixue.event;

public class RetryTrigger {
}

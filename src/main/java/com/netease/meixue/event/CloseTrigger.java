/*
 * Memberless class whose instances differ from others only by type.
 */
package com.netease.meixue.event;

public class CloseTrigger {
}

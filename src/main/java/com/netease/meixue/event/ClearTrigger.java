/*
 * Stateless class with no members; only its type distinguishes it.
 */
package com.netease.meixue.event;

public class ClearTrigger {
}

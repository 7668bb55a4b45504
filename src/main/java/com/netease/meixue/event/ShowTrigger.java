/*
 * Empty class whose instances carry only their type.
 */
package com.netease.meixue.event;

public class ShowTrigger {
}

/*
 * Has no state or behaviour; instances stand for themselves by type alone.
 */
package com.netease.meixue.event;

public class HideTrigger {

}

/*
 * Has no fields or methods; an instance carries nothing but its type.
 */
package com.netease.meixue.event;

public class ClickTrigger {

}

/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.netease.meixue.event;

public class BackTrigger {

}

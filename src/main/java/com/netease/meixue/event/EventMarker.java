/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.netease.meixue.event;

public interface EventMarker {

}

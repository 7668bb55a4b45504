/*
 * Empty base class that ContentImage and ContentVideo extend, giving them a common type.
 */
package com.netease.meixue.content;

public class ContentBase {
}

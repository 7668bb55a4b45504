/*
 * Empty Tag2 subclass with no members of its own.
 */
package com.netease.meixue.tag2;

public class DividerTag extends Tag2 {
}

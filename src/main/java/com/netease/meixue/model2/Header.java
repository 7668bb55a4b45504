/*
 * Empty class with no members, distinguished from others solely by its type.
 */
package com.netease.meixue.model2;

public class Header {
}

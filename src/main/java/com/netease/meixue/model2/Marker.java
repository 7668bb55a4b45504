/*
 * Empty class with no members, useful only as a distinct type.
 */
package com.netease.meixue.model2;

public class Marker {
}

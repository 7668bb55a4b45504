/*
 * Empty class with no members; code tells it apart by its type alone.
 */
package com.netease.meixue.model2;

public class Divider {
}

/*
 * Empty class with no members, told apart from others by its type.
 */
package com.netease.meixue.model2;

public class Separator {

}

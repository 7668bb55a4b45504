/*
 * Empty class with no members, usable only as a distinct type.
 */
package com.netease.meixue.filter;

public class FilterPlaceholder {

}

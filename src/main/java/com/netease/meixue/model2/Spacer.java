/*
 * Empty class with no fields or methods, identified only by its class.
 */
package com.netease.meixue.model2;

public class Spacer {
}

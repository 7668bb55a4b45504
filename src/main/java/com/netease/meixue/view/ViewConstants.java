/*
 * Declares a final class with no members or constants.
 */
package com.netease.meixue.view;

public final class ViewConstants {
}

/*
 * Stateless marker type with no fields or methods.
 */
package com.netease.meixue.ui.placeholder;

public class EmptyMarker {
}

/*
 * Supplies a string for TextBody to send as plain UTF-8 text.
 */
package com.netease.http.request;

public interface Text {

	String getText();
}

/*
 * Empty ContentBase subclass; it is distinguished from other content only by its class.
 */
package com.netease.meixue.content;

public class ContentImage extends ContentBase {
}

/*
 * Tag2 subclass adding no fields or methods, identified only by its type.
 */
package com.netease.meixue.tag2;

public class ImageTag2 extends Tag2 {
}

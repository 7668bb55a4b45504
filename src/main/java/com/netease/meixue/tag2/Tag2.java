/*
 * Empty base class extended by DividerTag, ImageTag2 and TextTag.
 */
package com.netease.meixue.tag2;

public class Tag2 {
}

/*
 * Integer codes 0 to 4 for where a cover image comes from; they are plain ints, so nothing checks
 * that a stored value is one of them.
 */
package com.netease.meixue.domain.model;

public class CoverImageSource {
    public static final int NONE = 0; // 不显示封面
    public static final int USER_SET = 1;  // 用户设置的封面
    public static final int FIRST_IMAGE = 2;  // 使用第一张图片
    public static final int FIRST_PRODUCT = 3; // 使用第一个产品的图片
    public static final int DEFAULT = 4; // 使用默认图片
}

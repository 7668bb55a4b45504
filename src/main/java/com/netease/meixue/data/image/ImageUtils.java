package com.netease.meixue.data.image;

public class ImageUtils {
}

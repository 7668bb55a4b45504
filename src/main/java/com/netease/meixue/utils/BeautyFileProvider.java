/*
 * Subclasses FileProvider unchanged; installApk uses it to build content URIs.
 */
package com.netease.meixue.utils;

import android.support.v4.content.FileProvider;

public class BeautyFileProvider extends FileProvider {

}

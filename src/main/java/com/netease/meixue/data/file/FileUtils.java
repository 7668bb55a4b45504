package com.netease.meixue.data.file;

public class FileUtils {
}

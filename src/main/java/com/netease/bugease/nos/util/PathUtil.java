package com.netease.bugease.nos.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns an attachment's local path, a file path or a content:// URI, into a readable file path;
 * null when there is no such file.
 */
public class PathUtil {

    public static String resolvePath(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(Uri.parse(path),
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
        File file = new File(path.startsWith("file://") ? path.substring(7) : path);
        return file.exists() ? file.getAbsolutePath() : null;
    }
}

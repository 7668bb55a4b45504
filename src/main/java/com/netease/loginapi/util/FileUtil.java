/*
 * Finds the SDK's files and directories, makes sure files exist before writing, and reads cached
 * values from the private SharedPreferences store "urs_cache". A cached read goes readCached →
 * readString → getPrefs, and the stored JSON text is then turned into an object by JsonMapper.
 * appendText calls ensureFileExists first, so the parent directories and the file are in place
 * before FileWriter opens the file in append mode. The nested SdkStorage class gives the debug
 * config file and the log directory, and it keeps no state of its own.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.util.json.JsonMapper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {

    /**
     * A null file does nothing. Missing parent directories are created first, then an empty file.
     * The boolean results of mkdirs and createNewFile are not checked, so only an IOException from
     * createNewFile reaches the caller.
     */
    public static void ensureFileExists(File yourFile) throws IOException {
        if (yourFile != null) {
            File parentFile = yourFile.getParentFile();
            if (parentFile != null && (!parentFile.exists() || !parentFile.isDirectory())) {
                //make dirs first.
                parentFile.mkdirs();
            }
            // createNewFile leaves an existing file alone and returns false, so calling this again
            // is harmless.
            if (!yourFile.isFile() || !yourFile.exists()) {
                yourFile.createNewFile();
            }
        }
    }

    public static class SdkStorage {

        /**
         * Returns nelsdk.cfg at the external storage root only when LoginStore.debugEnabled is set
         * and that path is an existing regular file. In every other case it returns null.
         */
        public static File getConfigFile() {
            File result = null;
            if (LoginStore.debugEnabled) {
                File parent = Environment.getExternalStorageDirectory();
                File configFile = new File(parent, "nelsdk.cfg");
                if (configFile != null && configFile.exists() && configFile.isFile()) {
                    result = configFile;
                }
            }
            return result;
        }

        /**
         * With a context the directory sits under the app's private files directory. Without one
         * it falls back to the external storage root. In both cases the directory is created if it
         * is missing.
         */
        public static File getLogDir(Context context) {
            File file;
            if (context == null) {
                file = new File(Environment.getExternalStorageDirectory(), "urs_sdk_log");
            } else {
                File sdkDir = context.getFilesDir();
                file = new File(sdkDir, "urs_sdk_log");
            }
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            return file;
        }

        /**
         * Returns null when any argument is null, when the key is missing or empty, or when JSON
         * parsing fails (the failure is logged). The unchecked cast means the caller's T must
         * match type, or a ClassCastException shows up later at the caller.
         */
        @SuppressWarnings("unchecked")
        public static <T> T readCached(Context context, String key, Class<?> type) {
            T result = null;
            if (ValueUtil.allNotNull(context, key, type)) {
                String cachedContent = readString(context, key);
                if (!TextUtils.isEmpty(cachedContent)) {
                    // deal with json content.
                    try {
                        result = (T) JsonMapper.fromJson(cachedContent, type);
                    } catch (Exception e) {
                        Logger.logException(SdkStorage.class, e);
                    }
                }
            }
            return result;
        }

        /**
         * Any exception from the preferences is logged and also reported through LogUploader, and
         * the method then returns null, the same as for a missing key.
         */
        public static String readString(Context context, String key) {
            String cachedContent = null;
            try {
                SharedPreferences prefs = getPrefs(context);
                cachedContent = prefs.getString(key, null);
            } catch (Exception e) {
                Logger.logException(SdkStorage.class, e);
                LogUploader.getInstance(context).logTagged(SdkStorage.class, "SP Read failed:" + e.getMessage());
            }
            return cachedContent;
        }

        public static SharedPreferences getPrefs(Context context) {
            return context.getSharedPreferences("urs_cache", Context.MODE_PRIVATE);
        }

    }

    /**
     * 追加内容到指定文件
     *
     * @param file    目标文件
     * @param content 追加的内容
     */
    public static void appendText(File file, String content) throws Exception {
        ensureFileExists(file);
        // The true argument opens FileWriter in append mode. Closing in finally releases the file
        // even when write throws.
        BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
        try {
            writer.write(content);
            writer.flush();
        } finally {
            writer.close();
        }
    }

}

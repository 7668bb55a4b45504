/*
 * Static file helpers for a private tree named bugease under the app's files directory, with
 * subfolders for screenshots, issues, crashes, logs, video and leaks. Every get*Dir call goes
 * through ensureDir, which creates the folder when needed and returns an empty string when it
 * cannot. Callers therefore check for empty before building paths. The write, copy and delete
 * helpers catch their own errors and print the stack trace; they report failure through a return
 * value or not at all. createFile is the exception and lets IOException reach the caller.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.text.TextUtils;

import com.netease.bugease.BugEase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtils {
	/**
	 * 追加文件：使用FileWriter
	 * @param content 写入的内容
     * @param fileName 文件名
     */
	public static boolean appendText(String content, String fileName) {
        // Creates missing parent folders and the file, then opens it in append mode. Returns true
        // only if the write and both closes finish without an IOException, and false for a null or
        // empty name.
        boolean result = false;
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(file, true);
                BufferedWriter writer = new BufferedWriter(fileWriter);
                try {
                    writer.write(content);
                    writer.flush();
                } finally {
                    // Closing the BufferedWriter already closes the wrapped FileWriter, so the
                    // second close has no further effect.
                    writer.close();
                    fileWriter.close();
                }
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void copyFile(File src, File dest) {
        // Opening dest for output would truncate it, so copying a file onto its own path would
        // destroy it before it is read.
        if (src.getAbsolutePath().equals(dest.getAbsolutePath())) {
            //相同文件，不拷贝
            return;
        }
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }

        try {
            if (!dest.exists()) {
                dest.createNewFile();
            }
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream. Each pass writes only the len bytes
                    // actually read, so a short final chunk copies correctly.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same path when the folder exists or mkdirs succeeds. A null path or a failed
     * mkdirs gives an empty string instead.
     */
    public static String ensureDir(String path) {
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                boolean mkOk = dir.mkdirs();
                if (!mkOk) {
                    return "";
                }
            }
        } else {
            return "";
        }
        return path;
    }

    public static File createFile(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    public static void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getExtension(String filename) {
        // Takes the suffix from the last dot, including the dot, so "a.tar.gz" gives ".gz".
        // Returns null for an empty name or a name with no dot.
        return TextUtils.isEmpty(filename) || filename.lastIndexOf(".") < 0 ? null : filename.substring(filename.lastIndexOf("."),filename.length());
    }

    /**
     * 清空目录下的文件，保留路径包含列表中文件名的文件
     */
    public static void deleteFilesExcept(String path, ArrayList<String> params) {
        // Creates the folder if it is missing, then deletes each direct entry whose path does not
        // contain a listed name. A null or empty list deletes every entry. File.delete does not
        // recurse, so only empty subfolders are removed.
        String dirName = ensureDir(path);
        if (!TextUtils.isEmpty(dirName)) {
            File dir = new File(dirName);
            if (dir.exists()) {
                File[] allFiles = dir.listFiles();
                try {
                    boolean hasParams = params != null && params.size() > 0;
                    // listFiles returns null when the folder cannot be read; the resulting
                    // exception is absorbed by the catch below, and nothing is deleted.
                    if (allFiles.length > 0) {
                        for (File file : allFiles) {
                            if (!hasParams || !matchesAnyName(file.getPath(), params)) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * 判断路径是否包含列表中某一项的文件名
     */
    private static boolean matchesAnyName(String path, ArrayList<String> params) {
        for(String param : params) {
            // Only the last path segment is compared. For example, "shots/a.png" becomes "a.png",
            // which matches any path containing that text.
            param = param.substring(param.lastIndexOf("/") + 1);
            if(path.contains(param)){
                return true;
            }
        }
        return false;
    }

    public static String getBugeaseDir(Context context) {
        // Every folder getter below builds on this one, so all the subfolders share this root.
        return FileUtils.ensureDir(context.getFilesDir().getPath() + File.separator + "bugease");
    }

    public static String getScreenshotDir(Context context) {
        // The trailing separator lets callers append a file name directly, as
        // LogUtils.writeLogFile does with its timestamp name.
        return FileUtils.ensureDir(getBugeaseDir(context) + File.separator + "screenshot" + File.separator);
    }

    public static String getIssueDir(Context context) {
        return FileUtils.ensureDir(getBugeaseDir(context) + File.separator + "issue" + File.separator);
    }

    public static String getCrashDir(Context context) {
        return FileUtils.ensureDir(getBugeaseDir(context) + File.separator + "crash" + File.separator);
    }

    public static String getLogDir(Context context) {
        return FileUtils.ensureDir(getBugeaseDir(context) + File.separator + "log" + File.separator);
    }

    public static String getVideoDir(Context context) {
        return FileUtils.ensureDir(getBugeaseDir(context) + File.separator + "video" + File.separator);
    }

    public static boolean isBugeasePath(String path) {
        // True for forward-slash paths inside a bugease folder, except its video subfolder. path
        // must not be null.
        return path.contains("/bugease/") && !path.contains("bugease/video");
    }

    public static String getProductKey() {
        // Returns the config's description, or null while no config is set.
        if(BugEase.getConfig() != null){
            return BugEase.getConfig().getDescription();
        }
        return null;
    }

    public static ArrayList<String> getIgnoredNames() {
        // Returns the config's steps list, or null while no config is set.
        if(BugEase.getConfig() != null){
            return BugEase.getConfig().getSteps();
        }
        return null;
    }

    public static String getLeakDir(Context context) {
        return FileUtils.ensureDir(getBugeaseDir(context) + File.separator + "leak" + File.separator);
    }

    public static File[] listSortedFiles(String dir) {
        // Returns null, not an empty array, for a blank path, a missing folder or a folder with no
        // entries. FileSortComparator decides the order.
        if (!TextUtils.isEmpty(dir)) {
            File folder = new File(dir);
            if (folder.exists()) {
                File[] allFiles = folder.listFiles();
                if (allFiles != null && allFiles.length != 0) {
                    Arrays.sort(allFiles, new FileSortComparator());
                    return allFiles;
                }
            }
        }
        return null;
    }

    public static boolean deleteRecursively(File directory) {
        // Deletes children depth-first, then the directory itself. The result reflects only that
        // final delete, so a child that could not be removed makes it false. For a plain file,
        // listFiles is null and only the file is deleted.
        boolean result = false;
        if (directory.exists()) {
            File files[] = directory.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        FileUtils.deleteRecursively(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        result = directory.delete();
        return result;
    }
}

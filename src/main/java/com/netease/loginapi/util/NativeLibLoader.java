/*
 * Loads one native library per process. It first tries System.loadLibrary. If that fails, it
 * extracts the library that matches the device ABI from the installed APK into the app's private
 * "lib" directory and loads it with System.load. The static loaded flag is set only after a load
 * succeeds, so later calls return at once. The extraction opens the APK, picks the entry, copies
 * it with copyStream and sets file permissions before loadLibrary loads the same path given by
 * getLibFile.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.netease.loginapi.NetLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {

    private static final String TAG = NativeLibLoader.class.getSimpleName();

    /**
     * One flag covers every name. After any successful load, later calls return without loading
     * anything, whatever libName they pass.
     */
    private static boolean loaded = false;

    /**
     * getDir creates the private "lib" directory if it is missing, so the extracted file always
     * has a parent.
     */
    private static File getLibDir(Context context) {
        return context.getDir("lib", Context.MODE_PRIVATE);
    }

    /**
     * 根据 lib_name 加载动态库
     */
    public static void loadLibrary(Context context, final String libName) {
        if (loaded) {
            Logger.printToConsole("Relinker", "SO Already Loaded");
            return;
        }
        // A null or empty name is rejected before any load is tried.
        if (TextUtils.isEmpty(libName)) {
            throw new IllegalArgumentException("Given library is empty");
        }
        try {
            // This searches the app's native library path. An UnsatisfiedLinkError is logged, and
            // the extraction fallback below then runs.
            System.loadLibrary(libName);

            Logger.printToConsole("Relinker", "Load library %s success", System.mapLibraryName(libName));
            loaded = true;
            return;
        } catch (UnsatisfiedLinkError error) {
            Logger.logThrowable(TAG, error);
        }
        // The context is needed only for the fallback, so a null context is accepted when
        // System.loadLibrary succeeds.
        if (context == null) throw new IllegalArgumentException("context is empty");
        final File file = getLibFile(context, libName);

        // The file is extracted afresh, so a copy left by an older install or by a failed extraction
        // is replaced. If extraction leaves no file, System.load throws UnsatisfiedLinkError.
        extractLibrary(context, libName);

        // If extraction threw MissingEntryException, the exception propagates before this point
        // and loaded stays false.
        System.load(file.getAbsolutePath());
        loaded = true;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            Logger.logException(NativeLibLoader.class, ioe);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. Neither stream is closed here; the caller
     * does that.
     */
    private static void copyStream(InputStream inputStream, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;

        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


    /**
     * mapLibraryName adds the platform prefix and suffix, e.g. "foo" becomes "libfoo.so" on
     * Android.
     */
    private static File getLibFile(Context context, final String libName) {
        String namePrefixLib = System.mapLibraryName(libName);
        return new File(getLibDir(context), namePrefixLib);
    }

    /**
     * 从 APK 中解压与当前 ABI 匹配的动态库，打开 APK 与解压各最多尝试 5 次
     */
    private static void extractLibrary(Context context, final String libName) {
        ZipFile zipFile = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Opening the APK is tried up to five times. If every attempt fails, zipFile stays
            // null and the method returns without extracting, so the later System.load throws
            // UnsatisfiedLinkError.
            for (int i = 0; i < 5; i++) {
                try {
                    zipFile = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ioexception) {
                    zipFile = null;
                    NetLogger.log(TAG, "ioexception");
                }
            }

            if ( zipFile != null) {
                for (int i = 0; i < 5; i++) {
                    ZipEntry zipEntry = null;
                    String entryPath = null;
                    // On Lollipop and later the supported ABIs are walked in the device's order of
                    // preference, and the first ABI that has an entry wins. For example,
                    // "lib/arm64-v8a/libfoo.so" is chosen before "lib/armeabi-v7a/libfoo.so".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
                        for (String abi : Build.SUPPORTED_ABIS) {
                            entryPath = "lib/" + abi + "/" + System.mapLibraryName(libName);
                            zipEntry = zipFile.getEntry(entryPath);
                            if (zipEntry != null) {
                                break;
                            }
                        }
                    } else {
                        // Before Lollipop only the single primary CPU_ABI is checked.
                        entryPath = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libName);
                        zipEntry = zipFile.getEntry(entryPath);
                    }
                    if (zipEntry != null) {
                        File libFile = getLibFile(context, libName);
                        // Deleting first lets createNewFile succeed even when a stale copy exists.
                        // If createNewFile returns false or throws, the loop moves on to the next
                        // of its five attempts.
                        libFile.delete();
                        try {
                            if (libFile.createNewFile()) {
                                InputStream inputStream = null;
                                OutputStream fos = null;
                                try {
                                    inputStream = zipFile.getInputStream(zipEntry);
                                    fos = new FileOutputStream(libFile);
                                    copyStream(inputStream, fos);
                                } catch (FileNotFoundException ignored) {
                                    // A failed copy goes on to the next attempt, but the finally
                                    // block still closes both streams before the loop continues.
                                    continue;
                                } catch (IOException ignored) {
                                    continue;
                                } finally {
                                    closeQuietly(inputStream);
                                    closeQuietly(fos);
                                }
                                // The file is made readable and executable for all users and
                                // writable by the owner. Then the method returns with the zip
                                // closed by the outer finally.
                                libFile.setReadable(true, false);
                                libFile.setExecutable(true, false);
                                libFile.setWritable(true);
                                return;
                            }
                        } catch (IOException e) {
                        }
                        continue;
                    } else {
                        // When no ABI has an entry, the exception names the last path probed. It
                        // leaves the retry loop at once, because a missing entry would not appear
                        // on a later attempt.
                        if (entryPath != null) {
                            throw new MissingEntryException(entryPath);
                        }
                        throw new MissingEntryException(libName);
                    }
                }
            }

        } finally {
            // The APK is closed on every exit, including the MissingEntryException path. A close
            // failure is only logged.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ioException) {
                    Logger.logException(NativeLibLoader.class, ioException);
                }
            }
        }
    }

    /**
     * Unchecked, so it passes through loadLibrary to its caller. The message holds the entry path
     * that was not found.
     */
    static class MissingEntryException extends RuntimeException {

        public MissingEntryException(String libname) {
            super(libname);
        }

    }

}

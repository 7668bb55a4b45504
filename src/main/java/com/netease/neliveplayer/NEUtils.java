/*
 * Tries the absolute path under nativeLibraryDir first, using the platform file name from
 * mapLibraryName (e.g. "foo" becomes "libfoo.so" on Android). It falls back to loadLibrary when
 * that file is missing or no context is given.
 */
package com.netease.neliveplayer;

import android.content.Context;
import android.util.Log;

import java.io.File;

/** Loads a native library, from the app's library directory when it is there. */
public class NEUtils {
    private static final String TAG = "NEUtils";

    public static boolean loadLibrary(Context context, String libName) {
        try {
            File lib = context == null ? null
                    : new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(libName));
            if (lib != null && lib.exists()) {
                System.load(lib.getAbsolutePath());
            } else {
                System.loadLibrary(libName);
            }
            // Returns true on load. Link and security failures are logged and turned into false,
            // so callers test the result instead of catching.
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "native library " + libName + " not loaded: " + e.getMessage());
            return false;
        } catch (SecurityException e) {
            Log.w(TAG, "native library " + libName + " not loaded: " + e.getMessage());
            return false;
        }
    }
}

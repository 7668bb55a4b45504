package com.netease.neliveplayer;

/** Loads the native libraries from the app's own library path. */
public class LocalLibLoader implements LibLoader {
    @Override
    public void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException {
        System.loadLibrary(libName);
    }
}

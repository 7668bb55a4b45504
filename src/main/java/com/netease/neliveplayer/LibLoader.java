package com.netease.neliveplayer;

/** Loads one of the player's native libraries by its short name. */
public interface LibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}

package com.netease.bugease.capture;

import java.io.File;
import java.util.Comparator;

/**
 * Newest first by modification time, then by name, so callers that keep the first entries keep
 * the most recent files.
 */
class FileSortComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        long diff = b.lastModified() - a.lastModified();
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        }
        return b.getName().compareTo(a.getName());
    }
}

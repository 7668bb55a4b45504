/*
 * Orders files by the number before the last dot of their names, ascending, so FileEventCache
 * lists them oldest first.
 */
package com.netease.bugease.buffer;

import java.io.File;
import java.util.Comparator;

/**
*   这个类为 FileEventCache的文件 比较器
**/
                     
class FileNameComparator implements Comparator {
     final FileEventCache cache;
    FileNameComparator(FileEventCache fileEventCache) {
        this.cache = fileEventCache;
    }

    public int compare(Object o, Object o1) {
        return this.compareFiles((File)o, (File)o1);
    }

    public int compareFiles(File file1, File file2){
        long timestamp1 = this.parseTimestamp(file1.getName());
        long timestamp2 = this.parseTimestamp(file2.getName());
        return timestamp1 < timestamp2 ? -1 : (timestamp1 == timestamp2 ? 0 : 1);
    }

    //将时间戳转为 long
    private long parseTimestamp(String name) {
        long timestamp = 0;
        try {
            // Any failure, such as no dot or a non-numeric prefix, yields 0, so such files sort
            // before files with positive timestamps.
            timestamp = Long.parseLong(name.substring(0, name.lastIndexOf(".")), 10);
        } catch (Exception e) {
        }
        return timestamp;
    }
}

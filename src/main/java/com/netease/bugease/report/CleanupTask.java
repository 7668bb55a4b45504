/*
 * Background job, run through TaskExecutor after frame uploads, that deletes each path in a list
 * and then tries to remove the parent directory of the first path.
 */
package com.netease.bugease.report;

import com.netease.bugease.capture.FileUtils;

import java.io.File;
import java.util.ArrayList;

class CleanupTask implements Runnable {

    final ArrayList paths;

    CleanupTask(ArrayList files) {
        paths = files;
    }

    @Override
    public void run() {
        if (paths == null || paths.size() <= 0)
            return;
        //delete the files, then their bugease directory
        String first = (String) paths.get(0);
        for (String path : (ArrayList<String>) paths) {
            FileUtils.deleteFile(path);
        }
        // Only a directory on a path containing bugease is removed, and File.delete leaves a
        // non-empty directory in place.
        if (first.toLowerCase().contains("bugease")) {
            //删除空目录
            File dir = new File(first).getParentFile();
            if (dir.exists())
                dir.delete();
        }
    }
}

/*
 * Storage queries: the path of the first removable volume, found by calling
 * StorageManager.getVolumeList and the StorageVolume getters through reflection, and a
 * filesystem's total and used bytes from StatFs. Failures are absorbed: a reflection error yields
 * null, and a path StatFs rejects or may not read yields 0.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class StorageUtil {

    public static String findRemovableStoragePath(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(storageManager);
            int length = Array.getLength(result);
            // Volumes are checked in the order the system lists them and the first removable one
            // wins; with none, null is returned.
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String path = (String) getPath.invoke(storageVolumeElement);
                boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
                if (removable) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long getTotalSpace(String path) {
        long totalBlocks, blockSize;
        StatFs statFs;
        try {
            statFs = new StatFs(path);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Both a rejected path and denied access give 0, indistinguishable from an empty
            // filesystem.
            return 0;
        } catch (SecurityException e) {
            e.printStackTrace();
            return 0;
        }

        // API 18 added the long getters; below it the int results are widened into long variables
        // before multiplying, so large sizes don't wrap: 4096-byte blocks × 8,000,000 blocks =
        // 32,768,000,000 bytes, past the int range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            totalBlocks = statFs.getBlockCountLong();
        } else {
            blockSize = statFs.getBlockSize();
            totalBlocks = statFs.getBlockCount();
        }
        return totalBlocks * blockSize;
    }

    public static long getUsedSpace(String path) {
        long totalBlocks, blockSize, freeBlocks;
        StatFs statFs;
        try {
            statFs = new StatFs(path);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        } catch (SecurityException e) {
            e.printStackTrace();
            return 0;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            freeBlocks = statFs.getFreeBlocksLong();
            totalBlocks = statFs.getBlockCountLong();
        } else {
            blockSize = statFs.getBlockSize();
            freeBlocks = statFs.getFreeBlocks();
            totalBlocks = statFs.getBlockCount();
        }
        // Used space is total minus free blocks times block size: 1000 blocks with 250 free at
        // 4096 bytes gives 750 × 4096 = 3,072,000 bytes.
        return (totalBlocks - freeBlocks) * blockSize;
    }
}

/*
 * Reports total and free bytes for the data partition and for external storage by reading StatFs
 * block counts, and sums file lengths under a directory tree. A path that StatFs cannot read and
 * unmounted external storage both come back as 0 rather than as an exception.
 */
package org.valnoria.mobile.util;

import android.app.Application;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Written from its callers: sizes of the device's internal and external storage, and of a
 * directory tree.
 */
@Singleton
public class LdsStorageUtil {

    public LdsStorageUtil() {
    }

    @Inject
    public LdsStorageUtil(Application application) {
    }

    public long getTotalInternalStorageSize() {
        return getTotalSize(Environment.getDataDirectory());
    }

    public long getAvailableInternalStorageSize() {
        return getAvailableSize(Environment.getDataDirectory());
    }

    /**
     * 0 when no external storage is mounted.
     */
    public long getTotalExternalStorageSize() {
        return isExternalStorageMounted() ? getTotalSize(Environment.getExternalStorageDirectory()) : 0;
    }

    public long getAvailableExternalStorageSize() {
        return isExternalStorageMounted() ? getAvailableSize(Environment.getExternalStorageDirectory()) : 0;
    }

    /**
     * The byte count of every file under dir, subdirectories included; 0 for a missing directory.
     */
    public long calculateDirectorySize(File dir) {
        long size = 0;
        // listFiles gives null for a path that is not a directory or cannot be listed, so a plain
        // file or an unreadable directory adds 0.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Recursion descends into each subdirectory; for example, a dir holding a 10-byte
                // file and a subdir with a 5-byte file totals 15.
                size += file.isDirectory() ? calculateDirectorySize(file) : file.length();
            }
        }
        return size;
    }

    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private long getTotalSize(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            // Bytes are the block count times the block size, both long so large volumes don't
            // overflow; for example, 1,000,000 blocks of 4096 bytes give 4,096,000,000.
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private long getAvailableSize(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}

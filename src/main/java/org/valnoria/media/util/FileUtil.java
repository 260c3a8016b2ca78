/*
 * Manages downloaded media files named "<languageId>_<id>.media" in the app's external downloads
 * directory, and reports free storage. getDownloadedFile builds the path that the URI and delete
 * methods reuse. getLanguageId and getId read the two numbers back out of a name, so the naming
 * and the parsing must change together. Free space is measured on the internal data partition, not
 * on the downloads directory.
 */
package org.valnoria.media.util;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileUtil {

    public static final String FORMAT_MB = "%.2fM";
    private static final String EXTENSION = ".media";
    /**
     * Bytes per megabyte (1024 × 1024), held as a float so that divisions give fractional
     * megabytes.
     */
    private static final float MB = 1048576;
    @Inject Application application;

    @Inject
    public FileUtil() {
    }

    public File getDownloadedFile(long languageId, long id) {
        // For languageId 1 and id 42 the name is "1_42.media".
        return new File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), languageId + "_" + id + EXTENSION);
    }

    public Uri getDownloadedFileUri(long languageId, long id) {
        File file = getDownloadedFile(languageId, id);
        return Uri.fromFile(file);
    }

    public boolean delete(long languageId, long id) {
        File file = getDownloadedFile(languageId, id);
        return deleteFile(file);
    }

    public static boolean deleteFile(File file) {
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }

    public List<File> getDownloadedFiles() {
        File dir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null && dir.exists()) {
            File[] downloadedFiles = dir.listFiles();
            if (downloadedFiles != null) {
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries;
                // it holds every entry in the directory, not only .media files.
                return Arrays.asList(downloadedFiles);
            }
        }
        return new ArrayList<>();
    }

    @Nullable
    public Long getLanguageId(File file) {
        return getLanguageId(file.getName());
    }

    @Nullable
    public Long getLanguageId(String fileName) {
        // Reads the digits before the first underscore, so "1_42.media" gives 1; a name that
        // starts with an underscore or has none gives null.
        int firstUnderscoreIndex = fileName.indexOf('_');
        if (firstUnderscoreIndex > 0 && firstUnderscoreIndex < fileName.length()) {
            String langPart = fileName.substring(0, fileName.indexOf('_'));
            if (StringUtil.isDigitsOnly(langPart)) {
                return Long.parseLong(langPart);
            }
        }
        return null;
    }

    @Nullable
    public Long getId(File file) {
        return getId(file.getName());
    }

    @Nullable
    private Long getId(String fileName) {
        int firstDotIndex = fileName.indexOf('.');
        int firstUnderscoreIndex = fileName.indexOf('_');
        // Needs an underscore after index 0 and a dot after that underscore: "1_42.media" has its
        // underscore at 1 and its dot at 4, so substring(2, 4) is "42"; a name with no dot, or
        // with the dot before the underscore, gives null.
        if (firstUnderscoreIndex > 0 && firstDotIndex >= firstUnderscoreIndex + 1 && firstDotIndex < fileName.length()) {
            String contentPart = fileName.substring(firstUnderscoreIndex + 1, firstDotIndex);
            if (StringUtil.isDigitsOnly(contentPart)) {
                return Long.parseLong(contentPart);
            }
        }
        return null;
    }

    public boolean hasFreeSpace() {
        // The threshold is 30 × 1048576 = 31,457,280 bytes.
        return getAvailableFreeSpace() >= (long) (30 * MB);
    }

    public long getAvailableFreeSpace() {
        return getAvailableInternalStorageSize();
    }

    @Nonnull
    public String formatLongBytesToMbString(long bytes) {
        // 1572864 bytes gives "1.50M"; String.format uses the default locale, so the decimal
        // separator can be a comma.
        return String.format(FORMAT_MB, bytes / MB);
    }

    public static long getAvailableInternalStorageSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
}

/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively; a missing external cache counts as zero bytes and is skipped when clearing.
 */
package com.dornelio.mimi.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：大小与清除
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Units step by 1024: 900 bytes shows as "900B", 1536 gives "1.5K" and 3145728 gives
        // "3.0M".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fK", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.1fM", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted because File.delete cannot remove a
                // non-empty directory; the two cache roots themselves are kept.
                deleteContents(child);
                child.delete();
            }
        }
    }
}

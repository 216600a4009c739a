/*
 * Resolves paths under the app's internal cache directory, creating a directory on each call when
 * it is absent, and cuts a file into numbered chunk files for upload. The get...Dir methods return
 * absolute path strings; the remaining helpers are null-tolerant wrappers or alternate names for
 * the same calls.
 */
package com.dornelio.mimi.util.cache;

import android.util.Log;

import com.dornelio.mimi.base.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用缓存目录（内部缓存 getCacheDir()）及其下的分片、音乐、视频目录；目录在取用时创建，
 * 清除缓存后再取会重新建出来。splitFile 把待上传文件切成编号 0..n-1 的分片放在分片目录。
 */
public class CacheDirUtil {

    private static final String TAG = "CacheDirUtil";

    private CacheDirUtil() {
    }

    public static String getCacheDir() {
        return dir(null);
    }

    public static String getCacheDirectory() {
        return getCacheDir();
    }

    public static String getChunkDir() {
        return dir("chunk");
    }

    public static String getMusicDir() {
        return dir("music");
    }

    public static String getMusicCacheDir() {
        return getMusicDir();
    }

    public static String getVideoCacheDir() {
        return dir("video");
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(File file) {
        return exists(file);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    /**
     * 把 file 按 chunkSize 字节切成分片，写到 getChunkDir() 下，文件名为 0..n-1，返回 n；
     * 空文件得到一个空分片。读写失败返回 0。
     */
    public static int splitFile(File file, long chunkSize) {
        // Chunks go into the shared chunk folder; FileOutputStream truncates, so chunk files with
        // the same numbers from an earlier split are overwritten.
        String chunkDir = getChunkDir();
        byte[] buffer = new byte[64 * 1024];
        int count = 0;
        try (InputStream in = new FileInputStream(file)) {
            long length = file.length();
            do {
                // Bytes due for this chunk: for a 10-byte file with chunkSize 4 the passes get 4,
                // 4 and 2, then 3 * 4 >= 10 ends the loop and 3 is returned; count * chunkSize is
                // computed as a long.
                long left = Math.min(chunkSize, length - count * chunkSize);
                try (OutputStream out = new FileOutputStream(new File(chunkDir, String.valueOf(count)))) {
                    while (left > 0) {
                        int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                        // If the file turns out shorter than its reported length, the chunk ends
                        // early instead of looping at end of stream.
                        if (read < 0) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
                count++;
            } while (count * chunkSize < length);
        } catch (IOException e) {
            Log.e(TAG, "splitFile " + file, e);
            return 0;
        }
        return count;
    }

    /**
     * Performs the full split, writing every chunk file, only to return the count.
     */
    public static int getChunkCount(File file, long chunkSize) {
        return splitFile(file, chunkSize);
    }

    private static String dir(String name) {
        File root = MyApplication.getInstance().getCacheDir();
        File dir = name == null ? root : new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

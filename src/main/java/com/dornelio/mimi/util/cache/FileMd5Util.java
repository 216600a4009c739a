/*
 * Hashes a file's contents with MD5, streaming it in 64 KB blocks so a large file is never loaded
 * whole, and returns 32 lowercase hex characters.
 */
package com.dornelio.mimi.util.cache;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件的 MD5，小写十六进制（调用方再转大写）；读不了时返回空串
 */
public class FileMd5Util {

    private FileMd5Util() {
    }

    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 prints as "ff"
                // and 10 as "0a", two characters each.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing file also ends up here, since FileNotFoundException is an IOException.
            Log.e("FileMd5Util", "getFileMd5 " + file, e);
            return "";
        }
    }

    public static String computeMd5(File file) {
        return getFileMd5(file);
    }

    public static String getMd5(File file) {
        return getFileMd5(file);
    }
}

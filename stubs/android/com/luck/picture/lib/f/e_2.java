// Stand-in for PictureSelector's PictureFileUtils (its era is not served): removes the picker's
// cached pictures.
package com.luck.picture.lib.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class e_2 {

    /** Deletes the files the picker left in the app's pictures folder. */
    public static void a(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

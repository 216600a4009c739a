// Stand-in for PictureSelector's PictureMimeType (its era is not served): the media kind of a MIME type.
package com.luck.picture.lib.config;

public class b_2 {

    /** 1 for a picture, 2 for a video, 3 for audio (an unknown or missing type counts as a picture). */
    public static int j(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return 2;
            }
            if (pictureType.startsWith("audio")) {
                return 3;
            }
        }
        return 1;
    }

    /** Whether the MIME type is a video's. */
    public static boolean h(String pictureType) {
        return j(pictureType) == 2;
    }
}

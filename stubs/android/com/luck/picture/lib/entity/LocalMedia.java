// Stand-in for PictureSelector's LocalMedia (its era is not served): one picked file with its type, duration and paths (Parcelable, as callers pass lists in Intents).
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.config.b_2;

public class LocalMedia implements Parcelable {

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia media = new LocalMedia(in.readString(), in.readString(), in.readLong());
            media.compressPath = in.readString();
            media.cutPath = in.readString();
            return media;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private long duration;

    public LocalMedia() {
    }

    /** Used by the picker when it builds its result. */
    public LocalMedia(String path, String pictureType, long duration) {
        this.path = path;
        this.pictureType = pictureType;
        this.duration = duration;
    }

    /** The file's path. */
    public String f() {
        return path;
    }

    /** Sets the file's path. */
    public void a(String path) {
        this.path = path;
    }

    /** The compressed copy's path (null unless compression was asked). */
    public String a() {
        return compressPath;
    }

    /** Sets the compressed copy's path. */
    public void c(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The cropped copy's path (the stand-in does not crop: null). */
    public String b() {
        return cutPath;
    }

    /** The MIME type, e.g. "image/jpeg" or "video/mp4". */
    public String g() {
        return pictureType;
    }

    /** The duration in milliseconds (0 for pictures or when unknown). */
    public long c() {
        return duration;
    }

    /** Whether a compressed copy exists. */
    public boolean j() {
        return compressPath != null && !compressPath.isEmpty();
    }

    /** Whether a cropped copy exists. */
    public boolean k() {
        return cutPath != null && !cutPath.isEmpty();
    }

    /** The media kind: 1 picture, 2 video, 3 audio. */
    public int d() {
        return b_2.j(pictureType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(pictureType);
        out.writeLong(duration);
        out.writeString(compressPath);
        out.writeString(cutPath);
    }
}

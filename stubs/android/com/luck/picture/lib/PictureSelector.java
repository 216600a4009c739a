// Stand-in for PictureSelector (its 2.2 era is not served): picks pictures and videos through the device's gallery app and opens picked files in the device's viewer.
//
// The result contract. PictureSelectionModel.b(requestCode) calls activity.startActivityForResult with an
// ACTION_GET_CONTENT Intent (category OPENABLE; type "*/*" with EXTRA_MIME_TYPES image/* and video/* for the
// "all" gallery, b(0)), which also carries the current selection's paths under EXTRA_PICKED_PATHS. The gallery
// answers RESULT_OK with an Intent whose String[] extra EXTRA_PICKED_PATHS ("picked_paths") holds the picked
// files' paths; under Robolectric a test answers with shadowOf(activity).receiveResult(request,
// Activity.RESULT_OK, result). Without that extra, file Uris in the result's ClipData or data are read as
// paths; content Uris are skipped (there is no Context here to copy them).
// obtainMultipleResult(Intent) turns the result into LocalMedia: at most the last request's maxSelectNum of
// them (one in single mode), each with its path, its type by extension ("video/mp4" for a video file,
// "audio/mpeg" for an audio file, else "image/jpeg"), the duration in ms of a video or audio file read with
// MediaMetadataRetriever (0 if unknown), and its own path as compress path when compression was asked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PictureSelector {

    /** The String[] extra of the gallery's result (and of the request) holding file paths. */
    public static final String EXTRA_PICKED_PATHS = "picked_paths";

    private static final String TAG = "PictureSelector";
    private static final List<String> VIDEO_EXTENSIONS =
            Arrays.asList("mp4", "3gp", "3gpp", "mkv", "mov", "avi", "webm", "m4v", "ts", "flv", "wmv");
    private static final List<String> AUDIO_EXTENSIONS =
            Arrays.asList("mp3", "amr", "aac", "m4a", "wav", "ogg", "flac", "mid");

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Opens the gallery for a kind of media: 0 all (pictures and videos), 1 pictures, 2 videos, 3 audio. */
    public PictureSelectionModel b(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** Sets the theme of a preview; the model's a(position, list) then shows the file. */
    public PictureSelectionModel c(int themeStyle) {
        return new PictureSelectionModel(activity, 0).i(themeStyle);
    }

    /** Plays a video file in the device's player. */
    public void b(String path) {
        view(activity, path, "video/*");
    }

    /** Plays an audio file in the device's player. */
    public void a(String path) {
        view(activity, path, "audio/*");
    }

    /** The media the gallery picked (see the contract at the top); an empty list for no result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        PictureSelectionModel request = PictureSelectionModel.lastStarted;
        int max = request == null ? Integer.MAX_VALUE : request.selectionMode == 1 ? 1 : request.maxSelectNum;
        boolean compress = request != null && request.compress;
        for (String path : pickedPaths(data)) {
            if (result.size() >= max) {
                break;
            }
            String type = typeOf(path);
            LocalMedia media = new LocalMedia(path, type, type.startsWith("image") ? 0 : durationOf(path));
            if (compress) {
                media.c(path);
            }
            result.add(media);
        }
        return result;
    }

    static void view(Activity activity, String path, String type) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no app shows " + path, e);
        }
    }

    static String typeOf(String path) {
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (VIDEO_EXTENSIONS.contains(extension)) {
            return "video/mp4";
        }
        if (AUDIO_EXTENSIONS.contains(extension)) {
            return "audio/mpeg";
        }
        return "image/jpeg";
    }

    private static List<String> pickedPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        String[] extra = data.getStringArrayExtra(EXTRA_PICKED_PATHS);
        if (extra != null) {
            for (String path : extra) {
                if (path != null && !path.isEmpty()) {
                    paths.add(path);
                }
            }
            return paths;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addFileUri(paths, clip.getItemAt(i).getUri());
            }
        } else {
            addFileUri(paths, data.getData());
        }
        return paths;
    }

    private static void addFileUri(List<String> paths, Uri uri) {
        if (uri != null && (uri.getScheme() == null || "file".equals(uri.getScheme())) && uri.getPath() != null) {
            paths.add(uri.getPath());
        }
    }

    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }
}

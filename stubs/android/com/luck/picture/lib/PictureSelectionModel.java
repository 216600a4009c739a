// Stand-in for PictureSelector's PictureSelectionModel (its era is not served): records the picker's options;
// b(requestCode) asks the device's gallery for the files (contract in PictureSelector), a(position, list) previews one.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {

    /** The options of the last picker started; obtainMultipleResult applies them. */
    static PictureSelectionModel lastStarted;

    private final Activity activity;
    final int mimeType;
    int themeStyle;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    int selectionMode = 2;
    boolean previewImage;
    boolean camera;
    boolean compress;
    boolean gif;
    int overrideWidth;
    int overrideHeight;
    int minimumCompressSize;
    final List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The theme (a style resource). */
    public PictureSelectionModel i(int themeStyle) {
        this.themeStyle = themeStyle;
        return this;
    }

    /** The most files that may be picked. */
    public PictureSelectionModel d(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The fewest files to pick. */
    public PictureSelectionModel e(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** Columns of the gallery's grid. */
    public PictureSelectionModel c(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** 1 picks a single file, 2 several. */
    public PictureSelectionModel h(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Whether a picture may be previewed while picking. */
    public PictureSelectionModel m(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /** Whether the gallery offers the camera. */
    public PictureSelectionModel g(boolean camera) {
        this.camera = camera;
        return this;
    }

    /** Whether picked pictures are compressed (the stand-in gives the original as compressed copy). */
    public PictureSelectionModel j(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Whether GIFs are shown. */
    public PictureSelectionModel b(boolean gif) {
        this.gif = gif;
        return this;
    }

    /** The size thumbnails are loaded at. */
    public PictureSelectionModel b(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /** The current selection, offered to the gallery as already picked. */
    public PictureSelectionModel a(List<LocalMedia> selection) {
        this.selection.clear();
        if (selection != null) {
            this.selection.addAll(selection);
        }
        return this;
    }

    /** Pictures under this size (KB) are not compressed. */
    public PictureSelectionModel f(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    /** Starts the gallery; the activity gets its answer in onActivityResult under requestCode. */
    public void b(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        switch (mimeType) {
            case 1:
                intent.setType("image/*");
                break;
            case 2:
                intent.setType("video/*");
                break;
            case 3:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
                break;
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != 1 && maxSelectNum > 1);
        String[] current = new String[selection.size()];
        for (int k = 0; k < current.length; k++) {
            current[k] = selection.get(k).f();
        }
        intent.putExtra(PictureSelector.EXTRA_PICKED_PATHS, current);
        lastStarted = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the file at position of the list in the device's viewer. */
    public void a(int position, List<LocalMedia> list) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        LocalMedia media = list.get(position);
        String type = media.g() == null ? "image/*" : media.g();
        PictureSelector.view(activity, media.f(), type);
    }
}

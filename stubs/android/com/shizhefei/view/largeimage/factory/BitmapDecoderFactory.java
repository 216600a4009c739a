// Stand-in for LargeImageView (not served): BitmapDecoderFactory, a source the view decodes its picture from.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

public interface BitmapDecoderFactory {
    /** Width and height of the whole picture, or {0, 0} when it cannot be read. */
    int[] getImageInfo();

    /** The picture, sampled down by the given power of two (1 = full size); null when it cannot be read. */
    Bitmap decode(int sampleSize);
}

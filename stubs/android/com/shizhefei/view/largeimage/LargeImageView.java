// Stand-in for LargeImageView (not served): LargeImageView shows the whole picture, sampled down so its
// longer side is at most MAX_SIDE pixels, fitted into the view (no region decoding, no zoom).
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public class LargeImageView extends ImageView implements ILargeImageView {
    static final int MAX_SIDE = 2048;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImage(BitmapDecoderFactory factory) {
        int[] size = factory.getImageInfo();
        int sample = 1;
        while (Math.max(size[0], size[1]) / sample > MAX_SIDE) {
            sample *= 2;
        }
        Bitmap bitmap = factory.decode(sample);
        setImageBitmap(bitmap);
    }
}

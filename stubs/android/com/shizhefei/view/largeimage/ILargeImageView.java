// Stand-in for LargeImageView (not served): ILargeImageView, what a view showing a large picture accepts.
package com.shizhefei.view.largeimage;

import android.graphics.drawable.Drawable;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public interface ILargeImageView {
    void setImage(BitmapDecoderFactory factory);

    void setImageDrawable(Drawable drawable);
}

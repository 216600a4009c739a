/*
 * A TextView that loads its typeface from a bundled OTF asset. The one- and two-argument
 * constructors chain to the three-argument one, so the font loads once per instance in every
 * construction path.
 */
package com.dornelio.mimi.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class SYHTFontTextView extends TextView {


    public SYHTFontTextView(Context context) {
        this(context, null);
    }

    public SYHTFontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SYHTFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    /**
     * Typeface.createFromAsset throws if the asset can't be read. The exception is caught and
     * printed, and the TextView then keeps its default typeface rather than failing construction.
     */
    private void initTypeface(Context context) {
        try{
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/SourceHanSansCN-Light.otf");
            if (tf != null) {
                setTypeface(tf);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}

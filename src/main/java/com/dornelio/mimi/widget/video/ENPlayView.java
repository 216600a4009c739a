/*
 * A play/pause ImageView. It shows the start or pause bitmap, and state records which one is
 * shown. The attribute constructor reads stroke colours and widths from the play styleable and
 * builds two stroke paints. onSizeChanged derives an oval, a pause rectangle and a closed triangle
 * path from the view size, then measures the triangle's length. onDraw only defers to ImageView,
 * so what appears on screen is the bitmap resource.
 */
package com.dornelio.mimi.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.dornelio.mimi.R;

@SuppressLint("AppCompatCustomView")
public class ENPlayView extends ImageView {
    public static int STATE_PLAY = 1;
    public static int STATE_PAUSE = 0;

    //给一个默认值
    public static int DEFAULT_PRIMARY_COLOR = Color.WHITE;
    public static int DEFAULT_SECONDARY_COLOR = 0xfffafafa;
    public static int DEFAULT_DURATION = 1200;
    public static int DEFAULT_PRIMARY_STROKE_WIDTH = 4;
    public static int DEFAULT_SECONDARY_STROKE_WIDTH = 4;

    /**
     * Starts at STATE_PLAY, which matches the start icon set at the end of the attribute
     * constructor.
     */
    private int state = STATE_PLAY;
    private Paint primaryPaint, secondaryPaint;
    private Path playPath, secondaryPath;
    private PathMeasure pathMeasure;

    private float progress = 1;

    private int duration;

    private int ovalWidth;
    private int ovalHeight;
    private int radius;
    private int centerX;
    private int centerY;
    private RectF ovalRect;
    private RectF pauseRect;
    private float pathLength;

    /**
     * The guard skips setImageResource when the start icon is already recorded as shown.
     */
    public void showPlayIcon() {
        if (this.state == STATE_PLAY) {
            return;
        }
        this.state = STATE_PLAY;
        this.setImageResource(R.mipmap.video_start);
    }

    public void showPauseIcon() {
        if (this.state == STATE_PAUSE) {
            return;
        }
        this.state = STATE_PAUSE;
        this.setImageResource(R.mipmap.video_pause);
    }

    public void resetPlayIcon() {
        if (this.state == STATE_PLAY) {
            return;
        }
        this.state = STATE_PLAY;
        this.setImageResource(R.mipmap.video_start);
    }


    public int getCurrentState() {
        return this.state;
    }

    /**
     * When the view is built in code, only the path and its measure are created: the paints and
     * secondaryPath stay null, duration stays 0 and no icon is set.
     */
    public ENPlayView(Context context) {
        super(context);
        playPath = new Path();
        pathMeasure = new PathMeasure();
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices 0–3 are positions in the R.styleable.play array. The widths are read as
        // plain integers, and only their defaults go through dpToPx.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.play);
        int playPathColor = ta.getColor(2, DEFAULT_PRIMARY_COLOR);
        int secondCircleColor = ta.getColor(0, DEFAULT_SECONDARY_COLOR);
        int playPathWidth = ta.getInteger(3, dpToPx(DEFAULT_PRIMARY_STROKE_WIDTH));
        int secondCircleWidth = ta.getInteger(1, dpToPx(DEFAULT_SECONDARY_STROKE_WIDTH));

        // Recycled once all four reads are done, because the TypedArray can't be read after
        // recycle.
        ta.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        primaryPaint.setColor(playPathColor);
        primaryPaint.setStrokeWidth(playPathWidth);
        primaryPaint.setPathEffect(new CornerPathEffect(1));

        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
        secondaryPaint.setColor(secondCircleColor);
        secondaryPaint.setStrokeWidth(secondCircleWidth);

        playPath = new Path();
        secondaryPath = new Path();
        pathMeasure = new PathMeasure();
        duration = DEFAULT_DURATION;
        //设置默认的

        this.setImageResource(R.mipmap.video_start);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer maths, truncated. For w = h = 100: ovalWidth = 100*2*9/10 = 180. With dpToPx(4)
        // = 8, radius = 180/8 = 22, centerX = centerY = 50, and the triangle runs through (28,
        // 89.6), (28, 10.4) and (72, 50).
        ovalWidth = w * 2 * 9 / 10;
        ovalHeight = h * 2 * 9 / 10;
        //计算形成一个图形需要的三个点，每个点的大小，还有图形在屏幕的位置
        radius = ovalWidth / dpToPx(4);
        centerX = w / 2;
        centerY = h / 2;
        pauseRect = new RectF(centerX - radius, centerY + radius * 0.6f, centerX + radius, centerY + radius * 2.6f);
        ovalRect = new RectF(centerX - ovalWidth / 2, centerY - ovalHeight / 2, centerX + ovalWidth / 2, centerY + ovalHeight / 2);
        //画线，构成一个小三角形
        playPath.moveTo(centerX - radius, centerY + radius * 1.8f);
        playPath.lineTo(centerX - radius, centerY - radius * 1.8f);
        playPath.lineTo(centerX + radius, centerY);
        playPath.close();

        // forceClosed is false, but close() was already called, so the measured length covers all
        // three sides.
        pathMeasure.setPath(playPath, false);pathLength = pathMeasure.getLength();
        //一句代码 获取小三角形的长度
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // applyDimension returns a float, which the cast truncates. For example, 4dp at density
        // 2.75 is 11.0, giving 11.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Only stores the value; nothing in this class reads duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}

package com.dornelio.mimi.widget.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Locale;

/**
 * Small animated download/loading indicator drawn in code. States: 0 idle (ring and arrow),
 * 1 running (a sweeping arc; loops until {@link #done()} or {@link #reset()}), 2 finishing (the
 * arc closes into a tick), 3 finished (ring and tick; the listener has been told). Calling
 * {@link #startDownloadAnimation()} runs the animation of the current state: idle drops the arrow
 * and moves on to running, running sweeps once and starts again.
 */
public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_FINISHED = 3;

    private static final int PRE_DURATION = 600;
    private static final int DOWNLOAD_DURATION = 1500;
    private static final int END_DURATION = 500;

    public enum DownloadUnit {
        GB, MB, KB, B, NONE
    }

    public interface OnDownloadStateListener {
        void onDownloadFinish();
    }

    int currentState = STATE_PRE;
    float fraction;
    double currentSize;
    double totalSize;
    DownloadUnit downloadUnit = DownloadUnit.NONE;
    OnDownloadStateListener onDownloadStateListener;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF ring = new RectF();
    private ValueAnimator animator;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = dp(3);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x66FFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(stroke);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
    }

    public void setOnDownloadStateListener(OnDownloadStateListener listener) {
        this.onDownloadStateListener = listener;
    }

    /** Size shown under the ring while running ({@code currentSize = fraction * totalSize}); NONE shows none. */
    public void setDownloadConfig(double totalSize, DownloadUnit unit) {
        this.totalSize = totalSize;
        this.downloadUnit = unit == null ? DownloadUnit.NONE : unit;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Runs the animation of the current state (see the class comment); a running one is replaced. */
    public void startDownloadAnimation() {
        stopAnimator();
        switch (currentState) {
            case STATE_PRE:
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(PRE_DURATION);
                animator.addUpdateListener(new ViewInvalidateListener(this));
                animator.addListener(new StateEndListener(this));
                break;
            case STATE_DOWNLOADING:
                if (!animatorsEnabled()) {
                    // The loop restarts itself when it ends; with animations switched off it
                    // would end at once, again and again. The arc is drawn still instead.
                    invalidate();
                    return;
                }
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(DOWNLOAD_DURATION);
                animator.addUpdateListener(new ProgressUpdateListener(this));
                animator.addListener(new ProgressEndListener(this));
                break;
            case STATE_END:
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(END_DURATION);
                animator.addUpdateListener(new FractionUpdateListener(this));
                animator.addListener(new CompleteAnimationListener(this));
                break;
            default:
                return;
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private static boolean animatorsEnabled() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled();
    }

    /** Finishes: the running loop stops and the tick animation plays, then the listener is told. */
    public void done() {
        stopAnimator();
        currentState = STATE_END;
        fraction = 0;
        startDownloadAnimation();
    }

    /** Back to idle without telling the listener. */
    public void reset() {
        stopAnimator();
        currentState = STATE_PRE;
        fraction = 0;
        currentSize = 0;
        invalidate();
    }

    /** Cancels the animator without its end listener (which would start the next stage). */
    private void stopAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float arm = radius * 0.45f;
        switch (currentState) {
            case STATE_PRE: {
                // Arrow pointing down; it drops by up to half an arm while the idle animation runs.
                float drop = fraction * arm * 0.5f;
                path.reset();
                path.moveTo(cx, cy - arm + drop);
                path.lineTo(cx, cy + arm + drop);
                path.moveTo(cx - arm * 0.6f, cy + arm * 0.4f + drop);
                path.lineTo(cx, cy + arm + drop);
                path.lineTo(cx + arm * 0.6f, cy + arm * 0.4f + drop);
                canvas.drawPath(path, linePaint);
                break;
            }
            case STATE_DOWNLOADING: {
                canvas.drawArc(ring, -90f + 360f * fraction, 90f, false, linePaint);
                String size = sizeText();
                if (size != null) {
                    canvas.drawText(size, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
                }
                break;
            }
            case STATE_END:
                canvas.drawArc(ring, -90f, 360f * fraction, false, linePaint);
                drawTick(canvas, cx, cy, arm, fraction);
                break;
            default:
                canvas.drawCircle(cx, cy, radius, linePaint);
                drawTick(canvas, cx, cy, arm, 1f);
                break;
        }
    }

    private void drawTick(Canvas canvas, float cx, float cy, float arm, float amount) {
        path.reset();
        float x0 = cx - arm, y0 = cy;
        float x1 = cx - arm * 0.25f, y1 = cy + arm * 0.7f;
        float x2 = cx + arm, y2 = cy - arm * 0.6f;
        path.moveTo(x0, y0);
        if (amount <= 0.5f) {
            float t = amount * 2f;
            path.lineTo(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
        } else {
            float t = (amount - 0.5f) * 2f;
            path.lineTo(x1, y1);
            path.lineTo(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
        }
        canvas.drawPath(path, linePaint);
    }

    /** "12.50MB" style text, or null without a unit. */
    private String sizeText() {
        if (downloadUnit == null) {
            return null;
        }
        String unit;
        switch (DownloadUnitSwitchMap.$SwitchMap$com$dornelio$mimi$widget$video$ENDownloadView$DownloadUnit[downloadUnit.ordinal()]) {
            case 1:
                unit = "GB";
                break;
            case 2:
                unit = "MB";
                break;
            case 3:
                unit = "KB";
                break;
            case 4:
                unit = "B";
                break;
            default:
                return null;
        }
        return String.format(Locale.US, "%.2f%s", currentSize, unit);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

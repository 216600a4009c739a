// Stand-in for XPopup (not served): BasePopupView, a full-screen overlay added over the Activity content on show().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.b.i;

public class BasePopupView extends FrameLayout {
    // Set by XPopup.Builder.
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean hasShadowBg = true;
    public i callback;

    int gravity = Gravity.CENTER;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View content;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Content for popups built in code (used when getImplLayoutId() is 0). */
    protected View createImplView() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * The overlay is added at once with no show animation, unlike XPopup, which animates the
     * content and shadow in.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            throw new IllegalStateException("popup needs an Activity context");
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        final boolean first = content == null;
        if (first) {
            content = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false)
                    : createImplView();
            LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) content.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            if (getPopupHeight() > 0) {
                lp.height = getPopupHeight();
            }
            addView(content, lp);
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        root.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        // Like the library, the popup is created after show() returns (callers store the result
        // and fill it in first).
        handler.post(() -> {
            if (!showing) {
                return;
            }
            if (first) {
                onCreate();
            }
            if (callback != null) {
                if (first) {
                    callback.b();
                }
                callback.c();
            }
            onShow();
            if (callback != null) {
                callback.d();
            }
            if (autoOpenSoftInput) {
                EditText edit = firstEditText(content);
                if (edit != null) {
                    edit.requestFocus();
                    inputMethod().showSoftInput(edit, 0);
                }
            }
        });
        return this;
    }

    /**
     * The overlay is removed at once with no dismiss animation, unlike XPopup, which animates out
     * before removing the popup and calling onDismiss.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacksAndMessages(null);
        inputMethod().hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /** Dismisses, then runs the task. */
    public void dismissWith(Runnable task) {
        // The task runs right away, on the same call, since dismiss() here finishes at once;
        // XPopup runs it only after its dismiss animation ends.
        dismiss();
        if (task != null) {
            task.run();
        }
    }

    public void delayDismiss(long delayMillis) {
        handler.postDelayed(this::dismiss, delayMillis);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!showing || event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP
                && !(callback != null && callback.a()) && dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    /** Touches on the shadow (outside the content) dismiss when allowed; the screen below never gets them. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && content != null) {
            float x = event.getX();
            float y = event.getY();
            if (x < content.getLeft() || x > content.getRight() || y < content.getTop() || y > content.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    /** Applies getMaxWidth()/getMaxHeight() to the content. */
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, limit(widthSpec, getMaxWidth()), widthUsed,
                limit(heightSpec, getMaxHeight()), heightUsed);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(spec)), mode);
    }

    private InputMethodManager inputMethod() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                EditText found = firstEditText(group.getChildAt(n));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

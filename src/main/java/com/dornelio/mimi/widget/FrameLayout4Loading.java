/*
 * Overlays loading, empty and error panels on the layout's own children. Each panel is built
 * lazily as a full-size child added after the content, so it draws on top. Every public show or
 * hide method funnels into show(state), which makes one panel visible or none, hides visible
 * content while a panel is up and later restores only what it hid. The alias methods only forward
 * to showErrorView or showContentView.
 */
package com.dornelio.mimi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornelio.mimi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载状态布局：在内容（布局里写的子 view）与加载中 / 空数据 / 出错三种状态视图之间切换。
 * 状态视图由本类在第一次用到时创建；空状态的按钮 id 为 empty_btn，出错状态的重试按钮 id 为
 * loading_refreash_btn，两者都交给 setRefreashClickListener 设的监听（监听按 id 区分）。
 */
public class FrameLayout4Loading extends FrameLayout {

    /**
     * 网络异常：请求返回 4000–4002（无网络、超时、连接失败）时调用方传入的状态码
     */
    private static final int STATE_NETWORK_ERROR = 90001;

    private View loadingView;
    private LinearLayout emptyView;
    private LinearLayout errorView;
    private ImageView emptyIcon;
    private TextView emptyText;
    private Button emptyButton;
    private TextView errorText;
    private OnClickListener refreashListener;
    private OnClickListener emptyListener;
    /**
     * 显示状态时由本类隐藏的内容子 view，回到内容时只恢复这些
     */
    private final List<View> hiddenContent = new ArrayList<>();

    public FrameLayout4Loading(Context context) {
        this(context, null);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreashClickListener(OnClickListener listener) {
        refreashListener = listener;
    }

    public void showLoadingView() {
        if (loadingView == null) {
            // Added after the content children, so it draws on top of them in the FrameLayout,
            // centered at its wrapped size.
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showEmptyView() {
        // Default empty state: no icon, a fixed message, a visible button and no empty listener,
        // so only the refresh listener reacts to the button.
        showEmptyView(null, "这里还什么都没有", "去写信", null);
    }

    /**
     * 空状态：图标、文字与按钮（按钮文字为空时不显示）；按钮点击先交给 listener，再交给重试监听
     */
    public void showEmptyView(Drawable icon, String msg, String btnText, OnClickListener listener) {
        if (emptyView == null) {
            emptyView = stateColumn();
            emptyIcon = new ImageView(getContext());
            emptyView.addView(emptyIcon);
            emptyText = stateText(emptyView);
            emptyButton = stateButton(emptyView, R.id.empty_btn);
            emptyButton.setOnClickListener(v -> {
                if (emptyListener != null) emptyListener.onClick(v);
                // Skipped when both listeners are the same object, so one click does not trigger
                // it twice.
                if (refreashListener != null && refreashListener != emptyListener) refreashListener.onClick(v);
            });
        }
        emptyIcon.setImageDrawable(icon);
        emptyIcon.setVisibility(icon == null ? GONE : VISIBLE);
        emptyText.setText(msg);
        emptyButton.setText(btnText);
        emptyButton.setVisibility(TextUtils.isEmpty(btnText) ? GONE : VISIBLE);
        // Replaced on every call, so a later call with null removes the previous listener.
        emptyListener = listener;
        show(emptyView);
    }

    /**
     * 出错状态：按状态码给出提示，带重试按钮
     */
    public void showErrorView(int code) {
        if (errorView == null) {
            errorView = stateColumn();
            errorText = stateText(errorView);
            Button retry = stateButton(errorView, R.id.loading_refreash_btn);
            retry.setText("重新加载");
            retry.setOnClickListener(v -> {
                if (refreashListener != null) refreashListener.onClick(v);
            });
        }
        // Only STATE_NETWORK_ERROR gets the network message; any other code, including 0, gets the
        // generic failure text.
        errorText.setText(code == STATE_NETWORK_ERROR ? "网络不给力，请检查网络后重试" : "加载失败，请稍后重试");
        show(errorView);
    }

    public void showExceptionView(int code) {
        showErrorView(code);
    }

    public void showStatus(int code) {
        showErrorView(code);
    }

    public void showState(int code) {
        showErrorView(code);
    }

    /**
     * 隐藏所有状态视图，恢复内容
     */
    public void showContentView() {
        show(null);
    }

    public void showContent() {
        showContentView();
    }

    public void hideLoadingView() {
        showContentView();
    }

    public void hideStateViews() {
        showContentView();
    }

    public void hideStatus() {
        showContentView();
    }

    /**
     * 只显示 state（为 null 时显示内容）。有状态时可见的内容子 view 设为 INVISIBLE，
     * 调用方自己设的可见性在回到内容时不被改写。
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Panels are matched by reference; a panel field that is still null never equals a
            // real child, so panels not yet created are skipped.
            if (child == loadingView || child == emptyView || child == errorView) {
                child.setVisibility(child == state ? VISIBLE : GONE);
            } else if (state != null && child.getVisibility() == VISIBLE) {
                child.setVisibility(INVISIBLE);
                hiddenContent.add(child);
            }
        }
        // Restoring happens only on the way back to content; switching straight between panels
        // keeps the record, so the later return to content still restores it.
        if (state == null) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
        }
    }

    private LinearLayout stateColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        // 吃掉点击，不漏给下面的内容
        column.setClickable(true);
        // Full size, so the panel covers the content and its centered column sits in the middle of
        // this layout.
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return column;
    }

    private TextView stateText(LinearLayout column) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = dp(24);
        text.setPadding(pad, dp(12), pad, dp(12));
        column.addView(text);
        return text;
    }

    private Button stateButton(LinearLayout column, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        column.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest: dp(24) at density 1.5 gives 36.5,
        // truncated to 36.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

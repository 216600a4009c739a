/*
 * A centered one-button dialog whose title is shown plainly or with coloured parts, and whose
 * status image is shown or hidden. Which case applies depends on shareSource and the optional
 * expiry and subscription values. Those two setters must be called before the popup is created,
 * since onCreate reads them once.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class SingleBtnPop extends CenterPopupView {
    private String title, shareSource, subscription, expireTime;
    private Context context;

    /**
     * shareSource selects the layout branch; only the exact string shareMoments hides the status
     * image.
     */
    public SingleBtnPop(@NonNull Context context, String title, String shareSource) {
        super(context);
        this.context = context;
        this.title = title;
        this.shareSource = shareSource;
    }

    public String getExpiretime() {
        return expireTime;
    }

    public void setExpiretime(String expiretime) {
        this.expireTime = expiretime;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button confirmButton = findViewById(R.id.btn_sure);
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        ImageView statuIv = findViewById(R.id.extract_statu_iv);
        confirmButton.setOnClickListener(new SingleBtnClickListener(this));
        // equals is called on the literal, so a null shareSource goes to the else branch.
        if ("shareMoments".equals(shareSource)) {
            statuIv.setVisibility(View.GONE);
        } else {
            statuIv.setVisibility(View.VISIBLE);
            // A non-empty expireTime wins: the congratulation phrase and the expiry text are
            // coloured in the theme colour inside the title, and the image stays visible.
            // Otherwise the subscription text is coloured and the image is hidden.
            if (!TextUtils.isEmpty(expireTime)) {
                String[] texts = {
                        "恭喜您!",
                        expireTime,

                };
                HighlightTextUtils.getInstance().setColorSpans(titleTv, title, texts, ContextCompat.getColor(context, R.color.theme_color));
                statuIv.setVisibility(View.VISIBLE);
            } else {
                HighlightTextUtils.getInstance().setColorSpan(titleTv, title, subscription, ContextCompat.getColor(context, R.color.theme_color));
                statuIv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_single_btn;
    }
}

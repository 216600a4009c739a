/*
 * A centered dialog shown after a letter is written, which fills its text rows from the type and
 * sendMode given to the constructor. type picks the recipient identifier to show and highlight
 * (phone content, person code, letter code, WeChat or QQ number, or the reply label), or switches
 * to the random-letter or paper layout. sendMode picks the title sentence. The popup handles its
 * own copy and share buttons, and a link span in the expiry line opens ExtendValidtiyPop through
 * ExtendValidityListener, which caches it in extendValidityPop.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.util.ClipboardHelper;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.pop.ExtendValidity.ExtendValidtiyPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WriteSuccessPop extends CenterPopupView implements View.OnClickListener {
    /**
     * Package-private so ExtendValidityListener can build popups with it.
     */
    Context context;
    private int type, sendMode;
    private TextView ll2Text, ll3Text, codeText, titleText, shareText, expireText, secretText;
    private Button copyButton, shareButton;
    /**
     * The empty-string initialisers are always overwritten by the constructor, so content and
     * personCode hold whatever the caller passes, null included.
     */
    private String content = "", personCode = "", code, qqNumber, weixinNumber;
    private LinearLayout paperLayout, ll1Layout, ll2Layout, ll3Layout;
    private ConstraintLayout rootLayout;
    /**
     * Null until the expiry link is first tapped, then reused for every later tap.
     */
    ExtendValidtiyPop extendValidityPop;

    public WriteSuccessPop(@NonNull Context context, int type, int sendMode, String content, String personCode, String code, String qqNumber, String weixinNumber) {
        super(context);
        this.context = context;
        this.type = type;
        this.sendMode = sendMode;
        this.content = content;
        this.code = code;
        this.personCode = personCode;
        this.qqNumber = qqNumber;
        this.weixinNumber = weixinNumber;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 90% of XPopupUtils.d for this context, truncated to an int. For example, 1080
        // gives 972.
        LogUtils.d((int) (XPopupUtils.d(getContext()) * .9f));
        return (int) (XPopupUtils.d(getContext()) * .9f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_btn:
                //复制编码
                ClipboardHelper.copyText(context, codeText.getText());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.share_btn:
                //分享
                new XPopup.Builder(context)
                        .asCustom(new SharePop(context, 2, "shareMoments", "", getResources().getString(R.string.share_text), 0))
                        .show();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll2Text = findViewById(R.id.ll2_tv);
        ll3Text = findViewById(R.id.ll3_tv);
        codeText = findViewById(R.id.code_tv);
        copyButton = findViewById(R.id.copy_btn);
        titleText = findViewById(R.id.title);
        shareText = findViewById(R.id.share_tv);
        expireText = findViewById(R.id.expire_tv);
        shareButton = findViewById(R.id.share_btn);
        paperLayout = findViewById(R.id.paper_ll);
        ll1Layout = findViewById(R.id.ll1);
        ll2Layout = findViewById(R.id.ll2);
        ll3Layout = findViewById(R.id.ll3);
        secretText = findViewById(R.id.tv_secret);
        rootLayout = findViewById(R.id.write_success_cl);
        // The whole expiry sentence is set here, with the bracketed 延长保管期 part passed as link text
        // in write_color; tapping it goes to ExtendValidityListener.
        HighlightTextUtils.getInstance().setLinkSpan(expireText, "该信件有效期为：十五天（延长保管期）", "（延长保管期）", getResources().getColor(R.color.write_color), false, new ExtendValidityListener(this));
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // code2 is the substring coloured inside ll2Text after the switch, and each case sets it
        // to the identifier it just printed.
        String code2 = "";
        switch (type) {
            // Phone: the number comes from content, and no copy button is offered.
            case 1:   //手机
                ll2Text.setText("该信件手机号编码为：" + content);
                ll3Text.setText("使用该手机号者登录密密,即可看到该号码下的所有信件");
                codeText.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
                code2 = content;
                break;
            // Person code: it also appears in codeText, with the copy button enabled.
            case 2:
                ll2Text.setText("该信件人物编码为：" + personCode);
                ll3Text.setText("想让Ta看到这封匿名信，只要Ta登录密密，用该编码提取信件即可查看，以后您只要在该人物编码下写信，该人物全部都可查看 ");
                codeText.setText(personCode);
                codeText.setVisibility(View.VISIBLE);
                copyButton.setVisibility(View.VISIBLE);
                code2 = personCode;
                break;
            // Letter code: shown the same way as the person code, with copying enabled.
            case 3:
                ll2Text.setText("该信件编码为：" + code);
                ll3Text.setText("想让Ta看到这封匿名信，只要Ta登录密密，用该编码提取信件即可查看");
                codeText.setText(code);
                codeText.setVisibility(View.VISIBLE);
                copyButton.setVisibility(View.VISIBLE);
                code2 = code;
                break;
            // Random letter: all three info rows and the code controls are hidden, and secretText
            // shows the sercet_success string with two phrases coloured. code2 still takes code
            // and is applied to ll2Text's layout text.
            case 4://随机信件
                ll1Layout.setVisibility(View.GONE);
                ll3Layout.setVisibility(View.GONE);
                ll2Layout.setVisibility(View.GONE);
                codeText.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
                String[] texts = {
                        "该信件是随机信件，",
                        "那份不确定、那份偶然收到信的一瞬间，",
                };

                HighlightTextUtils.getInstance().setColorSpans(secretText, getResources().getString(R.string.sercet_success), texts, getResources().getColor(R.color.write_color));
                secretText.setVisibility(View.VISIBLE);
                code2 = code;
                break;
            // The WeChat and QQ cases differ only in the number and wording, and neither offers
            // copying.
            case 5: //微信
                ll2Text.setText("该信件微信号为：" + weixinNumber);
                ll3Text.setText("想让Ta看到这封匿名信，对方下载密密并绑定该微信号后，就可以看到这封信");
                codeText.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
                code2 = weixinNumber;
                break;
            case 6:
                ll2Text.setText("该信件QQ号为：" + qqNumber);
                ll3Text.setText("想让Ta看到这封匿名信，对方下载密密并绑定该QQ号后，就可以看到这封信");
                codeText.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
                code2 = qqNumber;
                break;
            // Paper mail swaps rootLayout for paperLayout and hides the share controls. It then
            // falls through into default, so code2 ends up empty.
            case 7://邮寄
                paperLayout.setVisibility(View.VISIBLE);
                rootLayout.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                shareText.setVisibility(View.GONE);
            // Any other type keeps the layout's row text and sets code2 to an empty string.
            default:
                code2 = "";
                break;
            // Reply letter: the label itself is highlighted, and INVISIBLE, unlike GONE, keeps the
            // code row's space in the layout.
            case 8:
                String code3 = "回复信件";
                ll2Text.setText("该信件为：" + code3);
                ll3Text.setText("回复信件将直接投递到对方收件箱");
                codeText.setVisibility(View.INVISIBLE);
                copyButton.setVisibility(View.INVISIBLE);
                code2 = code3;
                break;

        }
        // This runs for every type after the switch has set the row texts, so it reads the final
        // ll2Text. For example, type 3 with code ABC colours ABC inside the letter-code sentence.
        HighlightTextUtils.getInstance().setColorSpan(ll2Text, ll2Text.getText().toString(), code2, getResources().getColor(R.color.write_color));
        // The fixed word 匿名 is coloured in whatever text ll3Text now holds.
        HighlightTextUtils.getInstance().setColorSpan(ll3Text, ll3Text.getText().toString(), "匿名", getResources().getColor(R.color.write_color));
        // sendMode values outside 1 to 4 leave titleText with its layout text.
        switch (sendMode) {
            case 1:
                titleText.setText("您的信件将保存在寄信箱,你可以选择随时将信件寄给Ta");
                break;
            case 2:
                titleText.setText("您的信件已经邮寄出去!");
                break;
            case 3:
                titleText.setText("您的信件已经邮寄出去，我们将发送短信通知对方");
                break;
            case 4:
                titleText.setText("您的信件已经邮寄出去，我们将人工通知对方");
                break;

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_write_success;
    }
}

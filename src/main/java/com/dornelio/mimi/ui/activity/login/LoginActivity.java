/*
 * Runs the SMS-code login screen. Text watchers on the phone and code fields keep phone and code
 * current and toggle the two buttons. GetCodeClickListener asks the presenter to send a code and
 * starts SmsCountDownTimer, while LoginClickListener submits both values. The presenter's
 * observers then call back into onLoginSuccess, showCodeError or showToast. On first launch a
 * YinsiPop blocks the screen until the user agrees to or refuses the privacy terms.
 */
package com.dornelio.mimi.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.LoginBean;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.storage.entity.User;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.SVGAImageView;

@Route(path = "/activity/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.LoginView {

    /**
     * The package-private fields here are read and written directly by the listener and watcher
     * classes in this package.
     */
    Button loginButton;
    Button codeButton;
    private String TAG = "LoginActivity";
    private SVGAImageView svgaView;
    EditText phoneEdit, pwdEdit;
    private FrameLayout loadingLayout;
    SmsCountDownTimer countDownTimer;
    private TextView serviceText;
    /**
     * Holds the phone text as typed, trimmed but still containing the spaces PhoneTextWatcher
     * inserts, so readers strip spaces before use. It starts empty so the watchers can test it
     * before any input.
     */
    String phone = "";
    ImageView deletePhoneButton;
    /**
     * Trimmed verification code set by CodeTextWatcher; it stays null until the code field is
     * first edited.
     */
    String code;

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this, new LoginModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected void initListener() {
        loginButton.setOnClickListener(new LoginClickListener(this));
        deletePhoneButton.setOnClickListener(new ClearPhoneListener(this));
        codeButton.setOnClickListener(new GetCodeClickListener(this));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        pwdEdit.addTextChangedListener(new CodeTextWatcher(this));

    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.frameLayout4Loading);
        loginButton = findViewById(R.id.login_btn);
        codeButton = findViewById(R.id.code_btn);
        svgaView = findViewById(R.id.svga_iv);
        phoneEdit = findViewById(R.id.phone_et);
        pwdEdit = findViewById(R.id.pwd_et);
        deletePhoneButton = findViewById(R.id.delete_phone);
        serviceText = findViewById(R.id.login_service);

        // Turns 《密密用户协议》 inside the service sentence into a tappable link handled by
        // AgreementListener.
        HighlightTextUtils.getInstance().setLinkSpan(serviceText, getResources().getString(R.string.login_service_str),
                "《密密用户协议》", getResources().getColor(R.color.mimi_agreement), true, new AgreementListener(this));

        // Prefills the phone from the stored user, so the code button can be enabled right away.
        // The avatar field holds the phone as typed, spaces included, because onLoginSuccess saved
        // it there.
        User user = UserRepository.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            phone = user.getAvatar();
            phoneEdit.setText(phone);
            codeButton.setEnabled(true);
            codeButton.setClickable(true);
        }
        // Ask for privacy consent until the user has agreed once
        if (!AppPrefs.isFirstPrivacy()) {
            // The popup stays up until AgreeClickListener records consent or RefuseClickListener
            // exits the app.
            new XPopup.Builder(this).c(false).d(false)
                    .asCustom(new YinsiPop(this))
                    .show();
        }
    }

    @Override
    public void showToast(int errorCode, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onSendCodeSuccess(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One-minute countdown that ticks once a second. It is created here and only started by
        // GetCodeClickListener.
        countDownTimer = new SmsCountDownTimer(60000, 1000);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and onFinish from touching codeButton after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(LoginBean result) {
        AppPrefs.setToken(result.getToken());
        // 保存登录的用户：id 同时作为昵称上报，手机号下次登录时预填
        User user = new User();
        // Long.parseLong throws NumberFormatException if the returned id is not numeric.
        user.setUserId(Long.parseLong(result.getId()));
        user.setNickname(result.getId());
        user.setAvatar(phone);
        // The avatar keeps the spaced form while phone drops the spaces, for example 138 1234 5678
        // and 13812345678.
        user.setPhone(phone.replaceAll(" ", ""));
        user.setToken(result.getToken());
        // Replacing the stored user makes initView prefill from this record on the next visit.
        UserRepository.getInstance().replaceUser(user);
        ARouter.getInstance().build("/activity/enter/EnterActivity").navigation();
        ActivityStack.removeActivity(this);
        // finish takes the login screen off the back stack, so going back from EnterActivity does
        // not return here.
        finish();
    }

    @Override
    public void showCodeError(int errorCode, String errorMsg) {
        // Only error code 20002 is shown as a toast here; this method shows nothing for any other
        // code.
        switch (errorCode) {
            case 20002:
                ToastUtils.showShort(errorMsg);
                break;

        }

    }


    /**
     * Drives the resend countdown on codeButton, keeping the button disabled while it ticks and
     * restoring it at the end.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button whatever the phone field holds at that moment.
            codeButton.setEnabled(true);
            codeButton.setText("获取验证码");
            codeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setClickable(false);
            codeButton.setEnabled(false);
            // Seconds are rounded down, so 42500 ms left shows 42秒后可重发.
            codeButton.setText((millisUntilFinished / 1000) + "秒后可重发");
        }
    }

    /**
     * Privacy-consent popup built with the activity as its context; its buttons and text links are
     * wired in onCreate.
     */
    class YinsiPop extends CenterPopupView {

        private Button refuseButton, agreeButton;
        private TextView yinsiText;

        public YinsiPop(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_yinsi;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            refuseButton = findViewById(R.id.refuse);
            agreeButton = findViewById(R.id.argee);
            yinsiText = findViewById(R.id.yinsi);
            // Two link targets with matching colors. PopAgreementListener receives the index of
            // the tapped one, 0 or 1.
            String[] target = {getResources().getString(R.string.yinsi_target1),
                    getResources().getString(R.string.yinsi_target2)};
            int[] color = {getResources().getColor(R.color.theme_color),
                    getResources().getColor(R.color.theme_color)};
            HighlightTextUtils.getInstance().setLinkSpans(yinsiText, getResources().getString(R.string.yinsi_total),
                    target, color, false, new PopAgreementListener(this));

            refuseButton.setOnClickListener(new RefuseClickListener(this));
            agreeButton.setOnClickListener(new AgreeClickListener(this));

        }
    }


}

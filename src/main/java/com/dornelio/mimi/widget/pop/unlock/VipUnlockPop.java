/*
 * Centered confirmation popup for unlocking a letter as a member. The title comes from the caller;
 * pressing the button dismisses the popup and sends the unlock request through VipUnlockPresenter,
 * and a success posts an UnlockEvent with unlockId on RxBus.
 */
package com.dornelio.mimi.widget.pop.unlock;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.event.UnlockEvent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.core.CenterPopupView;

public class VipUnlockPop extends CenterPopupView implements VipUnlockPopConstract.VipView {

    private Button sureButton;
    private TextView titleView;
    private String title;
    private Context context;
    /**
     * Package-private, like presenter, so VipUnlockClickListener can read them when building the
     * request.
     */
    String letterId;
    VipUnlockPresenter presenter;
    private int unlockId;

    public VipUnlockPop(@NonNull Context context, String title, String letterId, int unlockId) {
        super(context);
        this.context = context;
        this.title = title;
        this.letterId = letterId;
        this.unlockId = unlockId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_signle_pop2;
    }

    /**
     * Runs after the click listener has already dismissed the popup, so it only posts the event.
     */
    @Override
    public void onUnlockSuccess() {
        RxBus.getDefault().post(new UnlockEvent(unlockId));
    }

    @Override
    public void onUnlockError(int code, String msg) {

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        presenter = new VipUnlockPresenter(this, new VipUnlockRequestModelImpl());
        // The context must be an AppCompatActivity for these casts; registering the presenter as a
        // lifecycle observer lets it receive that activity's lifecycle events.
        presenter.attachActivity((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        sureButton = findViewById(R.id.btn_sure);
        titleView = findViewById(R.id.title);
        titleView.setText(title);
        sureButton.setOnClickListener(new VipUnlockClickListener(this));
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setRefreshing(boolean show) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }
}

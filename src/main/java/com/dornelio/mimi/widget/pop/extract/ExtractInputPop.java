/*
 * Shows a centred input pop for an extraction code and acts as the view for its presenter. On
 * creation it builds the presenter over the remote model, registers it with the hosting activity's
 * lifecycle, fills in the titles, and wires two listeners: a text watcher that keeps inputText
 * current and a commit listener that submits it. The presenter reports back through showSuccess or
 * showError, each of which opens an ExtractResultPop with a fixed message; the other view
 * callbacks do nothing.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dornelio.mimi.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class ExtractInputPop extends CenterPopupView implements ExtractInputPopConstract.ExtractInputView {
    private String title;
    private String titleSmall;
    private TextView titleView;
    private TextView smallTitleView;
    private EditText inputEditText;
    private Button commitButton;
    private Context context;
    ExtractInputPopPresenter presenter;
    /**
     * Trimmed text of the input field, written by InputTextWatcher on every edit; it is null until
     * the first edit, which the commit listener treats as empty.
     */
    String inputText;

    public ExtractInputPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        presenter = new ExtractInputPopPresenter(this,new ExtractInputRemoteModel());
        // The context must be an AppCompatActivity, or these casts throw ClassCastException; the
        // activity serves as lifecycle owner for the presenter's subscriptions.
        presenter.setLifecycleOwner((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        commitButton = findViewById(R.id.extract_commit);
        titleView = findViewById(R.id.title);
        smallTitleView = findViewById(R.id.title_small);
        inputEditText = findViewById(R.id.et_input_extract);


        // The views take title and titleSmall as they are when onCreate runs, so setTitle and
        // setTitleSmall only show up if they are called before then.
        titleView.setText(title);
        smallTitleView.setText(titleSmall);
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        commitButton.setOnClickListener(new CommitClickListener(this));


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String text) {

    }

    @Override
    public void showErrorMessage(String text) {

    }

    @Override
    public void setLoadingVisible(boolean showDialog) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess() {
        ExtractResultPop pop = (ExtractResultPop) new XPopup.Builder(context)
                .asCustom(new ExtractResultPop(context));
        pop.setSuccess(true);
        pop.setTitle("您已成功提取信件，可在[密我]里\n查看该信件");
        pop.show();
    }

    @Override
    public void showError(int code, String msg) {
        ExtractResultPop pop = (ExtractResultPop) new XPopup.Builder(context)
                .asCustom(new ExtractResultPop(context));
        pop.setSuccess(false);
        pop.setTitle("抱歉，我们未能找到此信件，请\n填写有效的编码");
        pop.show();
    }

    @Override
    public void onComplete() {

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_extractinput;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setTitleSmall(String titleSmall) {
        this.titleSmall = titleSmall;
    }

}

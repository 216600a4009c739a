/*
 * Shows a centred pop offering two kinds of extraction code; tapping either text view dismisses
 * this pop and then opens an ExtractInputPop titled for that kind.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ExtractMailPop extends CenterPopupView {
    /**
     * Read by the show-input tasks to build the next pop on the same context.
     */
    Context context;

    public ExtractMailPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView person = findViewById(R.id.person_code);
        TextView things = findViewById(R.id.things_code);

        person.setOnClickListener(new PersonCodeClickListener(this));
        things.setOnClickListener(new ThingsCodeClickListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_extractmail;
    }
}

package com.dornelio.mimi.util.validator;

import android.widget.EditText;
import android.widget.TextView;

import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.util.callback.ErrorInfo;

/**
 * Rules for a form, checked by FillMessageCallbacks. A rule reads its views when it is checked,
 * so it sees what the user typed or picked by then. Texts are trimmed, as the form trims what it
 * submits: a field of spaces only counts as empty.
 */
public class FormRuleFactory {

    private FormRuleFactory() {
    }

    /**
     * One check of a form.
     */
    public interface Rule {
        /**
         * @return null when the rule holds, else what failed
         */
        ErrorInfo check();
    }

    /**
     * Holds when at least one of the inputs is filled in.
     */
    public static Rule anyNotEmpty(final int code, final String message, final EditText... inputs) {
        return new Rule() {
            @Override
            public ErrorInfo check() {
                for (EditText input : inputs) {
                    if (filled(input)) {
                        return null;
                    }
                }
                return new ErrorInfo(code, message);
            }
        };
    }

    /**
     * Holds when the view shows a text (its hint does not count).
     */
    public static Rule notEmpty(final int code, final String message, final TextView view) {
        return new Rule() {
            @Override
            public ErrorInfo check() {
                return filled(view) ? null : new ErrorInfo(code, message);
            }
        };
    }

    private static boolean filled(TextView view) {
        return view != null && EmptyCheckUtils.isNotEmpty(view.getText().toString().trim());
    }
}

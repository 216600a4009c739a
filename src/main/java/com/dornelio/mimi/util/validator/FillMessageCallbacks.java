package com.dornelio.mimi.util.validator;

import com.dornelio.mimi.util.callback.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a form against its rules (FormRuleFactory) and tells the form's callback: onError with
 * the first rule that fails, in the order the rules were added, else onSuccess. Each
 * FillMessageView takes one of its own from getInstance, so two forms open at once (the search
 * screen and the record screen) do not share rules or callback.
 */
public class FillMessageCallbacks {

    /**
     * What the form does with the outcome of validate.
     */
    public interface SubmitCallback {
        void onError(ErrorInfo errorInfo);

        void onSuccess();
    }

    private final List<FormRuleFactory.Rule> rules = new ArrayList<>();
    private SubmitCallback callback;

    private FillMessageCallbacks() {
    }

    /**
     * A new validator, with no rules and no callback.
     */
    public static FillMessageCallbacks getInstance() {
        return new FillMessageCallbacks();
    }

    public void clearRules() {
        rules.clear();
    }

    public void addRule(FormRuleFactory.Rule rule) {
        rules.add(rule);
    }

    public void setCallback(SubmitCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs the rules; without a callback the outcome goes nowhere.
     */
    public void validate() {
        for (FormRuleFactory.Rule rule : rules) {
            ErrorInfo error = rule.check();
            if (error != null) {
                if (callback != null) {
                    callback.onError(error);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
